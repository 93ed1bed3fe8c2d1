/*
 * Checks what the main screen does on start and when leaving. On start that means IM login for the
 * signed-in account, the push token stored in MMKV, the location service started and the
 * permissions requested. It then covers the bottom tabs, the chat badge and the back-press exit
 * flow. Each test launches through Feed.launch with a newly registered account.
 */
package com.torvevio.im.feed

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.hjq.permissions.Permission
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mmkv.MMKV
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.common.service.LocationServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun startSetsUpImPushLocationPermissionsThenTabsAndBadgeFollow() {
        val main = Feed.launch(Accounts.register()).get()
        assertEquals(LoginBean.getLoginBean()!!.imAccount, V2TIMManager.getInstance().loginUser)
        var device: Any? = null
        XGPushManager.registerPush(app, object : XGIOperateCallback {
            override fun onSuccess(data: Any, flag: Int) { device = data }
            override fun onFail(data: Any, errCode: Int, msg: String) {}
        })
        // Registering push again reads back the device token the SDK reports, which must equal the
        // one saved under PUSH_TOKEN.
        assertEquals(device, MMKV.mmkvWithID("TOKEN_MANAGER").decodeString("PUSH_TOKEN"))
        assertEquals(LocationServices::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.toList().containsAll(
            listOf(Permission.ACCESS_FINE_LOCATION, Permission.CAMERA, Permission.RECORD_AUDIO, Permission.READ_PHONE_STATE)))

        val b = main.binding
        Feed.idle()
        assertNotEquals(View.VISIBLE, b.tvUnread.visibility)
        // The message arrives while the chat tab is not selected, and the badge is checked after
        // every tab has been visited.
        V2TIMManager.getInstance().receiveC2CTextMessage("friend" + System.nanoTime(), "阿芳", "晚上跳舞吗")
        // Each tab view is paired with its pager index, and dance is clicked last so the loop ends
        // away from chat.
        val pages = listOf(R.id.ll_money to 1, R.id.ll_me to 2, R.id.ll_main to 3, R.id.ll_chat to 4, R.id.ll_dance to 0)
        // Label ids are ordered by page number, so texts[page] is the label that should be
        // highlighted.
        val texts = listOf(R.id.tv_dance, R.id.tv_money, R.id.tv_me, R.id.tv_main, R.id.tv_chat)
        for ((tab, page) in pages) {
            b.tabMain.findViewById<View>(tab).performClick()
            Feed.idle(500)
            assertEquals(page, b.vpMain.currentItem)
            // Only the selected page's label carries the highlight color.
            assertEquals(listOf(texts[page]), texts.filter { b.tabMain.findViewById<TextView>(it).currentTextColor == Color.parseColor("#FE015D") })
            // The chat icon shows its selected form only on page 4.
            assertEquals(if (page == 4) R.mipmap.ic_tab_chat else R.mipmap.ic_tab_chat_no, shadowOf(b.ivChatMain.drawable).createdFromResId)
        }
        // Visiting every tab has added both the main and the chat fragments.
        assertTrue(main.mainFragment.isAdded && main.chatFragment.isAdded)
        assertEquals(View.VISIBLE, b.tvUnread.visibility)
        assertEquals("1", b.tvUnread.text.toString())
        b.ivChatMain.performClick()
        assertEquals(4, b.vpMain.currentItem)
    }

    @Test
    fun backPressToastsThenAsksAndExitStopsLocation() {
        val controller = Feed.launch(Accounts.register())
        val main = controller.get()
        main.onBackPressed()
        Feed.idle()
        // The first back press only toasts a press-again hint.
        assertEquals("在按一次退出", Feed.toast())
        main.onBackPressed()
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        Feed.clickText(ask.window!!.decorView, "取消")
        // The second press asks for confirmation, and cancelling closes the dialog while the
        // screen stays open.
        assertFalse(ask.isShowing || main.isFinishing)
        main.onBackPressed()
        // After the cancel, the next press opens no new confirm dialog, so only one shown dialog
        // carries the question.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.window!!.decorView.let { d -> Feed.find(d) { v -> v is TextView && v.text.toString() == "确定退出吗?" } } != null })
        main.onBackPressed()
        Feed.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        assertTrue(main.isFinishing)
        controller.pause().stop().destroy()
        // Confirming finishes the activity, and destroying it stops the location service.
        assertEquals(LocationServices::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
