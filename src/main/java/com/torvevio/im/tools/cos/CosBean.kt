/*
 * Holds temporary cloud storage credentials and their time window, plus the region and bucket to
 * use. Moshi reads it from JSON, and Parcelable lets it travel in Android Parcels.
 */
package com.torvevio.im.tools.cos

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CosBean(
    @Json(name = "tmpSecretId")
    var tmpSecretId: String,
    @Json(name = "tmpSecretKey")
    var tmpSecretKey: String,
    @Json(name = "sessionToken")
    var sessionToken: String,
    @Json(name = "expiredTime")
    var expiredTime: Long,
    @Json(name = "startTime")
    var startTime: Long,
    @Json(name = "region")
    var region: String? = "ap-beijing",
    @Json(name = "bucket")
    var bucket: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in constructor order, and createFromParcel must read them back in
        // exactly this order and with matching types, or values shift into the wrong fields.
        parcel.writeString(tmpSecretId)
        parcel.writeString(tmpSecretKey)
        parcel.writeString(sessionToken)
        parcel.writeLong(expiredTime)
        parcel.writeLong(startTime)
        parcel.writeString(region)
        parcel.writeString(bucket)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CosBean> {
        override fun createFromParcel(parcel: Parcel): CosBean {
            // A null in any of the first three strings fails here with NullPointerException, while
            // region and bucket may come back null.
            return CosBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CosBean?> {
            return arrayOfNulls(size)
        }
    }
}
