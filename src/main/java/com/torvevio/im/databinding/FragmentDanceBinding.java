/*
 * Binding for R.layout.fragment_dance that exposes no views or variables, so callers only get a
 * typed handle whose root is the inflated tree. inflate creates that tree and bind wraps an
 * existing one, both with the default binding component. FragmentDanceBindingImpl supplies the
 * concrete instance.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvevio.im.R;

public abstract class FragmentDanceBinding extends ViewDataBinding {
  protected FragmentDanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentDanceBinding>inflateInternal(inflater, R.layout.fragment_dance, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDanceBinding bind(@NonNull View view) {
    return (FragmentDanceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dance);
  }
}
