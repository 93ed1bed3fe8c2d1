/*
 * Binds each comment to an item_comment row: the user name, content, update time and like count go
 * into text views, and the image is loaded into the head view only when one is present.
 */
package com.torvevio.im.ui.main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvevio.im.R
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ext.load
import com.torvevio.im.ui.main.bean.CommentBean

class CommentListAdapter constructor() :
    BaseListAdapter<CommentBean>(R.layout.item_comment) {

    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        holder.setText(R.id.tv_user_name, item.userName)
        holder.setText(R.id.tv_content, item.content)
        holder.setText(R.id.tv_time, item.updateTime)
        holder.setText(R.id.tv_like_num, item.zanNumber.toString() + "")
        // Gson can leave image null despite its non-null type, so this check is needed.
        if (item.image != null){
            holder.getView<ImageView>(R.id.iv_head_gone).load(
               item.image
            )
        }
        }
    }
