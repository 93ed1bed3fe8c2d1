package com.torvevio.im.works

import com.torvevio.im.Accounts
import com.torvevio.im.StandIn
import com.torvevio.im.ui.test.VideoCoverCreatorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import android.graphics.Bitmap
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoCoverCreatorTest {
    @Test
    fun listAddressIsUnreachableAndQueuedVideosGetCoversUploaded() {
        Works.publisher("frame")
        val act = Robolectric.buildActivity(VideoCoverCreatorActivity::class.java).setup().visible().get()
        act.binding.btnStart.performClick()
        Accounts.waitUntil { Works.lastToast() == "服务异常" }
        assertTrue(act.urls.isEmpty())

        val url = com.google.gson.Gson().fromJson(URL(StandIn.url + "list/videoList").readText(), Array<String>::class.java).single { "frame" in it }
        Works.playable()
        ShadowMediaMetadataRetriever.addFrame(url, HashMap(), 1_000_000L, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888))
        act.urls.add(url)
        act.start()
        Accounts.waitUntil(30000) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); Works.lastToast() == "上传完毕" }
        val uploaded = Works.toasts().single { it!!.startsWith("成功上传:") }!!.removePrefix("成功上传:")
        assertTrue(uploaded.endsWith("/cover/frame.jpg"))
        val saved = File(act.cacheDir, "cover/frame.jpg").readBytes()
        assertTrue(saved.isNotEmpty())
        assertTrue(saved.contentEquals(URL(uploaded).readBytes()))
    }
}
