/*
 * Gives typed access to a TabLayout and a ViewPager2 from the fragment_chat layout. Instances are
 * created either by inflating that layout or by binding its existing root, using the default
 * DataBindingComponent.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torvevio.im.R;

public abstract class FragmentChatBinding extends ViewDataBinding {
  /**
   * Tab strip from the tab_chat id.
   */
  @NonNull
  public final TabLayout tabChat;

  /**
   * Pager from the vp_chat id. Both fields are final and set only in the constructor.
   */
  @NonNull
  public final ViewPager2 vpChat;

  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabChat, ViewPager2 vpChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabChat = tabChat;
    this.vpChat = vpChat;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    // Requires a root built from fragment_chat.
    return (FragmentChatBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_chat);
  }
}
