/*
 * Abstract binding for the activity_blinddate_my layout. It holds its eleven views as public final
 * fields set once in the constructor. Its static inflate and bind factories pass the layout id to
 * ViewDataBinding, which returns the concrete subclass.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvevio.im.R;
import com.torvevio.im.widget.TagView;
import com.torvevio.im.widget.TitleView;

public abstract class ActivityBlinddateMyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendGift;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TagView tagUser;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters arrive in the order the concrete subclass casts its bindings array, which is
   * unrelated to slot order.
   */
  protected ActivityBlinddateMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendGift, ImageView iv1, ImageView iv2, ImageView iv3, ImageView ivImage,
      LinearLayout llImage, SwipeRefreshLayout refresh, TagView tagUser, TitleView title,
      TextView tvInfo, TextView tvName) {
    // _localFieldCount tells the framework how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendGift = btnSendGift;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivImage = ivImage;
    this.llImage = llImage;
    this.refresh = refresh;
    this.tagUser = tagUser;
    this.title = title;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityBlinddateMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlinddateMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.activity_blinddate_my.
    return (ActivityBlinddateMyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_blinddate_my, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlinddateMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlinddateMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return (ActivityBlinddateMyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_blinddate_my, null, false, component);
  }

  public static ActivityBlinddateMyBinding bind(@NonNull View view) {
    // The view must be the root of an activity_blinddate_my layout, since the lookup is keyed on
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlinddateMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBlinddateMyBinding)bind(component, view, R.layout.activity_blinddate_my);
  }
}
