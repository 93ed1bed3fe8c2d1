package com.torvevio.im.ui.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ext.toast
import com.torvevio.im.global.Constant
import com.torvevio.im.http.api
import kotlinx.coroutines.launch

/**
 * 礼物: the flowers on offer (flowerList); a tap gives one to the page's person (BLINDDATE_USER).
 */
class GiftBottomSheet : BottomSheetDialogFragment() {

    private val giftAdapter = object : BaseListAdapter<String>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val list = RecyclerView(ctx).apply {
            layoutManager = LinearLayoutManager(ctx)
            adapter = giftAdapter
        }
        giftAdapter.setOnItemClickListener { _, _, position ->
            lifecycleScope.launch {
                try {
                    api().giveFlower(requireActivity().intent.getStringExtra("BLINDDATE_USER") ?: "", giftAdapter.getItem(position))
                        .success { toast(it); dismiss() }
                } catch (e: Exception) {
                    toast(Constant.errorMessages.random())
                }
            }
        }
        lifecycleScope.launch {
            try {
                api().flowerList(Constant.PageSize.DEFAULT_PAGE, 20).success { giftAdapter.setList(it.itemList) }
            } catch (e: Exception) {
                toast(Constant.errorMessages.random())
            }
        }
        return list
    }
}
