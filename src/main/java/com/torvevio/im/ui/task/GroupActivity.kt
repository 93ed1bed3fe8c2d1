/*
 * Shows the current user's team page. The taskCommander observer fills the header texts and the
 * member list from each profile it emits, and keeps the share image URL and invitation code.
 * becomeRegimentalCommander is called in onResume and after an accepted invitation code, and the
 * screen only changes when taskCommander emits. The buttons open withdrawal, leader tasks, WeChat
 * sharing and an invitation-code dialog. The expand label switches the list height between 120dp
 * and WRAP_CONTENT.
 */
package com.torvevio.im.ui.task

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityGroupBinding
import com.torvevio.im.ext.dp2px
import com.torvevio.im.ext.load
import com.torvevio.im.ext.toast
import com.torvevio.im.ui.money.HeadTaskInfoActivity
import com.torvevio.im.ui.task.adapter.GroupListAdapter
import com.torvevio.im.ui.task.viewmodel.GroupViewModel
import com.torvevio.im.widget.ShareDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import kotlin.properties.Delegates

class GroupActivity : BindingBaseActivity<ActivityGroupBinding>(R.layout.activity_group) {

    private var code: String? = null
    internal val viewModel by viewModels<GroupViewModel>()
    private val adapter by lazy { GroupListAdapter() }
    /**
     * The callback runs on every assignment, but not for the initial false, so the label starts as
     * set in the layout.
     */
    private var isExpand: Boolean by Delegates.observable(false) { _, _, it ->
        binding.tvExpand.text = if (it) "收起" else "展示完整信息"
    }

    override fun init(savedInstanceState: Bundle?) {
        viewModel.taskCommander.observe(this) {
            with(binding) {
                ivUserImg.load(it.image)
                tvUserName.text = "${it.userName}"
                tvGroupInfo.text = "当前所属团队:" + it.affiliatedGroupName.let {
                    if (it.isNullOrEmpty()) "暂无"
                    else it
                }
                tvTotalMoney.text = "${it.totalProfit}"
                tvTodayMoney.text = "${it.todayProfit}"
                tvGroup.text = "${it.userName} 的团队 ${it.peopleNumber} 人"
                tvShareCode.text = "我的邀请码：" + it.invitationCode
            }
            // Clearing before adding replaces the list on each emission, so repeated emissions
            // never pile up duplicate members.
            adapter.data.clear()
            // The share button reads pic at click time, so sharing before the first emission uses
            // the initial empty value.
            pic = it.shareUrl
            code = it.invitationCode
            adapter.addData(it.memberInformation)
            // The layout manager and adapter are assigned again on every emission.
            binding.rvMyGroup.layoutManager = LinearLayoutManager(getThisActivity())
            binding.rvMyGroup.adapter = adapter

            // There is no else branch, so these views are only ever switched on here.
            if (!it.memberInformation.isEmpty()) {
                binding.tvExpand.visibility = View.VISIBLE
                binding.recyclerTitle.visibility = View.VISIBLE
                binding.empty.visibility = View.GONE
            }

            // This listener is replaced on each emission, so it copies the latest profile's code.
            binding.btnCopy.setOnClickListener { _ ->
                ClipboardUtils.copyText(it.invitationCode)
                toast("邀请码已复制,如果不成功,请手动复制")
            }
        }

        binding.btnWithdraw.setOnClickListener {
            // The activity's own launching intent is reused and pointed at PayAct, so any extras
            // it already holds are sent along too. HEAD_TASK_PID carries the total-profit text
            // exactly as displayed.
            intent.setClass(this, PayAct::class.java)
            intent.putExtra(
                /* key = */ "HEAD_TASK_PID",
                /* value = */ binding.tvTotalMoney.text.toString()
            )
            intent.putExtra(
                /* key = */ "HEAD_TASK_TASKIDt",
                /* value = */ ""
            )
            intent.putExtra(
                /* key = */ "TASK_TITLE",
                /* value = */ "团长申请提现"
            )
            startActivity(intent)
        }

        binding.tvExpand.setOnClickListener {
            // On the first tap from the collapsed state, a list fixed at 120dp (say 360px at
            // density 3) passes the check and becomes WRAP_CONTENT. The next tap restores 360px.
            val layoutParams = binding.rvMyGroup.layoutParams
            when {
                // Toggles while the list has a fixed height of at least 120dp, or is expanded to the
                // negative WRAP_CONTENT, which collapses it back to 120dp.
                isExpand || layoutParams.height >= dp120 -> {
                    if (!isExpand) {
                        layoutParams.height =
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        isExpand = true
                    } else {
                        layoutParams.height = dp120
                        isExpand = false
                    }
                }
                else -> {
                    // do nothing.
                }
            }
            // Assigning the params back makes the view apply the new height.
            binding.rvMyGroup.layoutParams = layoutParams
        }

        binding.title.setRightTitle("填写邀请码")
        binding.title.rightClick {
            showCodeDialog()
        }

        binding.btnTake.setOnClickListener {
            HeadTaskInfoActivity.start(
                context = getThisActivity(),
                taskId = "",
                title = "团长任务",
                type = "1"
            )
        }

        binding.btnShare.setOnClickListener {
            // The image is built from pic each time Share is clicked, so it follows the latest
            // emitted shareUrl.
            val image = UMImage(getThisActivity(), pic)
            val dialog = ShareDialog.getInstance(getThisActivity())
            dialog.setOnShareClickLitener(
                object : ShareDialog.OnShareClickLitener {
                    override fun onShareToWX() {
                        ShareAction(getThisActivity()).withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN).share()
                    }

                    override fun onShareToWXCircle() {
                        ShareAction(getThisActivity()).withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share()
                    }
                })
            dialog.show(supportFragmentManager, "Share")
        }
    }

    private fun showCodeDialog() {
        val builder =
            QMUIDialog.EditTextDialogBuilder(this)
        builder.setTitle("请输入邀请码")
        builder.addAction(
            "取消"
        ) { dialog, _ -> dialog.dismiss() }
            .addAction(
                "提交"
            ) { dialog, _ ->
                val result = builder.editText.text.toString()
                // The dialog stays open until the callback runs. It is dismissed whether or not
                // the code was accepted, and the profile is requested again only on success.
                this.viewModel.submitInvitationCode(result) {
                    if (it) {
                        viewModel.becomeRegimentalCommander()
                    }

                    dialog.dismiss()
                }
            }
        builder.show()
    }

    override fun onResume() {
        super.onResume()
        viewModel.becomeRegimentalCommander()
    }

    private var pic: String = ""
    /**
     * This is lazy because it needs the activity as context. It is first computed when the expand
     * label is tapped.
     */
    private val dp120 by lazy { dp2px(dp = 120F, context = getThisActivity()) }
}
