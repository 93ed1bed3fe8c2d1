/*
 * Walks the novice task list: claiming a task by tapping its row, a claim refused because the list
 * is stale, and the screen each kind of claimed task leads to. The controller is kept so that
 * pause and resume can reload the list after claims made through the API. The status helper reads
 * a task's status from the server's novice list, where "1" marks it claimed.
 */
package com.torvevio.im.money

import android.content.Intent
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.money.Money.api
import com.torvevio.im.money.Money.click
import com.torvevio.im.money.Money.inRow
import com.torvevio.im.money.Money.open
import com.torvevio.im.money.Money.shows
import com.torvevio.im.money.Money.started
import com.torvevio.im.money.Money.toastIs
import com.torvevio.im.ui.blinddate.PublishBlindDateActivity
import com.torvevio.im.ui.money.TaskInfoActivity
import com.torvevio.im.ui.video.PublishVideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaskInfoActivityTest {

    private fun status(taskId: String) = runBlocking { api.taskInfo("novice") }.data!![0].list!!.first { it.taskId == taskId }.status

    @Test
    fun claimATaskThenGoAndDoEachKind() {
        Accounts.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskInfoActivity::class.java).putExtra("TASK_ID", "novice").putExtra("TASK_TITLE", "新手任务")
        val controller = Robolectric.buildActivity(TaskInfoActivity::class.java, intent).setup()
        val list = controller.get().binding.lvMoney
        shows(list, "第一次关注他人")
        // Before a claim, the row shows its bean reward and the claim label.
        assertEquals("奖励500相思豆", inRow(list, "第一次关注他人", R.id.tv_task_info).text)
        assertEquals("领取任务", inRow(list, "第一次关注他人", R.id.btn_makeMoney).text)

        // For an unclaimed task, a row tap claims it instead of opening anything.
        click(list, "第一次关注他人")
        toastIs("领取任务成功")
        Accounts.waitUntil { inRow(list, "第一次关注他人", R.id.btn_makeMoney).text == "去完成" }
        assertEquals("1", status("n3"))

        // a list gone stale: the task was claimed elsewhere, so the server refuses the second claim
        assertEquals(0, runBlocking { api.receiveTask("n1") }.code)
        click(list, "第一次填写相亲资料")
        toastIs("领取任务失败")
        controller.pause().resume()
        Accounts.waitUntil { inRow(list, "第一次填写相亲资料", R.id.btn_makeMoney).text == "去完成" }
        click(list, "第一次填写相亲资料")
        assertEquals(PublishBlindDateActivity::class.java.name, started(controller.get()).component!!.className)

        runBlocking { api.receiveTask("n2") }
        controller.pause().resume()
        Accounts.waitUntil { inRow(list, "第一次发布广场舞视频", R.id.btn_makeMoney).text == "去完成" }
        click(list, "第一次发布广场舞视频")
        // Takes the intent the row tap starts, so that the next read gets the intent sent after
        // the picker result.
        started(controller.get())
        // Hands one video to the picker's static listener, as if the user had picked it; the
        // video's path then reaches the publish screen's file extra.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { realPath = "/sdcard/dance.mp4" }))
        started(controller.get()).let {
            assertEquals(PublishVideoActivity::class.java.name, it.component!!.className)
            assertEquals("/sdcard/dance.mp4", it.getStringExtra("file"))
        }

        // A claimed follow task finishes the list screen rather than starting another one.
        click(list, "第一次关注他人")
        assertTrue(controller.get().isFinishing)
    }
}
