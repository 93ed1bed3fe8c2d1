/*
 * Shows one blind-date user's profile and gates opening a chat with that user behind a full-screen
 * video ad. A launcher passes the user id as an extra, and the view model fetches the profile on
 * first open and on each pull-to-refresh. Each result goes through initUserInfo, which fills the
 * views, rebinds the chat button, creates the ad loader and starts loadAd. The ad listeners share
 * mttFullVideoAd and mIsLoaded with the chat button, and closing a shown ad opens the chat screen.
 */
package com.torvevio.im.ui.blinddate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityBlinddateUserBinding
import com.torvevio.im.ext.GONE
import com.torvevio.im.ext.VISIBLE
import com.torvevio.im.ext.getString
import com.torvevio.im.ext.load
import com.torvevio.im.ext.mainColor
import com.torvevio.im.ext.toast
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.advertisement.TTAdManagerHolder
import com.torvevio.im.ui.blinddate.bean.BlindDateBean
import com.torvevio.im.ui.blinddate.viewmodel.BlindDateUserViewModel
import com.torvevio.im.ui.gift.GiftBottomSheet
import com.torvevio.im.ui.tchat.TChatActivity

class BlindDateUserActivity :
    BindingBaseActivity<ActivityBlinddateUserBinding>(R.layout.activity_blinddate_user) {

    companion object {
        /**
         * The id is stored under the same extra key that the userId property reads back, so this
         * is the expected way to open the screen.
         */
        fun start(context: Context, userId: String) {
            val intent = Intent(context, BlindDateUserActivity::class.java)
            intent.putExtra("BLINDDATE_USER", userId)
            context.startActivity(intent)
        }
    }

    private val viewModel: BlindDateUserViewModel by viewModels()
    private val userId by lazy { intent.getString("BLINDDATE_USER") }
    /**
     * Compared with the profile's userId to hide the chat button when the profile belongs to the
     * logged-in user.
     */
    val loginBean by lazy { LoginBean.getLoginBean() }

    var bean: BlindDateBean? = null
    var id = ""

    private var mttFullVideoAd: TTFullScreenVideoAd? = null
    /**
     * Becomes true only in the cached callback, not when the ad object arrives, so a tap between
     * load and cache takes the retry path.
     */
    internal var mIsLoaded: Boolean = false //视频是否加载完成

    private var mTTAdNative: TTAdNative? = null

    override fun init(savedInstanceState: Bundle?) {


        binding.refresh.setColorSchemeColors(mainColor)

        binding.btnSendGift.setOnClickListener {
            GiftBottomSheet().show(supportFragmentManager, "11")
        }


        // Pull-to-refresh repeats the first load, so initUserInfo, and with it the ad setup, runs
        // again on each refresh.
        binding.refresh.setOnRefreshListener {
            viewModel.getUserInfo(userId) {
                initUserInfo(it)
                binding.refresh.isRefreshing = false
            }
        }
        // The spinner is turned on by hand for the first load because setting isRefreshing does
        // not fire the refresh listener; the callback turns it off.
        binding.refresh.isRefreshing = true
        viewModel.getUserInfo(userId) {
            initUserInfo(it)
            binding.refresh.isRefreshing = false
        }

    }


    internal fun initUserInfo(blindDateBean: BlindDateBean?) {
        // The field is replaced even when the result is null, so a failed refresh leaves the views
        // as they were but the ad close handler without a bean.
        bean = blindDateBean
        blindDateBean?.apply {
            binding.ivImage.load(this.image)
            binding.tvName.text = this.userName
            binding.tvInfo.text = this.personalIntroduction
            binding.tagUser.addTags(this.tags)
            this@BlindDateUserActivity.id = this.userId
            // Checked again on every load, using the lazily read login record.
            if (loginBean?.userId == this@BlindDateUserActivity.id) binding.btnChat.visibility = View.GONE

            binding.btnChat.setOnClickListener {
                // An ad is shown only when one is held and its video is cached; otherwise the user
                // gets a toast and a new load starts.
                if (mttFullVideoAd != null && mIsLoaded) {
                    mttFullVideoAd!!.showFullScreenVideoAd(
                        thisActivity,
                        TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                        "scenes_test"
                    )
                    // Dropping the reference after showing means the same ad is not shown twice,
                    // and the next tap requests a new one.
                    mttFullVideoAd = null
                } else {
                    toast("广告加载中，请稍后再试")
                    loadAd()
                }
            }

            // Up to three gallery views are filled in list order, and any images past the third
            // are ignored; for example, with five images, iv1 to iv3 show indices 0, 1 and 2.
            when (blindDateImage.size) {
                0 -> {
                    binding.iv1.GONE()
                    binding.iv2.GONE()
                    binding.iv3.GONE()
                }
                1 -> {
                    binding.iv1.VISIBLE()
                    binding.iv1.load(blindDateImage[0])
                    binding.iv2.GONE()
                    binding.iv3.GONE()
                }
                2 -> {
                    binding.iv1.VISIBLE()
                    binding.iv1.load(blindDateImage[0])
                    binding.iv2.VISIBLE()
                    binding.iv2.load(blindDateImage[1])
                    binding.iv3.GONE()
                }
                3 -> {
                    binding.iv1.VISIBLE()
                    binding.iv1.load(blindDateImage[0])
                    binding.iv2.VISIBLE()
                    binding.iv2.load(blindDateImage[1])
                    binding.iv3.VISIBLE()
                    binding.iv3.load(blindDateImage[2])
                }
                else -> {
                    binding.iv1.VISIBLE()
                    binding.iv1.load(blindDateImage[0])
                    binding.iv2.VISIBLE()
                    binding.iv2.load(blindDateImage[1])
                    binding.iv3.VISIBLE()
                    binding.iv3.load(blindDateImage[2])
                }
            }
        }
        // The ad loader is created after the profile is applied, and loadAd needs it, so loadAd
        // must not run before this point.
        val ttAdManager = TTAdManagerHolder.get()

        //申请部分权限，如read_phone_state
        TTAdManagerHolder.get().requestPermissionIfNecessary(thisActivity)
        //创建TTAdNative对象，用于请求广告
        mTTAdNative = ttAdManager.createAdNative(thisActivity)
        loadAd()
    }

    /**
     * Requests a preloaded full-screen video ad; it dereferences mTTAdNative with !!, so it throws
     * if called before initUserInfo has set it.
     */
    private fun loadAd() {
        val adSlot = AdSlot.Builder()
            .setAdLoadType(TTAdLoadType.LOAD)   //标注此次的广告请求用途为预加载
            .setCodeId(TTAdManagerHolder.codeIdPay)
            .build()
        //请求全屏视频广告
        mTTAdNative!!.loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String) {
                    // On failure only a toast is shown; readiness and the held ad are left
                    // untouched.
                    toast("广告加载失败")
                }

                override fun onFullScreenVideoCached() {
                }

                override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                    // Marks the held ad as ready to show.
                    mIsLoaded = true
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    mttFullVideoAd = ad
                    // Readiness is reset here because a newly arrived ad is not yet cached; the
                    // cached callback sets it back to true.
                    mIsLoaded = false
                    mttFullVideoAd!!.setFullScreenVideoAdInteractionListener(object :
                        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {

                        }

                        override fun onAdVideoBarClick() {

                        }

                        // Closing the ad opens the chat; closing or skipping clears readiness, so the
                        // following tap loads a new ad.
                        override fun onAdClose() {
                            mIsLoaded = false
                            // The chat opens only when the profile has an IM account; bean is read
                            // again here because a refresh may have replaced it since the ad was
                            // shown.
                            bean?.imAccount?.let { TChatActivity.start(thisActivity, it, bean!!.userName, bean!!.userId) }
                        }

                        override fun onVideoComplete() {
                        }

                        override fun onSkippedVideo() {
                            // Skipping also clears readiness, so a later tap starts a fresh load.
                            mIsLoaded = false
                        }
                    })
                    // The download callbacks only show toasts and do not change any state of this
                    // screen.
                    ad.setDownloadListener(object : TTAppDownloadListener {
                        override fun onIdle() {

                        }
                        override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                            toast("下载中，点击下载区域暂停")
                        }

                        override fun onDownloadPaused(
                            totalBytes: Long,
                            currBytes: Long, fileName: String, appName: String
                        ) {
                            toast("下载暂停，点击下载区域继续")
                        }

                        override fun onDownloadFailed(
                            totalBytes: Long,
                            currBytes: Long, fileName: String, appName: String
                        ) {
                            toast("下载失败，点击下载区域重新下载")
                        }
                        override fun onDownloadFinished(
                            totalBytes: Long,
                            fileName: String, appName: String
                        ) {
                            toast("下载完成，点击下载区域重新下载")
                        }
                        override fun onInstalled(fileName: String, appName: String) {
                            toast("安装完成，点击下载区域打开")
                        }
                    })
                }
            })
    }

}
