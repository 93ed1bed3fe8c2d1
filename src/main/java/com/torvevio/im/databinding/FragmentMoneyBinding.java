/*
 * Exposes eight views of R.layout.fragment_money as public final fields: a SwipeRefreshLayout, a
 * LinearLayout, three TextViews and three MoneyTaskListView instances. inflate builds the tree and
 * bind wraps one already inflated, both through the default binding component.
 * FragmentMoneyBindingImpl finds the views and passes them in constructor order.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvevio.im.R;
import com.torvevio.im.widget.MoneyTaskListView;

public abstract class FragmentMoneyBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyToday;

  /**
   * btnWithdraw is typed as a TextView. The Impl casts slot 5 to TextView, so the layout view must
   * be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final MoneyTaskListView lvHead;

  @NonNull
  public final MoneyTaskListView lvActivity;

  @NonNull
  public final MoneyTaskListView lvBenefits;

  /**
   * The three MoneyTaskListView parameters come from slots 6, 7 and 8, in that order.
   */
  protected FragmentMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refresh, LinearLayout llMoney, TextView tvMoney, TextView tvMoneyToday,
      TextView btnWithdraw, MoneyTaskListView lvHead, MoneyTaskListView lvActivity,
      MoneyTaskListView lvBenefits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.llMoney = llMoney;
    this.tvMoney = tvMoney;
    this.tvMoneyToday = tvMoneyToday;
    this.btnWithdraw = btnWithdraw;
    this.lvHead = lvHead;
    this.lvActivity = lvActivity;
    this.lvBenefits = lvBenefits;
  }

  @NonNull
  public static FragmentMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMoneyBinding>inflateInternal(inflater, R.layout.fragment_money, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMoneyBinding bind(@NonNull View view) {
    return (FragmentMoneyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_money);
  }
}
