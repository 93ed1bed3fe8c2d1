/*
 * Binding for the activity_work_user layout, with no view fields. It only offers inflate to build
 * the layout and bind to wrap an existing root, both with the default DataBindingComponent.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvevio.im.R;

public abstract class ActivityWorkUserBinding extends ViewDataBinding {
  /**
   * Only the root and the field count reach the base; there are no child views to store.
   */
  protected ActivityWorkUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWorkUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityWorkUserBinding>inflateInternal(inflater, R.layout.activity_work_user, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWorkUserBinding bind(@NonNull View view) {
    // view must be the root of an activity_work_user tree.
    return (ActivityWorkUserBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_work_user);
  }
}
