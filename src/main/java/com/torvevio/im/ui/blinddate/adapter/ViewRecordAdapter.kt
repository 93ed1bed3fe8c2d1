/*
 * Binds each visit record. The first row, and any entry whose isUnLock() is true, shows the
 * visitor's name, time, clear avatar and a "聊天" button. Every other entry keeps the time, replaces
 * the name with a fixed phrase, blurs the avatar through Glide and labels the button "解密".
 */
package com.torvevio.im.ui.blinddate.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvevio.im.R
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ext.load
import com.torvevio.im.tools.BlurTransformation
import com.torvevio.im.ui.blinddate.bean.WhoSeeMeBean

class ViewRecordAdapter :
    BaseListAdapter<WhoSeeMeBean>(R.layout.item_view_record) {
    override fun convert(holder: BaseViewHolder, item: WhoSeeMeBean) {
        with(item) {
            // Position 0 is shown in full whatever its lock state; both branches set the same four
            // views, so a recycled row keeps nothing from its previous item.
            if (holder.absoluteAdapterPosition == 0 || isUnLock()) {
                holder.setText(R.id.tv_name, userName)
                holder.setText(R.id.tv_time, insertTime)
                holder.getView<ImageView>(R.id.iv_head_gone).load(image)
                holder.setText(R.id.btn_chat, "聊天")
            } else {
                val imageView = holder.getView<ImageView>(R.id.iv_head_gone)

                holder.setText(R.id.tv_name, "ta经常访问你")
                holder.setText(R.id.tv_time, insertTime)
                // Locked entries show a blurred avatar
                Glide.with(imageView)
                    .load(image)
                    .transition(DrawableTransitionOptions.withCrossFade(600))
                    .transform(BlurTransformation(30))
                    .into(imageView)
                holder.setText(R.id.btn_chat, "解密")
            }
        }
    }
}
