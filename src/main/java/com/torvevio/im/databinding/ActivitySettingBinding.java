/*
 * Exposes the activity_setting views that screen code works with, one Button and eight TextViews,
 * as final non-null fields. A subclass finds the views and hands them to the protected
 * constructor; inflate and bind are the public ways in, both with the default
 * DataBindingComponent.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvevio.im.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnExit;

    @NonNull
    public final TextView cancellation;

    @NonNull
    public final TextView con1;

    @NonNull
    public final TextView con2;

    @NonNull
    public final TextView con3;

    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvSettingPasswd;

    @NonNull
    public final TextView tvUpdate;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnExit,
            TextView cancellation,
            TextView con1,
            TextView con2,
            TextView con3,
            TextView tvAbout,
            TextView tvFeedback,
            TextView tvSettingPasswd,
            TextView tvUpdate) {
        // Each reference is stored in parameter order; because eight parameters share the TextView
        // type, a subclass that passes them in the wrong order still compiles but wires the fields
        // to the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExit = btnExit;
        this.cancellation = cancellation;
        this.con1 = con1;
        this.con2 = con2;
        this.con3 = con3;
        this.tvAbout = tvAbout;
        this.tvFeedback = tvFeedback;
        this.tvSettingPasswd = tvSettingPasswd;
        this.tvUpdate = tvUpdate;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_setting and returns its binding; the views go into root only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_setting.
        return (ActivitySettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setting);
    }
}
