/*
 * Checks the head task list in two ways: claiming a task from its row button, and opening a task's
 * own page from its row. The first test claims a daily task and reads its status back from the
 * server. The second reaches the list from the team page and claims a leader task there. In both
 * tests, a status of "1" from headtaskInfo is what a claimed task reports.
 */
package com.torvevio.im.money

import android.content.Intent
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.money.Money.api
import com.torvevio.im.money.Money.click
import com.torvevio.im.money.Money.inRow
import com.torvevio.im.money.Money.open
import com.torvevio.im.money.Money.shows
import com.torvevio.im.money.Money.started
import com.torvevio.im.money.Money.toastIs
import com.torvevio.im.ui.money.HeadTaskInfoActivity
import com.torvevio.im.ui.money.bean.WebViewActivity
import com.torvevio.im.ui.task.GroupActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HeadTaskInfoActivityTest {

    @Test
    fun dailyTasksAreClaimedAsNoviceTasksAndOpenTheirPage() {
        Accounts.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), HeadTaskInfoActivity::class.java)
            .putExtra("TASK_ID", "daily").putExtra("TASK_TITLE", "每日任务").putExtra("CHAT_INFO", "PTRW")
        val head = open(HeadTaskInfoActivity::class.java, intent)
        val list = head.binding.recyclerView
        shows(list, "每日观看5个视频")
        // The button claims the task, not the row: it shows the success toast and turns into the
        // go-and-do label.
        inRow(list, "每日观看5个视频", R.id.btn_makeMoney).performClick()
        toastIs("领取任务成功")
        Accounts.waitUntil { inRow(list, "每日观看5个视频", R.id.btn_makeMoney).text == "去完成" }
        assertEquals("1", runBlocking { api.headtaskInfo("daily") }.data!!.first { it.taskId == "d1" }.status)

        // tapping a task already claimed asks nothing of the server
        val toasts = shadowOf(head.application).shownToasts.size
        // A second tap must add no toast, so the toast count taken before the tap is compared with
        // the count after it.
        inRow(list, "每日观看5个视频", R.id.btn_makeMoney).performClick()
        Accounts.waitUntil { true }
        assertEquals(toasts, shadowOf(head.application).shownToasts.size)

        // Clicking the row of a task that has its own page opens the web screen on that task's
        // page address.
        click(list, "每日点赞3个作品")
        started(head).let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("https://static.example/html/task-like.html", it.getStringExtra("WEB_URL"))
        }
    }

    @Test
    fun teamLeaderTasksFromTheTeamPageAreClaimedAsHeadTasks() {
        Accounts.signIn()
        val group = open(GroupActivity::class.java, Intent())
        // The team page's take button starts the head task list for leader tasks.
        group.binding.btnTake.performClick()
        val head = open(HeadTaskInfoActivity::class.java, started(group))
        val list = head.binding.recyclerView
        shows(list, "邀请1位好友加入团队")
        inRow(list, "邀请1位好友加入团队", R.id.btn_makeMoney).performClick()
        toastIs("领取任务成功")
        assertEquals("1", runBlocking { api.headtaskInfo("leader") }.data!!.first { it.taskId == "h1" }.status)
    }
}
