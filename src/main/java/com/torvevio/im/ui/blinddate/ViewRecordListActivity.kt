/*
 * Shows two lists of profile-view records in one swipe-refresh list: tab 0 shows who viewed the
 * user and the other tab shows whom the user viewed. A full-screen video ad is loaded up front,
 * and tapping a row's chat button shows that ad. When the ad closes, the tapped row's bean is
 * unlocked through the view model if it is still locked, and the selected tab is then reloaded.
 * The fields bean, mttFullVideoAd and mIsLoaded are shared between the click handlers and the ad
 * callbacks.
 */
package com.torvevio.im.ui.blinddate

import android.os.Bundle
import androidx.activity.viewModels
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityViewRecordBinding
import com.torvevio.im.ext.mainColor
import com.torvevio.im.ext.toast
import com.torvevio.im.ui.advertisement.TTAdManagerHolder
import com.torvevio.im.ui.blinddate.adapter.ViewRecordAdapter
import com.torvevio.im.ui.blinddate.bean.WhoSeeMeBean
import com.torvevio.im.ui.blinddate.viewmodel.ViewRecordViewModel
import com.google.android.material.tabs.TabLayout

class ViewRecordListActivity :
    BindingBaseActivity<ActivityViewRecordBinding>(R.layout.activity_view_record) {

    /**
     * Both tabs share one RecyclerView, and each list observer below swaps in its own adapter when
     * its data arrives.
     */
    val whoSeenMeAdapter by lazy { ViewRecordAdapter() }
    val mySeeAdapter by lazy { ViewRecordAdapter() }
    val viewModel by viewModels<ViewRecordViewModel>()
    /**
     * Set by the chat-button handlers and read in onAdClose, so it is always assigned before any
     * ad can be shown and closed.
     */
    lateinit var bean: WhoSeeMeBean

    override fun init(savedInstanceState: Bundle?) {
        val manager = TTAdManagerHolder.get()
        TTAdManagerHolder.get()
            .requestPermissionIfNecessary(thisActivity)
        // Must run before loadAd, which dereferences mTTAdNative with !!.
        mTTAdNative = manager.createAdNative(thisActivity)
        loadAd()
        binding.refresh.setColorSchemeColors(mainColor)
        // Whichever list arrives last takes over rvList, and the observer also stops the refresh
        // spinner.
        viewModel.blindDateWhoSeenMeList.observe(this) {
            binding.rvList.adapter = whoSeenMeAdapter
            whoSeenMeAdapter.setList(it)
            binding.refresh.isRefreshing = false
        }
        // Child click ids must be registered, or setOnItemChildClickListener never fires for the
        // chat button.
        mySeeAdapter.addChildClickViewIds(R.id.btn_chat)
        whoSeenMeAdapter.addChildClickViewIds(R.id.btn_chat)
        mySeeAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_chat -> {
                    bean = mySeeAdapter.getItem(position)
                    // The ad is shown only once it is both delivered and cached, because mIsLoaded
                    // turns true only in onFullScreenVideoCached(ad).
                    if (mttFullVideoAd != null && mIsLoaded) {
                        mttFullVideoAd!!.showFullScreenVideoAd(
                            thisActivity,
                            TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                            "scenes_test"
                        )
                        // Clearing the reference stops one ad from being shown twice; the next tap
                        // finds null, shows a toast and starts a fresh load.
                        mttFullVideoAd = null
                    } else {
                        toast("广告加载中，请稍后再试")
                        loadAd()
                    }
                }
            }
        }
        // Same flow as the other tab, but it takes the bean from whoSeenMeAdapter.
        whoSeenMeAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_chat -> {
                    bean = whoSeenMeAdapter.getItem(position)
                    if (mttFullVideoAd != null && mIsLoaded) {
                        mttFullVideoAd!!.showFullScreenVideoAd(
                            thisActivity,
                            TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                            "scenes_test"
                        )
                        mttFullVideoAd = null
                    } else {
                        toast("广告加载中，请稍后再试")
                        loadAd()
                    }
                }
            }
        }
        viewModel.blindDateMySeeList.observe(this) {
            binding.rvList.adapter = mySeeAdapter
            mySeeAdapter.setList(it)
            binding.refresh.isRefreshing = false
        }
        // Pull-to-refresh reloads whichever tab is selected: position 0 loads who-saw-me, and any
        // other position loads my-seen.
        binding.refresh.setOnRefreshListener {
            if (binding.tabList.selectedTabPosition == 0) {
                viewModel.getWhoSeenMe()
            } else {
                viewModel.getBlindDateMySee()
            }
        }
        // The first screen is tab 0; the spinner is turned on by hand because a programmatic load
        // does not trigger the refresh gesture.
        viewModel.getWhoSeenMe()
        binding.refresh.isRefreshing = true
        binding.tabList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Every tab switch refetches from the view model instead of keeping the previous list;
            // reselecting a tab does nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (binding.tabList.selectedTabPosition == 0) {
                    viewModel.getWhoSeenMe()
                } else {
                    viewModel.getBlindDateMySee()
                }
                binding.refresh.isRefreshing = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private var mttFullVideoAd: TTFullScreenVideoAd? = null
    private var mTTAdNative: TTAdNative? = null
    /**
     * Becomes true only after the video is cached and is reset on load, close and skip, so it
     * gates showing the ad.
     */
    var mIsLoaded = false //广告是否加载完毕

    /**
     * Requests one full-screen video for the codeIdPay slot; the result arrives through the
     * listener callbacks, not as a return value.
     */
    private fun loadAd() {
        var adSlot = AdSlot.Builder()
            .setAdLoadType(TTAdLoadType.LOAD)
            .setCodeId(TTAdManagerHolder.codeIdPay) //广告位id
            .build()
        mTTAdNative!!.loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String) {
                    toast("广告加载失败")
                }

                // The ad is stored as soon as it is delivered, but it stays unshowable until the
                // cache callback sets mIsLoaded.
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    mttFullVideoAd = ad
                    mIsLoaded = false
                    mttFullVideoAd!!.setFullScreenVideoAdInteractionListener(object :
                        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {}
                        override fun onAdVideoBarClick() {}

                        //广告关闭
                        override fun onAdClose() {
                            // Unlocking is tied to the ad closing, not to onVideoComplete, which
                            // is empty here.
                            mIsLoaded = false
                            // Rows that are already unlocked skip the decrypt request, so closing
                            // the ad leaves them unchanged.
                            if (!bean.isUnLock()) {
                                // After decryptMySee finishes, the selected tab is reloaded so the
                                // row shows its unlocked state.
                                viewModel.decryptMySee(bean.userId){
                                    if (binding.tabList.selectedTabPosition == 0) {
                                        viewModel.getWhoSeenMe()
                                    } else {
                                        viewModel.getBlindDateMySee()
                                    }
                                    binding.refresh.isRefreshing = true
                                }
                            }
                        }

                        override fun onVideoComplete() {

                        }

                        override fun onSkippedVideo() {
                            // A skipped video also clears the flag, and the ad reference was
                            // already nulled when it was shown.
                            mIsLoaded = false
                        }
                    })
                    // Only download-type ads fire these callbacks, and each state change just
                    // shows a toast.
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

                // Only this overload, which receives the ad, marks it ready to show; the
                // no-argument overload below does nothing.
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                    mIsLoaded = true
                }

                override fun onFullScreenVideoCached() {}
            })
    }
}
