/*
 * Sets up the process-wide Application: on start it stores itself in a static companion so any
 * code can reach a Context, then configures the third-party SDKs in a fixed order and finally the
 * IM kit. Companion getters expose lazily measured status and navigation bar heights that depend
 * on that stored instance. init() also installs the shared reaction to an invalid token: notify
 * the user, log out of IM, wipe local login state and restart at phone login.
 */
package com.torvevio.im

import android.app.Application
import android.content.Context
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.torvevio.im.ext.startNewTask
import com.torvevio.im.ext.toast
import com.torvevio.im.global.TIMListener
import com.torvevio.im.http.token.TokenInvalidHandler
import com.torvevio.im.http.token.TokenManager
import com.torvevio.im.lifecycle.LifecycleCallbacks
import com.torvevio.im.tools.ViewTools
import com.torvevio.im.ui.SplashActivity
import com.torvevio.im.ui.account.LoginPhoneActivity
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.advertisement.TTAdManagerHolder
import com.tencent.android.tpush.XGPushConfig
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.mmkv.MMKV
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig
import com.tencent.qcloud.tim.uikit.config.GeneralConfig
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.zxy.recovery.core.Recovery
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

open class App : Application() {


    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var app: App
        fun getApp(): Context = app
        /**
         * Each getter forwards to a lazy property, so the first call measures through app and must
         * come after onCreate; later calls return the cached value.
         */
        fun getStatusHeight(): Int = statusHeight
        fun getNavigationBarHeight(): Int = navigationBarHeight

        /**
         * 状态栏高度
         */
        @get:JvmName("statusHeightValue")
        val statusHeight: Int by lazy {
            // Runs once on first access; if the value is read before app is set, the lazy
            // initializer throws and caches nothing.
            ViewTools.getStatusBarHeight(app)
        }

        /**
         * 底部导航栏高度
         */
        @get:JvmName("navigationBarHeightValue")
        val navigationBarHeight: Int by lazy {
            ViewTools.getNavigationBarHeight(app)
        }

        /**
         * One shared instance, registered with the framework in init().
         */
        val lifecycleCallbacks = LifecycleCallbacks()
    }

    private var context: Context? = null
    override fun onCreate() {
        super.onCreate()
        // Set before init() so the SDK setup and token handler below can already reach the global
        // instance and the lazy heights.
        app = this
        // Written through app, so getAppContext() returns the context of whichever instance last
        // ran onCreate.
        app.context = this

        // General SDK setup runs before initIM(), so the token handler and video config exist
        // before the IM kit starts.
        init()

        initIM()
    }

    fun getAppContext(): Context? {
        return app.context
    }

    /**
     * 初始化
     */
    private fun init() {
        // Privacy display and consent flags for the map services and location client are set
        // first, before any of their clients are created.
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        //字节跳动广告
        TTAdManagerHolder.init(this)
        //初始化mmkv
        MMKV.initialize(this);
        //初始化工具类
        Utils.init(this)
        //设置日志开关
        LogUtils.getConfig().setLogSwitch(false)
        //设置生命周期回调
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        //统一token失效处理回调
        TokenInvalidHandler.handler {
            // The IM logout is asynchronous and its callbacks ignore the result, so tokens, the
            // login flag and LoginBean are cleared and the login screen started without waiting
            // for it.
            toast("您的账号可能在其他地方登录")
            V2TIMManager.getInstance().logout(object : V2TIMCallback {
                override fun onError(code: Int, desc: String) {
                }

                override fun onSuccess() {
                }
            })
            TokenManager.clearToken()
            TokenManager.clearLoginFlag()
            LoginBean.loginOut()
            startNewTask(LoginPhoneActivity::class.java)
        }

        //视频配置
        val playerConfig = VideoViewConfig.newBuilder().setPlayerFactory(IjkPlayerFactory.create()).build()
        // Every video view created after this point uses the Ijk player factory.
        VideoViewManager.setConfig(playerConfig)

        //需要在调用任意友盟相关接口前，首先调用UMConfigure.preInit函数。
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "dev")
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY",
            "dev", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        //微信
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.torvevio.im.fileprovider");
        //页面自动统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //关闭日志
        UMConfigure.setLogEnabled(false)

        // Feedback, push and crash recovery are set up after analytics and sharing.
        initFeedback()
        initPush()
        initCrash()
    }

    /**
     * 初始化IM
     */
    private fun initIM() {
        val sdkConfig = V2TIMSDKConfig()
        val faceConfig = CustomFaceConfig()
        val generalConfig = GeneralConfig()

        // The kit's own config object is filled with default-constructed configs and passed back
        // into init.
        val configs = TUIKit.getConfigs()
        configs.sdkConfig = sdkConfig
        configs.customFaceConfig = faceConfig
        configs.generalConfig = generalConfig
        // The advanced message listener is added only after the kit has been initialised.
        TUIKit.init(this, 1400571395, configs)
        //设置全局监听
        V2TIMManager.getMessageManager().addAdvancedMsgListener(TIMListener())
    }

    /**
     * 初始化阿里百川在线反馈
     */
    private fun initFeedback() {
        //提供给第三方App提供Feedback封装初始化入口
        FeedbackAPI.init(this, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET")
    }

    /**
     * 初始化推送
     */
    private fun initPush() {
        // Turns push debug output off.
        XGPushConfig.enableDebug(this, false)
    }

    private fun initCrash () {
       // After a crash, the activity stack is restored in the foreground, not silently, with
       // SplashActivity as the main page.
       Recovery.getInstance()
            .debug(false) // debug - 是否输出debug日志
           .recoverInBackground(false)
           .recoverStack(true)
           .mainPage(SplashActivity::class.java)
            .recoverEnabled(true) //recoverEnabled - 是否开启
           .silent(false,Recovery.SilentMode.RECOVER_ACTIVITY_STACK) //silent - 崩溃时是否静默恢复
            .init(this)
    }

}
