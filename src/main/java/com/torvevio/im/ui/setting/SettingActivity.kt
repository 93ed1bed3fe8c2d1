/*
 * Settings screen whose buttons lead to sign-out, account deletion, web pages, a phone call,
 * password change, feedback and an update check. The update check compares the server's version
 * number with the installed one, then either shows a short tip or a dialog that downloads the APK
 * into filesDir and installs it. Sign-out and deletion share logOut, which calls the server and
 * then clears analytics, the Tencent IM session, the tokens and the saved login data before
 * opening the phone login screen. Network work runs inside withLoading.
 */
package com.torvevio.im.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.blankj.utilcode.util.AppUtils
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivitySettingBinding
import com.torvevio.im.ext.fixShow
import com.torvevio.im.ext.start
import com.torvevio.im.ext.startNewTask
import com.torvevio.im.ext.toast
import com.torvevio.im.http.api
import com.torvevio.im.http.token.TokenManager
import com.torvevio.im.tools.DownApkTools
import com.torvevio.im.ui.account.LoginPhoneActivity
import com.torvevio.im.ui.account.ModifyPasswdActivity
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.common.bean.VersionBean
import com.torvevio.im.ui.money.bean.WebViewActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.umeng.analytics.MobclickAgent

import java.io.File

class SettingActivity : BindingBaseActivity<ActivitySettingBinding>(R.layout.activity_setting) {

    override fun init(savedInstanceState: Bundle?) {
        // Plain sign-out passes "0", so logOut goes on to the local cleanup even if the server
        // call fails.
        binding.btnExit.setOnClickListener {
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage("确定退出登录?")
                .addAction("取消") { dialog, index ->
                    dialog.dismiss()
                }
                .addAction("确定") { dialog, index ->
                    logOut("0")
                    dialog.dismiss()
                }
                .show()
        }
        // Account deletion passes "1", which makes logOut stop before any local cleanup unless the
        // server confirms the deletion.
        binding.cancellation.setOnClickListener {
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage("确定注销账号?注销后账号内的数据将清除")
                .addAction("取消") { dialog, index ->
                    dialog.dismiss()
                }
                .addAction("确定") { dialog, index ->
                    logOut("1")
                    dialog.dismiss()
                }
                .show()
        }

        binding.con1.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, WebViewActivity::class.java)
            intent.putExtra("TASK_TITLE", "用户协议")
            intent.putExtra("WEB_URL", "https://static.example/html/register.html")
            this.startActivity(intent)
        }

        binding.con2.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, WebViewActivity::class.java)
            intent.putExtra("TASK_TITLE", "隐私政策")
            intent.putExtra("WEB_URL", "https://static.example/html/policy.html")
            this.startActivity(intent)
        }

        binding.con3.setOnClickListener {
            // ACTION_CALL places the call at once rather than opening the dialer, so the app needs
            // the CALL_PHONE permission or startActivity throws a SecurityException.
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:10000000000"))
            this.startActivity(intent)
        }

        binding.tvSettingPasswd.setOnClickListener {
            start(ModifyPasswdActivity::class.java)
        }

        binding.tvFeedback.setOnClickListener {
            // When no login data is stored, loginBean is null and the click does nothing.
            loginBean?.let {
                FeedbackAPI.setBackIcon(R.drawable.ic_back_main)
                FeedbackAPI.setTranslucent (true)
                FeedbackAPI.setUserNick(it.userName)
                FeedbackAPI.setDefaultUserContactInfo(it.phone.toString())
                FeedbackAPI.openFeedbackActivity()
            }
        }
        binding.tvAbout.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, WebViewActivity::class.java)
            intent.putExtra("TASK_TITLE", "关于我们")
            intent.putExtra("WEB_URL", "https://static.example/html/about.html")
            this.startActivity(intent)
        }

        binding.tvUpdate.setOnClickListener {
            checkVersion()
        }
    }

    private fun checkVersion() {
        withLoading {
            val result = api().version()
            result.result {
                // A reply with no data shows neither dialog.
                it.data?.let { bean ->
                    // Installed version is compared against the server's version number
                    val versionCode = AppUtils.getAppVersionCode()
                    // The check is strict, so the same code on both sides counts as up to date:
                    // server 12 against installed 12 shows the tip, and 13 against 12 offers the
                    // update.
                    if (bean.version > versionCode) {
                        showNewVersion(bean)
                    } else {
                        showTips()
                    }
                }
            }
        }
    }

    fun showTips() {
        val qmuiDialog = QMUITipDialog.Builder(this)
            .setTipWord("已经是最新版本了")
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
            .create()
        qmuiDialog.show()
        // Posting through a view ties the timer to the main thread, so the tip closes after one
        // second without any other step.
        binding.tvUpdate.postDelayed({ qmuiDialog.dismiss() }, 1000)
    }

    fun showNewVersion(bean: VersionBean) {
        // The saved file takes the last path segment of the URL, so a URL ending in "/dl/app.apk"
        // is stored as filesDir/app.apk and a later download with the same name overwrites it.
        val apkName = bean.url.split("/").last()
        val file = File(filesDir, apkName)
        val context = this@SettingActivity
        val view: View = View.inflate(context, R.layout.dialog_update, null)
        val btnCancel: Button = view.findViewById(R.id.btn_cancel)
        val btnUpdate: Button = view.findViewById(R.id.btn_update)
        val content = view.findViewById<TextView>(R.id.content)
        content.text = bean.log
        val aDialog: AlertDialog = AlertDialog.Builder(context, R.style.CustomDialog).setView(view).create()
        btnCancel.setOnClickListener { aDialog.dismiss() }
        btnUpdate.setOnClickListener {
            try {
                // The lambda gets the downloaded file and installs it. The dialog closes as soon
                // as the download starts, not when it ends.
                DownApkTools.downApk(this@SettingActivity, bean.url, file) {
                    toast("下载完成")
                    AppUtils.installApp(it)
                }
                aDialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        fixShow(aDialog, 0.8f)
    }

    /**
     * The login data is read once, on first access, so changes made later in this activity's life
     * are not seen.
     */
    private val loginBean by lazy { LoginBean.getLoginBean() }

    /**
     * Only "0" and "1" call the server. Any other value skips the server and goes straight to the
     * local cleanup.
     */
    private fun logOut(type : String) {
        withLoading {
            try {
                when(type) {
                    "0" -> api().logOut()
                    // The account stays signed in here unless the server has deleted it.
                    "1" -> if (api().logOutAcc().error {}.isError()) return@withLoading
                }
            } catch (e : Exception) {
                e.printStackTrace()
                // For "0" the error is only printed and sign-out goes on. For "1" it is rethrown,
                // so withLoading gets it and no local state is cleared.
                if (type == "1") throw e
            }
            MobclickAgent.onProfileSignOff()
            // Both callbacks are empty, so the cleanup below runs without waiting for the IM
            // logout to finish or checking whether it worked.
            V2TIMManager.getInstance().logout(object : V2TIMCallback {
                override fun onSuccess() {
                }

                override fun onError(code: Int, desc: String?) {
                }

            })
            // The tokens and the login flag are cleared before navigation, so the login screen
            // opens with no saved session.
            TokenManager.clearToken()
            TokenManager.clearLoginFlag()
            LoginBean.loginOut()
            startNewTask(LoginPhoneActivity::class.java)
        }
    }
}
