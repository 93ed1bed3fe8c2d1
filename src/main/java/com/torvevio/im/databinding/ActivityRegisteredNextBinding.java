/*
 * Declares the binding type for the activity_registered_next layout, which exposes no view fields;
 * callers obtain one by inflating that layout or by binding a view already inflated from it.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvevio.im.R;

public abstract class ActivityRegisteredNextBinding extends ViewDataBinding {
    protected ActivityRegisteredNextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRegisteredNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; root supplies the parent, and the new views are
        // added to it only when attachToRoot is true.
        return ViewDataBinding.<ActivityRegisteredNextBinding>inflateInternal(inflater, R.layout.activity_registered_next, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisteredNextBinding bind(@NonNull View view) {
        // The cast assumes view came from activity_registered_next.
        return (ActivityRegisteredNextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_registered_next);
    }
}
