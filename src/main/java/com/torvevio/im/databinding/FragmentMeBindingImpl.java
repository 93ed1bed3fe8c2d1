/*
 * Concrete binding for R.layout.fragment_me. A static table assigns nine view IDs to slots 1 to 9,
 * mapBindings fills a 10-slot array from the inflated tree, and the private constructor casts each
 * slot to its field type. It then tags the root with itself and requests a rebind. executeBindings
 * only clears the dirty flag, since the layout declares no variables.
 */
package com.torvevio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvevio.im.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {
    /**
     * Slot numbers line up with the casts below. For example, R.id.cl_works maps to 4, which
     * becomes clWorks as a TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_info, 3);
        sViewsWithIds.put(R.id.cl_works, 4);
        sViewsWithIds.put(R.id.cl_follow, 5);
        sViewsWithIds.put(R.id.cl_dance_group, 6);
        sViewsWithIds.put(R.id.cl_group, 7);
        sViewsWithIds.put(R.id.cl_message, 8);
        sViewsWithIds.put(R.id.cl_setting, 9);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]);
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
        // Returns true for any variableId yet stores nothing, so a setVariable call leaves the
        // views unchanged.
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
