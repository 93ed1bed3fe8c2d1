/*
 * Declares the pay layout's thirteen views as public final fields, set once through the protected
 * constructor. These are text inputs, labels, containers and a TitleView. inflate and bind
 * factories tied to R.layout.activity_pay produce the binding using the default binding component.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvevio.im.R;
import com.torvevio.im.widget.TitleView;

public abstract class ActivityPayBinding extends ViewDataBinding {
    @NonNull
    public final EditText account;

    @NonNull
    public final TextView commit;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final EditText money;

    @NonNull
    public final EditText name;

    @NonNull
    public final TextView numberTip;

    @NonNull
    public final EditText phone;

    @NonNull
    public final TitleView title;

    @NonNull
    public final TextView ttt;

    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txt2;

    /**
     * The parameters run alphabetically by field name and must match the argument order in the
     * subclass constructor. This constructor only stores the views.
     */
    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText account,
            TextView commit,
            LinearLayout layout,
            LinearLayout layout1,
            LinearLayout layout2,
            EditText money,
            EditText name,
            TextView numberTip,
            EditText phone,
            TitleView title,
            TextView ttt,
            TextView txt1,
            TextView txt2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.account = account;
        this.commit = commit;
        this.layout = layout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.money = money;
        this.name = name;
        this.numberTip = numberTip;
        this.phone = phone;
        this.title = title;
        this.ttt = ttt;
        this.txt1 = txt1;
        this.txt2 = txt2;
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding built for it. With
        // attachToRoot false the views are not added to root.
        return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayBinding bind(@NonNull View view) {
        // Wraps an existing view tree. The layout id tells the base class which binding type to
        // build for it.
        return (ActivityPayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pay);
    }
}
