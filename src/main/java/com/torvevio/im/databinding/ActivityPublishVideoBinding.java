/*
 * Holds the six view handles of activity_publish_video as public final fields: a title input, a
 * cover image and its background label, a topic list, a location label and a publish button. It
 * also offers inflate and bind factories on the default binding component.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevio.im.R;

public abstract class ActivityPublishVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnPublish;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final RecyclerView rvTopic;

    @NonNull
    public final TextView tvCoverBg;

    @NonNull
    public final TextView tvLocation;

    /**
     * Each argument is stored as given. The subclass must supply them in this exact order.
     */
    protected ActivityPublishVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnPublish,
            EditText etTitle,
            ImageView ivCover,
            RecyclerView rvTopic,
            TextView tvCoverBg,
            TextView tvLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPublish = btnPublish;
        this.etTitle = etTitle;
        this.ivCover = ivCover;
        this.rvTopic = rvTopic;
        this.tvCoverBg = tvCoverBg;
        this.tvLocation = tvLocation;
    }

    @NonNull
    public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated views stay detached, and root, if given, only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityPublishVideoBinding>inflateInternal(inflater, R.layout.activity_publish_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishVideoBinding bind(@NonNull View view) {
        // Casts the result of the base bind to this type, using the activity_publish_video layout
        // id to select it.
        return (ActivityPublishVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_publish_video);
    }
}
