/*
 * Abstract binding for R.layout.activity_comment_list exposing seven final views, set once in the
 * constructor: a count label, a close control, a SwipeRefreshLayout, the comment RecyclerView, a
 * ConstraintLayout, an EditText and a reply control. It declares no variables, so callers use it
 * only for view access after inflate or bind.
 */
package com.torvevio.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvevio.im.R;

public abstract class ActivityCommentListBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnReply;

    @NonNull
    public final ConstraintLayout clComment;

    @NonNull
    public final EditText etComment;

    /**
     * Typed as TextView, so only TextView members are available on it.
     */
    @NonNull
    public final TextView ivClose;

    @NonNull
    public final SwipeRefreshLayout refreshComment;

    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final TextView tvCount;

    /**
     * Views arrive in the order the fields are declared; a subclass must cast its slots to match.
     */
    protected ActivityCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnReply,
            ConstraintLayout clComment,
            EditText etComment,
            TextView ivClose,
            SwipeRefreshLayout refreshComment,
            RecyclerView rvComment,
            TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReply = btnReply;
        this.clComment = clComment;
        this.etComment = etComment;
        this.ivClose = ivClose;
        this.refreshComment = refreshComment;
        this.rvComment = rvComment;
        this.tvCount = tvCount;
    }

    @NonNull
    public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_comment_list with the default component and returns its binding.
        return ViewDataBinding.<ActivityCommentListBinding>inflateInternal(inflater, R.layout.activity_comment_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentListBinding bind(@NonNull View view) {
        // Binds an existing view that was inflated from activity_comment_list.
        return (ActivityCommentListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_comment_list);
    }
}
