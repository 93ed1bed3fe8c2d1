package com.torvevio.im.widget.render

import android.content.Context
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderView

/**
 * Render views that crop portrait videos to fill the page and fit landscape ones.
 */
class TikTokRenderViewFactory : RenderViewFactory() {
    override fun createRenderView(context: Context): IRenderView = TikTokRenderView(TextureRenderView(context))

    companion object {
        @JvmStatic
        fun create(): RenderViewFactory = TikTokRenderViewFactory()
    }
}

class TikTokRenderView(private val proxy: IRenderView) : IRenderView by proxy {
    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        if (videoWidth <= 0 || videoHeight <= 0) return
        proxy.setVideoSize(videoWidth, videoHeight)
        proxy.setScaleType(if (videoHeight > videoWidth) VideoView.SCREEN_SCALE_CENTER_CROP else VideoView.SCREEN_SCALE_DEFAULT)
    }
}
