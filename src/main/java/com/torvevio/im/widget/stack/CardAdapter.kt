package com.torvevio.im.widget.stack

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.torvevio.im.ui.main.bean.IndexBean

/**
 * Blind-date cards for StackCardsView; each card is IndexBean.getView.
 */
class CardAdapter(private val context: Context) : StackCardsView.Adapter() {
    private val items = mutableListOf<IndexBean>()

    fun getItems(): MutableList<IndexBean> = items

    fun remove(index: Int) {
        if (index in items.indices) {
            items.removeAt(index)
            notifyDataSetChanged()
        }
    }

    fun appendItems(list: List<IndexBean>) {
        items.addAll(list)
    }

    override fun getCount(): Int = items.size

    override fun getView(position: Int, parent: ViewGroup): View = items[position].getView(context)
}
