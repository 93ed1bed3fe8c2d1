package com.torvevio.im.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.torvevio.im.ext.dp2px
import com.torvevio.im.ext.mainColor

/**
 * Title bar: back on the left (finishes the Activity unless leftClick is set), title (the layout's android:title
 * until setTitle), optional right text.
 */
class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val left = text("返回", Gravity.START or Gravity.CENTER_VERTICAL)
    private val title = text("", Gravity.CENTER).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f) }
    private val right = text("", Gravity.END or Gravity.CENTER_VERTICAL)
    private var onLeft: (() -> Unit)? = null
    private var onRight: (() -> Unit)? = null

    init {
        minimumHeight = 48.dp2px(context)
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title)).apply { title.text = getText(0); recycle() }
        left.setOnClickListener { onLeft?.invoke() ?: activity()?.finish() }
        right.setOnClickListener { onRight?.invoke() }
    }

    private fun text(label: String, layoutGravity: Int) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(Color.BLACK)
        setPadding(16.dp2px(context), 0, 16.dp2px(context), 0)
        addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, 48.dp2px(context), layoutGravity))
    }

    private fun activity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }

    fun setTitle(text: CharSequence?) {
        title.text = text
    }

    fun setRightTitle(text: String) {
        right.text = text
    }

    fun leftClick(block: () -> Unit) {
        onLeft = block
    }

    fun rightClick(block: () -> Unit) {
        onRight = block
    }

    fun setColor() {
        setBackgroundColor(mainColor)
        listOf(left, title, right).forEach { it.setTextColor(Color.WHITE) }
    }
}
