/*
 * Exposes a SwipeRefreshLayout and a RecyclerView from activity_task_info_head as final non-null
 * fields; the protected constructor stores what a subclass found, and inflate and bind build
 * instances with the default DataBindingComponent.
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

import com.torvevio.im.R;

public abstract class ActivityTaskInfoHeadBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityTaskInfoHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refresh, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityTaskInfoHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflated views join root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityTaskInfoHeadBinding>inflateInternal(inflater, R.layout.activity_task_info_head, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTaskInfoHeadBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_task_info_head.
    return (ActivityTaskInfoHeadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_task_info_head);
  }
}
