/*
 * Drives the team screen with two accounts: a member binds to a leader's invitation code, then the
 * leader sees the member, the team earnings, a share that carries the code, and a refused
 * withdrawal. Each Accounts.signIn switches the acting user, so the order of sign-ins decides who
 * binds, who earns and who withdraws. The leader's code is fetched first so that the member can
 * bind to it. The member then earns once, which is why the leader's totals read 10.
 */
package com.torvevio.im.money

import android.content.ClipboardManager
import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.torvevio.im.Accounts
import com.torvevio.im.money.Money.api
import com.torvevio.im.money.Money.click
import com.torvevio.im.money.Money.find
import com.torvevio.im.money.Money.open
import com.torvevio.im.money.Money.shows
import com.torvevio.im.money.Money.started
import com.torvevio.im.money.Money.toastIs
import com.torvevio.im.ui.task.GroupActivity
import com.torvevio.im.ui.task.PayAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GroupActivityTest {

    /**
     * Opens the invitation dialog from the title row, fills the dialog's first text field and
     * submits it; the latest dialog is the one this click just opened.
     */
    private fun bind(group: GroupActivity, code: String) {
        click(group.binding.title, "填写邀请码")
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        (find(dialog) { it is EditText } as EditText).setText(code)
        click(dialog, "提交")
    }

    @Test
    fun aMemberBindsTheLeaderAndTheLeaderSeesTeamEarningsSharesAndWithdraws() {
        val leader = Accounts.register()
        val member = Accounts.register()
        Accounts.signIn(leader)
        val leaderCode = runBlocking { api.becomeRegimentalCommander() }.data!!.invitationCode

        Accounts.signIn(member)
        val mine = open(GroupActivity::class.java, Intent())
        // Waits for the no-team label first, so the later label change can only come from the
        // bind.
        Accounts.waitUntil { mine.binding.tvGroupInfo.text.toString() == "当前所属团队:暂无" }
        val myCode = runBlocking { api.becomeRegimentalCommander() }.data!!.invitationCode
        assertEquals("我的邀请码：$myCode", mine.binding.tvShareCode.text.toString())
        mine.binding.btnCopy.performClick()
        assertEquals(myCode, mine.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        // An empty code is refused with the enter-a-code toast before the real code is tried.
        bind(mine, "")
        toastIs("请输入邀请码")
        bind(mine, leaderCode)
        toastIs("绑定成功")
        Accounts.waitUntil { mine.binding.tvGroupInfo.text.toString() == "当前所属团队:user$leader" + "的团队" }
        runBlocking { api.income("video") }

        Accounts.signIn(leader)
        val group = open(GroupActivity::class.java, Intent())
        Accounts.waitUntil { group.binding.tvGroup.text.toString() == "user$leader 的团队 1 人" }
        shows(group.binding.rvMyGroup, "user$member")
        // Two taps bring the expand toggle back to its first label.
        group.binding.tvExpand.performClick()
        assertEquals("收起", group.binding.tvExpand.text.toString())
        group.binding.tvExpand.performClick()
        assertEquals("展示完整信息", group.binding.tvExpand.text.toString())
        assertEquals("10", group.binding.tvTotalMoney.text.toString())
        assertEquals("10", group.binding.tvTodayMoney.text.toString())

        Money.installWeChat()
        group.binding.btnShare.performClick()
        Accounts.waitUntil { group.supportFragmentManager.findFragmentByTag("Share") != null }
        click((group.supportFragmentManager.findFragmentByTag("Share") as DialogFragment).dialog!!.window!!.decorView, "朋友圈")
        started(group).let {
            assertEquals("com.tencent.mm", it.`package`)
            // The shared link ends with the leader's own invitation code.
            assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?code=$leaderCode"))
        }

        group.binding.btnWithdraw.performClick()
        val pay = open(PayAct::class.java, started(group))
        assertEquals("10", pay.binding.txt1.text.toString())
        assertEquals("0", pay.binding.txt2.text.toString())
        pay.binding.money.setText("1")
        pay.binding.name.setText("张三")
        pay.binding.account.setText("13800000000")
        pay.binding.commit.performClick()
        // With 1 entered against the shown 10 and 0, the commit is refused with the
        // amount-exceeds-withdrawable toast.
        toastIs("提现金额不能大于可提现金额")
    }
}
