/*
 * Exposes an AppBarLayout and two FrameLayouts from the activity_work_user_1 layout as final
 * fields. It provides inflate and bind factories that go through the default DataBindingComponent.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvevio.im.R;

public abstract class ActivityWorkUser1Binding extends ViewDataBinding {
  /**
   * App bar found by the abl_main id.
   */
  @NonNull
  public final AppBarLayout ablMain;

  /**
   * toolbarOpen and toolbarClose are separate FrameLayouts, mapped from the toolbar_open and
   * toolbar_close ids in that order.
   */
  @NonNull
  public final FrameLayout toolbarOpen;

  @NonNull
  public final FrameLayout toolbarClose;

  protected ActivityWorkUser1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablMain, FrameLayout toolbarOpen, FrameLayout toolbarClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablMain = ablMain;
    this.toolbarOpen = toolbarOpen;
    this.toolbarClose = toolbarClose;
  }

  @NonNull
  public static ActivityWorkUser1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityWorkUser1Binding>inflateInternal(inflater, R.layout.activity_work_user_1, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWorkUser1Binding bind(@NonNull View view) {
    return (ActivityWorkUser1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_work_user_1);
  }
}
