/*
 * Shows dialogs at a fraction of the screen width and flashes short tip dialogs. Every fixShow
 * variant ends in showWidth, which shows the dialog before resizing its window.
 */
package com.torvevio.im.ext

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.torvevio.im.global.TipType

fun AlertDialog.fixShow(widthRatio: Float) = showWidth(widthRatio)

fun android.app.AlertDialog.Builder.fixShow(widthRatio: Float = 0.8f) = create().showWidth(widthRatio)

fun Activity.fixShow(dialog: AlertDialog, widthRatio: Float) = dialog.showWidth(widthRatio)

private fun Dialog.showWidth(ratio: Float) {
    show()
    // Width is the screen width times ratio, so 1080 px at 0.8 gives 864 px. The height keeps the
    // window's current value.
    window?.setLayout((width * ratio).toInt(), window!!.attributes.height)
}

fun Activity.tipError(msg: String) = tip(msg, TipType.ERROR)

private fun Activity.tip(msg: String, type: TipType) {
    val icon = when (type) {
        TipType.SUCCESS -> QMUITipDialog.Builder.ICON_TYPE_SUCCESS
        TipType.ERROR -> QMUITipDialog.Builder.ICON_TYPE_FAIL
        TipType.WARNING, TipType.WTF -> QMUITipDialog.Builder.ICON_TYPE_INFO
    }
    val dialog = QMUITipDialog.Builder(this).setIconType(icon).setTipWord(msg).create()
    dialog.show()
    window.decorView.postDelayed({ if (!isFinishing) dialog.dismiss() }, 1500)
}
