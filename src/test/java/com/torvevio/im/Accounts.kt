package com.torvevio.im

import android.os.Looper
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.http.token.TokenManager
import com.torvevio.im.ui.account.bean.LoginBean
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import kotlin.random.Random

/** Test accounts made through the app's own Api against the stand-in server, and a wait that keeps the main looper running. */
object Accounts {
    const val PASSWORD = "secret123"

    fun newPhone() = "139" + (1..8).map { Random.nextInt(10) }.joinToString("")

    /** Registers [phone] with the SMS code the stand-in printed; completes the profile unless [complete] is false. */
    fun register(phone: String = newPhone(), complete: Boolean = true, name: String = "user$phone"): String = runBlocking {
        StandIn.url
        val api = ApiRequest.request
        api.senOutVerifyCode(phone)
        val code = waitFor { StandIn.smsCodes[phone] }
        val bean = api.verifyCodeRegister(phone, PASSWORD, code, "", "").data!!
        if (complete) {
            TokenManager.saveToken(bean.token)
            api.register(mutableMapOf("image" to "${StandIn.url}a.png", "age" to "60", "userName" to name, "gender" to "1"))
            TokenManager.clearToken()
        }
        phone
    }

    /** Logs in as LoginViewModel does after a successful login: LoginBean, token and login flag kept. */
    fun signIn(phone: String = register()): LoginBean = runBlocking {
        val bean = ApiRequest.request.login(phone, PASSWORD).data!!
        LoginBean.saveLoginBean(bean)
        TokenManager.saveToken(bean.token)
        TokenManager.loginSuccess()
        bean
    }

    /** Runs the main looper until [value] is non-null (network answers come back on other threads). */
    fun <T> waitFor(timeoutMs: Long = 15000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) = waitFor(timeoutMs) { if (condition()) true else null }
}
