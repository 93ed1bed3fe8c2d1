/*
 * Holds one follow-relation entry with ids, name, image, introduction and a numeric followStatus.
 * Gson fills it using the serialized names, and Android components pass it around as a Parcelable.
 * The companion CREATOR rebuilds it from a Parcel in exactly the field order that writeToParcel
 * writes, and two derived properties read followStatus.
 */
package com.torvevio.im.ui.account.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FollowBean(
    @SerializedName("id") val id: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("image") val image: String,
    @SerializedName("personalIntroduction") val personalIntroduction: String,
    @SerializedName("followStatus") val followStatus: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FollowBean> {
        override fun createFromParcel(parcel: Parcel): FollowBean {
            // Reads five strings and then one int, in the same order writeToParcel writes them;
            // each !! throws if a null string was written, so all five string fields must hold
            // values.
            return FollowBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FollowBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(image)
        parcel.writeString(personalIntroduction)
        parcel.writeInt(followStatus)
    }

    // 辅助属性：判断是否互相关注
    val isBilateralFollow: Boolean
        get() = followStatus == 2

    // 辅助属性：获取按钮显示文字
    val statusText: String
        get() = when (followStatus) {
            // Only codes 0, 1 and 2 get their own labels; any other value, such as 3 or -1, falls
            // through to the default label.
            0 -> "已关注"
            1 -> "未关注"
            2 -> "互相关注"
            else -> "关注"
        }
}
