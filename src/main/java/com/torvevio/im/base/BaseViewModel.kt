package com.torvevio.im.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvevio.im.App
import com.torvevio.im.ext.toast
import com.torvevio.im.global.Api
import com.torvevio.im.global.Constant
import com.torvevio.im.http.api
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * @Description: ViewModel 基类
 */
open class BaseViewModel : ViewModel() {

    // 将 api 定义为懒加载属性，只有在第一次访问时才会初始化
    open val api : Api by lazy { api() }

    /**
     * 启动一个协程，用于执行异步操作并捕获异常。
     * @param success 协程的主体，是一个挂起函数，用于执行实际的异步操作。
     * @return 返回一个协程的 Job，可以通过这个 Job 来管理协程的生命周期。
     */
    fun launch(success: suspend () -> Unit): Job {
        // Failures are caught inside the coroutine, so they never reach the scope and the caller
        // learns of them only through the toast. Constant.errorMessages must not be empty:
        // random() throws on an empty list, and that throw escapes this catch.
        return viewModelScope.launch {
            try {
                success()
            } catch (e: Exception) {
                // 从常量列表中随机选择 1 条错误提示并显示
                toast(Constant.errorMessages.random(Random))
                e.printStackTrace()
            }

        }
    }

    /**
     * 启动一个协程，用于执行异步操作并捕获异常。
     * @param success 协程的主体，是一个挂起函数，用于执行实际的异步操作。
     * @param error 错误时的内容处理，包括提示信息等
     * @return 返回一个协程的 Job，可以通过这个 Job 来管理协程的生命周期。
     */
    fun launch(
        success: suspend () -> Unit,
        error: () -> Unit
    ): Job {
        return viewModelScope.launch {
            try {
                success()
            } catch (e: Exception) {
                // 错误时的内容处理
                error()
                e.printStackTrace()
            }
        }
    }

    /**
     * 带有动画展示的 加载内容
     * @param success 协程的主体，是一个挂起函数，用于执行实际的异步操作。
     * @return 返回一个协程的 Job，可以通过这个 Job 来管理协程的生命周期。
     */
    fun withLoading(success: suspend () -> Unit): Job {
        // This uses the single-argument launch, so anything thrown from the catch block below
        // still ends in that launch's toast.
        return launch {
            try {
                // 显示加载对话框
                App.lifecycleCallbacks.showLoadDialog()
                // The dialog is hidden on both paths rather than in a finally block, so any new
                // exit path must hide it too.
                success()
                App.lifecycleCallbacks.hideLoadDialog()
            } catch (e: Exception) {
                // 从常量列表中随机选择 1 条错误提示并显示
                toast(Constant.errorMessages.random(Random))
                App.lifecycleCallbacks.hideLoadDialog()
                e.printStackTrace()
            }
        }
    }


    /**
     * 带有动画展示的 加载内容
     * @param success 协程的主体，是一个挂起函数，用于执行实际的异步操作。
     * @param error 错误时的内容处理，包括提示信息等
     * @return 返回一个协程的 Job，可以通过这个 Job 来管理协程的生命周期。
     */
    fun withLoading(
        success: suspend () -> Unit,
        error: () -> Unit
    ): Job {
        return launch {
            try {
                // 显示加载对话框
                App.lifecycleCallbacks.showLoadDialog()
                success()
                App.lifecycleCallbacks.hideLoadDialog()
            } catch (e: Exception) {
                // 错误时的内容处理
                error()
                // error() runs while the loading dialog is still showing.
                App.lifecycleCallbacks.hideLoadDialog()
                e.printStackTrace()
            }
        }
    }

}
