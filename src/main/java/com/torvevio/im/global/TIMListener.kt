/*
 * Turns each incoming instant message into a system notification that opens the chat screen when
 * tapped. onRecvNewMessage chooses a one-to-one or group conversation from the message, builds the
 * launch Intent through start or startGroup, and wraps it in a PendingIntent attached to the
 * notification.
 */
package com.torvevio.im.global

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.NotificationUtils
import com.torvevio.im.App
import com.torvevio.im.R
import com.torvevio.im.ui.tchat.TChatActivity
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class TIMListener : V2TIMAdvancedMsgListener() {

    // 设置一个通知 ID
    private val messageId = 75689

    override fun onRecvNewMessage(msg: V2TIMMessage?) {
        super.onRecvNewMessage(msg)
        msg?.let {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this activity
            // and swaps in the newest ChatInfo, so a tap opens the latest sender's chat.
            NotificationUtils.notify(messageId) {
                val intent =
                    if (msg.userID.isNullOrEmpty())
                        startGroup(App.getApp(), msg.groupID, msg.nickName)
                    else
                        start(App.getApp(), msg.userID, msg.nickName)

                //配置 Notification 的属性
                it.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("相伴")
                    .setContentText("好友 ${msg.nickName} 发来一条消息了")
                    .setContentIntent(
                        PendingIntent.getActivity(
                            App.getApp(), 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    ).setAutoCancel(true)
            }
        }

    }

    /**
     * start and startGroup differ only in conversation type, and both put the ChatInfo under the
     * CHAT_INFO extra.
     */
    fun start(context: Context, id: String, name: String): Intent {
        val info = ChatInfo()
        info.type = V2TIMConversation.V2TIM_C2C
        info.id = id
        info.chatName = name
        val intent = Intent(context, TChatActivity::class.java)
        intent.putExtra("CHAT_INFO", info)
        return intent
    }

    fun startGroup(context: Context, id: String, name: String): Intent {
        val info = ChatInfo()
        info.type = V2TIMConversation.V2TIM_GROUP
        info.id = id
        info.chatName = name
        val intent = Intent(context, TChatActivity::class.java)
        intent.putExtra("CHAT_INFO", info)
        return intent
    }

}
