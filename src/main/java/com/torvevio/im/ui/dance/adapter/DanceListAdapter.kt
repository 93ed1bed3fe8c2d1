/*
 * Fills each item_main_dance row from a VideoBean with its title, cover image, uploader name, like
 * and play counts and avatar, while LoadMoreModule lets the list take in further pages.
 */
package com.torvevio.im.ui.dance.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvevio.im.R
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ext.load
import com.torvevio.im.ui.main.bean.VideoBean

class DanceListAdapter : BaseListAdapter<VideoBean>(R.layout.item_main_dance), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        holder.setText(R.id.tv_title,item.title)
        holder.getView<ImageView>(R.id.iv_cover).load(item.coverImage)
        holder.setText(R.id.tv_user_name,item.userName)
        // Like and play counts arrive as strings, and a null or empty one shows as "0" rather than
        // as blank text; tv_views below follows the same rule.
        holder.setText(R.id.tv_like, "${if (item.zanNumber.isNullOrEmpty()) "0" else item.zanNumber}")
        holder.setText(R.id.tv_views, "${if (item.playbackNumber.isNullOrEmpty()) "0" else item.playbackNumber}")
        // A null image clears the avatar, so a recycled row shows no earlier user's picture.
        holder.getView<ImageView>(R.id.iv_avatar).load(item.image)

    }
}
