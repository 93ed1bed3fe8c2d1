/*
 * Checks the profile tab of the main screen: it shows the signed-in user's name, and each entry
 * starts its own screen. An edit made on the modify screen must reach both the tab and the server.
 * The edit screen refuses an empty nickname through a dialog before the valid edit is sent.
 */
package com.torvevio.im.works

import android.view.View
import com.torvevio.im.Accounts
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.ui.account.FollowActivity
import com.torvevio.im.ui.account.MessageActivity
import com.torvevio.im.ui.account.ModifyUserActivity
import com.torvevio.im.ui.account.MyWorkActivity
import com.torvevio.im.ui.main.MainActivity
import com.torvevio.im.ui.setting.SettingActivity
import com.torvevio.im.ui.task.GroupActivity
import com.torvevio.im.ui.tchat.DanceGroupListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    @Test
    fun showsStoredProfileOpensItsEntriesAndRefreshesOnEdit() {
        val me = Accounts.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Page 2 of the main pager is the profile tab; its view exists only once the fragment has
        // been created, hence the wait.
        main.binding.vpMain.setCurrentItem(2, false)
        Accounts.waitUntil { main.meFragment.view != null }
        val b = main.meFragment.binding
        assertEquals(me.userName, b.tvName.text.toString())
        val entries = listOf<Pair<View, Class<*>>>(b.clSetting to SettingActivity::class.java, b.clDanceGroup to DanceGroupListActivity::class.java,
            b.clGroup to GroupActivity::class.java, b.clWorks to MyWorkActivity::class.java, b.clFollow to FollowActivity::class.java,
            b.clMessage to MessageActivity::class.java, b.ivAvatar to ModifyUserActivity::class.java)
        // Each click's intent is consumed as it is checked, so each assertion sees only the screen
        // its own click started.
        entries.forEach { (view, screen) ->
            view.performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // The avatar is tapped again because the loop above already consumed its intent.
        b.ivAvatar.performClick()
        val modify = Robolectric.buildActivity(ModifyUserActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        modify.binding.tvNikeName.setText("")
        modify.binding.btnOk.performClick()
        assertTrue("请输入昵称" in Works.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        modify.binding.tvNikeName.setText("新名字")
        modify.binding.etIntroduction.setText("爱跳舞")
        modify.binding.btnOk.performClick()
        // The tab refreshes on its own after the edit, without being reopened.
        Accounts.waitUntil { b.tvName.text.toString() == "新名字" }
        assertEquals("爱跳舞", b.tvInfo.text.toString())
        assertEquals("新名字", runBlocking { ApiRequest.request.userInfo(1, 1, me.userId).data!!.ext!!.userName })
    }
}
