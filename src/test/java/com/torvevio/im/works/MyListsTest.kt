/*
 * Checks the account's list screens (works, likes, follows, fans and messages) against what
 * several accounts did on the server. The first test sets up two publishers and a fan, then signs
 * back in as the second publisher and reads each tab. The second test reads the same tabs for a
 * new account and expects the empty view. Tabs are read through the tab helper, which waits for an
 * exact row count so that the rows come from a finished load.
 */
package com.torvevio.im.works

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.all
import com.torvevio.im.base.list.BaseListFragment
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.ui.account.FollowActivity
import com.torvevio.im.ui.account.MessageActivity
import com.torvevio.im.ui.account.MyWorkActivity
import com.torvevio.im.ui.dance.LikeVideoActivity
import com.torvevio.im.ui.dance.UserWorksActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xyz.doikki.videoplayer.player.VideoView

@RunWith(RobolectricTestRunner::class)
class MyListsTest {
    private fun <A : Activity> open(c: Class<A>) = Robolectric.buildActivity(c).setup().visible().get()

    /**
     * Selects page i, finds its fragment by the tag f<i>, and waits until that fragment is
     * resumed, holds exactly rows items and is not refreshing. It then returns the fragment with
     * the texts of each row, which is an empty list when rows is 0.
     */
    private fun tab(act: FragmentActivity, i: Int, rows: Int): Pair<BaseListFragment<*>, List<List<String>>> {
        act.findViewById<ViewPager2>(R.id.vp_list).setCurrentItem(i, false)
        val f = Accounts.waitFor { act.supportFragmentManager.findFragmentByTag("f$i") as? BaseListFragment<*> }
        Accounts.waitUntil { f.isResumed && f.adapter.data.size == rows && !f.pagedList.view.isRefreshing }
        return f to (0 until rows).map { Works.texts(Works.row(f.pagedList.recyclerView, it)) }
    }

    /**
     * Consumes the intent, so each call returns the next one started.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity

    @Test
    fun myWorksLikesFollowsFansAndMessagesShowWhatTheServerHolds() {
        val other = Works.publisher("他的舞")
        val otherVideo = runBlocking { ApiRequest.request.myWorks(1, 10).data!!.itemList!!.single() }
        val me = Works.publisher("我的一", "我的二")
        // This like and the follow below are what the likes and follows tabs later show.
        runBlocking { ApiRequest.request.zan(otherVideo.id, "1") }
        Works.follow(other.userId)
        val fan = Accounts.signIn()
        Works.follow(me.userId)
        Accounts.signIn(me.phone)

        Works.playable()
        val works = open(MyWorkActivity::class.java)
        val (mine, mineRows) = tab(works, 0, 2)
        // The newer work comes first: the second one published is row 0.
        assertTrue("我的二" in mineRows[0] && "我的一" in mineRows[1])
        Works.row(mine.pagedList.recyclerView, 0).performClick()
        val play = started(works)
        // Own works open the player flagged as mine; the liked work below opens it flagged false.
        assertEquals(true, play.getBooleanExtra("WORK_IS_MY", false))
        val playing = Robolectric.buildActivity(LikeVideoActivity::class.java, play).setup().visible()
        val player = playing.get()
        assertEquals("我的二", player.binding.tvTitle.text.toString())
        // Closing the screen lets go of its player.
        val video = player.window.decorView.all().first { it is VideoView } as VideoView
        // Waits for playback, so the idle state after destroy shows the player was released rather
        // than never started.
        Accounts.waitUntil { video.currentPlayState == VideoView.STATE_PLAYING }
        playing.pause().stop().destroy()
        assertEquals(VideoView.STATE_IDLE, video.currentPlayState)
        val (liked, likedRows) = tab(works, 1, 1)
        assertTrue("他的舞" in likedRows[0])
        Works.row(liked.pagedList.recyclerView, 0).performClick()
        assertEquals(false, started(works).getBooleanExtra("WORK_IS_MY", true))

        val follow = open(FollowActivity::class.java)
        val (followed, followRows) = tab(follow, 0, 1)
        // A followed row reads the name, two spaces and the followed label; the fans tab shows the
        // fan as not followed back.
        assertEquals(listOf("${other.userName}  已关注"), followRows[0])
        Works.row(followed.pagedList.recyclerView, 0).performClick()
        val page = started(follow)
        assertEquals(UserWorksActivity::class.java.name, page.component!!.className)
        assertEquals(other.userId, page.getStringExtra("USER_WORK_ID"))
        assertEquals(listOf("${fan.userName}  未关注"), tab(follow, 1, 1).second[0])

        val messages = open(MessageActivity::class.java)
        Accounts.waitUntil { messages.pagedList.adapter.data.size == 1 }
        val row = Works.texts(Works.row(messages.pagedList.recyclerView, 0))
        // The only message is the follow: its type label, then the fan's name followed by the
        // followed-you text.
        assertEquals("关注", row[0])
        assertTrue(row[1].startsWith("${fan.userName} 关注了你"))
    }

    @Test
    fun freshAccountSeesEmptyLists() {
        Accounts.signIn()
        val works = open(MyWorkActivity::class.java)
        assertTrue("暂无数据" in Works.texts(tab(works, 0, 0).first.pagedList.recyclerView))
        assertTrue("暂无数据" in Works.texts(tab(works, 1, 0).first.pagedList.recyclerView))
        assertTrue("暂无数据" in Works.texts(tab(open(FollowActivity::class.java), 1, 0).first.pagedList.recyclerView))
        val messages = open(MessageActivity::class.java)
        // Messages are not opened through the tab helper, so the test waits for the refresh to end
        // and lays the list out before reading its empty view.
        Accounts.waitUntil { !messages.pagedList.view.isRefreshing }
        Works.layout(messages.pagedList.recyclerView)
        assertTrue("暂无数据" in Works.texts(messages.pagedList.recyclerView))
    }
}
