/*
 * Carries typed references to a TitleView, a TextView and a RecyclerView from the
 * activity_withdrawal layout. An instance comes from inflate, which builds the layout, or from
 * bind, which wraps an existing root. Both pass the default DataBindingComponent.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevio.im.R;
import com.torvevio.im.widget.TitleView;

public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final TitleView title;

  /**
   * Text view mapped from the tv_tip id. Like the other fields, it is final and assigned only by
   * the constructor.
   */
  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RecyclerView rvList;

  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView title, TextView tvTip, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tvTip = tvTip;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWithdrawalBinding bind(@NonNull View view) {
    // The view must be the root of an activity_withdrawal tree.
    return (ActivityWithdrawalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_withdrawal);
  }
}
