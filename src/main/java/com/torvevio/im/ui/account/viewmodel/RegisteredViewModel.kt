/*
 * Backs a phone-number registration form with bound fields for the phone, password, confirmation,
 * code and the code button's label. getCode checks the phone and requests a verification code.
 * When that succeeds, a 60-second countdown blocks resending. next checks the inputs and registers
 * with the code. register sends a parameter object as a map. Both save the returned login and
 * token before running the callback.
 */
package com.torvevio.im.ui.account.viewmodel

import android.os.CountDownTimer
import android.view.View
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.LogUtils
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.ext.convertToMap
import com.torvevio.im.ext.toast
import com.torvevio.im.global.RegisteredParams
import com.torvevio.im.http.token.TokenManager
import com.torvevio.im.ui.account.bean.LoginBean

/**
 * 注册
 * **/
class RegisteredViewModel : BaseViewModel() {

    /**
     * Every field starts as an empty string, so the !! reads in next hold unless a caller sets
     * null.
     */
    val account = ObservableField("")
    val passwd = ObservableField("")
    val passwd2 = ObservableField("")
    val code = ObservableField("")
    val codeTimer = ObservableField("")

    init {
        codeTimer.set("获取验证码")
    }
    fun next(openid: String, umCode: String, action: () -> Unit) {
        // Only the length is checked, not the digits. A 10-character entry such as "1380013800"
        // falls through to the phone prompt.
        if (account.get()!!.isNotEmpty() && account.get()!!.length == 11) {
            if (passwd.get()!!.isEmpty()) {
                toast("请输入密码")
                return
            }
            if (passwd.get() != passwd2.get()) {
                toast("确认密码与密码不一样")
                return
            }
            if (code.get()!!.isEmpty()) {
                toast("请输入验证码")
                return
            }
            val phone = account.get()!!
            LogUtils.i("umCode:  $umCode")

            withLoading {
                val result = api.verifyCodeRegister(phone, passwd.get()!!, code.get()!!, openid, umCode)
                result.success {
                    LoginBean.saveLoginBean(it)
                    TokenManager.saveToken(it.token)
                    action.invoke()
                }
            }
            return
        }
        toast("请输入手机号")
    }

    /**
     * Set false from the first timer tick until onFinish, so a tap during the countdown only shows
     * a toast.
     */
    private var isCanSend = true
    fun getCode(view: View) {
        if(!isCanSend) {
            toast("请稍后再试")
            return
        }

        account.get()?.let {account ->
            if (account.isEmpty() || account.length != 11) {
                toast("请输入手机号")
                return
            }
            withLoading {
                val result = api.senOutVerifyCode(account)
                result.success {
                    startTimer()
                }
            }
        }

    }
    private fun startTimer() {
        // 60000 ms are counted down in 1000 ms ticks, and the label shows whole seconds left, e.g.
        // 59999 ms becomes "59s".
        val timer = object : CountDownTimer(60000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                codeTimer.set("${millisUntilFinished / 1000}s")
                isCanSend = false
            }

            override fun onFinish() {
                codeTimer.set("重新获取")
                isCanSend = true
            }

        }
        timer.start()
    }

    //注册参数
    fun register(params: RegisteredParams, action: () -> Unit) {
        withLoading {
            val map = params.convertToMap()
            val result = api.register(map)
            result.success {
                LoginBean.saveLoginBean(it)
                TokenManager.saveToken(it.token)
                // Unlike next, this path also calls loginSuccess after saving the token.
                TokenManager.loginSuccess()
                action.invoke()
            }
        }
    }
}
