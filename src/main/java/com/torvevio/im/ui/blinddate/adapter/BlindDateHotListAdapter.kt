/*
 * Fills each hot-list row from a TodayStarBean: the avatar is loaded from image, then the name,
 * then an info line of age plus city.
 */
package com.torvevio.im.ui.blinddate.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvevio.im.R
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ext.load
import com.torvevio.im.ui.blinddate.bean.TodayStarBean

class BlindDateHotListAdapter :
    BaseListAdapter<TodayStarBean>(R.layout.item_blinddate_hot) {
    override fun convert(holder: BaseViewHolder, item: TodayStarBean) {
        with(item) {
            holder.getView<ImageView>(R.id.iv_avatar).load(image)
            holder.setText(R.id.tv_name, userName)
            // A null or empty city drops the city part, so age 25 with no city shows "25 岁".
            if (!city.isNullOrEmpty()) {
                holder.setText(R.id.tv_info, "$age 岁 $city")
            } else {
                holder.setText(R.id.tv_info, "$age 岁")
            }

        }
    }
}
