/*
 * Concrete binding for the main layout. The constructor has mapBindings place the view with ID
 * blinddate_view in slot 1 of a 2-slot array, casts it to BlindDateView for the parent, attaches
 * itself to the root and requests one rebind. With no variables or observed fields, the dirty flag
 * is its only state: invalidateAll sets it to 1, hasPendingBindings reports it as nonzero, and
 * executeBindings sets it to 0.
 */
package com.torvevio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvevio.im.R;
import com.torvevio.im.ui.main.widget.BlindDateView;

public class FragmentMainBindingImpl extends FragmentMainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.blinddate_view, 1);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BlindDateView) bindings[1]);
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
        // The same instance monitor guards every read and write of mDirtyFlags in this class.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
