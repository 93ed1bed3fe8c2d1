/*
 * Holds the signed-in user's profile, credentials and IM login data; Gson fills it and components
 * pass it around as a Parcelable. The companion object keeps one serialized copy in an MMKV
 * instance opened lazily under LOGIN_KEY. saveLoginBean stores that copy, getLoginBean parses it
 * back or returns null, and loginOut wipes the instance. writeToParcel and CREATOR must handle the
 * fields in the same order, and the two nullable counters carry a presence flag in front of their
 * value.
 */
package com.torvevio.im.ui.account.bean

import android.os.Parcel
import android.os.Parcelable

import com.torvevio.im.ext.getGson
import com.torvevio.im.ext.toJson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

data class LoginBean(
    @SerializedName("age") val age: Int,
    @SerializedName("city") val city: String,
    @SerializedName("flowerNumber") val flowerNumber: Int?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("gender") val gender: Int,
    @SerializedName("goldNumber") val goldNumber: Int?,
    @SerializedName("id") val id: String?,
    @SerializedName("idCard") val idCard: String?,
    @SerializedName("image") val image: String,
    @SerializedName("insertTime") val insertTime: String,
    @SerializedName("isRealName") val isRealName: String?,
    @SerializedName("passWord") val passWord: String,
    @SerializedName("personalIntroduction") val personalIntroduction: String?,
    @SerializedName("phone") val phone: String,
    @SerializedName("province") val province: String,
    @SerializedName("token") val token: String = "",
    @SerializedName("userId") val userId: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("imAccount") val imAccount: String,
    @SerializedName("imSig") val imSig: String,
    @SerializedName("wxQrCode") val wxQrCode: String
) : Parcelable {
    companion object {

        private const val LOGIN_KEY = "LOGIN_KEY"

        const val V2TIM_GENDER_UNKNOWN = 0
        const val V2TIM_GENDER_MALE = 1
        const val V2TIM_GENDER_FEMALE = 2

        @JvmField
        val CREATOR: Parcelable.Creator<LoginBean> = object : Parcelable.Creator<LoginBean> {
            override fun createFromParcel(parcel: Parcel): LoginBean {
                // Kotlin evaluates these arguments left to right, so each read takes the next
                // Parcel value in write order. For flowerNumber and goldNumber the first readInt
                // is the flag, and the value is read only when that flag is not 0: the values 1
                // then 7 give 7, while a lone 0 gives null.
                return LoginBean(
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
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

            override fun newArray(size: Int): Array<LoginBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The instance is opened on first use, so MMKV must already be initialized when any of the
         * three methods below first runs.
         */
        private val mmkv by lazy { MMKV.mmkvWithID(LOGIN_KEY) }

        fun saveLoginBean(loginBean: LoginBean) {
            mmkv.encode(LOGIN_KEY, loginBean.toJson())
        }

        fun getLoginBean(): LoginBean? {
            // A missing key returns the empty default; an empty result and a null result both make
            // the method report that no login is saved.
            val json = mmkv?.decodeString(LOGIN_KEY, "")
            if (json.isNullOrEmpty()) return null
            val type = object : TypeToken<LoginBean>() {}.type
            // The string parsed here is whatever saveLoginBean stored through toJson.
            return getGson().fromJson(json, type)
        }

        fun loginOut(){
            // Clears every key in this MMKV instance, so a later getLoginBean returns null until
            // saveLoginBean runs again.
            mmkv?.clearAll()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(age)
        parcel.writeString(city)
        // nullable ints are written as a presence flag followed by the value
        if (flowerNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(flowerNumber)
        }
        parcel.writeString(fullName)
        parcel.writeInt(gender)
        if (goldNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goldNumber)
        }
        parcel.writeString(id)
        parcel.writeString(idCard)
        parcel.writeString(image)
        parcel.writeString(insertTime)
        parcel.writeString(isRealName)
        parcel.writeString(passWord)
        parcel.writeString(personalIntroduction)
        parcel.writeString(phone)
        parcel.writeString(province)
        parcel.writeString(token)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(imAccount)
        parcel.writeString(imSig)
        parcel.writeString(wxQrCode)
    }

    val IMGender: Int
        get() = when (gender) {
            // Maps the stored gender onto the IM constants. A gender of 0 becomes
            // V2TIM_GENDER_FEMALE (2) and 1 becomes V2TIM_GENDER_MALE (1). Any other value, for
            // example 2, becomes V2TIM_GENDER_UNKNOWN (0).
            0 -> V2TIM_GENDER_FEMALE
            1 -> V2TIM_GENDER_MALE
            else -> V2TIM_GENDER_UNKNOWN
        }


}
