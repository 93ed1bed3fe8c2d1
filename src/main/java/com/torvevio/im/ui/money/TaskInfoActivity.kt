/*
 * Shows the task list for one task id and lets the user act on its entries. The list is loaded
 * from `api().taskInfo` when the screen resumes and on pull-to-refresh. Tapping an item does two
 * independent things. It claims the task through `takeTask` when `isCanTake()` is true. When
 * `status` is "1", it branches on `nameAbbreviation` to open a publish screen, pick a video, or
 * call `FreeSync` and close. A successful claim reloads the list.
 */
package com.torvevio.im.ui.money

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityTaskInfoBinding
import com.torvevio.im.ext.getString
import com.torvevio.im.ext.mainColor
import com.torvevio.im.ext.selectVideo
import com.torvevio.im.ext.start
import com.torvevio.im.ext.toast
import com.torvevio.im.http.api
import com.torvevio.im.tools.FreeSync
import com.torvevio.im.ui.blinddate.PublishBlindDateActivity
import com.torvevio.im.ui.video.PublishVideoActivity

class TaskInfoActivity : BindingBaseActivity<ActivityTaskInfoBinding>(R.layout.activity_task_info) {

    companion object {
        /**
         * Puts the id and title into the intent as extras; only "TASK_ID" is read back in this
         * class.
         */
        fun start(context: Context, taskId: String, title: String) {
            val intent = Intent(context, TaskInfoActivity::class.java)
            intent.putExtra("TASK_ID", taskId)
            intent.putExtra("TASK_TITLE", title)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the intent is read on first use in `getTaskInfo`, after the activity has its
     * intent.
     */
    private val taskId by lazy { intent.getString("TASK_ID") }
    override fun init(savedInstanceState: Bundle?) {
        binding.refresh.setColorSchemeColors(mainColor)
        binding.refresh.setOnRefreshListener {
            getTaskInfo()
        }

        // The claim check and the status check are separate `if`s, so a single tap can run both.
        binding.lvMoney.onItemClick { _, item, _, _ ->
            if (item.isCanTake()) {
                takeTask(item.taskId)
            }
            if (item.status == "1") {
                if (item.nameAbbreviation == "DYCTXXQZL") {
                    start(PublishBlindDateActivity::class.java)
                }
                if (item.nameAbbreviation == "DYCFBGCWSP") {
                    selectVideo {
                        // Only the first picked item is used; if it or its `realPath` is null,
                        // nothing is opened.
                        it[0]?.realPath?.let { realPath ->
                            start(PublishVideoActivity::class.java, realPath)
                        }
                    }
                }
                if (item.nameAbbreviation == "DYCGZTR") {
                    // This branch and the six after it are identical: each sends "TIAO" through
                    // `FreeSync` and then closes this screen.
                    FreeSync.default().call("TIAO")
                    finish()
                }
                if (item.nameAbbreviation == "DYCDPTR") {
                    FreeSync.default().call("TIAO")
                    finish()
                }
                if (item.nameAbbreviation == "DYCDZTR") {
                    FreeSync.default().call("TIAO")
                    finish()
                }
                if (item.nameAbbreviation == "GZTR") {
                    FreeSync.default().call("TIAO")
                    finish()
                }
                if (item.nameAbbreviation == "GKSP") {
                    FreeSync.default().call("TIAO")
                    finish()
                }
                if (item.nameAbbreviation == "PLTR") {
                    FreeSync.default().call("TIAO")
                    finish()
                }
                if (item.nameAbbreviation == "DZZP") {
                    FreeSync.default().call("TIAO")
                    finish()
                }
                if (item.nameAbbreviation == "FBZP") {
                    selectVideo {
                        it[0]?.realPath?.let { realPath ->
                            start(PublishVideoActivity::class.java, realPath)
                        }
                    }
                }

            }
        }
    }

    fun getTaskInfo() {
        // The spinner is turned on before the request. It is cleared on success, and
        // `invokeOnCompletion` also clears it when the job fails or is cancelled.
        binding.refresh.isRefreshing = true
        launch {
            api().taskInfo(taskId).success {
                binding.lvMoney.setTaskList(it)
                binding.refresh.isRefreshing = false
            }
        }.invokeOnCompletion { binding.refresh.isRefreshing = false }
    }

    fun takeTask(taskId: String) {
        // Runs the claim under `withLoading`. On success it reloads the list so the claimed item's
        // new state shows.
        withLoading {
            val result = api().receiveTask(taskId)
            result.result {
                if (it.isSuccess()) {
                    getTaskInfo()
                    toast("领取任务成功")
                } else {
                    toast("领取任务失败")
                }
            }

        }
    }

    /**
     * Reloads on every resume, including the first showing and each return from a publish screen.
     */
    override fun onResume() {
        super.onResume()
        getTaskInfo()
    }

}
