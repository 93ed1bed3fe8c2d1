/*
 * Renders each WithDrawalBean as a payout option tile, showing the amount and gold count with unit
 * suffixes.
 */
package com.torvevio.im.ui.task.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvevio.im.R
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ui.task.bean.WithDrawalBean

class PayListAdapter : BaseListAdapter<WithDrawalBean>(R.layout.item_pay) {
    override fun convert(holder: BaseViewHolder, item: WithDrawalBean) {
        holder.setText(R.id.money, "${item.amount}元")
        holder.setText(R.id.doudou, "${item.goldNumber}豆")
        // type() is true only when type equals 1, which selects the red background; any other
        // value, including 0, falls to the white one.
        if (item.type()){
            holder.getView<LinearLayout>(R.id.item).setBackgroundResource(R.drawable.bg_red8)
        }else{
            holder.getView<LinearLayout>(R.id.item).setBackgroundResource(R.drawable.bg_write8)
        }
    }
}
