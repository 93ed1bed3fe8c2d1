package com.torvevio.im.ui.account.bean

import com.google.gson.annotations.SerializedName

/**
 * One notice of get/message.
 */
data class MessageBean(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("insertTime") val insertTime: String?,
    @SerializedName("category") val category: Int = 0
)
