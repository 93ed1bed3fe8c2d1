/*
 * Provides a typed handle on the activity_modify_user layout that exposes seventeen of its views
 * as non-null final fields. Among them are a ShapeableImageView, a RadioGroup with two
 * RadioButtons, and two EditTexts. It declares no bindable variable, so an instance gives callers
 * direct view access and nothing else. The inflate overloads create the layout, the bind overloads
 * wrap an existing view, and every path goes through the activity_modify_user layout id.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvevio.im.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityModifyUserBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOk;

    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final ConstraintLayout clTitleRoot;

    @NonNull
    public final EditText etIntroduction;

    @NonNull
    public final ShapeableImageView ivHead;

    @NonNull
    public final RelativeLayout ivHeadLay;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final RadioButton rbGender0;

    @NonNull
    public final RadioButton rbGender1;

    @NonNull
    public final RadioGroup rgGender;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final EditText tvNikeName;

    /**
     * Stores the views handed over in this exact parameter order; _localFieldCount passes straight
     * through to the base class.
     */
    protected ActivityModifyUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnOk, ConstraintLayout clLayout, ConstraintLayout clTitleRoot,
        EditText etIntroduction, ShapeableImageView ivHead, RelativeLayout ivHeadLay,
        ImageView ivLeft, RadioButton rbGender0, RadioButton rbGender1, RadioGroup rgGender,
        TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tvAge,
        EditText tvNikeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.clLayout = clLayout;
        this.clTitleRoot = clTitleRoot;
        this.etIntroduction = etIntroduction;
        this.ivHead = ivHead;
        this.ivHeadLay = ivHeadLay;
        this.ivLeft = ivLeft;
        this.rbGender0 = rbGender0;
        this.rbGender1 = rbGender1;
        this.rgGender = rgGender;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvAge = tvAge;
        this.tvNikeName = tvNikeName;
    }

    /**
     * Delegates with the default binding component; when attachToRoot is false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityModifyUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, cast to this
        // type.
        return ViewDataBinding.<ActivityModifyUserBinding>inflateInternal(inflater, R.layout.activity_modify_user, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is unattached and the caller must add it to a
     * hierarchy.
     */
    @NonNull
    public static ActivityModifyUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityModifyUserBinding>inflateInternal(inflater,R.layout.activity_modify_user, null, false, component);
    }

    /**
     * For a view that already carries this layout; the cast below assumes the binding looked up
     * for that layout id has this type.
     */
    public static ActivityModifyUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModifyUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityModifyUserBinding)bind(component, view, R.layout.activity_modify_user);
    }
}
