/*
 * Binds each WithDrawalDetailsBean to a withdrawal history row, with load-more paging supplied by
 * LoadMoreModule. The gold count is embedded in a fixed title sentence, the date is shown as
 * given, and the amount gets a currency suffix.
 */
package com.torvevio.im.ui.task.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvevio.im.R
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ui.task.bean.WithDrawalDetailsBean

class WithDrawalDetailsAdapter : BaseListAdapter<WithDrawalDetailsBean>(R.layout.item_withdrawal_details),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WithDrawalDetailsBean) {
        holder.setText(R.id.title, "${item.goldNumber}个相思豆提现到支付宝")
        holder.setText(R.id.data, item.transDate)
        holder.setText(R.id.money, "${item.amount}元")

    }

}
