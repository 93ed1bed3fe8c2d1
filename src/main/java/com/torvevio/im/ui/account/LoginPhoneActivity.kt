/*
 * Runs the login screen, with password login and WeChat login. init wires each control, and both
 * login paths stop with a toast unless the agreement checkbox is ticked. Password login goes
 * through viewModel.login. WeChat login asks UMShareAPI for the platform info, and the answer
 * comes back later through umAuthListener, which passes the openid to viewModel.loginWX.
 * onActivityResult must forward results to UMShareAPI, or that callback never fires.
 */
package com.torvevio.im.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityLoginPhoneBinding
import com.torvevio.im.ext.start
import com.torvevio.im.ext.startNewTask
import com.torvevio.im.ext.toast
import com.torvevio.im.ui.account.viewmodel.LoginViewModel
import com.torvevio.im.ui.main.MainActivity
import com.torvevio.im.ui.money.bean.WebViewActivity
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class LoginPhoneActivity : BindingBaseActivity<ActivityLoginPhoneBinding>(R.layout.activity_login_phone) {
    /**
     * True while the password field shows plain text. It starts false and only the visibility icon
     * handler flips it.
     */
    var isShowPasswd: Boolean = false
    val viewModel: LoginViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        // Gives the layout's data binding the view model, so the bound input fields feed the login
        // call.
        binding.viewModel = viewModel
        binding.ivBack.setOnClickListener { finish() }
        // Opened from here, registration gets two empty strings; the WeChat path passes the openid
        // as the first argument instead.
        binding.tvRegistered.setOnClickListener { RegisteredActivity.start(thisActivity, "", "") }
        binding.btnLastPw.setOnClickListener { start(FindPasswdActivity::class.java) }
        // Each change of this checkbox is copied into viewModel.isKeep; what that flag affects is
        // decided in the view model.
        binding.cbPasswd.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isKeep = isChecked
        }
        binding.btnLogin.setOnClickListener {
            // Login does not run until the agreement box is ticked; otherwise a toast is shown and
            // the handler returns early.
            if(!binding.check.isChecked){
                toast("请勾选用户协议和隐私政策")
                return@setOnClickListener
            }
            // Hides the soft keyboard before the request starts.
            hideKeyboard()
            // The view model chooses which callback runs: the first replaces the task stack with
            // MainActivity, and the trailing one opens ModifyUserActivity with true.
            viewModel.login({
                startNewTask(MainActivity::class.java)
            }) {
                ModifyUserActivity.start(this, true)
            }
        }
        // Both agreement links open WebViewActivity, with the page title under TASK_TITLE and the
        // page address under WEB_URL.
        binding.xieyi.setOnClickListener {
            val it = Intent()
            it.setClass(this, WebViewActivity::class.java)
            it.putExtra("TASK_TITLE", "用户协议")
            it.putExtra("WEB_URL", "https://docs.example/html/register.html")
            startActivity(it)
        }
        binding.zhengce.setOnClickListener {
            val it = Intent()
            it.setClass(this, WebViewActivity::class.java)
            it.putExtra("TASK_TITLE", "隐私政策")
            it.putExtra("WEB_URL", "https://docs.example/html/policy.html")
            startActivity(it)
        }
        // Each tap swaps state: hidden to shown sets the visible-password type and the "off" icon;
        // shown to hidden restores text-or-password.
        binding.ivPassVisibility.setOnClickListener {
            if (isShowPasswd) {
                binding.ivPassVisibility.setImageResource(R.drawable.ic_visibility)
                isShowPasswd = false
                binding.etPasswd.setInputType(
                    InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                )
            } else {
                binding.ivPassVisibility.setImageResource(R.drawable.ic_visibility_off)
                isShowPasswd = true
                binding.etPasswd.setInputType(
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                )
            }
        }
        binding.ivWx.setOnClickListener {
            if(!binding.check.isChecked){
                toast("请勾选用户协议和隐私政策")
                return@setOnClickListener
            }
            // Asks UMShareAPI for the WeChat user info; the result arrives asynchronously in
            // umAuthListener.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener)
        }

    }

    /**
     * onStart and onCancel do nothing. onError only shows a toast. onComplete carries the login
     * forward.
     */
    private val umAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {

        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {

            // Sends the openid to loginWX with three outcomes: already bound opens MainActivity,
            // needing binding opens ModifyUserActivity, and not registered opens
            // RegisteredActivity with the openid.
            viewModel.loginWX(data["openid"].toString(), {
                /**已经绑定*/
                startNewTask(MainActivity::class.java)
            }, {
                /**要去绑定 */
                ModifyUserActivity.start(thisActivity, true)
            }, {
                /** 未注册*/

                RegisteredActivity.start(thisActivity, data["openid"].toString(), "")

            })
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            Toast.makeText(thisActivity, "登录失败", Toast.LENGTH_SHORT).show()
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
        }

    }

    fun hideKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // peekDecorView returns null if the window's decor view does not exist yet, and then
        // nothing is hidden.
        val view = window.peekDecorView()
        if (view != null) {
            manager.hideSoftInputFromWindow(
                view.windowToken,
                0
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to UMShareAPI so it can finish the WeChat authorization and call
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
