package com.torvevio.im.ui.task

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvevio.im.R
import com.torvevio.im.base.BaseActivity
import com.torvevio.im.ext.getString
import com.torvevio.im.http.api
import com.torvevio.im.ui.task.adapter.PayListAdapter
import com.torvevio.im.widget.TitleView

/**
 * 提现: the balance and the withdrawal tiers (receive/rule); a tier opens the Alipay form PayAct.
 */
class WithdrawalActivity : BaseActivity() {

    companion object {
        fun start(context: Context, money: String) {
            context.startActivity(Intent(context, WithdrawalActivity::class.java).putExtra("MONEY", money))
        }
    }

    private val payListAdapter = PayListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdrawal)
        findViewById<TitleView>(R.id.title).apply {
            setTitle("提现")
            setRightTitle("提现记录")
            rightClick {
                startActivity(
                    Intent(this@WithdrawalActivity, WithDrawalDetalisActivity::class.java)
                        .putExtra("HEAD_TASK_PID", "personal")
                )
            }
        }
        findViewById<TextView>(R.id.tv_tip).text = "可提现余额：${intent.getString("MONEY")}元，选择提现金额"
        payListAdapter.setOnItemClickListener { _, _, position ->
            payListAdapter.data.forEachIndexed { i, bean -> bean.setType(i == position) }
            payListAdapter.notifyDataSetChanged()
            val bean = payListAdapter.data[position]
            PayAct.start(this, bean.amount, bean.goldNumber, "提现")
        }
        findViewById<RecyclerView>(R.id.rv_list).adapter = payListAdapter
        launch {
            api().withdrawalTip().success { payListAdapter.setList(it) }
        }
    }
}
