/*
 * Abstract binding for R.layout.activity_login_phone exposing eleven final views and a
 * LoginViewModel variable. The views are assigned once in the constructor. getViewModel returns
 * the @Bindable field mViewModel, and setViewModel is left abstract for the concrete binding.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvevio.im.R;
import com.torvevio.im.ui.account.viewmodel.LoginViewModel;

public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLastPw;

    /**
     * btnLogin is the only Button; btnLastPw is a TextView.
     */
    @NonNull
    public final Button btnLogin;

    /**
     * The two checkboxes, cbPasswd and check, are held as separate fields.
     */
    @NonNull
    public final CheckBox cbPasswd;

    @NonNull
    public final CheckBox check;

    @NonNull
    public final EditText etPasswd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPassVisibility;

    /**
     * ivWx is typed TextView, not ImageView.
     */
    @NonNull
    public final TextView ivWx;

    @NonNull
    public final TextView tvRegistered;

    @NonNull
    public final TextView xieyi;

    @NonNull
    public final TextView zhengce;

    /**
     * Null until a model is assigned; getViewModel returns it as is.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * The eleven views come in declared-field order, btnLastPw first and zhengce last; a concrete
     * binding must cast its array slots in this order.
     */
    protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnLastPw,
            Button btnLogin,
            CheckBox cbPasswd,
            CheckBox check,
            EditText etPasswd,
            ImageView ivBack,
            ImageView ivPassVisibility,
            TextView ivWx,
            TextView tvRegistered,
            TextView xieyi,
            TextView zhengce) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLastPw = btnLastPw;
        this.btnLogin = btnLogin;
        this.cbPasswd = cbPasswd;
        this.check = check;
        this.etPasswd = etPasswd;
        this.ivBack = ivBack;
        this.ivPassVisibility = ivPassVisibility;
        this.ivWx = ivWx;
        this.tvRegistered = tvRegistered;
        this.xieyi = xieyi;
        this.zhengce = zhengce;
    }

    /**
     * The parameter is nullable, so the model can be cleared.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_login_phone with the default component, attaching it to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginPhoneBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_login_phone; no new inflation happens.
        return (ActivityLoginPhoneBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login_phone);
    }
}
