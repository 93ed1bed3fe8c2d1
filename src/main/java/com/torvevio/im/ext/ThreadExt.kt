/*
 * Main-thread helpers that share one lazily created Handler. ui runs its block inline when already
 * on the main thread.
 */
package com.torvevio.im.ext

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ToastUtils

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun ui(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

fun delay(ms: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, ms)
}

fun toast(msg: String?) {
    if (!msg.isNullOrEmpty()) ui { ToastUtils.showShort(msg) }
}

fun Activity.startTimer(count: Int, onTick: (Int) -> Unit, onFinish: () -> Unit) {
    // Count 3 calls onTick with 3 at once, then with 2 and 1 a second apart, and calls onFinish
    // one second later. A count of 0 or less finishes at once, and a finishing or destroyed
    // activity ends the countdown without calling onFinish.
    fun tick(left: Int) {
        if (isFinishing || isDestroyed) return
        if (left <= 0) return onFinish()
        onTick(left)
        mainHandler.postDelayed({ tick(left - 1) }, 1000)
    }
    tick(count)
}
