/*
 * Carries one withdrawal record with gold count, transaction date and amount, all kept as strings
 * and filled by Gson from the matching JSON keys.
 */
package com.torvevio.im.ui.task.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WithDrawalDetailsBean(
    @SerializedName(value = "goldNumber")
    val goldNumber: String,
    @SerializedName(value = "transDate")
    val transDate: String,
    @SerializedName(value = "amount")
    val amount: String
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order of goldNumber, transDate, then amount; a null string
     * in the parcel fails the !! with NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goldNumber)
        parcel.writeString(transDate)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithDrawalDetailsBean> {
        override fun createFromParcel(parcel: Parcel): WithDrawalDetailsBean {
            return WithDrawalDetailsBean(parcel)
        }

        override fun newArray(size: Int): Array<WithDrawalDetailsBean?> {
            return arrayOfNulls(size)
        }
    }
}
