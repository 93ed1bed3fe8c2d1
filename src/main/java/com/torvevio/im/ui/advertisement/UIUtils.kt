package com.torvevio.im.ui.advertisement

import android.app.Activity
import android.content.Context
import com.torvevio.im.App

/**
 * Screen size in dp, for the accepted size of express ads.
 */
object UIUtils {
    fun getScreenWidthDp(context: Context?): Float {
        val dm = (context ?: App.app).resources.displayMetrics
        return dm.widthPixels / dm.density
    }

    fun getHeight(activity: Activity?): Int {
        val dm = (activity ?: App.app).resources.displayMetrics
        return (dm.heightPixels / dm.density).toInt()
    }
}
