/*
 * Runs the cover-creator screen end to end. After a video is published, the start button fills a
 * URL list from the server, a frame is registered for each URL, and the test idles the main looper
 * until the upload-finished toast. It then checks that the list has drained, that no service-error
 * toast appeared, and that the saved cover file matches the uploaded one byte for byte.
 */
package com.torvevio.im.works

import com.torvevio.im.Accounts
import com.torvevio.im.ui.test.VideoCoverCreatorActivity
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
    fun listComesThroughTheServerSettingAndEachVideoGetsItsCoverUploaded() {
        Works.publisher("frame")
        val act = Robolectric.buildActivity(VideoCoverCreatorActivity::class.java).setup().visible().get()
        act.binding.btnStart.performClick()
        Accounts.waitUntil { act.urls.isNotEmpty() }
        val url = act.urls.single { "frame" in it }
        Works.playable()
        // Robolectric's retriever returns frames only for sources registered with it, so each
        // listed URL gets a 32 by 18 bitmap at one second.
        act.urls.forEach { ShadowMediaMetadataRetriever.addFrame(it, HashMap(), 1_000_000L, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888)) }
        Accounts.waitUntil(60000) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); Works.lastToast() == "上传完毕" }
        val uploaded = Works.toasts().filter { it!!.startsWith("成功上传:") }.map { it!!.removePrefix("成功上传:") }
        assertTrue(act.urls.isEmpty() && "服务异常" !in Works.toasts())
        val frame = uploaded.single { it.endsWith("/cover/frame.jpg") }
        val saved = File(act.cacheDir, "cover/frame.jpg").readBytes()
        assertTrue(saved.isNotEmpty())
        assertTrue(saved.contentEquals(URL(frame).readBytes()))
    }
}
