/*
 * Walks the money tab of the main screen: earnings from the feed, and three boards of entries,
 * each of which opens its own screen or page. One video income of 100 beans shows as 0.01, so 100
 * beans equal a hundredth of a unit. The two-second idle after each tab tap lets the tab switch
 * and its loads finish before the views are read. The web screen checks show back finishing the
 * screen both on the start page and after a load to another address with no history.
 */
package com.torvevio.im.money

import android.content.Intent
import android.os.Looper
import android.view.View
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.money.Money.api
import com.torvevio.im.money.Money.click
import com.torvevio.im.money.Money.open
import com.torvevio.im.money.Money.shows
import com.torvevio.im.money.Money.started
import com.torvevio.im.ui.main.MainActivity
import com.torvevio.im.ui.money.HeadTaskInfoActivity
import com.torvevio.im.ui.money.TaskInfoActivity
import com.torvevio.im.ui.money.bean.WebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MoneyFragmentTest {

    @Test
    fun feedBeansShowAsEarningsAndTheBoardsOpenTheirPages() {
        Accounts.signIn()
        assertEquals("100", runBlocking { api.income("video") }.data)
        val main = open(MainActivity::class.java, Intent())
        main.binding.tabMain.findViewById<View>(R.id.ll_money).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val money = main.moneyFragment.binding
        Accounts.waitUntil { money.tvMoney.text.toString() == "0.01" }
        assertEquals("今日收益：+0.01元", money.tvMoneyToday.text.toString())
        shows(money.lvActivity, "新手任务")
        shows(money.lvHead, "每日任务")
        shows(money.lvBenefits, "健康讲堂")

        click(money.lvActivity, "新手任务")
        started(main).let {
            assertEquals(TaskInfoActivity::class.java.name, it.component!!.className)
            assertEquals("novice", it.getStringExtra("TASK_ID"))
        }
        // This entry starts no screen: it switches the main pager to page 0. The money tab is
        // therefore tapped again before the next boards are used.
        click(money.lvActivity, "看视频赚相思豆")
        assertEquals(0, main.binding.vpMain.currentItem)
        main.binding.tabMain.findViewById<View>(R.id.ll_money).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        click(money.lvHead, "每日任务")
        started(main).let {
            assertEquals(HeadTaskInfoActivity::class.java.name, it.component!!.className)
            assertEquals("PTRW", it.getStringExtra("CHAT_INFO"))
        }
        // The dance entry starts a view intent, while the health talks entry opens the in-app web
        // screen on its page address.
        click(money.lvBenefits, "舞蹈教学")
        assertEquals(Intent.ACTION_VIEW, started(main).action)
        click(money.lvBenefits, "健康讲堂")
        val web = open(WebActivity::class.java, started(main))
        assertEquals("https://static.example/html/health.html", shadowOf(web.binding.wvWeb).lastLoadedUrl)
        web.onBackPressed()
        assertTrue(web.isFinishing)
        // A start page that was redirected (another address, no history) still lets the user leave.
        val moved = open(WebActivity::class.java, Intent().putExtra("WEB_URL", "https://static.example/html/health.html"))
        // With no history, back cannot step within the web view, and the test expects it to finish
        // the screen.
        shadowOf(moved.binding.wvWeb).setCanGoBack(false)
        moved.binding.wvWeb.loadUrl("https://static.example/html/health-2.html")
        moved.onBackPressed()
        assertTrue(moved.isFinishing)
    }
}
