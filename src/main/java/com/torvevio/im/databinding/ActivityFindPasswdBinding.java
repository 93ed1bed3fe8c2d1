/*
 * Abstract binding for R.layout.activity_find_passwd exposing ten final views and a
 * FindPasswdViewModel variable. The views are assigned once in the constructor. getViewModel
 * returns the @Bindable field mViewModel, while setViewModel is left abstract for the concrete
 * binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvevio.im.R;
import com.torvevio.im.ui.account.viewmodel.FindPasswdViewModel;

public abstract class ActivityFindPasswdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOk;

    @NonNull
    public final ConstraintLayout clTitleRoot;

    /**
     * The two password EditTexts, etPasswd and etPasswd2, are held as separate fields.
     */
    @NonNull
    public final EditText etPasswd;

    @NonNull
    public final EditText etPasswd2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPass2Visibility;

    @NonNull
    public final ImageView ivPassVisibility;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvCodeTiming;

    /**
     * Holds null until a model is assigned, so getViewModel can return null.
     */
    @Bindable
    protected FindPasswdViewModel mViewModel;

    /**
     * The ten views arrive in declared-field order, btnOk first and tvCodeTiming last; a subclass
     * must cast its slots in this order.
     */
    protected ActivityFindPasswdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnOk,
            ConstraintLayout clTitleRoot,
            EditText etPasswd,
            EditText etPasswd2,
            ImageView ivBack,
            ImageView ivPass2Visibility,
            ImageView ivPassVisibility,
            TextView tv1,
            TextView tv2,
            TextView tvCodeTiming) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.clTitleRoot = clTitleRoot;
        this.etPasswd = etPasswd;
        this.etPasswd2 = etPasswd2;
        this.ivBack = ivBack;
        this.ivPass2Visibility = ivPass2Visibility;
        this.ivPassVisibility = ivPassVisibility;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvCodeTiming = tvCodeTiming;
    }

    /**
     * Accepts null, matching the nullable getter.
     */
    public abstract void setViewModel(@Nullable FindPasswdViewModel viewModel);

    @Nullable
    public FindPasswdViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFindPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_find_passwd through the default component and returns it typed as this
        // binding.
        return ViewDataBinding.<ActivityFindPasswdBinding>inflateInternal(inflater, R.layout.activity_find_passwd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindPasswdBinding bind(@NonNull View view) {
        // Binds an existing view that was inflated from activity_find_passwd.
        return (ActivityFindPasswdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_find_passwd);
    }
}
