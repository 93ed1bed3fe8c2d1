package com.torvevio.im.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.torvevio.im.ext.dp2px
import com.torvevio.im.ext.toast
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * Video page overlay: cover thumb until playback starts, play button while paused; a tap toggles play.
 */
class TikTokView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IControlComponent {

    val thumb = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    val playButton = TextView(context).apply {
        text = "播放"
        setTextColor(Color.WHITE)
        setBackgroundColor(0x66000000)
        val p = 16.dp2px(context)
        setPadding(p, p / 2, p, p / 2)
        visibility = View.GONE
    }
    private var controlWrapper: ControlWrapper? = null

    init {
        addView(thumb, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(playButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener { controlWrapper?.togglePlay() }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_IDLE -> {
                thumb.visibility = View.VISIBLE
                playButton.visibility = View.GONE
            }
            VideoView.STATE_PLAYING -> {
                thumb.visibility = View.GONE
                playButton.visibility = View.GONE
            }
            VideoView.STATE_PAUSED -> {
                thumb.visibility = View.GONE
                playButton.visibility = View.VISIBLE
            }
            VideoView.STATE_ERROR -> toast("视频播放失败")
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
