/*
 * Lists liked works page by page. A tap hands the VideoBean to LikeVideoActivity as JSON with the
 * flag false, where MyWorksFragment passes true for the user's own works. The category argument is
 * ignored.
 */
package com.torvevio.im.ui.account.fragment

import com.torvevio.im.base.BaseListBean
import com.torvevio.im.base.list.BaseListFragment
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ext.gson
import com.torvevio.im.http.Result
import com.torvevio.im.http.api
import com.torvevio.im.ui.dance.LikeVideoActivity
import com.torvevio.im.ui.dance.adapter.DanceListAdapter
import com.torvevio.im.ui.main.bean.VideoBean

/**
 * 我点赞的作品; a tap plays the work in LikeVideoActivity.
 */
class MyLikeFragment : BaseListFragment<VideoBean>() {
    override suspend fun getApi(page: Int, size: Int, category: Int): Result<BaseListBean<VideoBean>> =
        api().myZanWorks(page, size)

    override val adapter: BaseListAdapter<VideoBean> = DanceListAdapter().apply {
        // The tapped item is passed as a JSON string built with the shared gson, so
        // LikeVideoActivity rebuilds its own copy.
        setOnItemClickListener { _, view, position ->
            LikeVideoActivity.start(view.context, false, gson.toJson(data[position]))
        }
    }
}
