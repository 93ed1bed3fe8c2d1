/*
 * Wraps the fragment_chat_contact layout, whose one typed field is a ContactLayout. It offers
 * inflate and bind entry points that both use the default DataBindingComponent.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;
import com.torvevio.im.R;

public abstract class FragmentChatContactBinding extends ViewDataBinding {
  /**
   * ContactLayout found by the contact_layout id, assigned once by the constructor.
   */
  @NonNull
  public final ContactLayout contactLayout;

  protected FragmentChatContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContactLayout contactLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactLayout = contactLayout;
  }

  @NonNull
  public static FragmentChatContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Builds the tree from R.layout.fragment_chat_contact under root, attaching it only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentChatContactBinding>inflateInternal(inflater, R.layout.fragment_chat_contact, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChatContactBinding bind(@NonNull View view) {
    // view must be a fragment_chat_contact root.
    return (FragmentChatContactBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_chat_contact);
  }
}
