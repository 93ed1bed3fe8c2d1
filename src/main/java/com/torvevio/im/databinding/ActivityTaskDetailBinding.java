/*
 * Exposes four TextViews and one ImageView from activity_task_detail as final non-null fields; a
 * subclass supplies them through the protected constructor, and callers get instances through
 * inflate or bind with the default DataBindingComponent.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvevio.im.R;

public abstract class ActivityTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  protected ActivityTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv1, TextView tvStep1, ImageView ivCode, TextView tvSave, TextView tvShare) {
    // Stored in parameter order; four arguments share the TextView type, so a swapped order still
    // compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tvStep1 = tvStep1;
    this.ivCode = ivCode;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated views are added to root.
    return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTaskDetailBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from activity_task_detail.
    return (ActivityTaskDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_task_detail);
  }
}
