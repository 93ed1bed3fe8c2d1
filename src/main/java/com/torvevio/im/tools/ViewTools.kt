/*
 * Looks up the framework's dimension resources by name and returns them in pixels.
 */
package com.torvevio.im.tools

import android.annotation.SuppressLint
import android.content.Context

/**
 * System bar heights from the platform dimensions.
 */
object ViewTools {
    fun getStatusBarHeight(context: Context): Int = dimen(context, "status_bar_height")

    fun getNavigationBarHeight(context: Context): Int = dimen(context, "navigation_bar_height")

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun dimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, so a missing dimension yields a
        // height of 0 instead of an exception.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
