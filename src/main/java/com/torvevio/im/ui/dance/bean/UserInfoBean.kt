/*
 * Carries one user's profile, parsed by Gson from the JSON keys named in SerializedName, and
 * implements Parcelable so it can be passed in a Bundle or Intent. Follow state is held as the
 * isFollow code, which isFollowed and getStatusText read.
 */
package com.torvevio.im.ui.dance.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfoBean(
    @SerializedName("coverImage")
    val coverImage: String,
    @SerializedName("fansNumber")
    val fansNumber: Int,
    @SerializedName("followNumber")
    val followNumber: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("isFollow")
    val isFollow: Int,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("worksNumber")
    val worksNumber: Int
) : Parcelable {
    /**
     * True for isFollow 0 (followed) and 2 (mutual follow).
     */
    fun isFollowed():Boolean{
        return isFollow==0 || isFollow==2
    }
    /**
     * Turns the isFollow code into a label: 0 is followed, 1 is not followed and 2 is mutual
     * follow, while any other value, such as 3, gets the plain follow prompt.
     */
    fun getStatusText():String{
        return when(isFollow){
            0->"已关注"
            1->"未关注"
            2->"互相关注"
            else->"关注"
        }
    }
    /**
     * Reads the fields in exactly the order writeToParcel writes them, since reordering either
     * side shifts every later value, and !! throws if a string reads back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverImage)
        parcel.writeInt(fansNumber)
        parcel.writeInt(followNumber)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeInt(isFollow)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeInt(worksNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, as Parcelable requires, so the platform can rebuild single instances and
     * arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserInfoBean> {
        override fun createFromParcel(parcel: Parcel): UserInfoBean {
            return UserInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
