/*
 * Finds the 22 id-bearing views of the group layout plus its root and hands them to
 * ActivityGroupBinding. It declares no variables and observes no fields, so binding only resets
 * the dirty mask. Construction maps the views, tags the root and calls invalidateAll, which
 * requests a rebind that executeBindings answers by clearing the mask.
 */
package com.torvevio.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvevio.im.R;

/**
 * Holds only the root view itself; every other view lives in the superclass fields.
 */
public class ActivityGroupBindingImpl extends ActivityGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every non-root view is found by id; slot 0, the root, is the only one not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the casts in the private constructor; for example, slot 1 is
        // cast to TitleView.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.iv_user_img, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_group_info, 4);
        sViewsWithIds.put(R.id.btn_take, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.allsy, 7);
        sViewsWithIds.put(R.id.tv_total_money, 8);
        sViewsWithIds.put(R.id.todaysy, 9);
        sViewsWithIds.put(R.id.tv_today_money, 10);
        sViewsWithIds.put(R.id.btn_withdraw, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.tv_share_code, 13);
        sViewsWithIds.put(R.id.btn_copy, 14);
        sViewsWithIds.put(R.id.tv_group, 15);
        sViewsWithIds.put(R.id.empty, 16);
        sViewsWithIds.put(R.id.recycler_title, 17);
        sViewsWithIds.put(R.id.tv_head, 18);
        sViewsWithIds.put(R.id.tv_result, 19);
        sViewsWithIds.put(R.id.rv_my_group, 20);
        sViewsWithIds.put(R.id.tv_expand, 21);
        sViewsWithIds.put(R.id.btn_share, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root in slot 0 and the 22 id-bearing views in slots 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.torvevio.im.widget.TitleView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the root in the bindings array.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single flag dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, marked null in the mapping after the class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between a rebind request and the next executeBindings, since that is the only
        // place the mask is cleared.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered fields, no change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the mask, and hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): null
