/*
 * Holds a user record with an image, insert time, user id, user name, a status code and an
 * optional IM account. Gson reads it using the @SerializedName keys, and it can travel through an
 * Android Parcel. status and imAccount are var and may change after creation. Parcel write and
 * read order must match: image, insertTime, userId, userName, status, imAccount.
 */
package com.torvevio.im.ui.blinddate.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WhoSeeMeBean(
    @SerializedName("image")
    val image: String,
    @SerializedName("insertTime")
    val insertTime: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("imAccount")
    var imAccount: String?
) : Parcelable {

    /**
     * Only status 0 counts as unlocked; any other value, such as 1 or -1, returns false.
     */
    fun isUnLock(): Boolean {
        return status == 0
    }

    /**
     * The four leading strings use !! and throw if null; imAccount is read without it and may come
     * back null, matching its nullable type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(insertTime)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeInt(status)
        parcel.writeString(imAccount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WhoSeeMeBean> {
        override fun createFromParcel(parcel: Parcel): WhoSeeMeBean {
            return WhoSeeMeBean(parcel)
        }

        override fun newArray(size: Int): Array<WhoSeeMeBean?> {
            return arrayOfNulls(size)
        }
    }
}
