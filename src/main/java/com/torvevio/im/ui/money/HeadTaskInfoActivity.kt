/*
 * Lists the sub-tasks of one head task with pull-to-refresh and lets the user claim them. start
 * packs the head task id and a type code into the intent. init wires up refresh, row taps and the
 * bottom button, then loads the list. Each load replaces both listBean and the adapter data, and a
 * successful claim reloads them.
 */
package com.torvevio.im.ui.money

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityTaskInfoHeadBinding
import com.torvevio.im.ext.getString
import com.torvevio.im.ext.mainColor
import com.torvevio.im.ext.toast
import com.torvevio.im.http.api
import com.torvevio.im.ui.money.adapter.HeadTaskInfoAdapter
import com.torvevio.im.ui.money.bean.MoneyTask
import com.torvevio.im.ui.money.bean.WebViewActivity
import com.torvevio.im.ui.task.HeadTaskDetailActivity

/**
 * 财务系统  头部任务详情
 */

class HeadTaskInfoActivity : BindingBaseActivity<ActivityTaskInfoHeadBinding>(R.layout.activity_task_info_head){
    companion object {
        fun start(context: Context, taskId: String,title:String,type:String) {
            val intent = Intent(context, HeadTaskInfoActivity::class.java)
            intent.putExtra("TASK_ID", taskId)
            intent.putExtra("TASK_TITLE", title)
            intent.putExtra("CHAT_INFO", type)
            context.startActivity(intent)
        }
    }
    /**
     * The head task id from the intent, used for loading the list and passed on to the detail
     * screen.
     */
    private val taskId by lazy {
        intent.getString("TASK_ID")
    }

    private val headTaskInfoAdapter by lazy {
        HeadTaskInfoAdapter()
    }
    /**
     * Mirrors the adapter's data and is indexed by adapter position in the click handler, so both
     * must be replaced together.
     */
    private val listBean = arrayListOf<MoneyTask>()
    override fun init(savedInstanceState: Bundle?) {
        binding.refresh.setColorSchemeColors(mainColor)
        binding.refresh.setOnRefreshListener {
            getTaskInfo()
        }
        headTaskInfoAdapter.setOnItemClickListener { _, _, position->
          // A row without a web page opens its steps: the screen's head task and the row's task.
          if(listBean[position].taskUrl.isNullOrEmpty())return@setOnItemClickListener HeadTaskDetailActivity.start(this, taskId, listBean[position].taskId)
          // A row with a taskUrl opens that page in WebViewActivity instead.
          var intent=Intent()
          intent.setClass(this,WebViewActivity::class.java)
          intent.putExtra("WEB_URL",listBean[position].taskUrl)
          startActivity(intent)
    }
         headTaskInfoAdapter.setOnClickBottomListener(object:HeadTaskInfoAdapter.OnClickBottomListener{
             override fun onConfirmClick(taskId: String,status:String) {
                 // Only status "2" starts a claim; every other status is ignored.
                 if (status=="2"){
                 // The type code chooses the endpoint: "PTRW" goes to receiveTask, and any other
                 // value goes to everyday. A missing extra is null, whose equals gives false, so
                 // it also goes to everyday.
                 if(intent.getStringExtra("CHAT_INFO").equals("PTRW")){
                     takeTask(taskId)}else{
                     takeDailyTask(taskId)
                 }
                 }
             }
         })
        binding.recyclerView.layoutManager = LinearLayoutManager(thisActivity)
        binding.recyclerView.adapter = headTaskInfoAdapter

        getTaskInfo()
    }

    fun getTaskInfo() {
        // The spinner is cleared on success and again on completion, so a failed or cancelled
        // request also stops it.
        binding.refresh.isRefreshing = true
        launch {
            api().headtaskInfo(taskId).success {
                listBean.clear()
                listBean.addAll(it)
                headTaskInfoAdapter.data.clear()
                headTaskInfoAdapter.addData(listBean)
                binding.refresh.isRefreshing = false
            }
        }.invokeOnCompletion { binding.refresh.isRefreshing = false }
    }
    /**
     * 领取任务
     */
    fun takeTask(taskId: String) {
        // On success the list reloads so the row shows its new status; on failure only a toast is
        // shown.
        withLoading {
            api().receiveTask(taskId).result {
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
     * 领取任务
     */
    fun takeDailyTask(taskId: String) {
        // Same flow as takeTask, but through the everyday endpoint.
        withLoading {
            api().everyday(taskId).result {
                if (it.isSuccess()) {
                    getTaskInfo()
                    toast("领取任务成功")
                } else {
                    toast("领取任务失败")
                }
            }
        }
    }

}
