/*
 * Shows a swipeable stack of IndexBean cards, plus an empty-state panel and an image button, and
 * passes taps and swipes to callbacks the host registers through the setters. setListData adds a
 * batch to the card adapter and hides the empty panel. Each swipe reports the top card, removes
 * it, and shows the empty panel once no cards remain. When fewer than five cards are left after a
 * swipe, loadMore asks the host for more data, which comes back through setListData. Callbacks
 * start as null, so events that arrive before a callback is registered are dropped.
 */
package com.torvevio.im.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvevio.im.R
import com.torvevio.im.ext.GONE
import com.torvevio.im.ext.VISIBLE
import com.torvevio.im.ext.dp2px
import com.torvevio.im.ui.main.bean.IndexBean
import com.torvevio.im.widget.stack.CardAdapter
import com.torvevio.im.widget.stack.StackCardsView

class BlindDateView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    val stackLayout: StackCardsView by lazy {
        findViewById(R.id.stack_layout)
    }

    private val llEmpty: LinearLayout by lazy {
        findViewById(R.id.ll_empty)
    }

    val ivBlindDate: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_blind)
    }

    private val blindDateListAdapter: CardAdapter by lazy {
        CardAdapter(context)
    }

    private val blindDateBeanList = ArrayList<IndexBean>()

    private var currentBlindDateBean: IndexBean? = null
    private var emptyClick: (() -> Unit)? = null
    private var cardClick: ((IndexBean) -> Unit)? = null
    private var leftSwipe: ((IndexBean) -> Unit)? = null
    private var rightSwipe: ((IndexBean) -> Unit)? = null
    private var ivBlindDateClick: (() -> Unit)? = null
    private var loadMore: (() -> Unit)? = null

    init {
        initViews()
    }

    private fun initViews() {
        // Inflation must come first, because every lazy view lookup below searches the inflated
        // children on first access.
        inflate(context, R.layout.view_blinddate, this)
        val padding32=32f.dp2px(context).toInt()
        ivBlindDate.setPadding(0,8.dp2px(context).toInt(),0,0)
        // The card stack is inset 32dp at the sides, 160dp at the top and 64dp at the bottom.
        stackLayout.setPadding(padding32,160.dp2px(context).toInt(), padding32, padding32 *2)

        llEmpty.setOnClickListener {
            emptyClick?.invoke()
        }
        stackLayout.setAdapter(blindDateListAdapter)
        stackLayout.setOnStackViewClickListener {
            // A click always refers to the top card, which is index 0 of the adapter's items.
            cardClick?.invoke(blindDateListAdapter.getItems().get(0))
        }
        ivBlindDate.setOnClickListener {
            ivBlindDateClick?.invoke()
        }

        // Direction values other than 1 and 2 fire no callback but still remove the top card.
        stackLayout.setOnStackSwipedListener { direction ->
            // 1: swiped left, 2: swiped right
            when (direction) {
                1 -> {
                    leftSwipe?.invoke(blindDateListAdapter.getItems().get(0))
                }
                2 -> {
                    rightSwipe?.invoke(blindDateListAdapter.getItems().get(0))
                }
            }
            // The card is removed after the callback so that the listener receives the swiped
            // card, not the one beneath it.
            blindDateListAdapter.remove(0)
            if (blindDateListAdapter.getItems().size > 0) {
                currentBlindDateBean = blindDateListAdapter.getItems().get(0)
                setInfo()
            } else {
                clearInfo()
            }

            // This runs on every swipe while fewer than five cards remain. For example, a swipe
            // with 5 cards leaves 4 and calls loadMore, and the next swipe leaves 3 and calls it
            // again.
            if (blindDateListAdapter.getItems().size < 5) {
                loadMore?.invoke()
            }
        }
    }

    private fun setInfo() {
        // The empty panel is hidden only when a current card exists.
        if (currentBlindDateBean != null) {
            llEmpty.GONE()
        }
    }

    private fun clearInfo() {
        llEmpty.VISIBLE()
    }

    fun setEmptyClick(emptyClick: () -> Unit) {
        this.emptyClick = emptyClick
    }

    fun setCardClick(cardClick: (IndexBean) -> Unit) {
        this.cardClick = cardClick
    }

    fun setLeftSwipe(leftSwipe: (IndexBean) -> Unit) {
        this.leftSwipe = leftSwipe
    }

    fun setRightSwipe(rightSwipe: (IndexBean) -> Unit) {
        this.rightSwipe = rightSwipe
    }

    fun setBlindDateImageClick(ivBlindDateClick: () -> Unit) {
        this.ivBlindDateClick = ivBlindDateClick
    }

    fun setLoadMore(loadMore: () -> Unit) {
        this.loadMore = loadMore
    }

    /**
     * The batch goes behind any cards already in the adapter, which is added to rather than
     * cleared. An empty list changes nothing, so the empty panel keeps its current state.
     */
    fun setListData(indexBeanList: List<IndexBean>) {
        blindDateBeanList.clear()
        if (indexBeanList.isNotEmpty()) {
            blindDateBeanList.addAll(indexBeanList)
            currentBlindDateBean = indexBeanList[0]
            blindDateListAdapter.appendItems(indexBeanList)
            blindDateListAdapter.notifyDataSetChanged()
            setInfo()
        }
    }
}
