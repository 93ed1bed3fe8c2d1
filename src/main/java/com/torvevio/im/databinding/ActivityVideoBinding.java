/*
 * Exposes the activity_video views as final non-null fields: a SwipeRefreshLayout, a ViewPager,
 * five TextViews and two ImageViews. A subclass locates them and passes them to the protected
 * constructor; inflate and bind are the public entry points and use the default
 * DataBindingComponent.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.torvevio.im.R;

public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout rflVideo;

  @NonNull
  public final ViewPager vpVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvDiscussNum;

  @NonNull
  public final TextView tvForwardNum;

  @NonNull
  public final ImageView ivLike;

  /**
   * A TextView like the count fields, so only TextView methods apply.
   */
  @NonNull
  public final TextView ivFollow;

  @NonNull
  public final ImageView ivUserImg;

  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout rflVideo, ViewPager vpVideo, TextView tvTitle, TextView tvLikeNum,
      TextView tvDiscussNum, TextView tvForwardNum, ImageView ivLike, TextView ivFollow,
      ImageView ivUserImg) {
    // Stored in parameter order; the five TextView parameters can be swapped without a compile
    // error.
    super(_bindingComponent, _root, _localFieldCount);
    this.rflVideo = rflVideo;
    this.vpVideo = vpVideo;
    this.tvTitle = tvTitle;
    this.tvLikeNum = tvLikeNum;
    this.tvDiscussNum = tvDiscussNum;
    this.tvForwardNum = tvForwardNum;
    this.ivLike = ivLike;
    this.ivFollow = ivFollow;
    this.ivUserImg = ivUserImg;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates activity_video; root receives the views only when attachToRoot is true.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoBinding bind(@NonNull View view) {
    // Casts the result, so the view must come from activity_video.
    return (ActivityVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video);
  }
}
