/*
 * Finds abl_main, toolbar_open and toolbar_close under the root and hands them to
 * ActivityWorkUser1Binding. It then keeps a dirty flag that invalidateAll sets and executeBindings
 * clears. The layout has no variables or observed fields, so binding passes leave the views
 * untouched.
 */
package com.torvevio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.torvevio.im.R;

public class ActivityWorkUser1BindingImpl extends ActivityWorkUser1Binding {
    /**
     * toolbar_open maps to slot 2 and toolbar_close to slot 3. Swapping them would swap the two
     * FrameLayout fields without any error, since both casts would still succeed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.abl_main, 1);
        sViewsWithIds.put(R.id.toolbar_open, 2);
        sViewsWithIds.put(R.id.toolbar_close, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWorkUser1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityWorkUser1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it inline.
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
