/*
 * Concrete binding for the chat conversation layout. The constructor walks the inflated tree once,
 * takes the view whose ID maps to slot 1, passes it up and then marks itself dirty. The layout has
 * no variables or observed fields, so the dirty flag is the only state. invalidateAll sets it to
 * 1, and executeBindings clears it without touching any view.
 */
package com.torvevio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.torvevio.im.R;

public class FragmentChatConversationBindingImpl extends FragmentChatConversationBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.conversation_layout, 1);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChatConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 covers slots 0 and 1. Slot 0 is never read here, and slot 1 is filled
        // through the sViewsWithIds entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentChatConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConversationLayout) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
