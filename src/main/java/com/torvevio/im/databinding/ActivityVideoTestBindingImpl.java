/*
 * Looks up a button, a VideoView and an ImageView by id under the given root, passes them to the
 * ActivityVideoTestBinding base, and tracks whether a binding pass is pending. The layout has no
 * variables or observed fields, so executeBindings only clears the dirty flag and never sets a
 * view value.
 */
package com.torvevio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvevio.im.R;
import xyz.doikki.videoplayer.player.VideoView;

public class ActivityVideoTestBindingImpl extends ActivityVideoTestBinding {
    /**
     * Maps each id to its slot in the bindings array that mapBindings fills. Slots 1, 2 and 3 must
     * match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_start, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVideoTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: the three mapped views plus slot 0, which this class never
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityVideoTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (VideoView) bindings[2]
            , (ImageView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so hasPendingBindings reports true until the first scheduled pass
        // runs.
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
