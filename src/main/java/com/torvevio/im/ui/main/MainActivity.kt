/*
 * Hosts the app's five main pages in a ViewPager2 with swiping turned off, so the tab bar and a
 * separate chat button drive page changes. Each page change updates the status bar style, starts
 * or pauses the dance page and refreshes the unread count. On start, init builds the pager, binds
 * the unread badge, registers for push, logs in to IM with the cached login data, starts
 * LocationServices and requests runtime permissions, and onDestroy stops that service again.
 */
package com.torvevio.im.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ServiceUtils
import com.torvevio.im.App
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityMainBinding
import com.torvevio.im.ext.autoInvisible
import com.torvevio.im.ext.toast
import com.torvevio.im.http.token.TokenManager
import com.torvevio.im.tools.StatusBarUtil
import com.torvevio.im.tools.ViewPager2Adapter
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.common.service.LocationServices
import com.torvevio.im.ui.main.fragment.ChatFragment
import com.torvevio.im.ui.main.fragment.DanceVideo2Fragment
import com.torvevio.im.ui.main.fragment.MainFragment
import com.torvevio.im.ui.main.fragment.MeFragment
import com.torvevio.im.ui.main.fragment.MoneyFragment
import com.torvevio.im.ui.main.viewmodel.MainViewModel
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.umeng.analytics.MobclickAgent

class MainActivity : BindingBaseActivity<ActivityMainBinding>(R.layout.activity_main) {

    val mainViewModel: MainViewModel by viewModels()

    //ViewPager设配器
    val mainViewPagerAdapter by lazy {
        ViewPager2Adapter<Fragment>(
            this
        )
    }

    //主页
    val mainFragment by lazy { MainFragment() }
    val danceFragment by lazy { DanceVideo2Fragment() }
    val chatFragment by lazy { ChatFragment() }
    val moneyFragment by lazy { MoneyFragment() }
    val meFragment by lazy { MeFragment() }

    /**
     * Read once on first use and then kept, so a login that changes after this activity first
     * reads it is not seen here; when it is null, the IM login and phone binding do nothing.
     */
    private val loginBean by lazy { LoginBean.getLoginBean() }

    override fun init(savedInstanceState: Bundle?) {
        initViewPager()
        initViews()
        initPush()
        loginIM()
        initLocation()
        // Both callback arguments are ignored, so granted or denied permissions lead to no action
        // here.
        XXPermissions.with(this)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.CAMERA)
            .permission(Permission.RECORD_AUDIO)
            .permission(Permission.READ_PHONE_STATE)
            .permission(Permission.Group.STORAGE)
            .request { _, _ -> }
    }

    private fun initLocation() {
        startService(Intent(this@MainActivity, LocationServices::class.java))
    }

    private fun initPush() {
        XGPushManager.registerPush(this, object : XGIOperateCallback {
            // The push token is saved through TokenManager only on success; a failure is just
            // logged.
            override fun onSuccess(data: Any, flag: Int) {
                LogUtils.i("TPush", "注册成功，设备token为：$data")
                TokenManager.savePushToken(data.toString())
            }

            override fun onFail(data: Any, errCode: Int, msg: String) {
                LogUtils.i("TPush", "注册失败，错误码：$errCode,错误信息：$msg")
            }
        })
    }

    /**
     * 绑定推送手机号
     */
    private fun bindPushPhone() {
        // Sends the phone number from the cached login data to the push service; the result is
        // only logged.
        loginBean?.let {
            XGPushManager.upsertPhoneNumber(
                thisActivity,
                it.phone,
                object : XGIOperateCallback {
                    override fun onSuccess(data: Any, flag: Int) {
                        LogUtils.i("TPush", "绑定手机号成功：$data")
                    }

                    override fun onFail(data: Any, errCode: Int, msg: String) {
                        LogUtils.i("TPush", "绑定手机号失败，错误码：$errCode,错误信息：$msg")
                    }
                })
        }
    }

    /**
     * 登录IM
     */
    fun loginIM() {
        // Success and failure are only logged; nothing here retries or tells the UI.
        loginBean?.let {
            V2TIMManager.getInstance().login(
                it.imAccount, it.imSig,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        LogUtils.i("IM", "IM登录成功")
                    }

                    override fun onError(code: Int, desc: String?) {
                        LogUtils.i("IM", "IM登录失败，错误码:$code,错误信息:$desc")
                    }
                })
        }

    }

    private fun initViews() {
        // Zero hides the badge, 1 to 99 show the number, and any count above 99, e.g. 250, is
        // shown as "99".
        mainViewModel.unreadMessageCount.observe(this) { count ->
            binding.tvUnread.autoInvisible(count > 0)
            binding.tvUnread.text = if (count > 99) "99" else count.toString()
        }
        mainViewModel.getUnreadMessageCount()
    }

    override fun onRestart() {
        super.onRestart()
        mainViewModel.getUnreadMessageCount()
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {

        binding.view1.setPadding(0, 0, 0, App.getNavigationBarHeight())

        //禁止滑动
        binding.vpMain.isUserInputEnabled = false
        // This order fixes the page indexes: 0 dance, 1 money, 2 me, 3 main, 4 chat;
        // onPageSelected and setPosition rely on index 0 being danceFragment.
        mainViewPagerAdapter.addFragment(danceFragment, "广场舞")
        mainViewPagerAdapter.addFragment(moneyFragment, "赚金")
        mainViewPagerAdapter.addFragment(meFragment, "我的")
        mainViewPagerAdapter.addFragment(mainFragment, "首页")
        mainViewPagerAdapter.addFragment(chatFragment, "聊天")

        //不销毁保存
        binding.vpMain.offscreenPageLimit = 3
        // With a limit of 3, pages up to three positions from the current one stay alive; from
        // page 0, pages 1 to 3 are kept but page 4 may be released.
        binding.vpMain.adapter = mainViewPagerAdapter

        binding.vpMain.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only the dance page gets the dark status bar and playback; moving to any other
                // page pauses it.
                if (position == 0) {
                    StatusBarUtil.setDarkMode(thisActivity)

                    danceFragment.start()
                } else {
                    StatusBarUtil.setLightMode(thisActivity)
                    danceFragment.pause()
                }
                mainViewModel.getUnreadMessageCount()
                super.onPageSelected(position)
                // A tab click calls setCurrentItem, which lands here and calls setSelect with the
                // same index, keeping the tab bar in step.
                binding.tabMain.setSelect(position)
            }
        })

        // The flag picks the chat button's selected or unselected icon, and the unread count is
        // refreshed either way.
        binding.tabMain.setChatSelect {
            mainViewModel.getUnreadMessageCount()
            if (it) {
                binding.ivChatMain.setImageResource(R.mipmap.ic_tab_chat)
            } else {
                binding.ivChatMain.setImageResource(R.mipmap.ic_tab_chat_no)
            }
        }
        //tab点击
        binding.tabMain.setTabClick {
            binding.vpMain.setCurrentItem(it)
        }

        binding.ivChatMain.setOnClickListener {
            // Index 4 is chatFragment, added after the first three pages.
            binding.vpMain.setCurrentItem(4)
        }
    }

    fun setPosition() {
        // Jumps to the dance page; when this changes the page, onPageSelected sets dark mode and
        // starts playback.
        binding.vpMain.currentItem = 0
    }

    /////////////////////////////// 双击退出APP

    private var backCount = 0

    override fun onBackPressed() {
        // Only the cancel action resets backCount: the first press shows the toast and sets it to
        // 1, and every later press opens the confirm dialog.
        if (++backCount > 1) {
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage("确定退出吗?")
                .addAction("取消") { dialog, _ ->
                    dialog.dismiss()
                    backCount = 0
                }.addAction("确定") { _, _ ->
                    MobclickAgent.onKillProcess(thisActivity)
                    super.onBackPressed()
                }
                .show()
        } else "在按一次退出".toast()
    }


    override fun onDestroy() {
        super.onDestroy()
        ServiceUtils.stopService(LocationServices::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to danceFragment whatever the requestCode, so that fragment has to
        // ignore codes it did not request.
        danceFragment.onActivityResult(requestCode, resultCode, data)
    }

}
