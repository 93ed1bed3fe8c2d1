/*
 * A placeholder view that inflates view_empty into itself and shows its text in tv_empty. It
 * exposes show, hide and autoShow, which call visibility helpers from the ext package. A tap
 * anywhere on the view runs the action stored by click().
 */
package com.torvevio.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torvevio.im.R
import com.torvevio.im.ext.GONE
import com.torvevio.im.ext.VISIBLE
import com.torvevio.im.ext.autoInvisible

class EmptyView: LinearLayout {
    /**
     * Lazy so the lookup runs only after initViews has inflated view_empty, which must contain
     * tv_empty.
     */
    private val tvEmpty: TextView by lazy {
        findViewById(R.id.tv_empty)
    }

    private var onClickAction: (() -> Unit)? = null

    fun show() {
        VISIBLE()
    }

    fun hide() {
        GONE()
    }

    fun autoShow(show: Boolean) {
        autoInvisible(show)
    }

    fun setText(text: CharSequence) {
        tvEmpty.text = text
    }

    fun click(onClickAction: () -> Unit) {
        this.onClickAction = onClickAction
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.view_empty, this)
        // The listener reads onClickAction at tap time, so click() works whenever it is called and
        // replaces any earlier action. With none set, a tap does nothing.
        setOnClickListener {
            onClickAction?.invoke()
        }
    }
}
