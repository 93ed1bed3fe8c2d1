/*
 * Abstract binding for R.layout.activity_chat_t that holds the screen's ChatLayout and TitleView
 * as final fields, set once in the constructor, with static inflate and bind entry points.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.torvevio.im.R;
import com.torvevio.im.widget.TitleView;

public abstract class ActivityChatTBinding extends ViewDataBinding {
    @NonNull
    public final ChatLayout chatLayout;

    @NonNull
    public final TitleView title;

    /**
     * Takes chatLayout, then title; a subclass must pass its array slots cast in that order.
     */
    protected ActivityChatTBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ChatLayout chatLayout,
            TitleView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatLayout = chatLayout;
        this.title = title;
    }

    @NonNull
    public static ActivityChatTBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityChatTBinding>inflateInternal(inflater, R.layout.activity_chat_t, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatTBinding bind(@NonNull View view) {
        // Casts the looked-up binding to this type for a view already inflated from
        // activity_chat_t.
        return (ActivityChatTBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_chat_t);
    }
}
