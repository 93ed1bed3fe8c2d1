/*
 * Holds typed references to a TabLayout, a SwipeRefreshLayout and a RecyclerView from the
 * activity_view_record layout. There are two ways to get an instance: inflate builds the view tree
 * from that layout, and bind wraps a view already inflated from it. Both use the default
 * DataBindingComponent.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.torvevio.im.R;

public abstract class ActivityViewRecordBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabList;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  protected ActivityViewRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabList, SwipeRefreshLayout refresh, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabList = tabList;
    this.refresh = refresh;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityViewRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot straight through. With attachToRoot false, the tree gets root's
    // layout params but is not added to it.
    return ViewDataBinding.<ActivityViewRecordBinding>inflateInternal(inflater, R.layout.activity_view_record, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityViewRecordBinding bind(@NonNull View view) {
    // The cast assumes view is the root of an activity_view_record tree.
    return (ActivityViewRecordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_view_record);
  }
}
