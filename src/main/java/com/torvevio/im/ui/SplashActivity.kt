/*
 * Decides where the app goes after launch. On first run it shows a dialog that cannot be
 * cancelled, asking the user to accept the user agreement and privacy policy. Once acceptance is
 * stored in the "umeng" preferences as code "1", later launches go through startTimer and then
 * open MainActivity or LoginPhoneActivity, depending on TokenManager. Intent data goes to
 * MobclickLink in both onCreate and onNewIntent, and a link carrying a "code" parameter opens
 * RegisteredActivity. The class also holds a splash-ad path (loadSplashAd) whose click-eye state
 * is shared between SplashClickEyeListener and the SplashClickEyeManager singleton.
 */
package com.torvevio.im.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.torvevio.im.R
import com.torvevio.im.base.BaseActivity
import com.torvevio.im.ext.fixShow
import com.torvevio.im.ext.startNewTask
import com.torvevio.im.ext.startTimer
import com.torvevio.im.ext.toast
import com.torvevio.im.http.token.TokenManager
import com.torvevio.im.ui.account.LoginPhoneActivity
import com.torvevio.im.ui.account.RegisteredActivity
import com.torvevio.im.ui.advertisement.SplashClickEyeManager
import com.torvevio.im.ui.advertisement.TTAdManagerHolder
import com.torvevio.im.ui.main.MainActivity
import com.torvevio.im.ui.money.bean.WebViewActivity
import com.torvevio.im.widget.SharedPreferencesHelper
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import java.lang.ref.SoftReference
import java.util.HashMap

/**
 * The activity registers itself as the UMLinkListener, so MobclickLink's results come back to
 * onLink, onInstall and onError below.
 */
class SplashActivity : BaseActivity(), UMLinkListener {

    /**
     * These lazy lookups run on first access, so they only find their views after setContentView
     * in onCreate has set the layout.
     */
    private val tvTime by lazy { findViewById<TextView>(R.id.tv_time) }
    private val pic by lazy { findViewById<ImageView>(R.id.pic) }
    private val mSplashContainer by lazy { findViewById<FrameLayout>(R.id.splash_container) }

    /**
     * mTTAdNative is only set through setMTTAdNative, and loadSplashAd calls it with a safe call,
     * so while it is null no ad is requested and none of the ad callbacks run.
     */
    private var mTTAdNative: TTAdNative? = null
    private var mSplashAd: TTSplashAd? = null
    private var mSplashClickEyeManager: SplashClickEyeManager? = null
    private var mSplashClickEyeListener: SplashClickEyeListener? = null

    /**
     * The helper is created in onCreate, and every later use unwraps it with !!, so any use before
     * onCreate would throw.
     */
    var sharedPreferencesHelper: SharedPreferencesHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        //获取分享链接
        MobclickLink.handleUMLinkURI(this, intent.data, this)
        sharedPreferencesHelper = SharedPreferencesHelper(this, "umeng")
        tvTime.visibility = View.VISIBLE
        pic.visibility = View.VISIBLE
        // Only the exact value "1" skips the consent dialog. Any other stored value, including the
        // "" default on first launch, goes to showNewVersion, and so does the null branch.
        if (sharedPreferencesHelper!!.getSharedPreference("code", "") != null) {
            if (sharedPreferencesHelper!!.getSharedPreference("code", "").equals("1")) {
                startAct()
            } else {
                showNewVersion()
            }
        } else {
            showNewVersion()
        }
    }

    private fun showNewVersion() {
        val inflate = View.inflate(this@SplashActivity, R.layout.dialog_update2, null)
        val btnClose = inflate.findViewById<Button>(R.id.btn_cancel)
        val btnAction = inflate.findViewById<Button>(R.id.btn_update)
        val tvContent = inflate.findViewById<TextView>(R.id.content)
        val content2 = inflate.findViewById<TextView>(R.id.content2)

        val dialog = AlertDialog.Builder(this@SplashActivity, R.style.CustomDialog)
                .setView(inflate)
                .create()


        // Because the dialog cannot be cancelled, back presses and outside touches leave it open,
        // and only the two buttons below end it.
        dialog.setCancelable(false)
        tvContent.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, WebViewActivity::class.java)
            intent.putExtra("TASK_TITLE", "用户协议")
            intent.putExtra("WEB_URL", "https://docs.app.example/html/register.html")
            this.startActivity(intent)
        }
        content2.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, WebViewActivity::class.java)
            intent.putExtra("TASK_TITLE", "隐私政策")
            intent.putExtra("WEB_URL", "https://docs.app.example/html/policy.html")
            this.startActivity(intent)
        }
        // Declining closes the dialog and finishes the splash, so nothing is stored and the dialog
        // appears again on the next launch.
        btnClose.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        // Accepting routes at once, without the startAct delay. The user goes to MainActivity when
        // TokenManager reports a login and to LoginPhoneActivity otherwise.
        btnAction.setOnClickListener {

            // Writing "1" first means the check in onCreate takes the startAct branch on every
            // later launch.
            sharedPreferencesHelper!!.put("code", "1")
            if (TokenManager.isLogin()) {
                this.startNewTask(MainActivity::class.java)
            } else {
                this.startNewTask(LoginPhoneActivity::class.java)
            }
            finish()
        }
        dialog.fixShow(0.8f)
    }

    /**
     * These accessors expose the ad loader and the loaded ad, which loadSplashAd and
     * onSplashAdLoad read and write.
     */
    fun getMTTAdNative(): TTAdNative? {
        return mTTAdNative
    }

    fun setMTTAdNative(mTTAdNative: TTAdNative?) {
        this.mTTAdNative = mTTAdNative
    }

    fun getMSplashAd(): TTSplashAd? {
        return mSplashAd
    }

    fun setMSplashAd(mSplashAd: TTSplashAd?) {
        this.mSplashAd = mSplashAd
    }

    private fun loadSplashAd() {
        // The click-eye support flag in the shared manager is reset before each load. The SDK sets
        // it again through SplashClickEyeListener.isSupportSplashClickEye, and
        // onSplashClickEyeAnimationFinish reads it.
        SplashClickEyeManager.getInstance().isSupportSplashClickEye = false
        val adSlot = AdSlot.Builder()
                .setCodeId(TTAdManagerHolder.codeId)
                .setImageAcceptedSize(1080, 1920)
                .build()
        // 3000 is passed as the last argument of loadSplashAd, after the listener, as that
        // request's time limit.
        val time = 3000

        mTTAdNative?.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {

            // On both error and timeout, the placeholder text and image are made visible again and
            // the user is routed through the same delayed startAct path as a returning user.
            @MainThread
            override fun onError(code: Int, message: String) {
                tvTime.visibility = View.VISIBLE
                pic.visibility = View.VISIBLE
                startAct()
            }

            @MainThread
            override fun onTimeout() {
                tvTime.visibility = View.VISIBLE
                pic.visibility = View.VISIBLE
                startAct()
            }

            @MainThread
            override fun onSplashAdLoad(ad: TTSplashAd) {
                // The placeholder views are hidden once an ad arrives, so the ad's view fills the
                // screen in mSplashContainer.
                tvTime.visibility = View.GONE
                pic.visibility = View.INVISIBLE
                mSplashAd = ad
                val splashView = ad.splashView
                //初始化点睛需要的广告对象和控件
                initSplashClickEyeData(mSplashAd, splashView)
                // If the ad has no view or the activity is already finishing, the ad is not shown
                // and the user is routed through startAct instead.
                if (splashView != null && mSplashContainer != null && !this@SplashActivity.isFinishing()) {
                    mSplashContainer.removeAllViews()
                    //把开屏广告的View添加到容器中
                    mSplashContainer.addView(splashView)
                } else {
                    startAct()
                }

                // Skipping the ad or letting its countdown run out both route immediately, with
                // the same login check as startAct but without its timer.
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        LogUtils.d("TTAdManagerHolder", "开屏广告点击")
                    }

                    override fun onAdShow(view: View, type: Int) {
                        LogUtils.d("TTAdManagerHolder", "开屏广告展示")
                    }

                    override fun onAdSkip() {
                        LogUtils.d("TTAdManagerHolder", "开屏广告跳过")
                        if (TokenManager.isLogin()) {
                            startNewTask(MainActivity::class.java)
                        } else {
                            startNewTask(LoginPhoneActivity::class.java)
                        }
                        finish()
                    }

                    override fun onAdTimeOver() {
                        LogUtils.d("TTAdManagerHolder", "开屏广告倒计时结束")
                        if (TokenManager.isLogin()) {
                            startNewTask(MainActivity::class.java)
                        } else {
                            startNewTask(LoginPhoneActivity::class.java)
                        }
                        finish()
                    }
                })
                //下载类型开屏广告的下载回调
                if (ad.interactionType == 4) {
                    // hasShow keeps the "downloading" toast to one showing per ad, even though
                    // onDownloadActive can fire repeatedly. The pause, failure, finish and install
                    // events toast each time they occur.
                    ad.setDownloadListener(object : TTAppDownloadListener {
                        var hasShow = false
                        override fun onIdle() {}
                        override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                            if (!hasShow) {
                                toast("下载中...")
                                hasShow = true
                            }
                        }

                        override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                            toast("下载暂停...")
                        }

                        override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                            toast("下载失败...")
                        }

                        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                            toast("下载完成...")
                        }

                        override fun onInstalled(fileName: String, appName: String) {
                            toast("安装完成...")
                        }
                    })
                }
            }
        }, time)
    }


    /**
     * 初始化开屏点睛需要的广告对象和控件
     */
    private fun initSplashClickEyeData(splashAd: TTSplashAd?, splashView: View?) {
        // Without both the ad and its view there is nothing to hand to the click-eye manager, so
        // no listener is attached.
        if (splashAd == null || splashView == null) {
            return
        }

        //获取开屏点睛监听
        mSplashClickEyeListener = SplashClickEyeListener(this, splashAd, mSplashContainer, TTAdManagerHolder.mIsSplashClickEye)

        //设置开屏广告点睛监听
        splashAd.setSplashClickEyeListener(mSplashClickEyeListener)

        // The listener and the manager get the same ad. The manager also receives this window's
        // decor view, alongside the ad view, as part of the data for this ad.
        mSplashClickEyeManager = SplashClickEyeManager.getInstance()
        if (mSplashClickEyeManager != null) {
            //设置这次开屏广告需要用到的数据
            mSplashClickEyeManager?.setSplashInfo(splashAd, splashView, window.decorView)
        }
    }

    /**
     * startTimer receives 3 and an empty first callback. The last callback picks the next screen
     * from TokenManager.isLogin() and then finishes the splash.
     */
    fun startAct() {
        startTimer(3, {
        }, {
            if (TokenManager.isLogin()) {
                startNewTask(MainActivity::class.java)
            } else {
                startNewTask(LoginPhoneActivity::class.java)
            }
            finish()
        })
    }

    /**
     * A reused instance receives later links here, so each new intent's data is also passed to
     * MobclickLink.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        MobclickLink.handleUMLinkURI(this, intent?.data, this)
    }

    /**
     * Only a "code" entry in the link parameters triggers navigation. It is passed to
     * RegisteredActivity.start as the third argument, with an empty string as the second.
     */
    override fun onLink(path: String?, params: HashMap<String, String>?) {
        LogUtils.i("onLink1: " + params)
        LogUtils.i("onLink1: " + path)
        if (params != null) {
            if (params.get("code") != null) {
                RegisteredActivity.start(getThisActivity(), "", params.get("code").toString())
            }
        }
    }

    /**
     * Install parameters and link errors are only logged, and no navigation follows from them.
     */
    override fun onInstall(params: HashMap<String, String>?, uri: Uri?) {
        LogUtils.i("onLink2: " + params)
    }

    override fun onError(error: String?) {
        LogUtils.i("onLink3: " + error)
    }

    /**
     * 开屏广告点睛监听
     */
    class SplashClickEyeListener(activity: Activity?, private val mSplashAd: TTSplashAd?, private val mSplashContainer: View?, private var mIsFromSplashClickEye: Boolean) : ISplashClickEyeListener {
        /**
         * The activity is held through a SoftReference rather than a plain field. That is why
         * every use below re-reads get() and returns early when it is null.
         */
        private val mActivity = SoftReference(activity)

        /**
         * 开始点睛
         */
        override fun onSplashClickEyeAnimationStart() {
            // The click-eye animation starts only when the listener was built with
            // mIsFromSplashClickEye set, which initSplashClickEyeData takes from
            // TTAdManagerHolder.mIsSplashClickEye.
            if (mIsFromSplashClickEye) {
                startSplashAnimationStart()
            }
        }

        /**
         * 点睛结束
         */
        override fun onSplashClickEyeAnimationFinish() {
            // The activity is finished only when both the constructor flag and the support flag
            // stored in the manager are true. The manager's splash data is cleared in every case.
            val splashClickEyeManager = SplashClickEyeManager.getInstance()
            val supportSplashClickEye = splashClickEyeManager.isSupportSplashClickEye
            if (mIsFromSplashClickEye && supportSplashClickEye) {
                finishActivity()
            }
            splashClickEyeManager.clearSplashStaticData()
        }

        /**
         * The SDK's support answer is stored in the manager singleton for later reads, and this
         * listener always returns false to the SDK.
         */
        override fun isSupportSplashClickEye(isSupport: Boolean): Boolean {
            SplashClickEyeManager.getInstance().isSupportSplashClickEye = isSupport
            return false
        }

        /**
         * 点睛结束，关闭页面
         */
        private fun finishActivity() {
            // If the activity has already been collected there is nothing to finish.
            if (mActivity.get() == null) {
                return
            }
            mActivity.get()!!.finish()
        }

        /**
         * 开始点睛
         */
        private fun startSplashAnimationStart() {
            // The animation needs a live activity, an ad and a container, and it is silently
            // skipped if any of them is missing.
            if (mActivity.get() == null || mSplashAd == null || mSplashContainer == null) {
                return
            }

            // The activity's content view is passed as both the second and third arguments, and
            // both animation callbacks are left empty.
            SplashClickEyeManager.getInstance().startSplashClickEyeAnimation(mSplashContainer, mActivity.get()!!.findViewById<ViewGroup>(android.R.id.content), mActivity.get()!!.findViewById<ViewGroup>(android.R.id.content), object : SplashClickEyeManager.AnimationCallBack {
                override fun animationStart(animationTime: Int) {}
                override fun animationEnd() {}
            })
        }
    }
}
