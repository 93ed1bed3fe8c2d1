/*
 * Fills each blind-date list row from a BlindDateBean and supports load-more paging through
 * LoadMoreModule. All display text is prepared by the bean: its tags getter supplies income,
 * marital status and retirement state, and ageLine joins age, height and city.
 */
package com.torvevio.im.ui.blinddate.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvevio.im.R
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ext.load
import com.torvevio.im.ui.blinddate.bean.BlindDateBean
import com.torvevio.im.widget.TagView

class BlindDateListAdapter :
    BaseListAdapter<BlindDateBean>(R.layout.item_blinddate), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BlindDateBean) {
        with(item) {
            holder.getView<ImageView>(R.id.iv_avatar).load(image)
            holder.getView<TagView>(R.id.tagView).addTags(tags)
            holder.setText(R.id.tv_name, userName)
            holder.setText(R.id.tv_age, ageLine)
        }
    }
}
