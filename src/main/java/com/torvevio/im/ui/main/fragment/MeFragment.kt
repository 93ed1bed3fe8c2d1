/*
 * Shows the logged-in user's avatar, name and introduction, and opens other screens when its rows
 * are tapped. init sets up the click handlers, fills the profile views once, and registers
 * initUserInfo with FreeSync under the key "USER_INFO" as a refresh callback.
 */
package com.torvevio.im.ui.main.fragment

import android.os.Bundle
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseFragment
import com.torvevio.im.databinding.FragmentMeBinding
import com.torvevio.im.ext.dp2px
import com.torvevio.im.ext.load
import com.torvevio.im.ext.start
import com.torvevio.im.tools.FreeSync
import com.torvevio.im.ui.account.FollowActivity
import com.torvevio.im.ui.account.MessageActivity
import com.torvevio.im.ui.account.ModifyUserActivity
import com.torvevio.im.ui.account.MyWorkActivity
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.setting.SettingActivity
import com.torvevio.im.ui.task.GroupActivity
import com.torvevio.im.ui.tchat.DanceGroupListActivity

class MeFragment : BindingBaseFragment<FragmentMeBinding>(R.layout.fragment_me) {


    override fun init(savedInstanceState: Bundle?) {
        //设置
        binding.clSetting.setOnClickListener {
            start(SettingActivity::class.java)
        }

        initUserInfo()

        //修改个人信息
        binding.ivAvatar.setOnClickListener {
            // The activity is null when the fragment is detached, and then the tap does nothing.
            activity?.let { act ->
                ModifyUserActivity.start(act, false)
            }
        }

        //圈子
        binding.clDanceGroup.setOnClickListener {
            start(DanceGroupListActivity::class.java)
        }
        //话题
        binding.clGroup.setOnClickListener {
            start(GroupActivity::class.java)
        }
        //作品
        binding.clWorks.setOnClickListener {
            start(MyWorkActivity::class.java)
        }

        //关注
        binding.clFollow.setOnClickListener {
            start(FollowActivity::class.java)
        }
        //消息
        binding.clMessage.setOnClickListener {
            start(MessageActivity::class.java)
        }

        //刷新
        FreeSync.default().addCall("USER_INFO") {
            initUserInfo()
        }
    }

    private fun initUserInfo(){
        // With no login bean, every view keeps what it showed before.
        LoginBean.getLoginBean()?.let {
            // A null image skips loading, so the previous avatar stays.
            it.image?.let { url ->
                binding.ivAvatar.load(url)
            }
            binding.tvName.text = it.userName
            binding.tvInfo.text = it.personalIntroduction
        }
    }

    /**
     * Computed on first access only; requireContext throws if the fragment is not attached at that
     * moment.
     */
    val paddingBottom: Int by lazy {
        50F.dp2px(requireContext())
    }
}
