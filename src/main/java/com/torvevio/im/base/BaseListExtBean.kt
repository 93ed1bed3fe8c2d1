package com.torvevio.im.base

import com.google.gson.annotations.SerializedName

/**
 *  带拓展字段的分页请求返回参数辅助对象
 */
data class BaseListExtBean<T: Any,E: Any>(
    @SerializedName("recordList") val itemList: List<T>?, // 数据列表
    @SerializedName("pageIndex") val page: Int = 0, // 当前页
    @SerializedName("pageSize") val pageSize: Int = 0, // 页面大小
    @SerializedName("total") val totalCount: Int = 0, // 总数
    @SerializedName("hasMore") val hasMore: Boolean = false, // 是否有下一页
    @SerializedName("ext") val ext: E? = null // 额外数据
)
