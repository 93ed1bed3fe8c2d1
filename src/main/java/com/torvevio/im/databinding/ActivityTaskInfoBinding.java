/*
 * Exposes the SwipeRefreshLayout and MoneyTaskInfoListView of activity_task_info as final non-null
 * fields, set once by the protected constructor; inflate and bind create instances with the
 * default DataBindingComponent.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvevio.im.R;
import com.torvevio.im.widget.MoneyTaskInfoListView;

public abstract class ActivityTaskInfoBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final MoneyTaskInfoListView lvMoney;

  protected ActivityTaskInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refresh, MoneyTaskInfoListView lvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.lvMoney = lvMoney;
  }

  @NonNull
  public static ActivityTaskInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates activity_task_info; the views are added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityTaskInfoBinding>inflateInternal(inflater, R.layout.activity_task_info, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTaskInfoBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from activity_task_info; the cast assumes
    // that layout.
    return (ActivityTaskInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_task_info);
  }
}
