/*
 * Implements a five-tab bottom bar that inflates its own layout and reports taps as positions
 * through a callback set with setTabClick. A tap changes no styling by itself. The highlight
 * changes only when setSelect is called, which colours the chosen tab's label, swaps icons between
 * their selected and "_no" variants, and tells the chatSelect callback whether chat is the active
 * tab. The views are looked up lazily, after init has inflated the layout into this view.
 */
package com.torvevio.im.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvevio.im.R

class MainTabView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each lookup runs on first use. That first use is inside initViews, after view_tab_main has
     * been inflated into this view, so every id resolves against those children.
     */
    private val llMain by lazy { findViewById<LinearLayout>(R.id.ll_main) }
    private val ivMain by lazy { findViewById<ImageView>(R.id.iv_main) }
    private val tvMain by lazy { findViewById<TextView>(R.id.tv_main) }
    private val llDance by lazy { findViewById<LinearLayout>(R.id.ll_dance) }
    private val ivDance by lazy { findViewById<ImageView>(R.id.iv_dance) }
    private val tvDance by lazy { findViewById<TextView>(R.id.tv_dance) }
    private val llChat by lazy { findViewById<LinearLayout>(R.id.ll_chat) }
    private val ivChat by lazy { findViewById<ImageView>(R.id.iv_chat) }
    private val tvChat by lazy { findViewById<TextView>(R.id.tv_chat) }
    private val llMoney by lazy { findViewById<LinearLayout>(R.id.ll_money) }
    private val tvMoney by lazy { findViewById<TextView>(R.id.tv_money) }
    private val ivMoney by lazy { findViewById<ImageView>(R.id.iv_money) }
    private val llMe by lazy { findViewById<LinearLayout>(R.id.ll_me) }
    private val tvMe by lazy { findViewById<TextView>(R.id.tv_me) }
    private val ivMe by lazy { findViewById<ImageView>(R.id.iv_me) }
    /**
     * Text colour for the highlighted tab's label. Both colours are parsed once, on first use by
     * switchImage.
     */
    private val selectColor by lazy { Color.parseColor("#FE015D") }
    /**
     * Text colour for every label that is not highlighted.
     */
    private val selectNoColor by lazy { Color.parseColor("#929292") }

    /**
     * Stays null until setChatSelect is called. Until then, switchImage skips the chat
     * notification through the safe call.
     */
    private var chatSelect: ((isSelect: Boolean) -> Unit)? = null
    /**
     * Stays null until setTabClick is called. The listeners read this field at click time, so a
     * callback set later still applies to listeners installed earlier.
     */
    private var tabClick: ((position: Int) -> Unit)? = null

    /**
     * The init block runs after the lazy delegates above it have been created. If it were moved
     * above those declarations, initViews would touch delegates that do not exist yet.
     */
    init {
        initViews()
    }

    private fun initViews() {
        // This inflates with this view as the root, so the layout's rows become children here. It
        // must come before any lazy view below is read.
        ConstraintLayout.inflate(context, R.layout.view_tab_main, this)

        // Click indices 0, 1 and 2 (dance, money, me) are the same positions switchImage()
        // handles; main and chat open pages 3 and 4. Clicks before setTabClick() are ignored.
        llMain.setOnClickListener {
            tabClick?.invoke(3)
        }
        llChat.setOnClickListener {
            tabClick?.invoke(4)
        }
        llDance.setOnClickListener {
            tabClick?.invoke(0)
        }
        llMoney.setOnClickListener {
            tabClick?.invoke(1)
        }
        llMe.setOnClickListener {
            tabClick?.invoke(2)
        }
    }

    /**
     * Positions 0-4 (dance, money, me, main, chat) mark their own tab; any other position leaves
     * every tab untouched and does not call chatSelect. Chat's icon is never set here: chatSelect
     * reports chat as selected on 4 and unselected elsewhere.
     */
    private fun switchImage(position: Int) {
        when (position) {
            0 -> {
                tvMain.setTextColor(selectNoColor)
                tvDance.setTextColor(selectColor)
                tvChat.setTextColor(selectNoColor)
                tvMoney.setTextColor(selectNoColor)
                tvMe.setTextColor(selectNoColor)

                ivMain.setImageResource(R.mipmap.ic_tab_main_no)
                ivDance.setImageResource(R.mipmap.ic_tab_dance)
                ivMoney.setImageResource(R.mipmap.ic_tab_money_no)
                ivMe.setImageResource(R.mipmap.ic_tab_me_no)
                chatSelect?.invoke(false)
            }
            1 -> {
                tvMain.setTextColor(selectNoColor)
                tvDance.setTextColor(selectNoColor)
                tvChat.setTextColor(selectNoColor)
                tvMoney.setTextColor(selectColor)
                tvMe.setTextColor(selectNoColor)

                ivMain.setImageResource(R.mipmap.ic_tab_main_no)
                ivDance.setImageResource(R.mipmap.ic_tab_dance_no)
                ivMoney.setImageResource(R.mipmap.ic_tab_money)
                ivMe.setImageResource(R.mipmap.ic_tab_me_no)
                chatSelect?.invoke(false)
            }
            2 -> {
                tvMain.setTextColor(selectNoColor)
                tvDance.setTextColor(selectNoColor)
                tvChat.setTextColor(selectNoColor)
                tvMoney.setTextColor(selectNoColor)
                tvMe.setTextColor(selectColor)

                ivMain.setImageResource(R.mipmap.ic_tab_main_no)
                ivDance.setImageResource(R.mipmap.ic_tab_dance_no)
                ivMoney.setImageResource(R.mipmap.ic_tab_money_no)
                ivMe.setImageResource(R.mipmap.ic_tab_me)
                chatSelect?.invoke(false)
            }
            3 -> {
                tvMain.setTextColor(selectColor)
                tvDance.setTextColor(selectNoColor)
                tvChat.setTextColor(selectNoColor)
                tvMoney.setTextColor(selectNoColor)
                tvMe.setTextColor(selectNoColor)

                ivMain.setImageResource(R.mipmap.ic_tab_main)
                ivDance.setImageResource(R.mipmap.ic_tab_dance_no)
                ivMoney.setImageResource(R.mipmap.ic_tab_money_no)
                ivMe.setImageResource(R.mipmap.ic_tab_me_no)
                chatSelect?.invoke(false)
            }
            4 -> {
                tvMain.setTextColor(selectNoColor)
                tvDance.setTextColor(selectNoColor)
                tvChat.setTextColor(selectColor)
                tvMoney.setTextColor(selectNoColor)
                tvMe.setTextColor(selectNoColor)

                ivMain.setImageResource(R.mipmap.ic_tab_main_no)
                ivDance.setImageResource(R.mipmap.ic_tab_dance_no)
                ivMoney.setImageResource(R.mipmap.ic_tab_money_no)
                ivMe.setImageResource(R.mipmap.ic_tab_me_no)
                chatSelect?.invoke(true)
            }
        }
    }

    /**
     * This is the only public way to change the highlight, and clicks do not call it. For example,
     * a tap on chat delivers 4 to tabClick. If the caller then calls setSelect(4), the chat label
     * turns selectColor, the other four labels and the main, dance, money and me icons take their
     * unselected state, and chatSelect receives true.
     */
    fun setSelect(position: Int) {
        switchImage(position)
    }

    /**
     * 聊天Tab行的选中了
     */
    fun setChatSelect(chatSelect: (isSelect: Boolean) -> Unit) {
        // This keeps a single callback and replaces any earlier one. It is not invoked here. It
        // first runs on the next setSelect with a position from 0 to 4.
        this.chatSelect = chatSelect
    }

    /**
     * Tab行点击
     */
    fun setTabClick(tabClick: (position: Int) -> Unit) {
        // This keeps a single callback and replaces any earlier one. The five row listeners from
        // initViews pick it up on their next click.
        this.tabClick = tabClick
    }
}
