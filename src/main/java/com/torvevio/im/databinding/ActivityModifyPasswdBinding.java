/*
 * Provides a typed handle for the activity_modify_passwd layout. It holds nine non-null view
 * references, captured once at construction, and a bindable ModifyPasswdViewModel slot. Static
 * factories either inflate that layout or wrap a view that already holds it. Callers get an
 * instance from inflate or bind, then pass a model to setViewModel; the concrete subclass keeps
 * the views and the model in step. getViewModel only reports the value last stored in mViewModel,
 * which may be null.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvevio.im.R;
import com.torvevio.im.ui.account.viewmodel.ModifyPasswdViewModel;
import com.torvevio.im.widget.TitleView;

public abstract class ActivityModifyPasswdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOk;

    @NonNull
    public final EditText etPasswd;

    @NonNull
    public final EditText etPasswd2;

    @NonNull
    public final ImageView ivPass2Visibility;

    @NonNull
    public final ImageView ivPassVisibility;

    @NonNull
    public final TitleView title;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvCodeTiming;

    @Bindable
    protected ModifyPasswdViewModel mViewModel;

    /**
     * Receives views the subclass has already located and stores them in this parameter order;
     * _localFieldCount tells the base class how many observable fields it may track.
     */
    protected ActivityModifyPasswdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnOk, EditText etPasswd, EditText etPasswd2, ImageView ivPass2Visibility,
        ImageView ivPassVisibility, TitleView title, TextView tv1, TextView tv2,
        TextView tvCodeTiming) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.etPasswd = etPasswd;
        this.etPasswd2 = etPasswd2;
        this.ivPass2Visibility = ivPass2Visibility;
        this.ivPassVisibility = ivPassVisibility;
        this.title = title;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvCodeTiming = tvCodeTiming;
    }

    /**
     * Implementations must store the model, mark it dirty and request a rebind; in the
     * implementation shown, null drops all field registrations, clears the click handlers and sets
     * null text.
     */
    public abstract void setViewModel(@Nullable ModifyPasswdViewModel viewModel);

    @Nullable
    public ModifyPasswdViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot false, root only supplies layout
     * parameters and the caller attaches getRoot() itself.
     */
    @NonNull
    public static ActivityModifyPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityModifyPasswdBinding>inflateInternal(inflater, R.layout.activity_modify_passwd, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy.
     */
    @NonNull
    public static ActivityModifyPasswdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityModifyPasswdBinding>inflateInternal(inflater,R.layout.activity_modify_passwd, null, false, component);
    }

    /**
     * Wraps a view that already holds the activity_modify_passwd layout; the cast in the overload
     * below assumes the binding found for that layout id is of this type.
     */
    public static ActivityModifyPasswdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModifyPasswdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityModifyPasswdBinding)bind(component, view, R.layout.activity_modify_passwd);
    }
}
