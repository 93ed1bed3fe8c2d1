/*
 * Shows the earnings screen: three task lists, the account totals, and a withdraw button that can
 * be gated behind a full-screen video ad. On every resume or pull-to-refresh, getData asks the
 * view model for four data sets, and LiveData observers set up in init fill the views. The account
 * data sets adrUrl, which decides whether withdrawing first shows an ad. The ad object and its
 * cached flag are shared between the button handler and the load callbacks, so an ad is shown only
 * after it has loaded and cached.
 */
package com.torvevio.im.ui.main.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.torvevio.im.App
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseFragment
import com.torvevio.im.databinding.FragmentMoneyBinding
import com.torvevio.im.ext.dp2px
import com.torvevio.im.ext.getMainColor
import com.torvevio.im.ext.toast
import com.torvevio.im.tools.FreeSync
import com.torvevio.im.ui.advertisement.TTAdManagerHolder
import com.torvevio.im.ui.main.MainActivity
import com.torvevio.im.ui.main.viewmodel.MoneyViewModel
import com.torvevio.im.ui.money.HeadTaskInfoActivity
import com.torvevio.im.ui.money.TaskInfoActivity
import com.torvevio.im.ui.money.bean.WebActivity
import com.torvevio.im.ui.task.WithdrawalActivity

class MoneyFragment :
    BindingBaseFragment<FragmentMoneyBinding>(R.layout.fragment_money) {
    private var mIsLoaded = false
    private var mTTAdNative: TTAdNative? = null

    private var mttFullVideoAd: TTFullScreenVideoAd? = null

    private var adrUrl = ""

    val paddingBottom by lazy { dp2px(50f,requireContext()) }

    private val viewModel by viewModels<MoneyViewModel>()

    /**
     * Reloads all data whenever the fragment comes back to the front, so totals changed on other
     * screens show up here.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }
    override fun init(savedInstanceState: Bundle?) {

        // 获取广告管理器并按需请求权限
        val adManager = TTAdManagerHolder.get()
        // The ad native object must exist before loadAd runs, because loadAd dereferences
        // mTTAdNative with !! and would throw if it were still null.
        TTAdManagerHolder.get().requestPermissionIfNecessary(context)
        // 创建 TTAdNative 对象
        mTTAdNative = adManager.createAdNative(context)
        loadAd()

        binding.lvHead.type = 1
        binding.lvActivity.type = 0
        binding.lvBenefits.type = 2
        binding.refresh.setColorSchemeColors(getMainColor())
        // Pads the content so it sits below the status bar and above the navigation bar plus 60dp
        // of extra bottom space.
        binding.llMoney.setPadding(0,App.statusHeight,0, App.navigationBarHeight + dp2px(60f,requireContext()))

        // Each of the three list observers clears the refresh spinner, so the spinner stops on the
        // first response even if the other requests are still pending.
        viewModel.headTaskList.observe(this) {
            binding.lvHead.setTaskList(it)
            binding.refresh.isRefreshing = false
        }

        viewModel.activityTaskList.observe(this) {
            binding.lvActivity.setTaskList(it)
            binding.refresh.isRefreshing = false
        }

        viewModel.popularBenefitsList.observe(this) {
            binding.lvBenefits.setTaskList(it)
            binding.refresh.isRefreshing = false
        }

        binding.lvHead.onItemClick { _, taskBean, _, _ ->
            HeadTaskInfoActivity.start(requireContext(), taskBean.taskId, taskBean.title, taskBean.nameAbbreviation)
        }

        binding.lvActivity.onItemClick { _, taskBean, _, _ ->
            val category = taskBean.category
            // A task in the "视频" category switches the host MainActivity to another position
            // instead of opening a detail page. The cast requires this fragment to be hosted by
            // MainActivity.
            if(!category.isNullOrEmpty() && category == "视频") {
                (context as MainActivity).setPosition()
            } else {
                TaskInfoActivity.start(requireContext(), taskBean.taskId, taskBean.title)
            }
        }

        binding.lvBenefits.onItemClick { _, taskBean, _, _ ->
            if(taskBean.isInline) {
                WebActivity.start(requireContext(), taskBean.url)
            } else {
                val uri = Uri.parse(taskBean.url)
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                startActivity(intent)
            }
        }

        binding.btnWithdraw.setOnClickListener {
            // With no adrUrl from the account data, withdrawal opens directly and passes the
            // amount as it appears in tvMoney.
            if(adrUrl.isEmpty()) {
                WithdrawalActivity.start(requireContext(), binding.tvMoney.text.toString())
            } else {
                // The ad is shown only when it exists and has finished caching. The reference is
                // then cleared so each loaded ad is shown once, and the next press will go to the
                // else branch and trigger a new load.
                if(mttFullVideoAd != null && mIsLoaded){
                    mttFullVideoAd!!.showFullScreenVideoAd(context as Activity?, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test")
                    mttFullVideoAd = null
                }else {
                    toast("广告加载中，请稍后再试")
                    loadAd()
                }
            }
        }

        viewModel.informationBean.observe(this) {
            // Storing adrUrl here is what switches the withdraw button between its direct path and
            // its ad-gated path.
            adrUrl = it.adrUrl
            binding.tvMoney.text = it.totalProfit.toString()
            binding.tvMoneyToday.text = "今日收益：+${it.todayProfit}元"
        }
        binding.refresh.setOnRefreshListener {
            getData()
        }

        // Registers a callback under the "TIAO" key that switches MainActivity's position when
        // that key is invoked.
        FreeSync.default().addCall("TIAO") {
            (context as MainActivity).setPosition()
        }

    }

    private fun loadAd() {
        // 设置全屏视频核心参数
        val adSlot = AdSlot.Builder()
            .setAdLoadType(TTAdLoadType.LOAD)
            .setCodeId(TTAdManagerHolder.codeIdPay) //广告位id
            .build()

        // 请求广告
        mTTAdNative!!.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            // On a load failure only a toast is shown. A retry happens only when the withdraw
            // button is pressed again.
            override fun onError(code: Int, message: String) {
                toast("广告加载失败")
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                mttFullVideoAd = ad
                // A freshly loaded ad is not yet playable. The flag stays false until the cached
                // callback below sets it.
                mIsLoaded = false
                mttFullVideoAd!!.setFullScreenVideoAdInteractionListener(object :
                    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {}
                    override fun onAdVideoBarClick() {}
                    // Closing or skipping the ad both reset the flag and then continue to the
                    // withdrawal screen, so the ad sits in front of withdrawing rather than
                    // replacing it.
                    override fun onAdClose() {
                        mIsLoaded = false
                        WithdrawalActivity.start(requireContext(), binding.tvMoney.text.toString())
                    }

                    override fun onVideoComplete() {}
                    override fun onSkippedVideo() {
                        mIsLoaded = false
                        WithdrawalActivity.start(requireContext(), binding.tvMoney.text.toString())
                    }
                })

                ad.setDownloadListener(object : TTAppDownloadListener {
                    override fun onIdle() {

                    }

                    override fun onDownloadActive(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String,
                        appName: String
                    ) {
                        toast("下载中，点击下载区域暂停")
                    }

                    override fun onDownloadPaused(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String,
                        appName: String
                    ) {
                        toast("下载暂停，点击下载区域继续")
                    }

                    override fun onDownloadFailed(
                        totalBytes: Long,
                        currBytes: Long,
                        fileName: String,
                        appName: String
                    ) {
                        toast("下载失败，点击下载区域重新下载")
                    }

                    override fun onDownloadFinished(
                        totalBytes: Long,
                        fileName: String,
                        appName: String
                    ) {
                        toast("下载完成，点击下载区域重新下载")
                    }

                    override fun onInstalled(fileName: String, appName: String) {
                        toast("安装完成，点击下载区域打开")
                    }
                })
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                // This is the only place mIsLoaded becomes true, which is what allows the withdraw
                // button to show the ad.
                mIsLoaded = true
            }

            override fun onFullScreenVideoCached() {}
        })
    }

    fun getData(){
        // Shows the spinner before the four requests are sent. Their results arrive asynchronously
        // through the observers registered in init.
        binding.refresh.isRefreshing = true

        viewModel.activityTaskList()
        viewModel.headTaskList()
        viewModel.popularBenefitsList()
        viewModel.accountInformation()

    }
}
