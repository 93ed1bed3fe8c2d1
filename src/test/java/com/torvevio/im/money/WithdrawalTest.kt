/*
 * Follows a withdrawal from the money tab to the server's records, passing through a funded
 * account, the tier list, the payment form's checks and the record screen. The withdraw button
 * starts nothing at once; the tier screen starts only after the main looper idles. The 0.3 tier
 * costs 3000 beans, which matches 100 beans to 0.01 seen in the money tab test. The balance is
 * read again after the main screen is stopped, so the only change after that point is the
 * withdrawal itself.
 */
package com.torvevio.im.money

import android.content.Intent
import android.os.Looper
import android.view.View
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.money.Money.api
import com.torvevio.im.money.Money.click
import com.torvevio.im.money.Money.open
import com.torvevio.im.money.Money.shows
import com.torvevio.im.money.Money.started
import com.torvevio.im.money.Money.toastIs
import com.torvevio.im.ui.main.MainActivity
import com.torvevio.im.ui.task.PayAct
import com.torvevio.im.ui.task.WithDrawalDetalisActivity
import com.torvevio.im.ui.task.WithdrawalActivity
import com.torvevio.im.ui.task.adapter.WithDrawalDetailsAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawalTest {

    @Test
    fun withdrawOpensTiersAfterTheAdAndATierAppearsInTheRecords() {
        Accounts.signIn()
        // These server calls leave a total profit of 0.30, asserted below, which is enough for the
        // 0.3 tier.
        runBlocking {
            api.receiveTask("n2")
            api.receiveTask("s4")
            api.releaseVideo("", "", "", "", "", "晨练", "1", "", "http://127.0.0.1/dance.mp4")
        }
        val money = runBlocking { api.accountInformation() }.data!!.totalProfit.toString()
        assertEquals("0.30", money)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        val main = controller.get()
        main.binding.tabMain.findViewById<View>(R.id.ll_money).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val fragment = main.moneyFragment.binding
        Accounts.waitUntil { fragment.tvMoney.text.toString() != "0" }
        // Drains the intents started while the tab loaded, so the checks below see only what the
        // withdraw button starts.
        while (shadowOf(main).nextStartedActivity != null) continue
        fragment.btnWithdraw.performClick()
        assertNull(shadowOf(main).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idle()
        val withdraw = started(main)
        // The tier screen receives the balance text, as shown on the tab, in its MONEY extra.
        assertEquals(WithdrawalActivity::class.java.name to fragment.tvMoney.text.toString(), withdraw.component!!.className to withdraw.getStringExtra("MONEY"))
        controller.pause().stop() // the feed behind the money tab earns beans while it plays
        val before = runBlocking { api.accountInformation() }.data!!.totalProfit
        val tiers = open(WithdrawalActivity::class.java, withdraw)
        val list = tiers.findViewById<RecyclerView>(R.id.rv_list)
        shows(list, "0.3元")
        shows(list, "3000豆")
        click(list, "0.3元")
        val pay = open(PayAct::class.java, started(tiers))
        assertEquals("0.3", pay.binding.money.text.toString())

        // The form is checked in order: the name first, then the account, with its own toast for
        // each empty field.
        pay.binding.commit.performClick()
        toastIs("请输入支付宝真实姓名")
        pay.binding.name.setText("张三")
        pay.binding.commit.performClick()
        toastIs("请输入支付宝账号")
        pay.binding.account.setText("13800000000")
        pay.binding.commit.performClick()
        toastIs("申请成功")
        Accounts.waitUntil { pay.isFinishing }
        val record = runBlocking { api.withdrawalDetails(1, 10, "personal") }.data!!.itemList!!.single()
        assertEquals("3000" to "0.3", record.goldNumber to record.amount)
        // The record holds 3000 beans for 0.3, and exactly 0.3 leaves the balance.
        assertEquals(before - BigDecimal("0.3"), runBlocking { api.accountInformation() }.data!!.totalProfit)

        click(tiers.findViewById(R.id.title), "提现记录")
        val records = open(WithDrawalDetalisActivity::class.java, started(tiers))
        val rows = records.findViewById<RecyclerView>(R.id.rv_list)
        shows(rows, "3000个相思豆提现到支付宝")
        shows(rows, "0.3元")
        // With a single record, the list's load-more reaches its end state.
        Accounts.waitUntil { (rows.adapter as WithDrawalDetailsAdapter).loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
    }
}
