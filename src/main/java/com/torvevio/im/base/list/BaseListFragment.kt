/*
 * Fragment base whose whole view is a PagedList; subclasses supply the adapter and getApi, and
 * category is forwarded on every page request.
 */
package com.torvevio.im.base.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.torvevio.im.base.BaseListBean
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.http.Result

/**
 * List page without a title: pull to refresh and load more, pages from getApi.
 */
abstract class BaseListFragment<T : Any> : Fragment() {

    abstract suspend fun getApi(page: Int, size: Int, category: Int): Result<BaseListBean<T>>

    abstract val adapter: BaseListAdapter<T>

    open val category: Int = 0

    lateinit var pagedList: PagedList<T>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new list is built on each onCreateView, so a recreated view gets a fresh list bound to
        // the same adapter.
        pagedList = PagedList(requireContext(), adapter, lifecycleScope) { page, size -> getApi(page, size, category) }
        return pagedList.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load starts once the view has been returned and created.
        pagedList.refresh()
    }
}
