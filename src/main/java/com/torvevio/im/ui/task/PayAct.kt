/*
 * Collects a withdrawal request (amount, Alipay name and account, and in one mode a phone number)
 * and sends it only after the user has watched and closed a full-screen video ad. The title extra
 * picks the mode. An exact match with the leader title shows the available balance and a
 * withdrawal-record link, and adds a limit and phone check. Any other title prefills the amount
 * and sends the extras unchanged. init creates mTTAdNative and then calls loadAd. loadAd fills
 * mttFullVideoAd, and its caching callback sets mIsLoaded. The commit button shows the ad only
 * when both are set, and onAdClose fires the api call, whose success closes the activity.
 */
package com.torvevio.im.ui.task

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityPayBinding
import com.torvevio.im.ext.toast
import com.torvevio.im.http.api
import com.torvevio.im.ui.advertisement.TTAdManagerHolder

class PayAct : BindingBaseActivity<ActivityPayBinding>(R.layout.activity_pay) {
    companion object {
        /**
         * amount is stored under HEAD_TASK_PID and goldNumber under HEAD_TASK_TASKIDt; both are
         * read back as withdrawal values. title chooses the mode by exact string match.
         */
        fun start(context: Context, amount: String, goldNumber: String, title: String) {
            val intent = Intent(context, PayAct::class.java)
            intent.putExtra("HEAD_TASK_PID", amount)
            intent.putExtra("HEAD_TASK_TASKIDt", goldNumber)
            intent.putExtra("TASK_TITLE", title)
            context.startActivity(intent)
        }
    }


    /**
     * Assigned in init before loadAd runs; loadAd dereferences it with !!.
     */
    private var mTTAdNative: TTAdNative? = null
    /**
     * Holds the latest loaded ad. The commit button nulls it after showing, so each loaded ad is
     * shown once.
     */
    private var mttFullVideoAd: TTFullScreenVideoAd? = null
    /**
     * Set true only when the video is cached, and set false on load, close and skip.
     */
    var mIsLoaded = false

    override fun init(savedInstanceState: Bundle?) {
        //step1:初始化sdk
        val ttAdManager: TTAdManager = TTAdManagerHolder.get()
        //适配android6.0的动态权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(this)
        //step2:创建TTAdNative对象
        mTTAdNative = ttAdManager.createAdNative(applicationContext)
        // Must follow the assignment of mTTAdNative, which loadAd needs.
        loadAd()
        binding.title.setColor()
        binding.title.setTitle("${intent.getStringExtra("TASK_TITLE")}")
        // equals on a missing extra returns false, so a launch without a title falls into personal
        // mode.
        if (intent.getStringExtra("TASK_TITLE").equals("团长申请提现")) {
            binding.title.setEnabled(false)
            binding.ttt.text = "支付宝账号或姓名输入错误将无法提现到账，当金额超过800元时，团长可提现"
            binding.commit.text = "申请提现"
            binding.layout.visibility = View.VISIBLE
            binding.numberTip.visibility = View.GONE
            binding.layout1.visibility = View.VISIBLE
            binding.layout2.visibility = View.VISIBLE
            binding.txt1.text = "${intent.getStringExtra("HEAD_TASK_PID")}"
            // Integer division of the amount extra: "25000" shows 2, and "9999" shows 0.
            binding.txt2.text = (Integer.parseInt(intent.getStringExtra("HEAD_TASK_PID")) / 10000).toString()
            binding.title.setRightTitle("提现记录")
            binding.title.rightClick {
                val intent = Intent()
                intent.setClass(this, WithDrawalDetalisActivity::class.java)
                intent.putExtra("HEAD_TASK_PID", "head")
                startActivity(intent)
            }

        } else {
            // The submitted personal amount comes from the extras, not from this field.
            binding.money.setText("${intent.getStringExtra("HEAD_TASK_PID")}")
            binding.title.setEnabled(true)
            binding.ttt.text = "支付宝账号或姓名输入错误将无法提现到账"
        }
        // Checks run in the order amount, name, account, then in leader mode the balance limit and
        // the phone number. The first failure shows a toast and stops.
        binding.commit.setOnClickListener {
            val money = binding.money.text
            if (money.isEmpty()) {
                toast("请输入提现金额")
                return@setOnClickListener
            }
            val name = binding.name.text
            if (name.isEmpty()) {
                toast("请输入支付宝真实姓名")
                return@setOnClickListener
            }
            val account = binding.account.text
            if (account.isEmpty()) {
                toast("请输入支付宝账号")
                return@setOnClickListener
            }
            if (intent.getStringExtra("TASK_TITLE").equals("团长申请提现")) {//团长申请提现

                // Whole-number comparison: with txt2 showing 2, an entry of 3 is refused and 2
                // passes.
                if (Integer.parseInt(binding.money.text.toString()) > Integer.parseInt(binding.txt2.text.toString())) {
                    toast("提现金额不能大于可提现金额")
                    return@setOnClickListener
                }


                val phone = binding.phone.text
                if (phone.isEmpty()) {
                    toast("请输入您的手机号码")
                    return@setOnClickListener
                }
            }
            // Both checks are needed. The ad object exists as soon as it loads, but mIsLoaded
            // turns true only once the video is cached.
            if (mttFullVideoAd != null && mIsLoaded) {
                mttFullVideoAd!!.showFullScreenVideoAd(
                    thisActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test"
                )
                // Dropping the reference stops a second tap from showing the same ad. The listener
                // attached in loadAd still receives onAdClose.
                mttFullVideoAd = null
            } else {
                toast("广告加载中，请稍后再试")
                // Starts a fresh load so that a later tap can show an ad.
                loadAd()
            }
        }
    }

    private fun loadAd() {
        // A plain LOAD request for the codeIdPay slot.
        val adSlot: AdSlot = AdSlot.Builder().setAdLoadType(TTAdLoadType.LOAD)
            .setCodeId(TTAdManagerHolder.codeIdPay)
            .build()
        mTTAdNative!!.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                toast("广告加载失败")
            }

            override fun onFullScreenVideoCached() {}

            // Each new ad replaces the previous one and clears mIsLoaded until its own video is
            // cached.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                mttFullVideoAd = ad
                mIsLoaded = false
                mttFullVideoAd!!.setFullScreenVideoAdInteractionListener(object :
                    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {

                    }

                    override fun onAdVideoBarClick() {

                    }

                    // The withdrawal is submitted only here, after the ad closes. The field values
                    // are read at this moment, not when the button was tapped.
                    override fun onAdClose() {
                        mIsLoaded = false
                        if (intent.getStringExtra("TASK_TITLE").equals("团长申请提现")) {
                            withLoading {
                                // Leader mode sends the entered amount times 10000 and the raw
                                // entry: an entry of 2 sends "20000" and "2" with type "head".
                                val result =
                                    api().withdrawal(binding.account.text.toString(), binding.name.text.toString(), (Integer.parseInt(binding.money.text.toString()) * 10000).toString(), binding.money.text.toString(), "head")
                                // Only success is handled: it shows the confirmation toast and
                                // finishes the activity.
                                result.success {
                                    toast("申请成功")
                                    finish()


                                }
                            }
                        } else {
                            withLoading {
                                // Personal mode sends both intent extras unchanged with type
                                // "personal" and ignores the amount field.
                                val result =
                                    api().withdrawal(binding.account.text.toString(), binding.name.text.toString(), "${intent.getStringExtra("HEAD_TASK_PID")}", "${intent.getStringExtra("HEAD_TASK_TASKIDt")}", "personal")
                                result.success {
                                    toast("申请成功")
                                    finish()


                                }
                            }
                        }
                    }

                    override fun onVideoComplete() {

                    }

                    // Skipping only resets the flag. The request is sent from onAdClose.
                    override fun onSkippedVideo() {
                        mIsLoaded = false

                    }
                })
                // These callbacks only show toasts about the download state of the advertised app.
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

                    override fun onInstalled(

                            fileName: String,
                            appName: String
                    ) {
                        toast("安装完成，点击下载区域打开")
                    }
                })
            }

            // This overload, which receives the ad, is the one that enables showing. The
            // parameterless overload does nothing.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {

                mIsLoaded = true
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the held ad reference together with the activity.
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null
        }
    }
}
