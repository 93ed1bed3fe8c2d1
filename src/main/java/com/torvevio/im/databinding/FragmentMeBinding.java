/*
 * Exposes nine views of R.layout.fragment_me as public final fields: one ImageView and eight
 * TextViews. inflate builds the tree and bind wraps an existing one, both through the default
 * binding component. FragmentMeBindingImpl looks up each view and passes them to the constructor
 * in order.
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

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView clWorks;

  @NonNull
  public final TextView clFollow;

  @NonNull
  public final TextView clDanceGroup;

  @NonNull
  public final TextView clGroup;

  @NonNull
  public final TextView clMessage;

  @NonNull
  public final TextView clSetting;

  /**
   * The Impl passes slots 1 to 9 in this order. Every parameter after ivAvatar is a TextView, so
   * reordering the IDs or the parameters would still compile but put each reference on the wrong
   * field.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvName, TextView tvInfo, TextView clWorks, TextView clFollow,
      TextView clDanceGroup, TextView clGroup, TextView clMessage, TextView clSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvInfo = tvInfo;
    this.clWorks = clWorks;
    this.clFollow = clFollow;
    this.clDanceGroup = clDanceGroup;
    this.clGroup = clGroup;
    this.clMessage = clMessage;
    this.clSetting = clSetting;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return (FragmentMeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_me);
  }
}
