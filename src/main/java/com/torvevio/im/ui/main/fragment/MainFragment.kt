/*
 * Shows the home feed of cards and puts a full-screen video ad in front of each card tap. init
 * gets the ad manager, creates the ad loader and starts a first load. It then wires the feed view:
 * an image tap opens BlindDateActivity, load-more and empty-state taps go to the view model, and
 * the view model's list LiveData fills the view. mttFullVideoAd and mIsLoaded hold the shared ad
 * state. The load callback stores the ad and the cache callback marks it ready. A card tap either
 * shows the ad and drops the reference, or shows a toast and loads again.
 */
package com.torvevio.im.ui.main.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.viewModels
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseFragment
import com.torvevio.im.databinding.FragmentMainBinding
import com.torvevio.im.ext.dp2px
import com.torvevio.im.ext.toast
import com.torvevio.im.ui.advertisement.TTAdManagerHolder
import com.torvevio.im.ui.blinddate.BlindDateActivity
import com.torvevio.im.ui.main.bean.IndexBean
import com.torvevio.im.ui.main.viewmodel.MainFragmentViewModel

class MainFragment : BindingBaseFragment<FragmentMainBinding>(R.layout.fragment_main) {

    val viewModel: MainFragmentViewModel by viewModels()

    val paddingBottom: Int by lazy {
        50f.dp2px(requireContext())
    }

    //TTAdNative
    private var mTTAdNative: TTAdNative? = null

    //加载的ttFullVideoAd
    private var mttFullVideoAd: TTFullScreenVideoAd? = null

    /**
     * Ready flag for the held ad. It becomes true only when the video is cached and false again
     * when the ad is closed or skipped. A loaded but not yet cached ad counts as not ready.
     */
    var mIsLoaded = false

    lateinit var indexBean : IndexBean

    override fun init(savedInstanceState: Bundle?) {
        // The ad loader must exist before loadAd runs, because loadAd dereferences mTTAdNative
        // with !!.
        val manager: TTAdManager = TTAdManagerHolder.get()
        TTAdManagerHolder.get().requestPermissionIfNecessary(context)
        mTTAdNative = manager.createAdNative(context)
        loadAd()


        binding.blinddateView.setBlindDateImageClick {
            startActivity(Intent(activity, BlindDateActivity::class.java))
        }

        binding.blinddateView.setCardClick{
            it?.let {
                indexBean = it
                //弹窗逻辑
                if (mttFullVideoAd == null || !mIsLoaded){
                    toast("广告加载中，请稍后再试")
                    loadAd()
                }else{
                    mttFullVideoAd!!.showFullScreenVideoAd(context as Activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test")
                    // Dropping the reference makes the next tap find null and start a new load.
                    // Through this path, each loaded ad is shown at most once.
                    mttFullVideoAd = null
                }
            }
        }

        binding.blinddateView.setLoadMore {
            viewModel.loadMore()
        }

        // Each list the view model emits replaces the view's data. The fragment is the lifecycle
        // owner, so updates arrive only while it is active.
        viewModel.indexBeanList.observe(this){
            binding.blinddateView.setListData(it)
        }

        binding.blinddateView.setEmptyClick {
            viewModel.getIndex()
        }
        viewModel.getIndex()
    }

    private fun loadAd() {
        val adSlot = AdSlot.Builder()
                .setAdLoadType(TTAdLoadType.LOAD)
                .setCodeId(TTAdManagerHolder.codeIdPay)
                .build()

        // onError only shows a toast and leaves mttFullVideoAd and mIsLoaded unchanged, so a later
        // card tap can trigger another load.
        mTTAdNative!!.loadFullScreenVideoAd(adSlot,object : TTAdNative.FullScreenVideoAdListener{
            override fun onError(code: Int, message: String) {
                toast("广告加载失败")
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                mttFullVideoAd = ad
                // Resets readiness for the new ad until onFullScreenVideoCached reports that its
                // video is cached.
                mIsLoaded = false
                mttFullVideoAd!!.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener{
                    override fun onAdShow() {
                    }

                    override fun onAdVideoBarClick() {
                    }

                    override fun onAdClose() {
                        mIsLoaded = false

                    }

                    override fun onVideoComplete() {
                    }

                    override fun onSkippedVideo() {
                        mIsLoaded = false
                    }

                })

                // The download callbacks only show status toasts; they never change the held ad or
                // the ready flag.
                ad.setDownloadListener(object : TTAppDownloadListener{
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

                    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                        toast("下载完成，点击下载区域重新下载")
                    }

                    override fun onInstalled(fileName: String, appName: String) {
                        toast("安装完成，点击下载区域打开")
                    }

                })
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                // Only this overload sets the ready flag. The no-argument overload below does
                // nothing, so an ad cached through it stays not ready.
                mIsLoaded = true
            }

            override fun onFullScreenVideoCached() {
            }

        })
    }
}
