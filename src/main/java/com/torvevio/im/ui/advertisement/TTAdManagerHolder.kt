package com.torvevio.im.ui.advertisement

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Starts the ad SDK once and hands out its manager and the ad slot ids (placeholders).
 */
object TTAdManagerHolder {
    /** 开屏 */
    const val codeId = "YOUR_PANGLE_SPLASH_CODE_ID"
    /** 全屏视频 */
    const val codeIdPay = "YOUR_PANGLE_FULL_SCREEN_CODE_ID"
    /** Draw 信息流 */
    const val codeIdXR = "YOUR_PANGLE_DRAW_FEED_CODE_ID"

    var mIsSplashClickEye = false

    private var initDone = false

    fun init(context: Context) {
        if (initDone) return
        val name = context.applicationInfo.loadLabel(context.packageManager).toString()
        TTAdSdk.init(context, TTAdConfig.Builder().appId("YOUR_PANGLE_APP_ID").appName(name).build())
        initDone = true
    }

    fun get(): TTAdManager = TTAdSdk.getAdManager()
}
