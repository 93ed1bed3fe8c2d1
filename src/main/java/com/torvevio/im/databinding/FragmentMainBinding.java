/*
 * Gives typed access to the BlindDateView inside R.layout.fragment_main. inflate builds the tree
 * from that layout and bind wraps one already inflated, both with the default binding component.
 * FragmentMainBindingImpl locates the view and passes it to the constructor, so blinddateView is
 * fixed for the binding's life and declared non-null.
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
import com.torvevio.im.ui.main.widget.BlindDateView;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final BlindDateView blinddateView;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlindDateView blinddateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blinddateView = blinddateView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return (FragmentMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main);
  }
}
