/*
 * Binds each MoneyTask to a row of R.layout.view_task_info_content, showing its title,
 * description, optional icon and a status-based button label, and forwards button taps to one
 * listener. setOnClickBottomListener stores that listener and returns the adapter for chaining;
 * convert reads it only when a button is tapped.
 */
package com.torvevio.im.ui.money.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvevio.im.R
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ext.load
import com.torvevio.im.ui.money.bean.MoneyTask

class HeadTaskInfoAdapter :
    BaseListAdapter<MoneyTask>(R.layout.view_task_info_content) {
    private var onClickBottomListener: OnClickBottomListener? = null

    override fun convert(holder: BaseViewHolder, item: MoneyTask) {
        holder.setText(R.id.tv_task_name, item.title)
        holder.setText(R.id.tv_task_info, item.illustrate)
        if (!item.icon.isNullOrEmpty()) {
            holder.getView<ImageView>(R.id.iv_img).load(item.icon)
        }
        holder.setText(R.id.btn_makeMoney, item.getStatusText())
        holder.getView<TextView>(R.id.btn_makeMoney).setOnClickListener {
            // Passes back the tapped task's id and raw status string; a listener must be set
            // before any tap, because !! throws on null.
            onClickBottomListener!!.onConfirmClick(item.taskId, item.status)
        }
    }

    interface OnClickBottomListener {
        fun onConfirmClick(taskId: String, status: String)
    }

    fun setOnClickBottomListener(listener: OnClickBottomListener?): HeadTaskInfoAdapter {
        onClickBottomListener = listener
        return this
    }
}
