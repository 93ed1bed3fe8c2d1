/*
 * Holds one blind-date profile, parsed from JSON by Gson through the SerializedName keys and sent
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must handle
 * the fields in the same order and with the same types, since a Parcel carries no field names.
 * Read-only getters turn the raw codes into display text, which the list adapter shows as tags and
 * an age line.
 */
package com.torvevio.im.ui.blinddate.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BlindDateBean(
    @SerializedName("age") val age: Int,
    @SerializedName("blindDateImage") val blindDateImage: List<String>,
    @SerializedName("image") val image: String,
    @SerializedName("height") val height: String,
    @SerializedName("heightCode") val heightCode: String,
    @SerializedName("insertTime") val insertTime: String?,
    @SerializedName("isRetire") val isRetire: Int,
    @SerializedName("maritalStatus") val maritalStatus: Int,
    @SerializedName("monthlyIncome") val monthlyIncome: String,
    @SerializedName("monthlyIncomeCode") val monthlyIncomeCode: String,
    @SerializedName("personalIntroduction") val personalIntroduction: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("city") val city: String?,
    @SerializedName("weight") val weight: String,
    @SerializedName("isChild") val isChild: Int,
    @SerializedName("weightCode") val weightCode: String,
    @SerializedName("imAccount") var imAccount: String?= "",
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; the !! reads throw if a null
     * was written for those fields, while insertTime, city and imAccount may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(age)
        parcel.writeStringList(blindDateImage)
        parcel.writeString(image)
        parcel.writeString(height)
        parcel.writeString(heightCode)
        parcel.writeString(insertTime)
        parcel.writeInt(isRetire)
        parcel.writeInt(maritalStatus)
        parcel.writeString(monthlyIncome)
        parcel.writeString(monthlyIncomeCode)
        parcel.writeString(personalIntroduction)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(city)
        parcel.writeString(weight)
        parcel.writeInt(isChild)
        parcel.writeString(weightCode)
        parcel.writeString(imAccount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Marital status 0, 1 and 2 map to fixed labels; any other value shows "未知".
     */
    val marriage: String
        get() {
            return when (maritalStatus) {
                0 -> "未婚"
                1 -> "离异"
                2 -> "丧偶"
                else -> "未知"
            }
        }
    /**
     * Only 0 maps to "退休"; every other value gives "未退休".
     */
    val retire: String
        get() {
            return when (isRetire) {
                0 -> "退休"
                else -> "未退休"
            }
        }
    /**
     * A new list is built on each access, in the order income, marriage, retirement.
     */
    val tags: ArrayList<String>
        get() {
            return arrayListOf(monthlyIncome, marriage, retire)
        }
    val ageLine: String
        get() {
            // For age 30, height "170cm" and a null or empty city, this gives "30岁·170cm·未知城市".
            return if (!city.isNullOrEmpty()) "${age}岁·$height·$city"
            else "${age}岁·$height·未知城市"

        }

    /**
     * The companion named CREATOR is the creator that Parcelable looks up; newArray returns an
     * array of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<BlindDateBean> {
        override fun createFromParcel(parcel: Parcel): BlindDateBean {
            return BlindDateBean(parcel)
        }

        override fun newArray(size: Int): Array<BlindDateBean?> {
            return arrayOfNulls(size)
        }
    }
}
