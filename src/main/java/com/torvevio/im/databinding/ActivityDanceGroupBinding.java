/*
 * Abstract binding for R.layout.activity_dance_group exposing a SwipeRefreshLayout and two
 * RecyclerViews, rvMyGroup and rvHotGroup, as final fields, each assigned once in the constructor;
 * it declares no variables.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvevio.im.R;

public abstract class ActivityDanceGroupBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout rflGroup;

    @NonNull
    public final RecyclerView rvHotGroup;

    @NonNull
    public final RecyclerView rvMyGroup;

    /**
     * Parameters come in declared-field order (rflGroup, rvHotGroup, rvMyGroup); subclasses must
     * cast their slots to match.
     */
    protected ActivityDanceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwipeRefreshLayout rflGroup,
            RecyclerView rvHotGroup,
            RecyclerView rvMyGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rflGroup = rflGroup;
        this.rvHotGroup = rvHotGroup;
        this.rvMyGroup = rvMyGroup;
    }

    @NonNull
    public static ActivityDanceGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates a new activity_dance_group tree, attaching it to root only when asked.
        return ViewDataBinding.<ActivityDanceGroupBinding>inflateInternal(inflater, R.layout.activity_dance_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDanceGroupBinding bind(@NonNull View view) {
        // Wraps an existing view inflated from activity_dance_group instead of inflating again.
        return (ActivityDanceGroupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_dance_group);
    }
}
