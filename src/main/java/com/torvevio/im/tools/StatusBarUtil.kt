/*
 * Changes the window of the given Activity, so it must be called with that Activity's window
 * already in place.
 */
package com.torvevio.im.tools

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Status bar translucency and icon mode, navigation bar colour.
 */
object StatusBarUtil {

    fun setTranslucent(activity: Activity) {
        // Content is laid out behind the system bars from then on. ViewTools' bar heights can
        // supply the offsets.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    fun setLightMode(activity: Activity) = iconsDark(activity, true)

    fun setDarkMode(activity: Activity) = iconsDark(activity, false)

    fun setNavBarColor(activity: Activity, color: Int) {
        activity.window.navigationBarColor = color
    }

    private fun iconsDark(activity: Activity, dark: Boolean) {
        // A light appearance means dark icons, so setLightMode passes true for light backgrounds.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }
}
