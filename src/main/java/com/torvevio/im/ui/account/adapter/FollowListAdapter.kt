/*
 * Binds FollowBean rows for both the fans and the follow lists. The name and status text share one
 * TextView, separated by two spaces, and the avatar loads from the image URL. A tap opens
 * UserWorksActivity for that row's userId, with an empty second argument.
 */
package com.torvevio.im.ui.account.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvevio.im.R
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ext.load
import com.torvevio.im.ui.account.bean.FollowBean
import com.torvevio.im.ui.dance.UserWorksActivity

/**
 * Follow or fan rows (item_group_user): avatar, name and follow state; a tap opens the user's works.
 */
class FollowListAdapter : BaseListAdapter<FollowBean>(R.layout.item_group_user), LoadMoreModule {
    init {
        setOnItemClickListener { _, view, position ->
            UserWorksActivity.start(view.context, data[position].userId, "")
        }
    }

    override fun convert(holder: BaseViewHolder, item: FollowBean) {
        holder.setText(R.id.tv_user_name, "${item.userName}  ${item.statusText}")
        holder.getView<ImageView>(R.id.iv_head).load(item.image)
    }
}
