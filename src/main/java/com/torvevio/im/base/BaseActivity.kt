/*
 * Base activity running suspend blocks in the lifecycle scope, where any non-cancellation
 * exception becomes a random error toast and a stack trace. withLoading runs inside launch, so its
 * finally hides the shared loading dialog before launch's catch shows the toast.
 */
package com.torvevio.im.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.torvevio.im.App
import com.torvevio.im.ext.toast
import com.torvevio.im.global.Constant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as coLaunch

/**
 * @Description: Activity 基类（Kotlin: Java 方法收不到 suspend lambda；thisActivity 与 getThisActivity() 两种写法都可用）
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * A distinct JVM name avoids a clash with getThisActivity below.
     */
    @get:JvmName("thisActivityValue")
    val thisActivity: BaseActivity get() = this

    fun getThisActivity(): BaseActivity = this

    fun launch(block: suspend () -> Unit): Job = lifecycleScope.coLaunch {
        try {
            block()
        } catch (e: Exception) {
            // Rethrown so that lifecycle cancellation is not reported as an error.
            if (e is CancellationException) throw e
            toast(Constant.errorMessages.random())
            e.printStackTrace()
        }
    }

    fun withLoading(block: suspend () -> Unit): Job = launch {
        showLoad()
        try {
            block()
        } finally {
            hideLoad()
        }
    }

    fun showLoad(msg: String = "加载中") = App.lifecycleCallbacks.showLoadDialog(msg, this)

    fun hideLoad() = App.lifecycleCallbacks.hideLoadDialog(this)

    open fun nightMode() {}

    open fun lightMode() {}

}
