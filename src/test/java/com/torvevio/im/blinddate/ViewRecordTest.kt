/*
 * Runs the blind-date view records end to end against the app's backend. Two fresh users each open
 * an owner's card page, then the owner opens the record list from the square's header. The test
 * follows the who-saw-me list and its unlock button through too few beans, an ad still loading and
 * a revealed visitor. It then signs in as a visitor to check the whom-I-saw tab, and ends by
 * comparing the blur transformation's cache keys. Accounts holds one global sign-in, so each
 * screen is built only after the right user signs in.
 */
package com.torvevio.im.blinddate

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.ui.blinddate.BlindDateActivity
import com.torvevio.im.ui.blinddate.BlindDateUserActivity
import com.torvevio.im.ui.blinddate.adapter.BlindDateListAdapter
import com.torvevio.im.ui.blinddate.ViewRecordListActivity
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.torvevio.im.tools.BlurTransformation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class ViewRecordTest {

    /**
     * Registers a user under [name], signs in and opens the owner's card page. It waits until the
     * page's name field fills, which shows the page has loaded, and returns the phone so the test
     * can sign in again later.
     */
    private fun visit(owner: String, name: String): String {
        val phone = Accounts.register(name = name)
        Accounts.signIn(phone)
        val page = Robolectric.buildActivity(BlindDateUserActivity::class.java, Intent().putExtra("BLINDDATE_USER", owner)).setup().get()
        Accounts.waitUntil { page.binding.tvName.text.isNotEmpty() }
        return phone
    }

    /**
     * Reads the name text of row [pos] in the record list.
     */
    private fun name(a: ViewRecordListActivity, pos: Int) = Cards.row(a.binding.rvList, pos).findViewById<TextView>(R.id.tv_name).text.toString()
    /**
     * The button of row 1, the older visitor, whose label the test expects to change once the row
     * is unlocked.
     */
    private fun unlock(a: ViewRecordListActivity) = Cards.row(a.binding.rvList, 1).findViewById<View>(R.id.btn_chat)

    /** Visits to my card show in who-saw-me (the newest in clear, older ones hidden); unlocking one after the ad needs beans; whom-I-saw lists my visits. */
    @Test
    fun visitsShowAndAHiddenVisitorUnlocksAfterTheAd() {
        // Suffixing six digits of a fresh phone makes each name unique, so matches on names cannot
        // hit rows from earlier runs.
        val ownerName = "rec" + Accounts.newPhone().takeLast(6)
        val owner = Cards.publisher(ownerName)
        val first = "v1" + Accounts.newPhone().takeLast(6)
        val second = "v2" + Accounts.newPhone().takeLast(6)
        visit(owner.userId, first)
        // The second visit is the newer one, so it is expected at row 0 and the first visit at row
        // 1.
        val secondPhone = visit(owner.userId, second)

        Accounts.signIn(owner.phone)
        val sq = Robolectric.buildActivity(BlindDateActivity::class.java).setup().get()
        (sq.binding.rvBlinddate.adapter as BlindDateListAdapter).headerLayout!!.findViewById<View>(R.id.ll_view).performClick()
        val rec = Cards.next(sq, ViewRecordListActivity::class.java)
        Accounts.waitUntil { rec.binding.rvList.adapter?.itemCount == 2 }
        assertEquals(second, name(rec, 0))
        // The older visitor shows a placeholder label instead of a name, and its button offers to
        // decrypt.
        assertEquals("ta经常访问你", name(rec, 1))
        assertEquals("解密", (unlock(rec) as TextView).text.toString())

        unlock(rec).performClick()
        // Without beans the first click only toasts that 100 are needed, and the row stays hidden.
        Accounts.waitUntil { Cards.lastToast() == "相思豆不足，需要100个" }
        assertEquals("ta经常访问你", name(rec, 1))
        // Credits the owner through the income call before the next clicks.
        runBlocking { ApiRequest.request.income("video") }
        unlock(rec).performClick()
        // Right after the credit, one click reports that the ad is still loading, and only the
        // following click unlocks the row.
        assertEquals("广告加载中，请稍后再试", Cards.lastToast())
        unlock(rec).performClick()
        // Waiting for the refresh to end as well as for the name avoids reading the row in the
        // middle of a reload.
        Accounts.waitUntil { !rec.binding.refresh.isRefreshing && name(rec, 1) == first }
        assertEquals("聊天", (unlock(rec) as TextView).text.toString())

        Accounts.signIn(secondPhone)
        val mine = Robolectric.buildActivity(ViewRecordListActivity::class.java).setup().get()
        // Both tabs share one list and the answer that arrives last shows: let the first tab's answer land first.
        Accounts.waitUntil { !mine.binding.refresh.isRefreshing }
        mine.binding.tabList.getTabAt(1)!!.select()
        Accounts.waitUntil { !mine.binding.refresh.isRefreshing && mine.binding.rvList.adapter?.itemCount == 1 }
        assertEquals(ownerName, name(mine, 0))

        // The hidden rows' blurred pictures are cached apart from plain crops and from other radii.
        val key = { t: Key -> MessageDigest.getInstance("SHA-256").apply { t.updateDiskCacheKey(this) }.digest().toList() }
        assertNotEquals(BlurTransformation(30), CenterCrop())
        // Radius 1 and radius 30 must give different digests, or Glide's disk cache could serve
        // one blur in place of the other.
        assertNotEquals(key(BlurTransformation(1)), key(BlurTransformation(30)))
    }
}
