/*
 * Declares the view fields of the group screen layout and the factory methods that inflate or bind
 * that layout. The constructor only stores the views it is handed, and every inflate and bind
 * overload funnels into ViewDataBinding with R.layout.activity_group. The no-component overloads
 * pass DataBindingUtil's default component to the component overloads.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevio.im.R;
import com.torvevio.im.widget.TitleView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract: a subclass looks up the views and passes them to the constructor.
 */
public abstract class ActivityGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView allsy;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnTake;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ShapeableImageView ivUserImg;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView line2;

  @NonNull
  public final RelativeLayout recyclerTitle;

  @NonNull
  public final RecyclerView rvMyGroup;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView todaysy;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupInfo;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvShareCode;

  @NonNull
  public final TextView tvTodayMoney;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvUserName;

  /**
   * Each argument is stored unchanged in the matching final field. The superclass receives the
   * component, root and the count of observable fields the subclass watches.
   */
  protected ActivityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allsy, TextView btnCopy, TextView btnShare, TextView btnTake, TextView btnWithdraw,
      TextView empty, ShapeableImageView ivUserImg, TextView line, TextView line2,
      RelativeLayout recyclerTitle, RecyclerView rvMyGroup, TitleView title, TextView todaysy,
      TextView tvExpand, TextView tvGroup, TextView tvGroupInfo, TextView tvHead, TextView tvResult,
      TextView tvShareCode, TextView tvTodayMoney, TextView tvTotalMoney, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allsy = allsy;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.btnTake = btnTake;
    this.btnWithdraw = btnWithdraw;
    this.empty = empty;
    this.ivUserImg = ivUserImg;
    this.line = line;
    this.line2 = line2;
    this.recyclerTitle = recyclerTitle;
    this.rvMyGroup = rvMyGroup;
    this.title = title;
    this.todaysy = todaysy;
    this.tvExpand = tvExpand;
    this.tvGroup = tvGroup;
    this.tvGroupInfo = tvGroupInfo;
    this.tvHead = tvHead;
    this.tvResult = tvResult;
    this.tvShareCode = tvShareCode;
    this.tvTodayMoney = tvTodayMoney;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUserName = tvUserName;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, using the default component.
   */
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated and which binding class the
    // library returns.
    return ViewDataBinding.<ActivityGroupBinding>inflateInternal(inflater, R.layout.activity_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is detached and layout parameters from
    // a parent are not applied.
    return ViewDataBinding.<ActivityGroupBinding>inflateInternal(inflater, R.layout.activity_group, null, false, component);
  }

  public static ActivityGroupBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view under R.layout.activity_group and casts it to this
    // type.
    return (ActivityGroupBinding)bind(component, view, R.layout.activity_group);
  }
}
