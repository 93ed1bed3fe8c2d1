/*
 * Holds the find-password form fields for two-way binding and checks them before calling the API.
 * getCode sends the SMS code, then blocks further sends for 60 seconds while codeTimer shows the
 * seconds left. A successful change finishes the Activity that owns the clicked view.
 */
package com.torvevio.im.ui.account.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.ObservableField
import com.torvevio.im.base.BaseViewModel
import com.torvevio.im.ext.toast

/**
 * 找回密码: like ModifyPasswdViewModel, but the phone is the typed account (no login yet).
 */
class FindPasswdViewModel : BaseViewModel() {

	val account = ObservableField("")
	val passwd = ObservableField("")
	val passwd2 = ObservableField("")
	val code = ObservableField("")
	val codeTimer = ObservableField("获取验证码")

	private var isCanSend = true

	fun changePassWord(view: View) {
		val phone = account.get() ?: ""
		when {
			phone.length != 11 -> toast("请输入手机号")
			passwd.get().isNullOrEmpty() -> toast("请输入密码")
			// Checked before the code, so a mismatch is reported even when no code was entered.
			passwd.get() != passwd2.get() -> toast("确认密码与密码不一样")
			code.get().isNullOrEmpty() -> toast("请输入验证码")
			else -> withLoading {
				api.changePassWord(phone, passwd.get()!!, code.get()!!).success {
					toast("修改密码成功")
					(view.context as? Activity)?.finish()
				}
			}
		}
	}

	fun getCode(view: View) {
		// isCanSend turns false only after a successful send, so a failed request can be retried
		// at once.
		if (!isCanSend) {
			toast("请稍后再试")
			return
		}
		val phone = account.get() ?: ""
		if (phone.length != 11) {
			toast("请输入手机号")
			return
		}
		withLoading {
			api.senOutVerifyCode(phone).success {
				isCanSend = false
				object : CountDownTimer(60 * 1000, 1000) {
					override fun onTick(millisUntilFinished: Long) {
						// Integer division rounds down: 59,400 ms left shows 59s.
						codeTimer.set("${millisUntilFinished / 1000}s")
					}

					override fun onFinish() {
						codeTimer.set("重新获取")
						isCanSend = true
					}
				}.start()
			}
		}
	}
}
