package com.torvevio.im.tools

import android.content.Context
import xyz.doikki.videoplayer.controller.BaseVideoController

/**
 * Controller without gestures or own layout; its components (TikTokView) do the drawing.
 */
class TikTokController(context: Context) : BaseVideoController(context) {
    override fun getLayoutId(): Int = 0

    override fun showNetWarning(): Boolean = false
}
