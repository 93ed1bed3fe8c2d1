/*
 * Covers login from a cold start and how the saved token is used afterwards. logInFromStart
 * follows the path from SplashActivity through LoginPhoneActivity and returns the name of the
 * screen opened after login, which separates incomplete profiles from complete ones. The other
 * tests check that later Api calls carry the token held by TokenManager, and that a token the
 * server refuses clears every piece of login state and returns the user to the login screen.
 */
package com.torvevio.im.account

import android.content.Context
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.http.token.TokenManager
import com.torvevio.im.ui.SplashActivity
import com.torvevio.im.ui.account.LoginPhoneActivity
import com.torvevio.im.ui.account.ModifyUserActivity
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TokenTest {

    /** SplashActivity's timer opens the login screen, where the phone and password are typed and sent. */
    private fun logInFromStart(phone: String): String {
        // The umeng preference is written and committed synchronously before the splash is built,
        // so the splash can read it during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("umeng", Context.MODE_PRIVATE).edit().putString("code", "1").commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Four seconds of main-looper time let the splash's delayed step run without real waiting.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        val login = Robolectric.buildActivity(LoginPhoneActivity::class.java, nextStarted()).setup().get()
        login.type(R.id.et_phone, phone)
        login.type(R.id.et_passwd, Accounts.PASSWORD)
        // The check box is set directly rather than by a click before the login tap.
        login.findViewById<android.widget.CheckBox>(R.id.check).isChecked = true
        login.click(R.id.btn_login)
        // The returned class name is the screen that login moved to.
        return nextStarted().screen()
    }

    @Test
    fun registeredPhoneLogsInToProfileWhileIncompleteAndToMainOnceComplete() {
        val phone = Accounts.register(complete = false)
        assertEquals(ModifyUserActivity::class.java.name, logInFromStart(phone))
        // An incomplete profile gets a toast and is not counted as logged in, even though the
        // login call itself went through.
        waitToast("请先完善个人资料")
        assertFalse(TokenManager.isLogin())
        runBlocking {
            // Sending image, age, name and gender completes the profile, so the same login now
            // leads to MainActivity.
            ApiRequest.request.register(mutableMapOf("image" to "x.png", "age" to "30", "userName" to "n$phone", "gender" to "0"))
        }
        assertEquals(MainActivity::class.java.name, logInFromStart(phone))
        assertEquals(phone, LoginBean.getLoginBean()!!.phone)
    }

    @Test
    fun tokenSavedAtLoginIsSentOnLaterCalls() {
        val phone = Accounts.register()
        assertEquals(MainActivity::class.java.name, logInFromStart(phone))
        val me = runBlocking { ApiRequest.request.becomeRegimentalCommander() }
        // Code 0 with the user's own name shows that the token saved at login is sent on later
        // calls.
        assertEquals(0, me.code)
        assertEquals("user$phone", me.data!!.userName)
        val token = TokenManager.getToken()
        TokenManager.clearToken()
        // With the token cleared, the same call returns code 4; the token is put back afterwards
        // so the session stays as it was.
        assertEquals(4, runBlocking { ApiRequest.request.becomeRegimentalCommander() }.code)
        TokenManager.saveToken(token)
    }

    @Test
    fun tokenRefusedByTheServerClearsLoginAndOpensLoginScreen() {
        Accounts.signIn()
        // Logging out on the server alone leaves the token stored on the device, so the next Api
        // call carries a token the server refuses.
        runBlocking { ApiRequest.request.logOut() }
        val edit = Robolectric.buildActivity(ModifyUserActivity::class.java,
            android.content.Intent().putExtra("MODIFY_USER", false)).setup().get()
        edit.type(R.id.et_introduction, "hello")
        // Saving makes an Api call with that refused token, and the app answers by opening the
        // login screen, showing a toast and clearing the flag, the token and LoginBean.
        edit.click(R.id.btn_ok)
        assertEquals(LoginPhoneActivity::class.java.name, nextStarted().screen())
        waitToast("您的账号可能在其他地方登录")
        assertFalse(TokenManager.isLogin())
        assertEquals("", TokenManager.getToken())
        assertNull(LoginBean.getLoginBean())
    }
}
