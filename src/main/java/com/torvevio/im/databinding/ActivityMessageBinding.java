/*
 * Binding type for activity_message that holds no view handles. inflate creates the layout's views
 * and bind wraps an existing view, both with the default binding component.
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

public abstract class ActivityMessageBinding extends ViewDataBinding {
    /**
     * Only the root view and the count of observable slots reach the base class.
     */
    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view) {
        return (ActivityMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message);
    }
}
