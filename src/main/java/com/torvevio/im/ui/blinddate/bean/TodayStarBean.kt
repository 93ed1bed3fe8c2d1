/*
 * Holds one profile entry (age, city, id, image, userId, userName). Moshi reads it from JSON using
 * the key names in the @Json annotations, and it can travel through an Android Parcel.
 * writeToParcel writes the six fields in declaration order, and the Parcel constructor reads them
 * back in that same order, so the two must always change together.
 */
package com.torvevio.im.ui.blinddate.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodayStarBean(
    @Json(name = "age")
    val age: Int,
    @Json(name = "city")
    val city: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "userId")
    val userId: String,
    @Json(name = "userName")
    val userName: String
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel wrote them; each !! throws if a string
     * slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(age)
        parcel.writeString(city)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(userId)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances; newArray returns an array of nulls with the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<TodayStarBean> {
        override fun createFromParcel(parcel: Parcel): TodayStarBean {
            return TodayStarBean(parcel)
        }

        override fun newArray(size: Int): Array<TodayStarBean?> {
            return arrayOfNulls(size)
        }
    }
}
