package com.torvevio.im.money

import android.content.Intent
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.money.Money.api
import com.torvevio.im.money.Money.click
import com.torvevio.im.money.Money.open
import com.torvevio.im.money.Money.shows
import com.torvevio.im.money.Money.started
import com.torvevio.im.money.Money.toastIs
import com.torvevio.im.ui.task.PayAct
import com.torvevio.im.ui.task.WithDrawalDetalisActivity
import com.torvevio.im.ui.task.WithdrawalActivity
import com.torvevio.im.ui.task.adapter.WithDrawalDetailsAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WithdrawalTest {

    @Test
    fun aTierIsWithdrawnAfterTheAdAndAppearsInTheRecords() {
        Accounts.signIn()
        runBlocking {
            api.receiveTask("n2")
            api.receiveTask("s4")
            api.releaseVideo("", "", "", "", "", "晨练", "1", "", "http://127.0.0.1/dance.mp4")
        }
        val money = runBlocking { api.accountInformation() }.data!!.totalProfit.toString()
        assertEquals("0.30", money)
        val tiers = open(WithdrawalActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity::class.java).putExtra("MONEY", money))
        val list = tiers.findViewById<RecyclerView>(R.id.rv_list)
        shows(list, "0.3元")
        shows(list, "3000豆")
        click(list, "0.3元")
        val pay = open(PayAct::class.java, started(tiers))
        assertEquals("0.3", pay.binding.money.text.toString())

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
        assertEquals("0.00", runBlocking { api.accountInformation() }.data!!.totalProfit.toString())

        click(tiers.findViewById(R.id.title), "提现记录")
        val records = open(WithDrawalDetalisActivity::class.java, started(tiers))
        val rows = records.findViewById<RecyclerView>(R.id.rv_list)
        shows(rows, "3000个相思豆提现到支付宝")
        shows(rows, "0.3元")
        Accounts.waitUntil { (rows.adapter as WithDrawalDetailsAdapter).loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
    }
}
