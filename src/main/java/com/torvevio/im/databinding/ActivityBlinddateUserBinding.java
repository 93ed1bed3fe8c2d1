/*
 * Holds typed references to the buttons, images, image row, swipe-refresh container, tag view,
 * title and text views of the activity_blinddate_user layout. No variables are bound, so there is
 * no view model field or setter, and callers fill the views themselves. The inflate and bind
 * factories resolve through ViewDataBinding with R.layout.activity_blinddate_user, and the
 * overloads without a component use DataBindingUtil's default component.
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

public abstract class ActivityBlinddateUserBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never changed.
   */
  public final Button btnChat;

  public final Button btnSendGift;

  public final ImageView iv1;

  public final ImageView iv2;

  public final ImageView iv3;

  public final ImageView ivImage;

  public final LinearLayout llImage;

  /**
   * refresh is the SwipeRefreshLayout in this layout; nothing here starts or stops its refreshing.
   */
  public final SwipeRefreshLayout refresh;

  public final TagView tagUser;

  public final TitleView title;

  public final TextView tvInfo;

  public final TextView tvName;

  /**
   * A subclass supplies these views in this exact order; swapping parameters of the same type,
   * such as iv1 and iv2, would compile and exchange the views.
   */
  protected ActivityBlinddateUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChat, Button btnSendGift, ImageView iv1, ImageView iv2, ImageView iv3,
      ImageView ivImage, LinearLayout llImage, SwipeRefreshLayout refresh, TagView tagUser,
      TitleView title, TextView tvInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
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
  public static ActivityBlinddateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlinddateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached only when root is not null and attachToRoot is true, following
    // LayoutInflater.
    return ViewDataBinding.<ActivityBlinddateUserBinding>inflateInternal(inflater, R.layout.activity_blinddate_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlinddateUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached hierarchy that the caller must place itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlinddateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBlinddateUserBinding>inflateInternal(inflater, R.layout.activity_blinddate_user, null, false, component);
  }

  public static ActivityBlinddateUserBinding bind(@NonNull View view) {
    // Builds the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlinddateUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, and the result is cast to this class.
    return (ActivityBlinddateUserBinding)bind(component, view, R.layout.activity_blinddate_user);
  }
}
