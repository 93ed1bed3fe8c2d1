/*
 * Backs a password-change screen whose bound fields hold the phone, the new password twice and an
 * SMS code. getCode requests a code, then runs a 60-second countdown that writes codeTimer and
 * blocks repeat requests. changePassWord stops at the first failed input check with a toast. It
 * then sends the change under a loading wrapper; on success it saves the returned token and closes
 * the host Activity.
 */
package com.torvevio.im.ui.account.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.ObservableField
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.ext.toSafePhone
import com.torvevio.im.ext.toast
import com.torvevio.im.http.token.TokenManager
import com.torvevio.im.ui.account.bean.LoginBean

class ModifyPasswdViewModel : BaseViewModel() {

	val account = ObservableField("")
	val passwd = ObservableField("")
	val passwd2 = ObservableField("")
	val code = ObservableField("")

	val codeTimer = ObservableField("")

	/**
	 * False only while a countdown runs; onTick clears it and onFinish sets it again.
	 */
	private var isCanSend = true

	val loginBean by lazy { LoginBean.getLoginBean() }


	init {
		codeTimer.set("获取验证码")
		loginBean?.let { account.set(it.phone.toSafePhone()) }
	}


	// 修改 密码
	fun changePassWord(view:View) {
		if (account.get()!!.isEmpty()) {
			toast("请输入手机号")
			return
		}
		if (account.get()?.length != 11) {
			toast("请输入手机号")
			return
		}
		if (passwd.get()!!.isEmpty()) {
			toast("请输入密码")
			return
		}
		if (passwd.get()!! != passwd2.get()!!) {
			toast("确认密码与密码不一样")
			return
		}
		if (code.get()!!.isEmpty()) {
			toast("请输入验证码")
			return
		}
		withLoading {
			// The request sends the stored login phone, not the text of account.
			api.changePassWord(loginBean?.phone.toString(),passwd.get()!!,code.get()!!).success {
				toast("修改密码成功")
				TokenManager.saveToken(it.token)
				if (view.context is Activity) {
					(view.context as Activity).finish()
				}
			}
		}
	}

	// 获取验证码
	fun getCode(view: View) {
		if (!isCanSend) {
			toast("请稍后再试")
			return
		}

		val phone = loginBean?.phone ?: return

		if (phone.isEmpty() || phone.length != 11) {
			toast("请输入手机号")
			return
		}
		withLoading {
			api.senOutVerifyCode(phone).success {
				startTimer()
			}
		}
	}


	// 开始 计时
	private fun startTimer() {
		object : CountDownTimer(60 * 1000, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				// Shows whole seconds left, e.g. 59400 ms shows as 59s.
				codeTimer.set("${millisUntilFinished / 1000}s")
				isCanSend = false
			}
			override fun onFinish() {
				codeTimer.set("重新获取")
				isCanSend = true
			}
		}.start()
	}
}
