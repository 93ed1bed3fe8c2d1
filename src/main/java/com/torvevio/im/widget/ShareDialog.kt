package com.torvevio.im.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torvevio.im.ext.dp2px

/**
 * Bottom share dialog with WeChat and Moments buttons.
 */
class ShareDialog : DialogFragment() {

    interface OnShareClickLitener {
        fun onShareToWX()
        fun onShareToWXCircle()
    }

    private var listener: OnShareClickLitener? = null

    fun setOnShareClickLitener(listener: OnShareClickLitener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        fun button(label: String, action: () -> Unit) = TextView(ctx).apply {
            text = label
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            setPadding(0, 16.dp2px(ctx), 0, 16.dp2px(ctx))
            setOnClickListener { action(); dismiss() }
        }
        val content = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(LinearLayout(ctx).apply {
                addView(button("微信") { listener?.onShareToWX() }, LinearLayout.LayoutParams(0, -2, 1f))
                addView(button("朋友圈") { listener?.onShareToWXCircle() }, LinearLayout.LayoutParams(0, -2, 1f))
            })
            addView(button("取消") {})
        }
        return Dialog(ctx).apply {
            setContentView(content)
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        fun getInstance(context: Context): ShareDialog = ShareDialog()
    }
}
