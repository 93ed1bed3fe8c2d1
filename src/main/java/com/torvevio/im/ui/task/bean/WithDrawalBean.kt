/*
 * Describes one payout option with display strings for amount and gold count, plus integer type
 * and days fields that are parcelled in declaration order. The type int doubles as a selection
 * flag read through type() and written through setType.
 */
package com.torvevio.im.ui.task.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WithDrawalBean(
    @SerializedName(value = "amount")
    val amount: String,
    @SerializedName(value = "goldNumber")
    val goldNumber: String,
    @SerializedName(value = "type")
    var type: Int,
    @SerializedName(value = "days")
    var days: Int
) : Parcelable {


    fun type(): Boolean {
        return type == 1
    }

    /**
     * true stores 1 and false stores 0, so a server value such as 2 reads as false but cannot be
     * written back.
     */
    fun setType(type: Boolean) {
        this.type = if (type) 1 else 0
    }



    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(goldNumber)
        parcel.writeInt(type)
        parcel.writeInt(days)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithDrawalBean> {
        override fun createFromParcel(parcel: Parcel): WithDrawalBean {
            return WithDrawalBean(parcel)
        }

        override fun newArray(size: Int): Array<WithDrawalBean?> {
            return arrayOfNulls(size)
        }
    }
}
