/*
 * Holds one task detail record that Gson fills from the JSON keys in @SerializedName, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the nine fields in
 * declaration order, and createFromParcel reads them back in exactly that order, so the two lists
 * must change together.
 */
package com.torvevio.im.ui.money.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeadTaskDetailBean(
    @SerializedName("id") val id: Int,
    @SerializedName("insertTime") val insertTime: String,
    @SerializedName("updateTime") val updateTime: String,
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: String,
    @SerializedName("url") val url: String,
    @SerializedName("status") val status: Int,
    @SerializedName("taskId") val taskId: String,
    @SerializedName("distributeStatus") val distributeStatus: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Ints and strings are interleaved here, so moving one write without moving its matching read
     * shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(insertTime)
        parcel.writeString(updateTime)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(url)
        parcel.writeInt(status)
        parcel.writeString(taskId)
        parcel.writeInt(distributeStatus)
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<HeadTaskDetailBean> {
        override fun createFromParcel(parcel: Parcel): HeadTaskDetailBean {
            return HeadTaskDetailBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HeadTaskDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
