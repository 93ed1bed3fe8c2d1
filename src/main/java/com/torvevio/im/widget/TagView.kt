/*
 * Shows a wrapping row of text tags whose background tint and text color cycle through three fixed
 * palettes by position. addTags clears the old tags and creates one TextView per string, using the
 * string's index as both the view id and the palette index. viewList keeps the created views in
 * the same order, so an id also serves as a list index.
 */
package com.torvevio.im.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torvevio.im.R
import com.torvevio.im.ext.dp2px
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class TagView : FlexboxLayout {
    /**
     * Holds the strings from the last addTags call, in order.
     */
    private val tagList = arrayListOf<String>()
    private var viewList = arrayListOf<TextView>()
    /**
     * Converted from dp once, on first use, and shared by every tag.
     */
    private val mPadding: Int by lazy { dp2px(2f, context) }
    private val mMargins: Int by lazy { dp2px(4f, context) }
    /**
     * Indexed by id modulo size; both palettes hold three entries, so tag 4 uses entry 1 of each,
     * a matching text and background pair.
     */
    private var textColors= arrayListOf<String>("#563139","#4D1260","#1A394C")
    private var tagColors= arrayListOf<String>("#FFE3E9","#F2EFFF","#EAF7FF")
    private var tagHeight = 0
    var select: Int? = null
        private set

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
        // Lets tags flow onto new lines instead of overflowing a single line.
        flexWrap = FlexWrap.WRAP
    }


    private fun createTag(tag: String, id: Int): View {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Space only above and to the end side of each tag, so the first tag sits flush at
                // the start.
                setMargins(0,mMargins, mMargins, 0)
            }
            setPadding(mPadding, 0, mPadding, 0)
            textSize = 12f
            text = tag

            // The drawable is tinted per tag; if it cannot be loaded the tag has no background.
            background = ContextCompat.getDrawable(context, R.drawable.bg_tag_no)?.apply {
                setTint(Color.parseColor(tagColors[id%tagColors.size]))
            }

            setTextColor(Color.parseColor(this@TagView.textColors[id % this@TagView.textColors.size]))

            gravity = Gravity.CENTER
            textSize = 12f
            this.id = id
            tagHeight = height
            viewList.add(this)

        }
    }

    private fun select(id: Int) {
        viewList.filterNot { it.id == id }.forEach {
            it.background = ContextCompat.getDrawable(context, R.drawable.bg_tag_no)
            it.setTextColor(Color.parseColor("#73000000"))
        }
        viewList[id].apply {
            background = ContextCompat.getDrawable(context, R.drawable.bg_tag_select)
            setTextColor(ContextCompat.getColor(context, R.color.main))
        }

        select = id
    }

    /**
     * Empties viewList and tagList together with the child views so ids and indices restart at
     * zero on the next addTags.
     */
    fun clear() {
        viewList.clear()
        tagList.clear()
        removeAllViews()
    }


    fun addTags(tags: List<String>) {
        // Replaces rather than appends, so ids always run from 0 to tags.size minus 1.
        clear()
        tagList.addAll(tags)
        tagList.forEachIndexed { index, s ->
            addView(createTag(s, index))
        }
    }

}
