/*
 * Exercises the blind-date square through the app's Api: publishing a card, how another user sees
 * it, chat and gifts behind an ad, and the square's paging and nearby tab. Cards supplies most
 * steps: accounts publish cards through the Api, location updates go through LocationServices,
 * pulls call the refresh listener directly, and rows are laid out before they are read. Tests
 * switch users with Accounts.signIn, so every screen built after a switch sees the new account.
 * Most checks go through Accounts.waitUntil because list and page loads finish asynchronously.
 */
package com.torvevio.im.blinddate

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.ui.blinddate.BlindDateActivity
import com.torvevio.im.ui.blinddate.BlindDateUserActivity
import com.torvevio.im.ui.blinddate.PublishBlindDateActivity
import com.torvevio.im.ui.blinddate.adapter.BlindDateHotListAdapter
import com.torvevio.im.ui.blinddate.adapter.BlindDateListAdapter
import com.torvevio.im.ui.common.ImageActivity
import com.torvevio.im.ui.tchat.TChatActivity
import com.torvevio.im.widget.ImageSelectView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class BlindDateSquareTest {

    private fun square() = Robolectric.buildActivity(BlindDateActivity::class.java).setup().get()
    /**
     * The header reached through the adapter holds the publish button, the tabs and the stars list
     * used below.
     */
    private fun list(a: BlindDateActivity) = a.binding.rvBlinddate.adapter as BlindDateListAdapter
    private fun head(a: BlindDateActivity) = list(a).headerLayout!!

    /** Publishing from the square's button (status 0): form checks, picked photo, location; the card then shows in the square, on the person's page and among today's stars. */
    @Test
    fun publishedCardShowsInTheSquareOnThePersonsPageAndAmongTheStars() {
        // The name is made unique from a fresh phone's last six digits, so the card can be found
        // among other cards on the server.
        val name = "pub" + Accounts.newPhone().takeLast(6)
        val me = Accounts.signIn(Accounts.register(name = name))
        val mine = square()
        head(mine).findViewById<View>(R.id.ll_blinddate_publish).performClick()
        // The next activity starts asynchronously after the tap, so it is awaited before being
        // opened.
        Accounts.waitUntil { shadowOf(mine).peekNextStartedActivity() != null }
        val form = Cards.next(mine, PublishBlindDateActivity::class.java)
        Cards.field(form, "请输入姓名").setText("Wang Fang")
        Cards.field(form, "请输入称呼").setText(name)
        Cards.field(form, "请输入年龄").setText("63")
        Cards.field(form, "介绍一下自己").setText("likes dancing")
        // Each radio id picks one value in its group; the server later reports these as the codes
        // and ranges checked below.
        listOf(R.id.rb_height_2, R.id.rb_wight_3, R.id.rb_income_3, R.id.rb_marriage_2, R.id.rb_retirement_1, R.id.rb_child_1)
            .forEach { form.findViewById<android.widget.RadioButton>(it).isChecked = true }
        form.binding.btnPublish.performClick()
        // Publishing without an ID number stops at a tip dialog and sends nothing, so the server
        // status is still 0.
        assertTrue(Cards.dialogTexts().contains("请输入身份证号"))
        assertEquals(0, runBlocking { ApiRequest.request.blindDateGetStatus() }.data)

        Cards.fix(30.27, 120.15, "浙江省", "杭州市")
        // A location update carrying a province and a city fills the address field with the two
        // joined.
        assertEquals("浙江省杭州市", form.binding.tvAddress.text.toString())
        val photo = Cards.photo()
        val photos = form.binding.imageSelectView
        photos.addData(imageBean = ImageSelectView.ImageBean(image = Cards.photo()))
        photos.addData(imageBean = ImageSelectView.ImageBean(image = photo))
        Cards.row(photos, 1).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // Removing the row at index 1 through the dialog's item 1 leaves only photo in the data.
        assertEquals(listOf(photo), photos.getDataNotNull().map { it.image })
        Cards.row(photos, 1).performClick()
        // Row 1 is now the add slot, and its tap starts an activity; taking it off the queue keeps
        // it out of the intent checks that follow.
        shadowOf(form).nextStartedActivity
        photos.clearData()
        photos.addData(imageBean = ImageSelectView.ImageBean(image = photo))
        // After clearing and adding one photo, the data holds that photo and then one add slot,
        // marked by isAdd.
        assertEquals(listOf(false, true), photos.data.map { it.isAdd })
        Cards.row(photos, 0).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // Item 0 of a photo's dialog opens ImageActivity; peek checks the class, and reading the
        // next intent consumes it with the path under IMAGE.
        assertEquals(ImageActivity::class.java.name, shadowOf(form).peekNextStartedActivity().component!!.className)
        assertEquals(photo, shadowOf(form).nextStartedActivity.getStringExtra("IMAGE"))
        Cards.field(form, "请输入身份证号").setText(Cards.idNumber())
        form.binding.btnPublish.performClick()
        // The form finishes only after publishing succeeds, so the server can be read next.
        Accounts.waitUntil { form.isFinishing }
        val card = runBlocking { ApiRequest.request.blindDateGetInfo(me.userId) }.data!!
        // The radio choices come back as codes and range strings, for example rb_marriage_2 as
        // marital status 2 and rb_height_2 as 160-165; the city is the one from the location
        // update.
        assertEquals(listOf(2, 1, 1), listOf(card.maritalStatus, card.isRetire, card.isChild))
        assertEquals(listOf("160-165", "55-60", "5千-1万", "杭州市"), listOf(card.height, card.weight, card.monthlyIncome, card.city))
        assertEquals(1, card.blindDateImage.size)
        // The one remaining photo has been uploaded, so the server holds a URL rather than the
        // local path.
        assertTrue(card.blindDateImage[0].startsWith("http"))

        // A different user looks at the card, so the square is built after the switch.
        Accounts.signIn()
        val other = square()
        Accounts.waitUntil { list(other).data.any { it.userId == me.userId } }
        // One is added because adapter position 0 is the header, so data index 3 is at position 4.
        val pos = list(other).data.indexOfFirst { it.userId == me.userId } + 1
        val row = Cards.row(other.binding.rvBlinddate, pos)
        assertEquals(name, row.findViewById<TextView>(R.id.tv_name).text.toString())
        // Age, height and city share one line separated by middle dots.
        assertTrue(Cards.texts(row).containsAll(listOf("丧偶", "5千-1万", "63岁·160-165·杭州市")))
        row.performClick()
        val page = Cards.next(other, BlindDateUserActivity::class.java)
        Accounts.waitUntil { page.binding.tvName.text.toString() == name }
        assertEquals("likes dancing", page.binding.tvInfo.text.toString())
        assertEquals(View.VISIBLE, page.binding.iv1.visibility)
        assertEquals(View.VISIBLE, page.binding.btnChat.visibility)

        Cards.pull(other.binding.refresh)
        val stars = head(other).findViewById<RecyclerView>(R.id.rv_blinddate_hot).adapter as BlindDateHotListAdapter
        // The pull reloads the stars in the header too, and the wait needs both the card among the
        // stars and the spinner stopped.
        Accounts.waitUntil { stars.data.any { it.userId == me.userId } && !other.binding.refresh.isRefreshing }
        // The stars list has no header, so the data index is also the adapter position.
        Cards.row(head(other).findViewById(R.id.rv_blinddate_hot), stars.data.indexOfFirst { it.userId == me.userId }).performClick()
        // Tapping a star passes that user's id as BLINDDATE_USER.
        assertEquals(me.userId, shadowOf(other).nextStartedActivity.getStringExtra("BLINDDATE_USER"))
    }

    /** Chat from the square's row and from the person's page opens the chat once the ad closes; a second tap before a new ad asks to wait; gifts come from flowerList and need beans. */
    @Test
    fun chatAfterTheAdAndGifts() {
        val name = "chat" + Accounts.newPhone().takeLast(6)
        // One account publishes the card, and a different account then signs in to chat with its
        // owner.
        val owner = Cards.publisher(name).userId
        val me = Accounts.signIn()
        val sq = square()
        Accounts.waitUntil { list(sq).data.any { it.userId == owner } }
        val row = Cards.row(sq.binding.rvBlinddate, list(sq).data.indexOfFirst { it.userId == owner } + 1)
        row.findViewById<View>(R.id.btn_chat).performClick()
        Accounts.waitUntil { true }
        val chat = shadowOf(sq).nextStartedActivity
        assertEquals(TChatActivity::class.java.name, chat.component!!.className)
        Cards.row(sq.binding.rvBlinddate, list(sq).data.indexOfFirst { it.userId == owner } + 1).findViewById<View>(R.id.btn_chat).performClick()
        // A second chat tap right after the first gets only the ad-loading toast; if the check
        // fails, its message lists every toast seen.
        assertEquals(Cards.toasts().toString(), "广告加载中，请稍后再试", Cards.lastToast())

        // The person's page is opened directly with the owner's id under BLINDDATE_USER.
        val page = Robolectric.buildActivity(BlindDateUserActivity::class.java,
            android.content.Intent().putExtra("BLINDDATE_USER", owner)).setup().get()
        Accounts.waitUntil { page.binding.tvName.text.toString() == name }
        Cards.pull(page.binding.refresh)
        // The pull must end with the spinner stopped before the chat button is used.
        Accounts.waitUntil { !page.binding.refresh.isRefreshing }
        page.binding.btnChat.performClick()
        Accounts.waitUntil { true }
        assertEquals(TChatActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        page.binding.btnSendGift.performClick()
        Accounts.waitUntil { true }
        // The gift sheet is found by its fragment tag, and its list by searching the dialog's view
        // tree.
        val sheet = page.supportFragmentManager.findFragmentByTag("11") as BottomSheetDialogFragment
        val rv = Cards.find(sheet.dialog!!.window!!.decorView) { it is RecyclerView } as RecyclerView
        // The sheet lists three gifts once they have loaded.
        Accounts.waitUntil { (rv.adapter?.itemCount ?: 0) == 3 }
        Cards.row(rv, 0).performClick()
        // The fresh account cannot afford the first gift; one video income call then lets the same
        // gift go through.
        Accounts.waitUntil { Cards.lastToast() == "相思豆不足" }
        runBlocking { ApiRequest.request.income("video") }
        Cards.row(rv, 0).performClick()
        Accounts.waitUntil { Cards.lastToast() == "赠送成功" }
        // Page 1 with 500 entries is large enough to hold the owner, whose flower count is now the
        // string "1".
        val entry = runBlocking { ApiRequest.request.index(1, 500, me.userId) }.data!!.itemList!!.first { it.userId == owner }
        assertEquals("1", entry.flowerNumber)
    }

    /** The square's two tabs: all (paged by 20, load-more to the end) and nearby from the location fix. */
    @Test
    fun squarePagesAndFindsPeopleNearby() {
        val near = Cards.publisher("near" + Accounts.newPhone().takeLast(6)).userId
        // The near account, still signed in, sends a location update and opens the nearby tab; the
        // nearby search later finds only this account.
        val nearSquare = square()
        Cards.fix(-33.86, 151.20)
        nearSquare.binding.rvBlinddate.let { head(nearSquare).findViewById<TabLayout>(R.id.tab_list).getTabAt(1)!!.select() }
        Accounts.waitUntil { !nearSquare.binding.refresh.isRefreshing }
        // Twenty-one more cards mean the all tab needs more than one page of 20.
        repeat(21) { Cards.publisher("page$it") }

        Accounts.signIn()
        val sq = square()
        Accounts.waitUntil { list(sq).data.size == 20 }
        // A 40000-pixel-tall layout shows the end of the list, which brings in the next page.
        Cards.layout(sq.binding.rvBlinddate, 40000)
        Accounts.waitUntil { list(sq).data.size > 20 }
        assertTrue(list(sq).data.any { it.userId == near })
        Cards.layout(sq.binding.rvBlinddate, 80000)
        // An even taller layout keeps loading until load-more reports End, meaning no pages are
        // left.
        Accounts.waitUntil { list(sq).loadMoreModule.loadMoreStatus.name == "End" }

        val tabs = head(sq).findViewById<TabLayout>(R.id.tab_list)
        // The new position is 0.01 degrees from the near account's in both latitude and longitude,
        // and the nearby tab must list only that card.
        Cards.fix(-33.87, 151.21)
        tabs.getTabAt(1)!!.select()
        Accounts.waitUntil { !sq.binding.refresh.isRefreshing }
        assertEquals(listOf(near), list(sq).data.map { it.userId })
        tabs.getTabAt(0)!!.select()
        // Back on tab 0 the list starts again at the first page of 20, and the spinner has
        // stopped.
        Accounts.waitUntil { list(sq).data.size == 20 }
        assertFalse(sq.binding.refresh.isRefreshing)
    }
}
