/*
 * Checks the profile and video screens against data seeded through the app's Api. The first test
 * has one account publish 21 works, then, signed in as a viewer, pages the profile grid as 20 then
 * 1 item. It follows and unfollows through the button and its confirm dialog, checking toasts, the
 * fan label and the fan count from the server, and opens a video from the grid. Other tests check
 * that following oneself fails and that the video screen pages through a user's videos and
 * releases its player when closed.
 */
package com.torvevio.im.works

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.all
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.ui.dance.UserWorksActivity
import com.torvevio.im.ui.dance.VideoActivity
import com.torvevio.im.ui.dance.adapter.DanceListAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import xyz.doikki.videoplayer.player.VideoView

@RunWith(RobolectricTestRunner::class)
class UserWorksTest {
    /**
     * Opens the profile for userId, with the IM account extra left empty.
     */
    private fun open(userId: String) = Robolectric.buildActivity(UserWorksActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), UserWorksActivity::class.java).putExtra("USER_WORK_ID", userId).putExtra("IM_ACCOUNT", ""))
        .setup().visible().get()

    private fun UserWorksActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun UserWorksActivity.grid() = findViewById<RecyclerView>(R.id.rv_user_work).adapter as DanceListAdapter
    /**
     * Reads the fan count from the server rather than from the screen, so each check is
     * independent of the label.
     */
    private fun followers(userId: String) = runBlocking { ApiRequest.request.userInfo(1, 1, userId).data!!.ext!!.fansNumber }

    @Test
    fun profileGridPagingFollowAndUnfollow() {
        val viewer = Accounts.signIn()
        // Twenty-one titles, w0 to w20: one more than a grid page of 20, so exactly one item
        // arrives on the second load.
        val owner = Works.publisher(*Array(21) { "w$it" })
        // Still signed in as the owner, who follows the viewer here; that is why the button reads
        // 互相关注 once the viewer follows back.
        Works.follow(viewer.userId)
        Accounts.signIn(viewer.phone)
        val page = open(owner.userId)
        Accounts.waitUntil { page.grid().data.size == 20 }
        assertEquals(owner.userName, page.text(R.id.tv_name))
        assertEquals("21", page.text(R.id.tv_work))
        // The grid lists newest first, so the last published title, w20, comes first.
        assertEquals("w20", page.grid().data[0].title)
        page.grid().loadMoreModule.loadMoreToLoading()
        Accounts.waitUntil { page.grid().data.size == 21 }
        // A third load must add nothing: the test waits for the loading flag to drop, then checks
        // the size is still 21.
        page.grid().loadMoreModule.loadMoreToLoading()
        Accounts.waitUntil { !page.grid().loadMoreModule.isLoading }
        assertEquals(21, page.grid().data.size)

        val follow = page.findViewById<Button>(R.id.btn_follow)
        // The label before following, kept to check that unfollowing restores it.
        val unfollowed = follow.text.toString()
        follow.performClick()
        Accounts.waitUntil { page.text(R.id.tv_fan) == "1" }
        assertEquals("关注成功", Works.lastToast())
        assertEquals(1, followers(owner.userId))
        assertEquals("互相关注", follow.text.toString())

        // Tapping while following asks for confirmation; the negative button must leave the server
        // count at 1.
        follow.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(1, followers(owner.userId))
        follow.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("是否取消关注", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Accounts.waitUntil { page.text(R.id.tv_fan) == "0" }
        assertEquals("取消关注成功", Works.lastToast())
        assertEquals(0, followers(owner.userId))
        assertEquals(unfollowed, follow.text.toString())

        // Opening a grid item starts VideoActivity carrying the owner's id.
        Works.row(page.findViewById(R.id.rv_user_work), 3).performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, next.component!!.className)
        assertEquals(owner.userId, next.getStringExtra("USER_WORK_ID"))
    }

    @Test
    fun followingOneselfFails() {
        // publisher leaves its own account signed in, so the viewer is the profile's owner; the
        // follow is refused and the fan label stays 0.
        val me = Works.publisher("solo")
        val page = open(me.userId)
        Accounts.waitUntil { page.grid().data.size == 1 }
        page.findViewById<Button>(R.id.btn_follow).performClick()
        Accounts.waitUntil { Works.lastToast() == "关注失败" }
        assertEquals("0", page.text(R.id.tv_fan))
    }

    @Test
    fun videoActivitySwipesThroughThatUsersVideos() {
        val owner = Works.publisher(*Array(12) { "v$it" })
        Accounts.signIn()
        // Without a media duration the player cannot reach the playing state checked below.
        Works.playable()
        val playing = Robolectric.buildActivity(VideoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VideoActivity::class.java).putExtra("USER_WORK_ID", owner.userId)).setup().visible()
        val videos = playing.get()
        // The first load brings 10 videos, newest first, so item 0 is v11.
        Accounts.waitUntil { videos.binding.vpVideo.adapter!!.count == 10 }
        assertEquals("v11", videos.binding.tvTitle.text.toString())
        // Moving to item 7 of the first 10 loads the other 2; items run v11 down to v0, so item 7
        // is v4 and item 11 is v0.
        videos.binding.vpVideo.currentItem = 7
        Accounts.waitUntil { videos.binding.vpVideo.adapter!!.count == 12 }
        assertEquals("v4", videos.binding.tvTitle.text.toString())
        videos.binding.vpVideo.currentItem = 11
        assertEquals("v0", videos.binding.tvTitle.text.toString())
        // Closing the screen lets go of its player.
        val video = videos.window.decorView.all().first { it is VideoView } as VideoView
        // Waits for real playback, so the idle state after destroy shows a release and not a
        // player that never started.
        Accounts.waitUntil { video.currentPlayState == VideoView.STATE_PLAYING }
        playing.pause().stop().destroy()
        assertEquals(VideoView.STATE_IDLE, video.currentPlayState)
    }
}
