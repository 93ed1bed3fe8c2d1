/*
 * Abstract data-binding class for the activity_blinddate layout that exposes its
 * SwipeRefreshLayout and RecyclerView as final fields. The static inflate overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal with this layout id. The bind overloads follow
 * the same chain for a view that is already inflated, and a concrete subclass supplies the binding
 * logic.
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

public abstract class ActivityBlinddateBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvBlinddate;

  /**
   * The caller passes the views already located in the layout. This constructor stores them
   * without lookup, so a wrong argument order would put the wrong view in a field.
   */
  protected ActivityBlinddateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refresh, RecyclerView rvBlinddate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvBlinddate = rvBlinddate;
  }

  @NonNull
  public static ActivityBlinddateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlinddateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater: with attachToRoot true, the new views are
    // added to root.
    return ViewDataBinding.<ActivityBlinddateBinding>inflateInternal(inflater, R.layout.activity_blinddate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlinddateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlinddateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated views are returned detached.
    return ViewDataBinding.<ActivityBlinddateBinding>inflateInternal(inflater, R.layout.activity_blinddate, null, false, component);
  }

  public static ActivityBlinddateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlinddateBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, which is cast here; it uses this layout id to
    // pick the binding.
    return (ActivityBlinddateBinding)bind(component, view, R.layout.activity_blinddate);
  }
}
