/*
 * Shows topics as a single-choice list. A tap marks only the tapped row as selected, and a full
 * redraw recolours the rows. getSelectId reads back the chosen topic's id.
 */
package com.torvevio.im.ui.video.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvevio.im.R
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ui.video.bean.TopicBean

class TopicListAdapter : BaseListAdapter<TopicBean>(R.layout.item_topic) {
    private val selectColor = Color.parseColor("#F46370")
    private val textColor = Color.parseColor("#A6000000")

    init {
        setOnItemClickListener { adapter, view, position ->
            data.forEachIndexed { index, topicBean ->
                data[index].isSelect = index == position
            }
            // Refreshes every row because the row that was selected before must also lose its
            // highlight colour.
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        holder.setTextColor(
            R.id.tv_topic,
            if (item.isSelect) selectColor else textColor
        )
        holder.setText(R.id.tv_topic, item.danceName)
    }

    /**
     * Returns an empty string when no row is selected or when the selected topic's id is null.
     */
    fun getSelectId() = data.firstOrNull { it.isSelect }?.id ?: ""
}
