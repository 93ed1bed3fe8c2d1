/*
 * Holds one feed entry, either a video or an ad, whose properties Gson fills by the JSON keys in
 * @SerializedName. Integer and string flags are exposed as Booleans through paired getter and
 * setter helpers. The class implements Parcelable so it can travel in a Bundle or Intent.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order, or
 * every later field shifts.
 */
package com.torvevio.im.ui.main.bean

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.google.gson.annotations.SerializedName

data class VideoBean(@SerializedName("coverImage")
                     val coverImage: String,
                     @SerializedName("id")
                     val id: String,
                     @SerializedName("image")
                     val image: String?,
                     @SerializedName("isZan")
                     var isZan: Int,
                     @SerializedName("playbackNumber")
                     val playbackNumber: String,
                     @SerializedName("title")
                     val title: String?,
                     @SerializedName("userId")
                     val userId: String,
                     @SerializedName("userName")
                     val userName: String,
                     @SerializedName("videoUrl")
                     val videoUrl: String,
                     @SerializedName("videoUserId")
                     val videoUserId: String,
                     @SerializedName("zanNumber")
                     var zanNumber: String,
                     @SerializedName("forwardNumber")
                     val forwardNumber: String,
                     @SerializedName("discussNumber")
                     var discussNumber: String,
                     @SerializedName("isFollow")
                     val isFollow: String,
                     @SerializedName("imAccount")
                     val imAccount: String,
                     @SerializedName("advertisementId")
                     val advertisementId: String,
                     @SerializedName("advertisingText")
                     val advertisingText: String,
                     @SerializedName("url")
                     val url: String,
                     @SerializedName("categoryId")
                     val categoryId: String,
                     @SerializedName("icon")
                     val icon: String,
                     @SerializedName("uploadCategory")
                     val uploadCategory: String, var type: Int, var ttad: TTNativeExpressAd) :
    Parcelable {

    // True only when isFollow is exactly "0"; "1", an empty string or any other value gives false.
    fun checkFollow(): Boolean {
        return isFollow == "0"
    }

    // A null title becomes "" so callers never receive null.
    fun getTitleText() = title ?: ""

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoBean> {
            // Reads in the exact order writeToParcel writes. Only image and title are read without
            // !!, matching their nullable types. A null written for any other string field throws
            // NullPointerException here. The final cast to non-null TTNativeExpressAd fails if the
            // stored ad value is null.
            override fun createFromParcel(parcel: Parcel): VideoBean {
                return VideoBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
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
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readValue(VideoBean::class.java.classLoader) as TTNativeExpressAd
                )
            }

            // Unfilled slots stay null until the framework fills them.
            override fun newArray(size: Int): Array<VideoBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    // 0 means liked: isZan 0 gives true, and 1 or any other number gives false.
    fun zan(): Boolean {
        return isZan == 0
    }

    // The inverse of zan(): setZan(true) stores 0 and setZan(false) stores 1, so zan() returns the
    // value just set.
    fun setZan(value: Boolean) {
        isZan = if (value) 0 else 1
    }

    // Uses the same 0-means-true scheme as zan(): type 0 gives true, any other number false.
    fun type(): Boolean {
        return type == 0
    }

    fun setType(value: Boolean) {
        type = if (value) 0 else 1
    }

    // Returning 0 reports that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverImage)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeInt(isZan)
        parcel.writeString(playbackNumber)
        parcel.writeString(title)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(videoUrl)
        parcel.writeString(videoUserId)
        parcel.writeString(zanNumber)
        parcel.writeString(forwardNumber)
        parcel.writeString(discussNumber)
        parcel.writeString(isFollow)
        parcel.writeString(imAccount)
        parcel.writeString(advertisementId)
        parcel.writeString(advertisingText)
        parcel.writeString(url)
        parcel.writeString(categoryId)
        parcel.writeString(icon)
        parcel.writeString(uploadCategory)
        parcel.writeInt(type)
        // writeValue stores a type tag before the object and succeeds only for types Parcel
        // supports, such as Parcelable or Serializable; otherwise it throws at write time.
        parcel.writeValue(ttad)

    }

}
