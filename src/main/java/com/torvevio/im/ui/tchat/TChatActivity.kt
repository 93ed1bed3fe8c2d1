/*
 * Shows a chat screen for either a one-to-one or a group conversation, built from the ChatInfo
 * carried in the launching Intent. The companion's start and startGroup build that ChatInfo and
 * Intent and also write the shared static groupId and jubaoId, which init then sets again from the
 * ChatInfo type. From that value, init gives the title bar's right action one of two dialogs: a
 * confirmation that calls withdraw for groups, or a text-input dialog that calls reportUser for
 * one-to-one chats. concerns and cancelConcerns run their API calls under withLoading and pass
 * success back through a callback.
 */
package com.torvevio.im.ui.tchat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.KeyboardUtils
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityChatTBinding
import com.torvevio.im.ext.delay
import com.torvevio.im.ext.getString
import com.torvevio.im.ext.toast
import com.torvevio.im.ext.GONE
import com.torvevio.im.http.api
import com.torvevio.im.tools.keyboard.SystemUiControll
import com.torvevio.im.ui.account.bean.LoginBean
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class TChatActivity : BindingBaseActivity<ActivityChatTBinding>(R.layout.activity_chat_t) {
    /**
     * The cast is non-nullable, so the first access throws if the Intent lacks CHAT_INFO; init
     * reads it first.
     */
    private val mChatInfo: ChatInfo by lazy {
        intent.getSerializableExtra("CHAT_INFO") as ChatInfo
    }
    /**
     * Only start puts CHAT_USER_ID, and it is empty by default; startGroup never sets it.
     */
    private val userId by lazy{
        intent.getString("CHAT_USER_ID")
    }
    private val loginBean by lazy {
        LoginBean.getLoginBean()
    }
    /**
     * True only for Intents built by startGroup; init decides the chat kind from mChatInfo.type
     * instead.
     */
    private val isGroup by lazy {
        intent.getBooleanExtra("CHAT_IS_GROUP", false)
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.title.setTitle(mChatInfo.chatName)
        binding.chatLayout.initDefault()
        binding.chatLayout.titleBar.GONE()
        binding.chatLayout.setChatInfo(mChatInfo)
        // Example: a group opened with id "g1" gives groupId "g1"; a C2C chat with id "u7" gives
        // groupId "0" and jubaoId "u7".
        if (mChatInfo.type == V2TIMConversation.V2TIM_GROUP) groupId = mChatInfo.id else { groupId = "0"; jubaoId = mChatInfo.id }
        // "0" marks a one-to-one chat; anything else is a group id
        if (groupId != "0") {
            binding.title.setRightTitle("退出")
            binding.title.rightClick{
                QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("确定退出群聊?")
                    .addAction("取消") { dialog, index -> dialog.dismiss() }
                    .addAction("确定") { dialog, index ->
                        withLoading {
                            // The dialog is dismissed whatever the outcome, but the screen
                            // finishes only when isSuccess is true.
                            api().withdraw(mChatInfo.id).result {
                                dialog.dismiss()
                                if (it.isSuccess())
                                    finish()
                            }
                        }
                    }
                    .show()
            }
        } else {
            binding.title.setRightTitle("举报")
            binding.title.rightClick{
                // This path is used for every non-group chat, including C2C chats started by
                // start.
                QMUIDialog.EditTextDialogBuilder(this).run {
                    setTitle("请输入举报理由")
                    addAction("取消") { dialog, index -> dialog.dismiss() }
                    addAction("提交") { dialog, index ->
                        val msg=editText.text.toString()
                        // Only an empty string is rejected, so a reason of spaces alone is sent;
                        // the dialog stays open after the toast.
                        if (msg.isEmpty()) {
                            toast("请输入举报理由")
                            return@addAction
                        }
                        withLoading {
                            // Dismissal and the toast happen only in the success callback, so on
                            // failure the dialog stays open with the typed reason.
                            api().reportUser(mChatInfo.id, msg).success{
                                dialog.dismiss()
                                toast("举报成功")
                            }
                        }

                    }
                }.show()
            }
        }
        binding.chatLayout.messageLayout.setEmptySpaceClickListener {
            KeyboardUtils.hideSoftInput(this)
        }
        delay(500) {
            SystemUiControll.getInstence().setAutoMoveView(binding.chatLayout)
        }

    }

    companion object {
        /**
         * Set by start/startGroup and again by init from CHAT_INFO. Another chat opened meanwhile
         * resets them, so the exit and report actions read the screen's own CHAT_INFO.
         */
        lateinit var groupId: String
        private lateinit var jubaoId: String

        /**
         * An empty id shows a toast and returns before groupId and jubaoId are touched, and no
         * screen opens.
         */
        fun start(context: Context, id: String, name: String, userId: String = "") {
            if (id.isEmpty()) {
                toast("服务器错误")
                return
            }
            groupId = "0"
            jubaoId=id
            val info = ChatInfo()
            // one-to-one conversation
            info.type = V2TIMConversation.V2TIM_C2C
            info.id = id
            info.chatName = name
            val intent = Intent(context, TChatActivity::class.java)
            intent.putExtra("CHAT_INFO", info)
            intent.putExtra("CHAT_USER_ID", userId)
            intent.putExtra("CHAT_IS_GROUP", false)
            context.startActivity(intent)
        }

        /**
         * Unlike start, this leaves jubaoId as it was; init does not write jubaoId for group chats
         * either.
         */
        fun startGroup(context: Context, id: String, name: String) {
            if (id.isEmpty()) {
                toast("服务器错误")
                return
            }
            groupId = id
            val info = ChatInfo()
            // group conversation
            info.type = V2TIMConversation.V2TIM_GROUP
            info.id = id
            info.chatName = name
            val intent = Intent(context, TChatActivity::class.java)
            intent.putExtra("CHAT_INFO", info)
            intent.putExtra("CHAT_IS_GROUP", true)
            context.startActivity(intent)
        }
    }

    fun getFollowStatus() {
    }

    /**
     * The callback gets isSuccess of the result; cancelConcerns below follows the same pattern
     * with the opposite API call.
     */
    fun concerns(userId: String, action: (Boolean) -> Unit) {
        withLoading {
            api().concerns(userId).result {
                action(it.isSuccess())
            }
        }
    }

    fun cancelConcerns(userId: String, action: (Boolean) -> Unit) {
        withLoading {
            api().cancelConcerns(userId).result {
                action(it.isSuccess())
            }
        }
    }


    /**
     * The soft keyboard is hidden each time the screen leaves the foreground, not only on
     * empty-space taps.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(this)
    }
}
