/*
 * Exposes the activity_video2 views a video screen uses, a ViewPager, five TextViews and two
 * ImageViews, as final non-null fields. The protected constructor stores what a subclass located,
 * and inflate and bind create instances with the default DataBindingComponent.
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
import androidx.viewpager.widget.ViewPager;

import com.torvevio.im.R;

public abstract class ActivityVideo2Binding extends ViewDataBinding {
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
   * Typed TextView, not ImageView, so casting it to ImageView throws.
   */
  @NonNull
  public final TextView ivFollow;

  @NonNull
  public final ImageView ivUserImg;

  protected ActivityVideo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vpVideo, TextView tvTitle, TextView tvLikeNum, TextView tvDiscussNum,
      TextView tvForwardNum, ImageView ivLike, TextView ivFollow, ImageView ivUserImg) {
    // Views are stored in parameter order; with five TextView parameters, a swapped order still
    // compiles.
    super(_bindingComponent, _root, _localFieldCount);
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
  public static ActivityVideo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The new views join root only when attachToRoot is true.
    return ViewDataBinding.<ActivityVideo2Binding>inflateInternal(inflater, R.layout.activity_video2, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideo2Binding bind(@NonNull View view) {
    // Expects a view inflated from activity_video2.
    return (ActivityVideo2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video2);
  }
}
