/*
 * BaseListAdapter with LoadMoreModule added, for lists that page in more items.
 */
package com.torvevio.im.base.list.adapter

import com.chad.library.adapter.base.module.LoadMoreModule

abstract class BaseLoadMoreListAdapter<T : Any> constructor(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : BaseListAdapter<T>(layoutResId, data), LoadMoreModule
