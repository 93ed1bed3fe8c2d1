/*
 * Fragment base that inflates layoutId through data binding into binding, then calls the
 * subclass's init from onViewCreated. Because binding is lateinit, reading it before onCreateView
 * throws.
 */
package com.torvevio.im.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * @Description: 带有DataBinding的Fragment基类
 */
abstract class BindingBaseFragment<Binding : ViewDataBinding>(private val layoutId: Int) : Fragment() {

    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(savedInstanceState)
    }

    abstract fun init(savedInstanceState: Bundle?)
}
