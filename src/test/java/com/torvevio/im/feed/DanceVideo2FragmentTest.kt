/*
 * Exercises the dance video feed fragment inside the main screen. A freshly registered owner
 * publishes videos whose titles end with five phone digits, so every title is unique. One test
 * pages, refreshes and switches the category and follow filters while comparing the view model's
 * lists with the pager. Another covers like, report, share, the uploader's page, the ad link and
 * the picker that leads to publishing. The last checks beans credited to the viewer's profit for a
 * completed video and for an ad page. The pager is driven by setting its current item and idling
 * the looper.
 */
package com.torvevio.im.feed

import com.torvevio.im.toasts
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.ui.dance.UserWorksActivity
import com.torvevio.im.ui.main.MainActivity
import com.torvevio.im.ui.main.viewmodel.DanceViewModel
import com.torvevio.im.ui.video.PublishVideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DanceVideo2FragmentTest {
    /**
     * Created for each test instance, so every test method gets its own owner.
     */
    private val owner = Feed.login(Accounts.register())
    private val tag = owner.phone.takeLast(5)

    /**
     * Steps the pager through each page, idling after each move. It stops at the first page where
     * [test] holds and fails when none does.
     */
    private fun page(main: MainActivity, test: () -> Boolean) {
        val b = Feed.dance(main)
        for (i in 0 until b.vpVideo.adapter!!.count) {
            b.vpVideo.currentItem = i
            Feed.idle()
            if (test()) return
        }
        error("no such page")
    }

    /**
     * Total profit of the account whose token the app holds, read from the account endpoint.
     */
    private fun profit() = runBlocking { Feed.api.accountInformation() }.data!!.totalProfit

    @Test
    fun feedBrowsesFiltersRefreshesAndLoadsMore() {
        // Published under a different topic from the twelve below, and its URL is kept to find the
        // video's id later.
        val url = Feed.publish(owner, "健身$tag", "4")
        repeat(12) { Feed.publish(owner, "舞${it + 1}-$tag", "1") }
        val main = Feed.open("舞12-$tag")
        val b = Feed.dance(main)
        val vm = ViewModelProvider(main.danceFragment)[DanceViewModel::class.java]
        // The view model's first page holds ten videos, newest first, from 12 down to 3.
        assertEquals((12 downTo 3).map { "舞$it-$tag" }, vm.videoList.value!!.map { it.title })
        Accounts.waitUntil { b.vpVideo.adapter!!.count == 13 }
        b.vpVideo.currentItem = 10
        // Moving to page 10 loads the next page, which fills moveVideList and grows the pager past
        // 15.
        Accounts.waitUntil { vm.moveVideList.value != null && b.vpVideo.adapter!!.count > 15 }
        // The appended page starts with the two oldest videos.
        assertEquals(listOf("舞2-$tag", "舞1-$tag"), vm.moveVideList.value!!.take(2).map { it.title })
        // Away from the first page, the child can still scroll up, so pull-to-refresh stays
        // inactive.
        assertTrue(b.rflVideo.canChildScrollUp())

        Feed.publish(owner, "舞13-$tag", "1")
        b.vpVideo.currentItem = 0
        Feed.idle()
        assertTrue(!b.rflVideo.canChildScrollUp())
        // Reflection reaches the private listener, so the refresh runs as a swipe would trigger
        // it.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(b.rflVideo) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The newly published video leads the feed after the refresh.
        Accounts.waitUntil { b.tvTitle.text.toString() == "舞13-$tag" && !b.rflVideo.isRefreshing }

        val videoId = runBlocking { Feed.api.userInfo(1, 20, owner.userId) }.data!!.itemList!!.first { it.videoUrl == url }.id
        // Thirty recordUseYesVideo calls on that video come before the hot filter is expected to
        // list it.
        repeat(30) { runBlocking { Feed.api.recordUseYesVideo(videoId) } }
        b.tvHot.performClick()
        Accounts.waitUntil { vm.videoList.value!!.any { it.title == "健身$tag" } }
        b.tvDance.performClick()
        Accounts.waitUntil { vm.videoList.value!!.first().title == "舞13-$tag" }
        // The dance filter leaves only dance-category videos, with the newest first.
        assertTrue(vm.videoList.value!!.all { it.uploadCategory == "舞蹈" })

        // A video finishing meanwhile may toast its beans after this one: look among the toasts since the click.
        val shown = toasts().size
        b.tvFollow.performClick()
        // Before the viewer follows anyone, the follow filter toasts that there is no data and
        // empties the pager.
        Accounts.waitUntil { "没有数据了" in toasts().drop(shown) }
        assertEquals(0, b.vpVideo.adapter!!.count)
        runBlocking { Feed.api.concerns(owner.userId) }
        b.tvFollow.performClick()
        Accounts.waitUntil { b.vpVideo.adapter!!.count > 0 && b.tvTitle.text.toString() == "舞13-$tag" }
        // After following the owner, every listed video belongs to the owner.
        assertTrue(vm.videoList.value!!.all { it.videoUserId == owner.userId })
    }

    @Test
    fun likeReportShareUploaderAdLinkAndPick() {
        Feed.publish(owner, "无广告$tag", "1")
        val url = Feed.publish(owner, "民族舞$tag", "2")
        val main = Feed.open("民族舞$tag")
        val b = Feed.dance(main)
        val mine = { runBlocking { Feed.api.userInfo(1, 10, owner.userId) }.data!!.itemList!!.first() }
        // Opening the feed records one playback of the owner's newest video.
        Accounts.waitUntil { mine().playbackNumber == "1" }

        assertEquals("0", b.tvLikeNum.text.toString())
        b.llLike.performClick()
        Accounts.waitUntil { b.tvLikeNum.text.toString() == "1" }
        assertEquals(R.drawable.ic_v_link, shadowOf(b.ivLike.drawable).createdFromResId)
        // A liked video shows the liked icon and appears in the viewer's liked works.
        assertEquals(listOf("民族舞$tag"), runBlocking { Feed.api.myZanWorks(1, 10) }.data!!.itemList!!.map { it.title })
        b.llLike.performClick()
        Accounts.waitUntil { b.tvLikeNum.text.toString() == "0" }
        // A second click unlikes, and the server count returns to zero.
        assertEquals("0", mine().zanNumber)

        b.llReport.performClick()
        val report = ShadowDialog.getLatestDialog()
        Feed.clickText(report.window!!.decorView, "提交")
        Feed.idle()
        assertEquals("请输入举报理由", Feed.toast())
        // An empty reason toasts a prompt and keeps the report dialog open.
        assertTrue(report.isShowing)
        (Feed.find(report.window!!.decorView) { it is EditText } as EditText).setText("画面不雅")
        // Counts the toasts first, so only those after the submit are searched.
        val reported = toasts().size
        Feed.clickText(report.window!!.decorView, "提交")
        Accounts.waitUntil { "举报成功" in toasts().drop(reported) && !report.isShowing }

        val started = shadowOf(main)
        started.clearNextStartedActivities()
        b.llShare.performClick()
        // With no share target installed, share starts nothing.
        assertNull(started.nextStartedActivity)
        val pm = shadowOf(main.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        // Installing a package that resolves a plain-text send lets share target it, and the
        // shared text ends with the video URL.
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm").setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.tencent.mm"; name = "Share" } })
        b.llShare.performClick()
        val share = started.nextStartedActivity
        assertEquals("com.tencent.mm", share.`package`)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(url))

        b.ivUserImg.performClick()
        val works = started.nextStartedActivity
        assertEquals(UserWorksActivity::class.java.name, works.component!!.className)
        // The avatar opens the uploader's works screen with their user id and IM account.
        assertEquals(owner.userId, works.getStringExtra("USER_WORK_ID"))
        assertEquals(owner.imAccount, works.getStringExtra("IM_ACCOUNT"))

        assertEquals("民族舞服装 限时八折", b.tvAd.text.toString())
        b.clAd.performClick()
        assertEquals("https://shop.example/dance-wear", started.nextStartedActivity.dataString)
        // The ad opens its link, but on the page of the video published first the same area starts
        // nothing.
        page(main) { b.llLike.visibility == View.VISIBLE && b.tvTitle.text.toString() == "无广告$tag" }
        b.clAd.performClick()
        assertNull(started.nextStartedActivity)

        b.ll1.performClick()
        assertTrue(started.nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib."))
        PictureSelectionConfig.listener.onCancel()
        // The pick button opens the picture library's picker, and cancelling starts nothing.
        assertNull(started.nextStartedActivity)
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { realPath = "/sdcard/DCIM/dance.mp4" }))
        val publish = started.nextStartedActivity
        assertEquals(PublishVideoActivity::class.java.name, publish.component!!.className)
        // Picking a file opens the publish screen with the file's real path.
        assertEquals("/sdcard/DCIM/dance.mp4", publish.getStringExtra("file"))
    }

    @Test
    fun beansOnceForACompletedVideoAndForAFeedAd() {
        Feed.publish(owner, "豆$tag", "1")
        val main = Feed.open("豆$tag")
        val b = Feed.dance(main)
        val before = profit()
        // Idling 1.5 s lets the one-second media set up by Feed.launch finish playing.
        Feed.idle(1500)
        Accounts.waitUntil { b.doubgg.visibility == View.VISIBLE }
        assertEquals("+100豆", b.text.text.toString())
        val afterVideo = profit()
        // The +100 bean popup matches a rise of 0.01 in profit.
        assertEquals(before.add("0.01".toBigDecimal()), afterVideo)
        Feed.idle(3000)
        Thread.sleep(300)
        Feed.idle()
        assertEquals(View.GONE, b.doubgg.visibility)
        // Later idling hides the popup and leaves profit unchanged, so the video credits only
        // once.
        assertEquals(afterVideo, profit())

        // A page with the like button hidden is treated as the feed ad, and reaching it credits
        // 300 beans, which is 0.03 of profit.
        page(main) { b.llLike.visibility == View.GONE }
        Accounts.waitUntil { b.text.text.toString() == "+300豆" && b.doubgg.visibility == View.VISIBLE }
        assertEquals(afterVideo.add("0.03".toBigDecimal()), profit())
    }
}
