/*
 * Gives typed access to a TitleView and a WebView in the activity_web1 layout. An instance is
 * created either by inflating that layout or by binding to a view already built from it, both
 * through the default DataBindingComponent.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvevio.im.R;
import com.torvevio.im.widget.TitleView;

public abstract class ActivityWeb1Binding extends ViewDataBinding {
  @NonNull
  public final TitleView title;

  /**
   * WebView found by the wv_web id. It is never reassigned after construction.
   */
  @NonNull
  public final WebView wvWeb;

  protected ActivityWeb1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView title, WebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static ActivityWeb1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityWeb1Binding>inflateInternal(inflater, R.layout.activity_web1, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWeb1Binding bind(@NonNull View view) {
    // Expects view to be the root of an activity_web1 tree.
    return (ActivityWeb1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web1);
  }
}
