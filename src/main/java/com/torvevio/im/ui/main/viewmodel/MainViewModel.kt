package com.torvevio.im.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.torvevio.im.base.BaseViewModel

class MainViewModel : BaseViewModel() {

    val unreadMessageCount = MutableLiveData<Int>()

    /**
     * Total unread IM messages over all conversations.
     */
    fun getUnreadMessageCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(t: Long?) {
                unreadMessageCount.postValue((t ?: 0L).toInt())
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.i("IM", "未读数获取失败，错误码:$code,错误信息:$desc")
            }
        })
    }
}
