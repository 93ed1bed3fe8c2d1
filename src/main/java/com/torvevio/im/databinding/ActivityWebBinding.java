/*
 * Exposes a TitleView and a WebView from the activity_web layout. inflate creates the tree and the
 * binding together, while bind attaches to a tree that already exists; each uses the default
 * DataBindingComponent.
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

public abstract class ActivityWebBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass passes in, which it looks up by the
   * title id.
   */
  @NonNull
  public final TitleView title;

  @NonNull
  public final WebView wvWeb;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView title, WebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    // Only valid for a view built from R.layout.activity_web.
    return (ActivityWebBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web);
  }
}
