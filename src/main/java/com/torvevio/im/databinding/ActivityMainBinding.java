/*
 * Declares the activity_main layout's view handles as public final fields and offers two ways to
 * get a binding: inflate builds the views from the layout resource, and bind attaches to an
 * already inflated view. Both use the default binding component. The concrete subclass supplies
 * the views through the protected constructor.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torvevio.im.R;
import com.torvevio.im.widget.MainTabView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivChatMain;

    @NonNull
    public final MainTabView tabMain;

    @NonNull
    public final TextView tvUnread;

    @NonNull
    public final LinearLayout view1;

    @NonNull
    public final ViewPager2 vpMain;

    /**
     * Each view argument is stored as given. _localFieldCount tells the base class how many
     * observable slots to allocate.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivChatMain,
            MainTabView tabMain,
            TextView tvUnread,
            LinearLayout view1,
            ViewPager2 vpMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChatMain = ivChatMain;
        this.tabMain = tabMain;
        this.tvUnread = tvUnread;
        this.view1 = view1;
        this.vpMain = vpMain;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated views are not added to root, and root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
