/*
 * Carries registration and profile fields as a mutable data class that Android can pass between
 * components in a Parcel. writeToParcel flattens the fields in a fixed order, and the CREATOR
 * companion rebuilds an instance by reading them back in that same order, so the two lists must
 * stay aligned.
 */
package com.torvevio.im.global

import android.os.Parcel
import android.os.Parcelable

data class RegisteredParams(
    var isNext:Boolean = false,
    var age:String="",
    var city:String="",
    var gender:String="",
    var image:String="",
    var passWord:String="",
    var personalIntroduction:String="",
    var phone:String="",
    var province:String="",
    var userId:String="",
    var userName:String="",
    var imPasswd:String="",
    var latitude:String="",
    var longitude:String="",

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format. Adding, removing or reordering a field means
     * changing createFromParcel the same way, or values shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
    // nonzero int as true.
    parcel.writeInt(if (isNext) 1 else 0)
    parcel.writeString(age)
    parcel.writeString(city)
    parcel.writeString(gender)
    parcel.writeString(image)
    parcel.writeString(passWord)
    parcel.writeString(personalIntroduction)
    parcel.writeString(phone)
    parcel.writeString(province)
    parcel.writeString(userId)
    parcel.writeString(userName)
    parcel.writeString(imPasswd)
    parcel.writeString(latitude)
    parcel.writeString(longitude)
    }
    companion object CREATOR : Parcelable.Creator<RegisteredParams> {
        override fun createFromParcel(parcel: Parcel): RegisteredParams {
            // Arguments are positional and match the write order. The !! holds because every
            // string property is non-null, so each one was written as a non-null string.
            return RegisteredParams(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RegisteredParams?> {
            return arrayOfNulls(size)
        }

    }

}
