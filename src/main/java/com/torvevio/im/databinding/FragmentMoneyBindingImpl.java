/*
 * Concrete binding for R.layout.fragment_money. The static table sends eight view IDs to slots 1
 * to 8, mapBindings fills a 9-slot array while walking the inflated tree, and the private
 * constructor casts each slot and hands it to the parent. The root then carries this binding as
 * its tag and a rebind is requested. That rebind's executeBindings only resets the dirty flag,
 * because nothing is bound to data.
 */
package com.torvevio.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvevio.im.R;
import com.torvevio.im.widget.MoneyTaskListView;

public class FragmentMoneyBindingImpl extends FragmentMoneyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.ll_money, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.tv_money_today, 4);
        sViewsWithIds.put(R.id.btn_withdraw, 5);
        sViewsWithIds.put(R.id.lv_head, 6);
        sViewsWithIds.put(R.id.lv_activity, 7);
        sViewsWithIds.put(R.id.lv_benefits, 8);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is one more than the highest slot, 8, and slot 0 stays unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (MoneyTaskListView) bindings[6]
            , (MoneyTaskListView) bindings[7]
            , (MoneyTaskListView) bindings[8]);
        root.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs and sets it to 0.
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
