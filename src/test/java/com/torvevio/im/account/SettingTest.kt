/*
 * Drives the settings screen under Robolectric against the app's Api: leaving by log-out or by
 * deleting the account, the update check and APK download, and the feedback and web-page entries.
 * Each test signs in through Accounts, builds a fresh SettingActivity with settings(), taps views
 * and dialog buttons, and then checks the intent started next, the dialog texts or the server's
 * answers fetched with runBlocking. Login state lives in TokenManager and LoginBean, and
 * confirmLeaving expects both to be emptied after either way out.
 */
package com.torvevio.im.account

import android.content.ContextWrapper
import android.widget.Button
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.http.token.TokenManager
import com.torvevio.im.tools.cos.COSTools
import com.torvevio.im.ui.account.LoginPhoneActivity
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.common.bean.VersionBean
import com.torvevio.im.ui.money.bean.WebViewActivity
import com.torvevio.im.ui.setting.SettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /** Confirms [button]'s dialog; the app clears the login and opens the login screen. */
    private fun confirmLeaving(button: Int) {
        val setting = settings()
        setting.click(button)
        clickInDialog("确定")
        // Both exits end on the login screen, so the started intent is checked before the stored
        // login state.
        assertEquals(LoginPhoneActivity::class.java.name, nextStarted().screen())
        // Leaving must clear all three stores of login: the flag, the token (down to the empty
        // string, not null) and the cached LoginBean.
        assertFalse(TokenManager.isLogin())
        assertEquals("", TokenManager.getToken())
        assertNull(LoginBean.getLoginBean())
    }

    @Test
    fun logOutEndsTheServerSessionAndDeletingRemovesTheAccount() {
        val bean = Accounts.signIn()
        settings().click(R.id.btn_exit)
        // Cancelling the dialog must leave the session in place, which the next assert checks
        // before the real log-out.
        clickInDialog("取消")
        assertTrue(TokenManager.isLogin())
        confirmLeaving(R.id.btn_exit)
        // The old token is put back by hand so the next call sends it; code 4 then shows the
        // server no longer accepts it, so log-out ended the session on the server and not only on
        // the device.
        TokenManager.saveToken(bean.token)
        assertEquals(4, runBlocking { ApiRequest.request.becomeRegimentalCommander() }.code)

        // A second account is deleted through the cancellation entry; logging in afterwards with
        // its phone and the shared password gets the not-registered message, so the account itself
        // is gone.
        val gone = Accounts.signIn()
        confirmLeaving(R.id.cancellation)
        val login = runBlocking { ApiRequest.request.login(gone.phone, Accounts.PASSWORD) }
        assertEquals("该手机号未注册", login.message)
    }

    @Test
    fun updateCheckSaysLatestAndANewerVersionIsDownloadedAndInstalled() {
        Accounts.signIn()
        // The controller is kept so that this first screen can be destroyed later in the test.
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val setting = controller.get()
        setting.click(R.id.tv_update)
        // The first check compares the installed version code as it is, and the server's answer is
        // the up-to-date message.
        Accounts.waitUntil { "已经是最新版本了" in dialogTexts() }
        // The installed version is the one compared: an older install is offered the server's version.
        shadowOf(setting.packageManager).getInternalMutablePackageInfo(setting.packageName).apply { versionCode = 0; longVersionCode = 0 }
        setting.click(R.id.tv_update)
        Accounts.waitUntil { "修复已知问题，提升播放流畅度" in dialogTexts() }

        // 50000 bytes counting up and wrapping give a file that the download can be compared with
        // byte for byte.
        val apk = File(setting.cacheDir, "new.apk").apply { writeBytes(ByteArray(50000) { it.toByte() }) }
        var url: String? = null
        // The upload callback fills url, and waitFor blocks until it is set before it goes into a
        // version-2 VersionBean.
        COSTools.upload(apk, "apk/app-2.apk") { url = it }
        setting.showNewVersion(VersionBean(2, "修复问题", Accounts.waitFor { url }))
        assertTrue("修复问题" in dialogTexts())
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_update).performClick()
        waitToast("下载完成")
        // The downloaded file lands in filesDir as app-2.apk and must equal the uploaded bytes.
        assertArrayEquals(apk.readBytes(), File(setting.filesDir, "app-2.apk").readBytes())
        // A finished download starts an intent typed as an Android package archive.
        assertEquals("application/vnd.android.package-archive", nextStarted().type)

        // A later download from another settings screen, the first one closed, shows its progress there.
        controller.pause().stop().destroy()
        val again = settings()
        again.showNewVersion(VersionBean(2, "修复问题", url!!))
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_update).performClick()
        val progress = ShadowDialog.getLatestDialog()
        // The progress dialog must belong to the new screen and not the destroyed one, as its base
        // context shows.
        assertSame(again, (progress.context as ContextWrapper).baseContext)
        // The dialog closing marks the end of the second download.
        Accounts.waitUntil { !progress.isShowing }
    }

    @Test
    fun feedbackAndWebPagesOpenFromSettings() {
        Accounts.signIn()
        val setting = settings()
        // Feedback opens through FeedbackAPI rather than an intent, so its open count is compared
        // with the count before the tap.
        val opened = FeedbackAPI.getOpenCount()
        setting.click(R.id.tv_feedback)
        assertEquals(opened + 1, FeedbackAPI.getOpenCount())
        // Each entry is tapped in turn, and the intents it starts are collected in the same order.
        val pages = listOf(R.id.con1, R.id.con2, R.id.tv_about).map { setting.click(it); nextStarted() }
        // The order matters: con1, con2 and tv_about map to the register, policy and about pages
        // passed as WEB_URL.
        assertEquals(listOf("register", "policy", "about").map { "https://static.example/html/$it.html" }, pages.map { it.getStringExtra("WEB_URL") })
        assertTrue(pages.all { it.screen() == WebViewActivity::class.java.name })
        // Building a real WebViewActivity from the last intent checks that the page loads that URL
        // into its WebView and sets its title.
        val about = Robolectric.buildActivity(WebViewActivity::class.java, pages.last()).setup().get()
        assertEquals("https://static.example/html/about.html", shadowOf(about.findViewById<android.webkit.WebView>(R.id.wv_web)).lastLoadedUrl)
        assertEquals("关于我们", about.title())
    }
}
