/*
 * Same as BaseBindingListAdapter but also implements LoadMoreModule, so the list can page in more
 * items when scrolled to the end.
 */
package com.torvevio.im.base.list.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseBindingLoadMoreListAdapter<T : Any, Binding : ViewDataBinding> constructor(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseDataBindingHolder<Binding>>(layoutResId, data), LoadMoreModule
