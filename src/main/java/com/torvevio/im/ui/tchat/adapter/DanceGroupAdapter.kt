/*
 * Binds each dance group into an item_dance_group row: the cover image loads into bg_group, the
 * name, member count and introduction fill the text views, and the review flag picks the label of
 * the chat button.
 */
package com.torvevio.im.ui.tchat.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvevio.im.R
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ext.load
import com.torvevio.im.ui.tchat.bean.DanceGroupBean

class DanceGroupAdapter :
    BaseListAdapter<DanceGroupBean>(R.layout.item_dance_group) {
    var isMy = false
    override fun convert(holder: BaseViewHolder, item: DanceGroupBean) {
        holder.getView<ImageView>(R.id.bg_group)
            .load(item.groupCover)
        holder.setText(R.id.tv_group_name, item.groupName)
        holder.setText(R.id.tv_num,item.peopleNumber)
                holder.setText(R.id.tv_introduction,item.groupIntroduce)
        // isExamine "1" shows the enter-chat label, "0" shows the under-review label, and any
        // other value, empty included, shows the join label.
        when{
              item.isExamine=="1"->{
                holder.setText(R.id.tv_chat,"进入群聊")
            }
            item.isExamine=="0"->{
                holder.setText(R.id.tv_chat,"审核中")
            }
            else -> {
                holder.setText(R.id.tv_chat,"加入群聊")
            }
        }

    }
}
