/*
 * Concrete binding for the dance video layout. A static table maps each of 26 view IDs to an array
 * slot. The public constructor has mapBindings walk the inflated tree into a 27-slot array, and
 * the private one casts slots 1 to 26 into the parent's fields. After tagging the root it
 * schedules a rebind, but with no variables executeBindings only clears the dirty flag that
 * invalidateAll set to 1.
 */
package com.torvevio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.torvevio.im.R;

public class FragmentDanceVideo2BindingImpl extends FragmentDanceVideo2Binding {
    /**
     * Each number is the array slot mapBindings writes that view to, and the private constructor
     * reads slots by the same numbers. For example, R.id.ll_report goes to slot 19, which is cast
     * to TextView and becomes llReport.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rfl_video, 1);
        sViewsWithIds.put(R.id.vp_video, 2);
        sViewsWithIds.put(R.id.cl_01, 3);
        sViewsWithIds.put(R.id.tv_follow, 4);
        sViewsWithIds.put(R.id.tv_dance, 5);
        sViewsWithIds.put(R.id.tv_hot, 6);
        sViewsWithIds.put(R.id.ll_1, 7);
        sViewsWithIds.put(R.id.donghua, 8);
        sViewsWithIds.put(R.id.doubgg, 9);
        sViewsWithIds.put(R.id.text, 10);
        sViewsWithIds.put(R.id.iv_user_img, 11);
        sViewsWithIds.put(R.id.ll_like, 12);
        sViewsWithIds.put(R.id.iv_like, 13);
        sViewsWithIds.put(R.id.tv_like_num, 14);
        sViewsWithIds.put(R.id.ll_comment, 15);
        sViewsWithIds.put(R.id.tv_discuss_num, 16);
        sViewsWithIds.put(R.id.ll_share, 17);
        sViewsWithIds.put(R.id.tv_forward_num, 18);
        sViewsWithIds.put(R.id.ll_report, 19);
        sViewsWithIds.put(R.id.cl_ad, 20);
        sViewsWithIds.put(R.id.iv_icon, 21);
        sViewsWithIds.put(R.id.tv_ad, 22);
        sViewsWithIds.put(R.id.iv_user, 23);
        sViewsWithIds.put(R.id.tv_user_name, 24);
        sViewsWithIds.put(R.id.tv_lable, 25);
        sViewsWithIds.put(R.id.tv_title, 26);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll lowers it to 1 before the
     * object is handed out.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDanceVideo2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the highest slot, 26, plus one. Mapping a new ID to slot 27 needs this size raised
        // too, or the array is too short to hold it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private FragmentDanceVideo2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[1]
            , (ViewPager) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (View) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[20]
            , (ImageView) bindings[21]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]);
        // Clears the root's plain tag, then setRootTag stores this binding on the root so it can
        // later be looked up from that view.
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
