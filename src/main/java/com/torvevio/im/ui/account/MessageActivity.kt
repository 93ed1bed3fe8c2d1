/*
 * Shows a paged list of MessageBean items with the title "消息". The base list activity asks getApi
 * for each page and renders the rows with MessageAdapter.
 */
package com.torvevio.im.ui.account

import com.torvevio.im.base.BaseListBean
import com.torvevio.im.base.list.BaseListActivity
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.http.api
import com.torvevio.im.http.Result
import com.torvevio.im.ui.account.adapter.MessageAdapter
import com.torvevio.im.ui.account.bean.MessageBean

/**
 * 消息
 */
class MessageActivity : BaseListActivity<MessageBean>() {
    override val titleText: String
        get() = "消息"

    override suspend fun getApi(
        page: Int,
        size: Int,
        category: Int
    ): Result<BaseListBean<MessageBean>> {

        // Passes the base class's page, size and category straight to the messages endpoint
        // without changing them.
        return api().getMessage(page, size, category)
    }

    override val adapter: BaseListAdapter<MessageBean>
        get() = MessageAdapter()

}
