/*
 * Uses the platform's two-line list item. Null fields are left out, so a notice without a time
 * shows only its content, and one missing both has an empty second line.
 */
package com.torvevio.im.ui.account.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ui.account.bean.MessageBean

/**
 * One row per notice: the title, then the content and the time.
 */
class MessageAdapter : BaseListAdapter<MessageBean>(android.R.layout.simple_list_item_2), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        holder.setText(android.R.id.text1, item.title ?: "")
        holder.setText(android.R.id.text2, listOfNotNull(item.content, item.insertTime).joinToString("\n"))
    }
}
