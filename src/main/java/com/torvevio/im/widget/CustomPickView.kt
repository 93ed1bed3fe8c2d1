package com.torvevio.im.widget

import android.app.Activity
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog

/**
 * Single-column picker dialog that returns the chosen index.
 */
class CustomPickView {

    interface OnClickBottomListener {
        fun onConfirmClick(i: Int)
    }

    fun pick(context: Activity, items: ArrayList<String>, listener: OnClickBottomListener) {
        if (items.isEmpty()) return
        val picker = NumberPicker(context).apply {
            minValue = 0
            maxValue = items.size - 1
            displayedValues = items.toTypedArray()
            wrapSelectorWheel = false
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }
        AlertDialog.Builder(context)
            .setView(picker)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> listener.onConfirmClick(picker.value) }
            .show()
    }
}
