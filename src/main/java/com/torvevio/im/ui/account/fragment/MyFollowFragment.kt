/*
 * Fetches the followed-users list through concernsList into the same FollowListAdapter as the fans
 * list. BaseListFragment drives the paging, and category is ignored.
 */
package com.torvevio.im.ui.account.fragment

import com.torvevio.im.base.BaseListBean
import com.torvevio.im.base.list.BaseListFragment
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.http.Result
import com.torvevio.im.http.api
import com.torvevio.im.ui.account.adapter.FollowListAdapter
import com.torvevio.im.ui.account.bean.FollowBean

/**
 * 我关注的人.
 */
class MyFollowFragment : BaseListFragment<FollowBean>() {
    override suspend fun getApi(page: Int, size: Int, category: Int): Result<BaseListBean<FollowBean>> =
        api().concernsList(page, size)

    override val adapter: BaseListAdapter<FollowBean> = FollowListAdapter()
}
