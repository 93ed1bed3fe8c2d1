/*
 * Shows a modal loading dialog with a spinner tinted in mainColor above a text label, and the user
 * cannot dismiss it. The sizes are computed lazily from dp values. onCreate installs the view and
 * blocks cancel, setMessage only stores text, and show() copies that text into the label and then
 * resizes the window to a centered square.
 */
package com.torvevio.im.tools.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torvevio.im.ext.dp2px
import com.torvevio.im.ext.mainColor
import com.qmuiteam.qmui.widget.QMUILoadingView

class LoadDialog(activity: Activity) : AlertDialog(activity) {

    private val padding by lazy {
        dp2px(
            12f,
            activity
        )
    }

    private val viewSize by lazy {
        dp2px(
            128f,
            activity
        )
    }

    /**
     * The window side is the padding plus the view size, so if dp2px gives 12 and 128, the side is
     * 140.
     */
    private val dialogSize by lazy { padding + viewSize }

    private val dialogText by lazy {
        TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                this.topMargin = padding
            }
            setText("加载中")
        }
    }

    /**
     * This is a label that waits to be shown, and it keeps the default until setMessage replaces
     * it.
     */
    private var message = "加载中"

    private val dialogView by lazy {
        LinearLayout(context).apply {
            layoutParams = WindowManager.LayoutParams(viewSize, viewSize)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(QMUILoadingView(context).apply {
                this.setColor(mainColor)
            })
            addView(dialogText)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dialogView)
        init()
    }

    private fun init() {
        setCancelable(false)
    }

    /**
     * Returns the dialog so calls can chain, but a dialog that is already visible only shows the
     * new text on its next show().
     */
    fun setMessage(message: String) = this.apply {
        this.message = message
    }

    override fun show() {
        super.show()
        dialogText.text = message

        // This runs after super.show(), so the window's attributes are changed after the dialog is
        // shown, and a missing window leaves the size unchanged.
        val params = window?.attributes?.apply {
            gravity = Gravity.CENTER
            this.width = dialogSize
            this.height = dialogSize
        }
        window?.setAttributes(params)
    }
}
