/*
 * Follows a new user from an invitation link to a finished profile. A signed-in inviter's
 * invitationCode is placed in a VIEW intent to SplashActivity. With the agreement already
 * accepted, the splash opens RegisteredActivity with the code filled in. Registration then walks
 * through the SMS code, the password checks and a wrong-code rejection, and ModifyUserActivity is
 * completed with an avatar, birth year, gender and name. Finally the server's data is compared
 * with LoginBean, the uploaded avatar is downloaded back, and the inviter's team must list the new
 * member.
 */
package com.torvevio.im.account

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.StandIn
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.http.token.TokenManager
import com.torvevio.im.ui.SplashActivity
import com.torvevio.im.ui.account.ModifyUserActivity
import com.torvevio.im.ui.account.RegisteredActivity
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @Test
    fun invitationLinkRegistersWithSmsCodeThenCompletesTheProfileWithAnAvatar() {
        val inviter = Accounts.signIn()
        val code = runBlocking { ApiRequest.request.becomeRegimentalCommander() }.data!!.invitationCode
        // The invited user starts signed out.
        TokenManager.clearToken()
        val app = RuntimeEnvironment.getApplication()
        // Marks the agreement as accepted, so the splash shows no dialog and passes the link on.
        app.getSharedPreferences("umeng", Context.MODE_PRIVATE).edit().putString("code", "1").commit()
        // Only setup is needed here. The screen it starts is read afterwards from the
        // application's shadow.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/r?code=$code"))).setup()
        val intent = nextStarted()
        assertEquals(RegisteredActivity::class.java.name, intent.screen())

        val phone = Accounts.newPhone()
        val reg = Robolectric.buildActivity(RegisteredActivity::class.java, intent).setup().get()
        reg.click(R.id.tv_get_code)
        waitToast("请输入手机号")
        reg.type(R.id.et_phone, phone)
        reg.click(R.id.tv_get_code)
        val sms = Accounts.waitFor { StandIn.smsCodes[phone] }
        Accounts.waitUntil { reg.text(R.id.tv_get_code).matches(Regex("\\d+s")) }
        reg.click(R.id.tv_get_code)
        waitToast("请稍后再试")
        // A wrong code passes btn_next. The server rejects it only at registration, after the
        // password checks have passed.
        reg.type(R.id.et_code, "000000")
        reg.click(R.id.btn_next)
        assertEquals(code, reg.text(R.id.et_invite))
        reg.click(R.id.btn_register)
        waitToast("请输入密码")
        reg.type(R.id.et_passwd, Accounts.PASSWORD)
        reg.type(R.id.et_passwd2, Accounts.PASSWORD + "x")
        reg.click(R.id.btn_register)
        waitToast("确认密码与密码不一样")
        reg.type(R.id.et_passwd2, Accounts.PASSWORD)
        reg.click(R.id.btn_register)
        waitToast("验证码错误")
        // Back returns to the code step, so the real code can be entered and btn_next pressed
        // again.
        reg.onBackPressed()
        reg.type(R.id.et_code, sms)
        reg.click(R.id.btn_next)
        reg.click(R.id.btn_register)
        val profile = nextStarted()
        assertEquals(ModifyUserActivity::class.java.name, profile.screen())
        // A successful registration finishes RegisteredActivity.
        assertTrue(reg.isFinishing)

        val user = Robolectric.buildActivity(ModifyUserActivity::class.java, profile).setup().get()
        user.click(R.id.btn_ok)
        // Saving without an avatar is refused in a dialog.
        Accounts.waitUntil { "请选择头像" in dialogTexts() }
        // The camera and storage permissions are granted before iv_head is clicked, so the click
        // can go straight to the picture selector.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, *com.hjq.permissions.Permission.Group.STORAGE)
        user.click(R.id.iv_head)
        assertTrue(nextStarted().screen().startsWith("com.luck.picture.lib."))
        val avatar = File(app.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Delivers the selector's result by calling its static listener directly, with a
        // LocalMedia that points at a four-byte file. Those same bytes are compared against the
        // download below.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { realPath = avatar.path }))
        user.click(R.id.tv_age)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Sets the picker's value to 1990 - 1960 = 30. The age expected below is the current year
        // minus 1990, so the screen must read the value as years after 1960.
        picker.window!!.decorView.find(NumberPicker::class.java)!!.value = 1990 - 1960
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val age = Calendar.getInstance().get(Calendar.YEAR) - 1990
        // The age text is polled rather than read once.
        Accounts.waitUntil { user.text(R.id.tv_age) == "$age" }
        user.click(R.id.rb_gender_1)
        user.type(R.id.tv_nike_name, "New$phone")
        user.type(R.id.et_introduction, "hello")
        user.click(R.id.btn_ok)
        // Saving the complete profile starts MainActivity and signs the user in.
        assertEquals(MainActivity::class.java.name, nextStarted().screen())
        waitToast("注册成功")
        assertTrue(TokenManager.isLogin())

        val me = runBlocking { ApiRequest.request.becomeRegimentalCommander() }.data!!
        assertEquals("New$phone", me.userName)
        assertEquals(LoginBean.getLoginBean()!!.image, me.image)
        // The avatar was uploaded: its URL lies under the server's cos/ path, and downloading it
        // returns the same four bytes.
        assertTrue(me.image.startsWith("${StandIn.url}cos/"))
        val bytes = ApiRequest.client.newCall(Request.Builder().url(me.image).build()).execute().body!!.bytes()
        assertArrayEquals(avatar.readBytes(), bytes)
        assertEquals(age, LoginBean.getLoginBean()!!.age)
        // Signing the inviter back in shows the new account as the only team member, linked
        // through the invitation code.
        Accounts.signIn(inviter.phone)
        val team = runBlocking { ApiRequest.request.becomeRegimentalCommander() }.data!!
        assertEquals(listOf("New$phone"), team.memberInformation.map { it.userName })
    }
}
