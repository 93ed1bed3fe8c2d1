/*
 * Drives the publish screen under Robolectric against the app's Api. The first test picks the last
 * loaded topic, sets a cover file, a location and a title, then publishes a cache file as the
 * video. It reads the post back from the signed-in user's works and from the feed, and fetches
 * both uploaded files by URL. The second test checks the toast shown when the video or the title
 * is missing, and that the screen stays open.
 */
package com.torvevio.im.works

import android.content.Intent
import com.amap.api.location.AMapLocation
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.tools.AMapTools
import com.torvevio.im.ui.video.PublishVideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PublishVideoTest {
    /**
     * Writes the text into a file in the app cache folder and returns its path, so the uploaded
     * copy can later be compared by its text.
     */
    private fun file(name: String, text: String) =
        File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText(text) }.path

    /**
     * Starts the screen with the path as the "file" extra; a null path leaves the extra out, which
     * is the no-video case.
     */
    private fun open(video: String?) = Robolectric.buildActivity(PublishVideoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PublishVideoActivity::class.java).apply { video?.let { putExtra("file", it) } })
        .setup().visible().get()

    @Test
    fun publishesWithTopicCoverAndLocation() {
        val me = Accounts.signIn()
        val act = open(file("clip.mp4", "video bytes"))
        // Topics load asynchronously, so the test waits for the list before taking its last entry.
        Accounts.waitUntil { act.adapter.data.isNotEmpty() }
        val topic = act.adapter.data.last()
        // Works.row lays the list out first, so the row's view holder exists before the click.
        Works.row(act.binding.rvTopic, act.adapter.data.size - 1).performClick()
        assertEquals(topic.id, act.adapter.getSelectId())
        act.coverImage = file("cover.jpg", "cover bytes")
        // Feeds a location fix straight into the app's location callback; the label must show the
        // address field unchanged.
        AMapTools.locationAction(AMapLocation("").apply { address = "河南省郑州市金水区"; province = "河南省"; city = "郑州市"; district = "金水区" })
        assertEquals("河南省郑州市金水区", act.binding.tvLocation.text.toString())
        act.binding.etTitle.setText("晨练")
        act.binding.btnPublish.performClick()
        Accounts.waitUntil { act.isFinishing }
        assertEquals("上传成功!", Works.lastToast())
        // The first page of 20 of this user's works must hold exactly this post; single() fails on
        // none or on more than one.
        val mine = runBlocking { ApiRequest.request.userInfo(1, 20, me.userId).data!! }.itemList!!.single()
        assertEquals("晨练", mine.title)
        assertEquals(topic.id, mine.categoryId)
        assertEquals("cover bytes", URL(mine.coverImage).readText())
        assertEquals("video bytes", URL(mine.videoUrl).readText())
        val feed = runBlocking { ApiRequest.request.list("1", 1, 10, "", isPopular = "0").data!! }.itemList!!
        // The post must also appear in the feed with the same cover URL.
        assertTrue(feed.any { it.id == mine.id && it.coverImage == mine.coverImage })
    }

    @Test
    fun refusesEmptyVideoOrTitle() {
        Accounts.signIn()
        val noVideo = open(null)
        noVideo.binding.etTitle.setText("晨练")
        noVideo.binding.btnPublish.performClick()
        assertEquals("请选择视频", Works.lastToast())
        val noTitle = open(file("clip2.mp4", "v"))
        noTitle.binding.btnPublish.performClick()
        assertEquals("请输入标题", Works.lastToast())
        // A rejected publish must not close the screen.
        assertTrue(!noTitle.isFinishing)
    }
}
