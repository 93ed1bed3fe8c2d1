package com.torvevio.im.ext

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Cover image behind the (now transparent) player inside the VideoView, created on first use.
 */
val VideoView.playerImage: ImageView?
    get() = findViewWithTag("playerImage") ?: ImageView(context).also {
        it.tag = "playerImage"
        it.scaleType = ImageView.ScaleType.CENTER_CROP
        setPlayerBackgroundColor(Color.TRANSPARENT)
        addView(it, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

/**
 * Runs block when playback completes; replaces earlier state listeners.
 */
fun VideoView.addOnStateChangeListener2(block: () -> Unit) {
    clearOnStateChangeListeners()
    addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(playState: Int) {
            if (playState == VideoView.STATE_PLAYBACK_COMPLETED) block()
        }
    })
}
