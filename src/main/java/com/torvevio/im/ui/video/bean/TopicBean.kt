/*
 * Holds one topic that Gson fills from JSON and that can be passed around as a Parcelable.
 * isSelect is a list-only flag that defaults to false.
 */
package com.torvevio.im.ui.video.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopicBean(
    @SerializedName("id")
    val id: String?,
    @SerializedName("danceName")
    val danceName: String,
    @SerializedName("insertTime")
    val insertTime: String,
    @SerializedName("category")
    val category: Int,
    var isSelect: Boolean = false
    ) : Parcelable
