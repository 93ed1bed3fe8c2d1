/*
 * Groups a named category of MoneyTask entries with an image and carries it through a Parcel,
 * using a 0/1 flag to record whether the list is null before writing its size.
 */
package com.torvevio.im.ui.money.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MoneyTaskBean(
    @SerializedName("name") val name: String,
    @SerializedName("list") val list: List<MoneyTask>?,
    @SerializedName("image") val image: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Example: two tasks write name, 1, 2, one marker int per task, then image, while a null
        // list writes name, 0, image. An empty list writes 1, 0 and reads back as an empty list,
        // not null.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<MoneyTaskBean> {
        override fun createFromParcel(parcel: Parcel): MoneyTaskBean {
            return MoneyTaskBean(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null
                else {
                    // Reads the size, then calls createFromParcel once per task, and each call
                    // consumes the single int its writeToParcel wrote.
                    List<MoneyTask>(parcel.readInt()) { MoneyTask.CREATOR.createFromParcel(parcel) }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MoneyTaskBean?> {
            return arrayOfNulls(size)
        }
    }
}
