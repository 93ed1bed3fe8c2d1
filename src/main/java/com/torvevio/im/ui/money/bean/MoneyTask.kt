/*
 * Models one earning task as the server returns it, with Gson filling the fields named by
 * @SerializedName. status decides both the button label and whether the task can be claimed, and
 * categoryName decides whether it opens in-app. MoneyTaskBean parcels each task through
 * writeToParcel and CREATOR, which write and read exactly one int per task.
 */
package com.torvevio.im.ui.money.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The no-arg constructor lets Gson build the object, so keys missing from the JSON keep the empty
 * defaults below.
 */
class MoneyTask() : Parcelable {
    @SerializedName("taskId")
    val taskId: String = ""
    @SerializedName("userId")
    val userId: String = ""
    @SerializedName("title")
    val title: String = ""
    @SerializedName("nameAbbreviation")
    val nameAbbreviation: String = ""
    @SerializedName("illustrate")
    val illustrate: String = ""
    @SerializedName("pid")
    val pid: String = ""
    @SerializedName("icon")
    val icon: String = ""
    @SerializedName("status")
    val status: String = ""
    @SerializedName("category")
    val category: String = ""
    @SerializedName("categoryName")
    val categoryName: String = ""
    @SerializedName("categoryId")
    val categoryId: String = ""
    @SerializedName("goldNumber")
    var goldNumber = 0
        /**
         * The private setter leaves goldNumber read-only to callers, while Gson still fills it by
         * reflection.
         */
        private set
    @SerializedName("content")
    val content: String = ""
    @SerializedName("url")
    val url: String = ""
    @SerializedName("taskUrl")
    val taskUrl: String = ""
    @SerializedName("operationSteps")
    val operationSteps: String = ""
    /**
     * True unless categoryName equals one fixed category name; an empty or unknown categoryName
     * counts as inline.
     */
    val isInline: Boolean
    get() = categoryName != "外部链接"

    /**
     * Maps status "0", "1" and "2" to three labels; any other value, including the empty default,
     * falls through to the same label as "2".
     */
    fun getStatusText(): String {
        when (status) {
            "0" -> return "已完成"
            "1" -> return "去完成"
            "2" -> return "领取任务"
        }
        return "领取任务"
    }

    fun isCanTake(): Boolean {
        return status == "2"
    }

    // Only a marker is parcelled; the fields are not restored.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoneyTask> = object : Parcelable.Creator<MoneyTask> {
            override fun createFromParcel(source: Parcel): MoneyTask {
                source.readInt()
                return MoneyTask()
            }

            override fun newArray(size: Int): Array<MoneyTask?> {
                return arrayOfNulls(size)
            }
        }
    }
}
