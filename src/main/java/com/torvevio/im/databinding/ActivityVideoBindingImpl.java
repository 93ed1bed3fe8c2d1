/*
 * Finds nine named views of activity_video by id and passes them to ActivityVideoBinding, then
 * tags the root with this binding and requests the first rebind. Its id map matches
 * ActivityVideo2BindingImpl's with rfl_video added at slot 1, which shifts every other id one slot
 * up. Rebinding only clears mDirtyFlags.
 */
package com.torvevio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.torvevio.im.R;

public class ActivityVideoBindingImpl extends ActivityVideoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rfl_video at 1 through iv_user_img at 9; slot 0 stays for the root.
        sViewsWithIds.put(R.id.rfl_video, 1);
        sViewsWithIds.put(R.id.vp_video, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_like_num, 4);
        sViewsWithIds.put(R.id.tv_discuss_num, 5);
        sViewsWithIds.put(R.id.tv_forward_num, 6);
        sViewsWithIds.put(R.id.iv_like, 7);
        sViewsWithIds.put(R.id.iv_follow, 8);
        sViewsWithIds.put(R.id.iv_user_img, 9);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, one more than the top index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order equals the base constructor's order: bindings[1] is the SwipeRefreshLayout,
        // bindings[8] the iv_follow TextView.
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[1]
            , (ViewPager) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]);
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
            // Guarded by the same lock as the flag writers.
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
            // There is nothing to push to views, so clearing the flag ends the rebind.
            mDirtyFlags = 0;
        }
    }
}
