/*
 * Holds a blind-date profile as fifteen string fields, all defaulting to empty, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel writes the fields in
 * declaration order, and createFromParcel reads them back by position in that same order. The two
 * lists must stay aligned whenever a field is added, removed or reordered.
 */
package com.torvevio.im.global

import android.os.Parcel
import android.os.Parcelable

data class BlindDateParams(
    /**
     * 用户的id
     */
    var userId: String = "",
    /**
     * 个人介绍
     */
    var personalIntroduction: String = "",
    /**
     * 用户昵称
     */
    var userName: String = "",
    /**
     * 身高
     */
    var height: String = "",
    /**
     * 体重
     */
    var weight: String = "",
    /**
     * 月收入
     */
    var monthlyIncome: String = "",

    /**
     * 婚姻状况
     */
    var maritalStatus: String = "",
    /**
     * 是否退休
     */
    var isRetire: String = "",
    /**
     * 是否有小孩
     */
    var isChild: String = "",
    var blindDateImage: String = "",
    var province: String = "",
    var city: String = "",
    var fullName: String = "",
    var idCard: String = "",
    var age: String = "",
) : Parcelable {

    /**
     * Writes all fifteen fields. None of them is nullable, so every read on the other side can
     * assert non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(personalIntroduction)
        parcel.writeString(userName)
        parcel.writeString(height)
        parcel.writeString(weight)
        parcel.writeString(monthlyIncome)
        parcel.writeString(maritalStatus)
        parcel.writeString(isRetire)
        parcel.writeString(isChild)
        parcel.writeString(blindDateImage)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(fullName)
        parcel.writeString(idCard)
        parcel.writeString(age)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so Android's Parcelable machinery finds it as the
     * class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<BlindDateParams> {
        override fun createFromParcel(parcel: Parcel): BlindDateParams {
            // The reads are passed as positional constructor arguments, so the first string read
            // becomes userId and the fifteenth becomes age. The !! throws if a parcel written in
            // another layout yields null.
            return BlindDateParams(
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
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Makes a null-filled array of the requested size for Parcel to fill when reading arrays
         * of these objects.
         */
        override fun newArray(size: Int): Array<BlindDateParams?> {
            return arrayOfNulls(size)
        }
    }

}
