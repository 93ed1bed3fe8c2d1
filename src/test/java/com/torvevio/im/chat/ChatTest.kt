/*
 * Drives the chat features of the main screen, the chat screen and the dance-group list under
 * Robolectric. Messages are injected through the IM manager's receive calls and read back from the
 * chat and conversation layouts. Helpers find views by their visible text, build the chat activity
 * from whatever intent the previous screen started, and idle the main looper for 600 ms so posted
 * UI work and IM callbacks settle. Each test signs in its own fresh account through Accounts, and
 * several check that the IM login follows the app's login and logout.
 */
package com.torvevio.im.chat

import com.torvevio.im.toasts
import com.torvevio.im.all
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.ui.account.LoginPhoneActivity
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.main.MainActivity
import com.torvevio.im.ui.setting.SettingActivity
import com.torvevio.im.ui.tchat.DanceGroupListActivity
import com.torvevio.im.ui.tchat.TChatActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val im get() = V2TIMManager.getInstance()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every notification posted so far, read through the shadow of the system notification
     * service.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Advances the main looper clock by 600 ms, running every task posted or delayed into that
     * window. Most steps below call it before asserting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))


    /**
     * Clicks the first view under this one whose text equals [text] exactly, and throws
     * NoSuchElementException when nothing matches.
     */
    private fun View.click(text: String) = all().first { (it as? TextView)?.text?.toString() == text }.performClick()

    /**
     * Clicks the whole row that holds a TextView with [text], not the text view itself. Only
     * children currently attached to the list are searched.
     */
    private fun RecyclerView.tap(text: String) = (0 until childCount).map { getChildAt(it) }.first { row -> row.all().any { (it as? TextView)?.text == text } }.performClick()

    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView


    /**
     * Signs in a fresh account, builds the main screen and checks that the IM user equals the
     * account's IM name. It returns that name together with the activity.
     */
    private fun openMain(): Pair<String, MainActivity> {
        val bean = Accounts.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(bean.imAccount, im.loginUser)
        return bean.imAccount to main
    }

    /**
     * Reading the shadow's next started intent consumes it, so each screen opened this way must
     * have been started exactly once since the last read.
     */
    private fun open(from: Activity): TChatActivity =
        Robolectric.buildActivity(TChatActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

    private fun Activity.chat() = findViewById<ChatLayout>(R.id.chat_layout)

    private fun ChatLayout.texts() = (0 until messageLayout.itemCount).map { messageLayout.getItemText(it).toString() }

    /**
     * Idling after the click lets the message reach the list before the caller reads it.
     */
    private fun ChatLayout.send(text: String) {
        inputText.setText(text)
        sendButton.performClick()
        idle()
    }

    @Test
    fun messageSentFromTheChatShowsThereAndInTheConversationList() {
        val (me, main) = openMain()
        main.findViewById<View>(R.id.ll_chat).performClick()
        idle()
        // The chat tab is page 4 of the main pager.
        assertEquals(4, main.binding.vpMain.currentItem)
        val list = main.findViewById<ConversationLayout>(R.id.conversation_layout).conversationList
        im.receiveC2CTextMessage("peer-$me", "舞友", "你好")
        idle()
        // A conversation row shows the nickname, two spaces, the unread count in brackets, then
        // the last message on a second line.
        list.click("舞友  (1)\n你好")
        val chat = open(main).chat()
        assertEquals(listOf("舞友: 你好"), chat.texts())
        chat.send("   ")
        // A blank-only message is not sent, so only the received message remains.
        assertEquals(1, chat.texts().size)
        chat.send("一起跳舞")
        assertEquals(listOf("舞友: 你好", "我: 一起跳舞"), chat.texts())
        assertEquals("一起跳舞", list.items.single().lastMessageText)
        // Sending updates the conversation's last text, and opening the chat has cleared its
        // unread count.
        assertEquals(0, list.items.single().unRead)
    }

    @Test
    fun contactsTabOpensAJoinedGroupsChatAndItsBuiltInRowsDoNothing() {
        val (me, main) = openMain()
        // The group message is received before the chat tab and its contacts page are opened.
        im.receiveGroupTextMessage("@TGS#dance001", "lead-$me", "队长", "七点见")
        main.findViewById<View>(R.id.ll_chat).performClick()
        idle()
        main.findViewById<TabLayout>(R.id.tab_chat).getTabAt(1)!!.select()
        idle()
        val contacts = main.findViewById<ContactLayout>(R.id.contact_layout)
        // Drains every started intent, so the next check sees only what the built-in row starts.
        while (shadowOf(main).nextStartedActivity != null) continue
        contacts.click("新的朋友")
        // The built-in new-friends row starts no screen.
        assertNull(shadowOf(main).nextStartedActivity)
        contacts.click("[群] @TGS#dance001")
        assertEquals(listOf("队长: 七点见"), open(main).chat().texts())
    }

    @Test
    fun incomingMessageRaisesTheNotificationAndTheUnreadCountAndOpensItsChat() {
        val bean = Accounts.signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val badge = controller.get().findViewById<TextView>(R.id.tv_unread)
        im.receiveC2CTextMessage("friend-${bean.imAccount}", "老张", "在吗")
        idle()
        // A single notification names the sender by nickname.
        val n = notifications.single()
        assertEquals("好友 老张 发来一条消息了", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        controller.get().findViewById<View>(R.id.ll_chat).performClick()
        idle()
        assertEquals("1", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)
        // Building the chat from the notification's content intent shows that the intent leads to
        // the sender's conversation.
        val chat = Robolectric.buildActivity(TChatActivity::class.java, shadowOf(n.contentIntent).savedIntent).setup().get()
        assertEquals(listOf("老张: 在吗"), chat.chat().texts())
        controller.pause().stop().restart().start().resume()
        idle()
        // After the chat was read, a stop-and-resume cycle of the main screen leaves the badge
        // hidden.
        assertTrue(badge.visibility != View.VISIBLE)
        im.receiveC2CTextMessage("nameless-${bean.imAccount}", null, "哈喽")
        idle()
        // A sender without a nickname leaves two spaces inside the text, and the manager still
        // holds only one notification.
        assertEquals("好友  发来一条消息了", notifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun reportingTheOtherUserRefusesAnEmptyReason() {
        // This account only provides a real IM name to chat with, because openMain then signs in
        // another account.
        val other = Accounts.signIn().imAccount
        val (_, main) = openMain()
        TChatActivity.start(main, other, "对方")
        val chat = open(main)
        chat.findViewById<View>(R.id.title).click("举报")
        dialog().click("提交")
        idle()
        assertTrue("请输入举报理由" in toasts())
        // Submitting without a reason toasts a prompt and keeps the dialog open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        (dialog().all().first { it is EditText } as EditText).setText("发广告")
        dialog().click("提交")
        // With a reason filled in, the success toast arrives asynchronously, and after it the
        // dialog is closed.
        Accounts.waitUntil { "举报成功" in toasts() }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun joinedGroupOpensItsChatAndCanBeLeft() {
        val (_, main) = openMain()
        main.findViewById<View>(R.id.ll_me).performClick()
        idle()
        main.findViewById<View>(R.id.cl_dance_group).performClick()
        val list = Robolectric.buildActivity(DanceGroupListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val my = list.findViewById<RecyclerView>(R.id.rv_my_group)
        val hot = list.findViewById<RecyclerView>(R.id.rv_hot_group)
        // Waits until at least the two groups tapped below are in the hot list.
        Accounts.waitUntil { (hot.adapter?.itemCount ?: 0) >= 2 }
        idle()
        hot.tap("交谊舞爱好者")
        Accounts.waitUntil { "申请加入成功,请等待管理员审核" in toasts() }
        // Applying to this group leaves it under review in my groups, and idling inside the wait
        // lets the list rebind.
        Accounts.waitUntil { idle(); my.all().any { (it as? TextView)?.text == "审核中" } }
        hot.tap("晨练广场舞群")
        // The second group is joined without review, so its row offers to enter the chat.
        Accounts.waitUntil { idle(); my.all().any { (it as? TextView)?.text == "进入群聊" } }
        my.tap("晨练广场舞群")
        val chat = open(list)
        chat.chat().send("大家好")
        assertEquals(listOf("我: 大家好"), chat.chat().texts())
        // A one-to-one chat opened meanwhile leaves this screen's exit on its own group.
        TChatActivity.start(chat, "peer-${System.nanoTime()}", "舞友")
        open(chat)
        chat.findViewById<View>(R.id.title).click("退出")
        dialog().click("确定")
        Accounts.waitUntil { chat.isFinishing }
        val groups = runBlocking { ApiRequest.request.groupList() }.data!!
        assertTrue(groups.recommendedDanceTeam!!.any { it.groupName == "晨练广场舞群" })
        // The server then recommends the left group again, and my teams keep only one entry, whose
        // isExamine is "0".
        assertEquals("0", groups.myDanceTeam!!.single().isExamine)
    }

    @Test
    fun imFollowsTheAppLoginAndLogout() {
        val phone = Accounts.register()
        val login = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        login.findViewById<EditText>(R.id.et_passwd).setText("wrong-pass")
        login.findViewById<CheckBox>(R.id.check).isChecked = true
        login.findViewById<View>(R.id.btn_login).performClick()
        // Waiting for any toast marks the end of the failed attempt, after which the IM must still
        // be logged out.
        Accounts.waitUntil { toasts().isNotEmpty() }
        assertNull(im.loginUser)
        login.findViewById<EditText>(R.id.et_passwd).setText(Accounts.PASSWORD)
        login.findViewById<View>(R.id.btn_login).performClick()
        Accounts.waitUntil { im.loginUser != null }
        // A good login signs the IM in as the stored bean's IM account.
        assertEquals(LoginBean.getLoginBean()!!.imAccount, im.loginUser)
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.btn_exit).performClick()
        dialog().click("确定")
        Accounts.waitUntil { im.loginUser == null }
        assertNull(im.receiveC2CTextMessage("late-$phone", "某人", "还在吗"))
        idle()
        // After logout, the receive call returns null and a late message posts no notification.
        assertTrue(notifications.isEmpty())
    }
}
