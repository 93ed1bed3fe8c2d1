/*
 * Exposes the 26 views of R.layout.fragment_dance_video2 as public final fields: a
 * SwipeRefreshLayout, a ViewPager, eight LinearLayouts, twelve TextViews, three ImageViews and one
 * plain View. inflate builds the tree and bind wraps an existing one, both through the default
 * binding component. FragmentDanceVideo2BindingImpl finds each view and passes them all to the
 * constructor in a fixed order, so the fields never change for the binding's life.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.torvevio.im.R;

public abstract class FragmentDanceVideo2Binding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout rflVideo;

  @NonNull
  public final ViewPager vpVideo;

  @NonNull
  public final LinearLayout cl01;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvDance;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final LinearLayout ll1;

  /**
   * donghua is held only as a plain View, so callers need a cast to reach anything beyond View
   * methods.
   */
  @NonNull
  public final View donghua;

  @NonNull
  public final LinearLayout doubgg;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvDiscussNum;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvForwardNum;

  /**
   * llReport is a TextView and ivUser below is a LinearLayout. The Impl casts its array entries to
   * exactly these types, so changing either view in the layout to an unrelated widget class throws
   * ClassCastException when the binding is built.
   */
  @NonNull
  public final TextView llReport;

  @NonNull
  public final LinearLayout clAd;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final LinearLayout ivUser;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the Impl's argument list, which passes array slots 1 through 26 in
   * this order. Swapping two neighbours of the same type there would still compile, yet each would
   * bind the other's view.
   */
  protected FragmentDanceVideo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout rflVideo, ViewPager vpVideo, LinearLayout cl01, TextView tvFollow,
      TextView tvDance, TextView tvHot, LinearLayout ll1, View donghua, LinearLayout doubgg,
      TextView text, ImageView ivUserImg, LinearLayout llLike, ImageView ivLike, TextView tvLikeNum,
      LinearLayout llComment, TextView tvDiscussNum, LinearLayout llShare, TextView tvForwardNum,
      TextView llReport, LinearLayout clAd, ImageView ivIcon, TextView tvAd, LinearLayout ivUser,
      TextView tvUserName, TextView tvLable, TextView tvTitle) {
    // The Impl always passes 0 here, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rflVideo = rflVideo;
    this.vpVideo = vpVideo;
    this.cl01 = cl01;
    this.tvFollow = tvFollow;
    this.tvDance = tvDance;
    this.tvHot = tvHot;
    this.ll1 = ll1;
    this.donghua = donghua;
    this.doubgg = doubgg;
    this.text = text;
    this.ivUserImg = ivUserImg;
    this.llLike = llLike;
    this.ivLike = ivLike;
    this.tvLikeNum = tvLikeNum;
    this.llComment = llComment;
    this.tvDiscussNum = tvDiscussNum;
    this.llShare = llShare;
    this.tvForwardNum = tvForwardNum;
    this.llReport = llReport;
    this.clAd = clAd;
    this.ivIcon = ivIcon;
    this.tvAd = tvAd;
    this.ivUser = ivUser;
    this.tvUserName = tvUserName;
    this.tvLable = tvLable;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentDanceVideo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentDanceVideo2Binding>inflateInternal(inflater, R.layout.fragment_dance_video2, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDanceVideo2Binding bind(@NonNull View view) {
    return (FragmentDanceVideo2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dance_video2);
  }
}
