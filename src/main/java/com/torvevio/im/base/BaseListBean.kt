package com.torvevio.im.base

import com.google.gson.annotations.SerializedName

/**
 * 分页请求返回参数辅助对象（BaseListExtBean 去掉 ext）
 */
data class BaseListBean<T : Any>(
    @SerializedName("recordList") val itemList: List<T>?,
    @SerializedName("pageIndex") val page: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("total") val totalCount: Int = 0,
    @SerializedName("hasMore") val hasMore: Boolean = false
)
