/*
 * Holds a typed reference to the ConversationLayout inside R.layout.fragment_chat_conversation and
 * gives two ways to get one. inflate builds a fresh view tree, and bind wraps a tree already
 * inflated from that layout. The subclass FragmentChatConversationBindingImpl finds the view and
 * hands it to the constructor.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.torvevio.im.R;

public abstract class FragmentChatConversationBinding extends ViewDataBinding {
  @NonNull
  public final ConversationLayout conversationLayout;

  protected FragmentChatConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationLayout conversationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationLayout = conversationLayout;
  }

  @NonNull
  public static FragmentChatConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // binding's root view itself, as LayoutInflater does.
    return ViewDataBinding.<FragmentChatConversationBinding>inflateInternal(inflater, R.layout.fragment_chat_conversation, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChatConversationBinding bind(@NonNull View view) {
    return (FragmentChatConversationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_chat_conversation);
  }
}
