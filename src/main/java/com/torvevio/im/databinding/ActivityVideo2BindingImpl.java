/*
 * Finds the eight named views of activity_video2 by id, passes them to ActivityVideo2Binding, then
 * tags the root with this binding and schedules a first rebind. The layout has no expressions, so
 * executeBindings only clears the dirty flag, and setVariable and onFieldChange change nothing.
 */
package com.torvevio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.torvevio.im.R;

public class ActivityVideo2BindingImpl extends ActivityVideo2Binding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 8 in the same order as the base constructor's parameters; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.vp_video, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_like_num, 3);
        sViewsWithIds.put(R.id.tv_discuss_num, 4);
        sViewsWithIds.put(R.id.tv_forward_num, 5);
        sViewsWithIds.put(R.id.iv_like, 6);
        sViewsWithIds.put(R.id.iv_follow, 7);
        sViewsWithIds.put(R.id.iv_user_img, 8);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVideo2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityVideo2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class: iv_follow sits in slot 7 and is cast to TextView,
        // so the layout must declare it as a TextView or a subclass of one.
        super(bindingComponent, root, 0
            , (ViewPager) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Lowers the all-ones start value to the single flag, marking the whole binding dirty.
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
