/*
 * Feeds pages from api into the adapter, inside a SwipeRefreshLayout wrapping a RecyclerView. Pull
 * to refresh and tapping the empty view both call refresh, which restarts at the first page and
 * replaces the list; the load-more module calls load(false), which appends. params holds the page
 * counter that both paths share.
 */
package com.torvevio.im.base.list

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.module.LoadMoreModule
import com.torvevio.im.base.BaseListBean
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ext.mainColor
import com.torvevio.im.ext.toast
import com.torvevio.im.global.Constant
import com.torvevio.im.global.PageParams
import com.torvevio.im.http.Result
import com.torvevio.im.widget.EmptyView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * SwipeRefreshLayout + RecyclerView paging shared by BaseListActivity and BaseListFragment.
 */
class PagedList<T : Any>(
    context: Context,
    val adapter: BaseListAdapter<T>,
    private val scope: LifecycleCoroutineScope,
    private val api: suspend (page: Int, size: Int) -> Result<BaseListBean<T>>
) {
    private val params = PageParams()
    /**
     * Null when the adapter lacks LoadMoreModule; every loadMore call then becomes a no-op.
     */
    private val loadMore = (adapter as? LoadMoreModule)?.let { adapter.loadMoreModule }

    val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@PagedList.adapter
    }

    val view = SwipeRefreshLayout(context).apply {
        setColorSchemeColors(mainColor)
        addView(recyclerView)
        setOnRefreshListener { refresh() }
    }

    init {
        adapter.setEmptyView(EmptyView(context).apply {
            setText("暂无数据")
            click { refresh() }
        })
        loadMore?.setOnLoadMoreListener { load(false) }
    }

    fun refresh() = load(true)

    private fun load(first: Boolean) {
        if (first) {
            // Only a refresh resets the counter; load more continues from it.
            params.page = Constant.PageSize.DEFAULT_PAGE
            view.isRefreshing = true
        }
        scope.launch {
            try {
                val result = api(params.page, params.pageSize)
                result.success { bean ->
                    val list = bean.itemList.orEmpty()
                    if (first) adapter.setList(list) else adapter.addData(list)
                    // More remains if the server says so or if the fetched pages do not cover the
                    // total: page 2, size 20 and total 50 give 40 < 50. An empty page still ends
                    // load more.
                    val more = bean.hasMore || params.page * params.pageSize < bean.totalCount
                    // Incremented after the check, so the product above uses the page just
                    // fetched.
                    params.page++
                    if (more && list.isNotEmpty()) loadMore?.loadMoreComplete() else loadMore?.loadMoreEnd()
                }
                if (!result.isSuccess()) loadMore?.loadMoreFail()
            } catch (e: Exception) {
                // Rethrown so that leaving the screen neither toasts nor marks a failure.
                if (e is CancellationException) throw e
                toast(Constant.errorMessages.random())
                loadMore?.loadMoreFail()
            }
            // Skipped when cancellation is rethrown; reached after success or after a caught
            // failure.
            view.isRefreshing = false
        }
    }
}
