/*
 * Exposes a Button, a player VideoView and an ImageView from activity_video_test as final non-null
 * fields, stored by the protected constructor; inflate and bind create instances using the default
 * DataBindingComponent.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvevio.im.R;
import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityVideoTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  /**
   * Type from the xyz.doikki.videoplayer.player package, not android.widget.VideoView.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView ivCover;

  protected ActivityVideoTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStart, VideoView videoView, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.videoView = videoView;
    this.ivCover = ivCover;
  }

  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates activity_video_test; root gets the views only when attachToRoot is true.
    return ViewDataBinding.<ActivityVideoTestBinding>inflateInternal(inflater, R.layout.activity_video_test, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoTestBinding bind(@NonNull View view) {
    // The cast assumes view was inflated from activity_video_test.
    return (ActivityVideoTestBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video_test);
  }
}
