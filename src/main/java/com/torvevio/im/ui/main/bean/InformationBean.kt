/*
 * Holds today's profit and total profit as BigDecimal, plus a string, filled by Gson and passed
 * between components as a Parcelable. The amounts travel through Java serialization and the string
 * as a plain parcel string, so both sides must use the same order.
 */
package com.torvevio.im.ui.main.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class InformationBean(
    @SerializedName("todayProfit")
    val todayProfit: BigDecimal,
    @SerializedName("totalProfit")
    val totalProfit: BigDecimal,
    @SerializedName("adrUrl")
    val adrUrl: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel has no BigDecimal writer, so writeSerializable keeps the exact value and scale.
        // For example, 1.50 stays 1.50 and is not rounded through a double.
        dest.writeSerializable(todayProfit)
        dest.writeSerializable(totalProfit)
        dest.writeString(adrUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InformationBean> = object : Parcelable.Creator<InformationBean> {
            // Reads in write order. The casts throw if the parcel holds other types at those
            // positions.
            override fun createFromParcel(source: Parcel): InformationBean = InformationBean(
                source.readSerializable() as BigDecimal,
                source.readSerializable() as BigDecimal,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<InformationBean?> = arrayOfNulls(size)
        }
    }
}
