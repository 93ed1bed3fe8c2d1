/*
 * Exercises LoginPhoneActivity against the server whose address comes from StandIn, covering a
 * phone-and-password login and a login through the iv_wx button. Each step types into or clicks a
 * view, then waits for the resulting toast or started screen. Outcomes are checked through
 * TokenManager, through the saved login fields, and through ApiRequest calls made straight to the
 * server. The second test sets the im.wechat.openid system property before clicking and clears it
 * at the end.
 */
package com.torvevio.im.account

import android.widget.CheckBox
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.StandIn
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.http.token.TokenManager
import com.torvevio.im.ui.account.LoginPhoneActivity
import com.torvevio.im.ui.account.ModifyUserActivity
import com.torvevio.im.ui.account.RegisteredActivity
import com.torvevio.im.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private fun loginScreen() = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()

    /**
     * Ticks the agreement box. Until it is ticked, each login button only answers with the
     * agreement toast.
     */
    private fun LoginPhoneActivity.tick() { findViewById<CheckBox>(R.id.check).isChecked = true }

    @Test
    fun phoneLoginChecksItsInputAndRemembersThePassword() {
        val phone = Accounts.register()
        val login = loginScreen()
        login.type(R.id.et_phone, phone)
        login.click(R.id.btn_login)
        waitToast("请勾选用户协议和隐私政策")
        login.tick()
        // A number one digit short fails the phone check, so the password is never looked at.
        login.type(R.id.et_phone, phone.dropLast(1))
        login.click(R.id.btn_login)
        waitToast("请输正确的手机号")
        login.type(R.id.et_phone, phone)
        login.click(R.id.btn_login)
        waitToast("请输入密码")
        login.type(R.id.et_passwd, "wrong-pass")
        login.click(R.id.btn_login)
        waitToast("密码错误")
        // A wrong password must leave no token and start no screen.
        assertFalse(TokenManager.isLogin())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        login.type(R.id.et_passwd, Accounts.PASSWORD)
        // With cb_passwd ticked, a fresh login screen prefills both fields, as the new
        // LoginPhoneActivity below shows.
        login.findViewById<CheckBox>(R.id.cb_passwd).isChecked = true
        login.click(R.id.btn_login)
        assertEquals(MainActivity::class.java.name, nextStarted().screen())
        assertTrue(TokenManager.isLogin())
        val again = loginScreen()
        assertEquals(phone, again.text(R.id.et_phone))
        assertEquals(Accounts.PASSWORD, again.text(R.id.et_passwd))
        // The stored password value must not contain the plain password text.
        assertFalse(Accounts.PASSWORD in MMKV.mmkvWithID("LOGIN").decodeString("ACCOUNT_PASSWD")!!)
    }

    @Test
    fun weChatLoginRegistersWithTheOpenidThenCompletesTheProfile() {
        val phone = Accounts.newPhone()
        // Makes the openid unique for each phone, so every run is a new account. It arrives on
        // RegisteredActivity as the OPEN_ID extra.
        System.setProperty("im.wechat.openid", "wx-$phone")
        val login = loginScreen()
        login.click(R.id.iv_wx)
        waitToast("请勾选用户协议和隐私政策")
        login.tick()
        login.click(R.id.iv_wx)
        val register = nextStarted()
        assertEquals(RegisteredActivity::class.java.name, register.screen())
        assertEquals("wx-$phone", register.getStringExtra("OPEN_ID"))
        assertEquals(ModifyUserActivity::class.java.name, registerOn(register, phone).screen())
        // The account stays registered but is signed out, so the next click shows how an account
        // with an unfinished profile is handled.
        TokenManager.clearToken()

        login.click(R.id.iv_wx)
        // An account without a profile is sent to ModifyUserActivity and is not signed in.
        assertEquals(ModifyUserActivity::class.java.name, nextStarted().screen())
        assertFalse(TokenManager.isLogin())
        runBlocking {
            // Fills in the profile through the API instead of the screen, so the third click finds
            // the profile complete and reaches MainActivity.
            ApiRequest.request.register(mutableMapOf("image" to "${StandIn.url}w.png", "age" to "50", "userName" to "wx", "gender" to "0"))
        }
        login.click(R.id.iv_wx)
        assertEquals(MainActivity::class.java.name, nextStarted().screen())
        assertTrue(TokenManager.isLogin())
        // The name set through the API is what becomeRegimentalCommander returns.
        assertEquals("wx", runBlocking { ApiRequest.request.becomeRegimentalCommander() }.data!!.userName)
        // Cleared so that later tests in the same JVM don't receive this openid.
        System.clearProperty("im.wechat.openid")
    }
}
