/*
 * Shows a list of blind-date users under a header that holds a horizontal hot list, a two-tab
 * selector, a publish entry and a view-record entry. Data comes from BlindDateViewModel through
 * three LiveData streams: todayStarList fills the hot list, blindDateSquareList replaces the main
 * list, and blindDateSquareMoreList appends further pages. Each list request carries the latitude
 * and longitude last delivered by the location callback. A row's chat button is gated by a
 * full-screen video ad, which must be loaded and cached first. Closing the ad opens TChatActivity
 * for the row stored in bean.
 */
package com.torvevio.im.ui.blinddate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityBlinddateBinding
import com.torvevio.im.ext.mainColor
import com.torvevio.im.ext.start
import com.torvevio.im.ext.toast
import com.torvevio.im.tools.AMapTools
import com.torvevio.im.ui.advertisement.TTAdManagerHolder
import com.torvevio.im.ui.blinddate.adapter.BlindDateHotListAdapter
import com.torvevio.im.ui.blinddate.adapter.BlindDateListAdapter
import com.torvevio.im.ui.blinddate.bean.BlindDateBean
import com.torvevio.im.ui.blinddate.viewmodel.BlindDateViewModel
import com.torvevio.im.ui.tchat.TChatActivity
import com.google.android.material.tabs.TabLayout
import com.umeng.socialize.utils.DeviceConfigInternal

class BlindDateActivity : BindingBaseActivity<ActivityBlinddateBinding>(R.layout.activity_blinddate) {
    /**
     * Both stay 0.0 until the PUBLISH_LOCATION callback in init writes them. Each list request
     * reads them at call time, so a request made before the first fix sends 0.0, 0.0.
     */
    private var latitudes = 0.0
    private var longitudes = 0.0

    /**
     * The header is inflated without a parent and added to blindDateListAdapter in init. The views
     * below are looked up inside it lazily on first use.
     */
    private val headView by lazy { LayoutInflater.from(this).inflate(R.layout.head_blinddate, null) }
    private val llPublish by lazy { headView.findViewById<View>(R.id.ll_blinddate_publish) }
    private val tabLayout by lazy { headView.findViewById<TabLayout>(R.id.tab_list) }
    private val llView by lazy { headView.findViewById<View>(R.id.ll_view) }
    private val hotList by lazy { headView.findViewById<RecyclerView>(R.id.rv_blinddate_hot) }



    private val blindDateListAdapter = BlindDateListAdapter()

    private val blindDateHotListAdapter = BlindDateHotListAdapter()
    val viewModel: BlindDateViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        // Registers the callback under the PUBLISH_LOCATION key. onDestroy removes it by the same
        // key, so the two strings must stay equal.
        AMapTools.locationHandler("PUBLISH_LOCATION") {
            latitudes = it.latitude
            longitudes = it.longitude
        }
        llPublish.setOnClickListener {
            // The status arrives in a callback. Code 0 opens PublishBlindDateActivity, and codes 1
            // and 2 both open MyBlindDateUserActivity for the logged-in user id, or an empty
            // string if loginBean is null. Any other code does nothing.
            viewModel.blindDateGetStatus {
                when (it) {
                    0 -> {
                        start(PublishBlindDateActivity::class.java)
                    }

                    1 -> {
                        MyBlindDateUserActivity.start(this, viewModel.loginBean?.userId ?: "")
                    }

                    2 -> {
                        MyBlindDateUserActivity.start(this, viewModel.loginBean?.userId ?: "")
                    }
                }
            }

        }
        llView.setOnClickListener {
            start(ViewRecordListActivity::class.java)
        }
        binding.refresh.setColorSchemeColors(mainColor)
        binding.rvBlinddate.adapter = blindDateListAdapter
        blindDateListAdapter.addHeaderView(headView)

        hotList.adapter = blindDateHotListAdapter
        blindDateListAdapter.setOnItemClickListener { adapter, view, position ->
            BlindDateUserActivity.start(
                this, blindDateListAdapter.getItem(position).userId
            )
        }
        blindDateHotListAdapter.setOnItemClickListener { adapter, view, position ->
            BlindDateUserActivity.start(
                this, blindDateHotListAdapter.getItem(position).userId
            )
        }
        // Only the hot list inside the header is made to scroll horizontally here.
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        hotList.layoutManager = manager
        blindDateListAdapter.addChildClickViewIds(R.id.btn_chat)
        blindDateListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_chat -> {
                    // Kept in a field because onAdClose in loadAd reads it later to start the
                    // chat. Rows whose imAccount is null or empty do nothing.
                    bean = blindDateListAdapter.getItem(position)
                    if (!bean?.imAccount.isNullOrEmpty()) {
                        // Shows the ad only when one is held and its video is cached, because
                        // mIsLoaded is set in onFullScreenVideoCached. Otherwise it shows a toast
                        // and starts a fresh load.
                        if (mttFullVideoAd != null && mIsLoaded) {
                            mttFullVideoAd?.showFullScreenVideoAd(
                                thisActivity,
                                TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                                "scenes_test"
                            )
                            // Dropping the reference makes each loaded ad show once. mIsLoaded can
                            // still be true until close or skip, but with the ad null the next tap
                            // takes the else branch and loads again.
                            mttFullVideoAd = null
                        } else {
                            toast("广告加载中，请稍后再试")
                            loadAd()
                        }
                    }
                }
            }
        }
        // The next page uses the coordinates held at that moment, and its rows arrive through
        // blindDateSquareMoreList.
        blindDateListAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMoreBlindDateSquareList(latitudes, longitudes)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Position 0 clears isNear and position 1 sets it. Any other position leaves
                    // it unchanged, and every selection reloads both lists.
                    when (it.position) {
                        0 -> {
                            viewModel.isNear = false
                        }

                        1 -> {
                            viewModel.isNear = true
                        }
                    }
                    getList()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Replaces the hot list contents wholesale. It does not touch the refresh indicator, which
        // only the square-list observer stops.
        viewModel.todayStarList.observe(this) {
            blindDateHotListAdapter.data.clear()
            blindDateHotListAdapter.addData(it)
            blindDateHotListAdapter.notifyDataSetChanged()
        }
        // The first page stops the refresh indicator and replaces every row, so a refresh drops
        // the pages loaded so far.
        viewModel.blindDateSquareList.observe(this) {
            binding.refresh.isRefreshing = false
            blindDateListAdapter.data.clear()
            blindDateListAdapter.addData(it)
            blindDateListAdapter.notifyDataSetChanged()
        }
        viewModel.blindDateSquareMoreList.observe(this) {
            // An empty page is taken as the end, so load-more stops for good. A non-empty page is
            // appended and load-more is marked complete, ready for the next page.
            if (it.isNotEmpty()) {
                blindDateListAdapter.addData(it)
                blindDateListAdapter.notifyDataSetChanged()
                blindDateListAdapter.loadMoreModule.loadMoreComplete()
            } else {
                blindDateListAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        // Same requests as getList, but without setting isRefreshing, because the pull gesture
        // already shows the indicator.
        binding.refresh.setOnRefreshListener {
            viewModel.getToDayStar()
            viewModel.getBlindDateSquareList(latitudes, longitudes)
        }
        getList()




        //star TTADSdk

        val mTTAdManager = TTAdManagerHolder.get()
        TTAdManagerHolder.get().requestPermissionIfNecessary(DeviceConfigInternal.context)

        // mTTAdNative must be assigned before loadAd runs, since loadAd dereferences it with !!.
        // This order keeps the first load from throwing.
        mTTAdNative = mTTAdManager.createAdNative(DeviceConfigInternal.context);
        loadAd()

    }
    /**
     * Sets the indicator before both requests so it shows on the first load and on tab switches.
     * The blindDateSquareList observer clears it.
     */
    fun getList() {
        binding.refresh.isRefreshing = true
        viewModel.getToDayStar()
        viewModel.getBlindDateSquareList(latitudes, longitudes)
    }

    override fun onDestroy() {
        super.onDestroy()
        AMapTools.removeLocationAction("PUBLISH_LOCATION")
    }


    /**
     * The row whose chat button was tapped last. onAdClose uses it after the ad finishes.
     */
    var bean: BlindDateBean? = null

    private var mTTAdNative: TTAdNative? = null
    private var mttFullVideoAd: TTFullScreenVideoAd? = null
    /**
     * False from each new ad load until onFullScreenVideoCached(ad) sets it. Close and skip reset
     * it.
     */
    private var mIsLoaded = false

    private fun loadAd() {

        // The slot id comes from TTAdManagerHolder.codeIdPay, and the slot asks for a normal load.
        val codeId = TTAdManagerHolder.codeIdPay

        val adSlot: AdSlot = AdSlot.Builder()
            .setAdLoadType(TTAdLoadType.LOAD)
            .setCodeId(codeId) //广告位id
            .build()


        mTTAdNative!!.loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    mttFullVideoAd = ad

                    // A newly loaded ad replaces any earlier one. It counts as not ready until its
                    // video is cached.
                    mIsLoaded = false
                    mttFullVideoAd?.let {
                        mttFullVideoAd!!.setFullScreenVideoAdInteractionListener(object :
                            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

                            override fun onAdShow() {
                            }

                            override fun onAdVideoBarClick() {
                            }

                            // After the ad closes, this opens TChatActivity with the stored bean's
                            // imAccount, userName and userId. Nothing opens if imAccount is null.
                            override fun onAdClose() {
                                mIsLoaded = false
                                bean!!.imAccount?.let {
                                    TChatActivity.start(
                                        thisActivity,
                                        it,
                                        bean!!.userName,
                                        bean!!.userId
                                    )
                                }

                            }


                            override fun onVideoComplete() {
                            }

                            // A skip only resets the ready flag. No chat is opened from this
                            // callback.
                            override fun onSkippedVideo() {
                                mIsLoaded = false
                            }

                        })

                        // Each download state from the ad shows its own toast. None of these
                        // callbacks changes ad or list state.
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
                                toast("下载失败，点击下载区域重新下载");
                            }


                            override fun onDownloadFinished(
                                totalBytes: Long,
                                fileName: String,
                                appName: String
                            ) {
                                toast("下载完成，点击下载区域重新下载");
                            }

                            override fun onInstalled(fileName: String, appName: String) {
                                toast("安装完成，点击下载区域打开")
                            }

                        })
                    }
                }

                override fun onFullScreenVideoCached() {
                }

                // This overload is the one that marks the ad ready for the chat button. The
                // parameterless overload above does nothing.
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                    mIsLoaded = true
                }

                // A failed load only shows a toast. The next chat tap finds no ad and starts
                // another load.
                override fun onError(code: Int, message: String) {
                    toast("广告加载失败")


                }
            })
    }
}
