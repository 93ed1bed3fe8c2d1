package com.torvevio.im.ui.task

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvevio.im.R
import com.torvevio.im.base.BaseActivity
import com.torvevio.im.ext.getString
import com.torvevio.im.ext.mainColor
import com.torvevio.im.ui.task.adapter.WithDrawalDetailsAdapter
import com.torvevio.im.ui.task.viewmodel.WithDrawalDetailsViewModel
import com.torvevio.im.widget.TitleView

/**
 * 提现记录 of one kind, extra HEAD_TASK_PID: "head" or "personal".
 */
class WithDrawalDetalisActivity : BaseActivity() {

    private val viewModel: WithDrawalDetailsViewModel by viewModels()
    private val type by lazy { intent.getString("HEAD_TASK_PID", "personal") }
    private val detailsAdapter = WithDrawalDetailsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdrawal_details)
        findViewById<TitleView>(R.id.title).setTitle("提现记录")
        val refresh = findViewById<SwipeRefreshLayout>(R.id.refresh)
        findViewById<RecyclerView>(R.id.rv_list).adapter = detailsAdapter
        refresh.setColorSchemeColors(mainColor)
        refresh.setOnRefreshListener { viewModel.getList(type) }
        detailsAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMoreList(type) }
        viewModel.detailsList.observe(this) {
            refresh.isRefreshing = false
            detailsAdapter.setList(it)
        }
        viewModel.detailsMoreList.observe(this) {
            if (it.isEmpty()) {
                detailsAdapter.loadMoreModule.loadMoreEnd()
            } else {
                detailsAdapter.addData(it)
                detailsAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        refresh.isRefreshing = true
        viewModel.getList(type)
    }
}
