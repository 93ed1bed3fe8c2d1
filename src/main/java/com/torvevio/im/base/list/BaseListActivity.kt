/*
 * Activity base that stacks a TitleView above a PagedList in a vertical LinearLayout and loads the
 * first page in onCreate; subclasses supply the title, the adapter and getApi.
 */
package com.torvevio.im.base.list

import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.torvevio.im.base.BaseActivity
import com.torvevio.im.base.BaseListBean
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.http.Result
import com.torvevio.im.widget.TitleView

/**
 * List screen: title bar, pull to refresh and load more, pages from getApi.
 */
abstract class BaseListActivity<T : Any> : BaseActivity() {

    abstract val titleText: String

    abstract suspend fun getApi(page: Int, size: Int, category: Int): Result<BaseListBean<T>>

    abstract val adapter: BaseListAdapter<T>

    open val category: Int = 0

    lateinit var titleView: TitleView
    lateinit var pagedList: PagedList<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView = TitleView(this).apply { setTitle(titleText) }
        // The lambda reads category on each call, so a changed value applies from the next
        // request.
        pagedList = PagedList(this, adapter, lifecycleScope) { page, size -> getApi(page, size, category) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            // Height 0 with weight 1 lets the list fill whatever space the title leaves.
            addView(pagedList.view, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        pagedList.refresh()
    }
}
