/*
 * Opens ModifyUserActivity in edit mode, with MODIFY_USER set to false, for a signed-in account
 * and checks that it shows the stored profile. It then saves a change and confirms it in three
 * places: in LoginBean, on the server, and through the USER_INFO callback registered on FreeSync.
 */
package com.torvevio.im.account

import android.content.Intent
import android.widget.Button
import android.widget.RadioButton
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.tools.FreeSync
import com.torvevio.im.ui.account.ModifyUserActivity
import com.torvevio.im.ui.account.bean.LoginBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Test
    fun editingTheProfileShowsTheStoredOneAndSavesTheChange() {
        val phone = Accounts.signIn().phone
        var refreshed = false
        // The callback records that saving asked for a user-info refresh. It is removed once seen,
        // so later tests don't keep it.
        FreeSync.default().addCall("USER_INFO") { refreshed = true }
        val edit = Robolectric.buildActivity(ModifyUserActivity::class.java, Intent().putExtra("MODIFY_USER", false)).setup().get()
        assertEquals("完成", edit.findViewById<Button>(R.id.btn_ok).text)
        // These are the values of the account that signIn created: name user plus the phone, age
        // 60, and gender 1.
        assertEquals("user$phone", edit.text(R.id.tv_nike_name))
        assertEquals("60", edit.text(R.id.tv_age))
        assertTrue(edit.findViewById<RadioButton>(R.id.rb_gender_1).isChecked)

        edit.type(R.id.tv_nike_name, "")
        edit.type(R.id.et_introduction, "爱跳舞")
        edit.click(R.id.btn_ok)
        // An empty nickname is reported in a dialog rather than a toast, so the dialog texts are
        // polled.
        Accounts.waitUntil { "请输入昵称" in dialogTexts() }
        edit.type(R.id.tv_nike_name, "Renamed")
        edit.click(R.id.rb_gender_0)
        edit.click(R.id.btn_ok)
        waitToast("修改成功")
        Accounts.waitUntil { refreshed }
        FreeSync.default().remove("USER_INFO")
        assertEquals("Renamed", LoginBean.getLoginBean()!!.userName)
        // rb_gender_0 is saved as gender 0.
        assertEquals(0, LoginBean.getLoginBean()!!.gender)
        assertEquals("Renamed", runBlocking { ApiRequest.request.becomeRegimentalCommander() }.data!!.userName)
    }
}
