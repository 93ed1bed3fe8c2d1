/*
 * Base adapter whose holders carry a data binding of type Binding, built from one item layout.
 */
package com.torvevio.im.base.list.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseBindingListAdapter<T : Any, Binding : ViewDataBinding> constructor(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseDataBindingHolder<Binding>>(layoutResId, data)
