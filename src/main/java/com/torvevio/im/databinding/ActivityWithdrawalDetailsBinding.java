/*
 * Wraps the activity_withdrawal_details layout with typed fields for its TitleView,
 * SwipeRefreshLayout and RecyclerView. Callers either inflate the layout through this type or bind
 * an existing root view. In both cases the default DataBindingComponent is used, and the object
 * returned is a subclass that fills the fields.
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
import com.torvevio.im.widget.TitleView;

public abstract class ActivityWithdrawalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TitleView title;

  /**
   * Refresh container mapped from the refresh id.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  protected ActivityWithdrawalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView title, SwipeRefreshLayout refresh, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.refresh = refresh;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityWithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityWithdrawalDetailsBinding>inflateInternal(inflater, R.layout.activity_withdrawal_details, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWithdrawalDetailsBinding bind(@NonNull View view) {
    // Casts the binding found for this layout id, so view must come from
    // activity_withdrawal_details.
    return (ActivityWithdrawalDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_withdrawal_details);
  }
}
