/*
 * Covers both ways a password changes. FindPasswdActivity is reached from the login screen's
 * btn_last_pw, and ModifyPasswdActivity is reached from settings for the signed-in account. Each
 * flow requests an SMS code and reads it from StandIn.smsCodes, where the codes the server prints
 * are collected. It then walks the form's validation toasts. Finally it proves the change with
 * loginCode, where 0 means the server accepted the login.
 */
package com.torvevio.im.account

import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.StandIn
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.http.token.TokenManager
import com.torvevio.im.ui.account.FindPasswdActivity
import com.torvevio.im.ui.account.LoginPhoneActivity
import com.torvevio.im.ui.account.ModifyPasswdActivity
import com.torvevio.im.ui.setting.SettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordTest {

    /**
     * Logs in straight through the API, bypassing the screens, and keeps only the result code.
     */
    private fun loginCode(phone: String, password: String) = runBlocking { ApiRequest.request.login(phone, password) }.code

    @Test
    fun forgottenPasswordIsResetWithTheSmsCode() {
        val phone = Accounts.register()
        Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get().click(R.id.btn_last_pw)
        val intent = nextStarted()
        assertEquals(FindPasswdActivity::class.java.name, intent.screen())
        val find = Robolectric.buildActivity(FindPasswdActivity::class.java, intent).setup().get()
        find.click(R.id.tv_code_timing)
        waitToast("请输入手机号")
        find.type(R.id.et_phone, phone)
        // Dropping any earlier code for this phone makes waitFor below return the code this click
        // requested, not a stale one.
        StandIn.smsCodes.remove(phone)
        find.click(R.id.tv_code_timing)
        val sms = Accounts.waitFor { StandIn.smsCodes[phone] }
        // The countdown text, a number followed by "s", shows that the request went through.
        Accounts.waitUntil { find.text(R.id.tv_code_timing).matches(Regex("\\d+s")) }
        find.type(R.id.et_passwd, "newpass1")
        find.type(R.id.et_passwd2, "newpass2")
        find.click(R.id.btn_ok)
        // The screen checks that the two passwords match before it checks the code field.
        waitToast("确认密码与密码不一样")
        find.type(R.id.et_passwd2, "newpass1")
        find.click(R.id.btn_ok)
        waitToast("请输入验证码")
        find.type(R.id.et_code, sms)
        find.click(R.id.btn_ok)
        waitToast("修改密码成功")
        Accounts.waitUntil { find.isFinishing }
        assertEquals(0, loginCode(phone, "newpass1"))
        // The old password must now be refused.
        assertNotEquals(0, loginCode(phone, Accounts.PASSWORD))
    }

    @Test
    fun passwordIsChangedFromSettingsForTheSignedInPhone() {
        val bean = Accounts.signIn()
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().click(R.id.tv_setting_passwd)
        val intent = nextStarted()
        assertEquals(ModifyPasswdActivity::class.java.name, intent.screen())
        val modify = Robolectric.buildActivity(ModifyPasswdActivity::class.java, intent).setup().get()
        assertEquals("修改密码", modify.title())
        // The phone is shown masked, with characters 3 to 6 replaced. For example, 13812345678
        // becomes 138****5678.
        assertEquals(bean.phone.replaceRange(3, 7, "****"), modify.text(R.id.tv_2))
        StandIn.smsCodes.remove(bean.phone)
        modify.click(R.id.tv_code_timing)
        val sms = Accounts.waitFor { StandIn.smsCodes[bean.phone] }
        Accounts.waitUntil { modify.text(R.id.tv_code_timing).matches(Regex("\\d+s")) }
        // A second request while the countdown runs is refused with the try-later toast.
        modify.click(R.id.tv_code_timing)
        waitToast("请稍后再试")
        modify.type(R.id.et_code, sms)
        modify.click(R.id.btn_ok)
        waitToast("请输入密码")
        modify.type(R.id.et_passwd, "changed1")
        modify.type(R.id.et_passwd2, "changed1")
        modify.click(R.id.btn_ok)
        waitToast("修改密码成功")
        Accounts.waitUntil { modify.isFinishing }
        // The change replaces the stored token, and the server accepts the new token.
        assertNotEquals(bean.token, TokenManager.getToken())
        assertEquals(0, runBlocking { ApiRequest.request.becomeRegimentalCommander() }.code)
        assertEquals(0, loginCode(bean.phone, "changed1"))
    }
}
