package com.torvevio.im.base

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * @Description: 带有DataBinding的基类
 */
abstract class BindingBaseActivity<Binding : ViewDataBinding>(
    private val view: Any? = null
) : BaseActivity() {

    // 定义变量 binding 用于存储数据绑定对象
    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned here, so this must run before init(), which would otherwise meet an
        // unset lateinit.
        setContentViewDataBind(view)
        init(savedInstanceState)
    }

    /**
     * 设置 ContentView 并初始化数据绑定
     */
    open fun setContentViewDataBind(view: Any?) {
        // If view is neither Int nor View, binding and the content view stay unset. A View is bound
        // as it is.
        view.also {
            if (it is Int) {
                // 通过标准inflate方法初始化DataBinding
                binding = DataBindingUtil.inflate(layoutInflater, it, null, false)
                // 调用 setContentView 并传入 binding 对象根视图
                setContentView(binding.root)
            } else if (it is View) {
                // 以已有的 View 初始化DataBinding
                binding = DataBindingUtil.bind(it)!!
                // 调用 setContentView 并传入 binding 对象根视图
                setContentView(binding.root)
            }
        }
    }

    /**
     * 初始化
     */
    abstract fun init(savedInstanceState: Bundle?)
}
