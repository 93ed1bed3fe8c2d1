/*
 * Holds one user record that Gson fills through the SerializedName keys, builds a card view for
 * it, and carries it between Android components as a Parcelable. getView is the public way in: it
 * inflates item_main_user and fills the images, gender, name, introduction, age and city from the
 * fields. writeToParcel and CREATOR must keep the same field order, because a Parcel is read back
 * by position.
 */
package com.torvevio.im.ui.main.bean

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.torvevio.im.R
import com.torvevio.im.ext.load
import com.google.gson.annotations.SerializedName

/**
 * imAccount falls back to an empty string only when a caller leaves it out. The parcel path always
 * passes whatever value was read back, including null.
 */
data class IndexBean(
    @SerializedName("age")
    val age: String?,
    @SerializedName("city")
    val city: String,
    @SerializedName("flowerNumber")
    val flowerNumber: String?,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("goldNumber")
    val goldNumber: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("idCard")
    val idCard: String?,
    @SerializedName("image")
    val image: String,
    @SerializedName("isRealName")
    val isRealName: String?,
    @SerializedName("passWord")
    val passWord: String,
    @SerializedName("personalIntroduction")
    val personalIntroduction: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("imAccount")
    val imAccount: String? = ""
) : Parcelable {
    /**
     * Builds a bare ImageView that shows image through Glide, centre-cropped, with img_empty shown
     * until loading ends. The context must not be null, or the !! throws.
     */
    private fun getItemView(context: Context?): View {
        val root = ImageView(context)
        Glide.with(context!!).load(image).placeholder(R.drawable.img_empty).centerCrop().into(root)
        return root
    }

    /**
     * Inflates the layout with no parent view and loads the same image into both the avatar view
     * and the main image view through the load extension.
     */
    private fun getUserItemView(context: Context?): View {
        val root = View.inflate(context, R.layout.item_main_user, null)
        if (image != null) {
            root.findViewById<ImageView>(R.id.iv_user_img).load(image!!)
            root.findViewById<ImageView>(R.id.iv_img).load(image!!)
        }
        // Only gender 1 gets the first label; any other value, such as 0 or 2, gets the second.
        root.findViewById<TextView>(R.id.tv_gender).text = if (gender == 1) "男" else "女"
        root.findViewById<TextView>(R.id.tv_user_name).text = userName
        root.findViewById<TextView>(R.id.tv_user_introduction).text = personalIntroduction
        // Null or empty age and city both fall back to the same placeholder text. For example, an
        // age of "" shows the placeholder, while "25" is shown as it is.
        root.findViewById<TextView>(R.id.tv_age).text = if (age.isNullOrEmpty()) "未知" else age
        root.findViewById<TextView>(R.id.tv_city).text = if (city.isNullOrEmpty()) "未知" else city

        return root
    }

    /**
     * Inflates a new card on each call and caches nothing, so each caller gets its own view.
     */
    fun getView(context: Context?): View {
        return getUserItemView(context)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all sixteen fields in declaration order, with gender as an int. writeString accepts
     * null, so the nullable fields come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(age)
            writeString(city)
            writeString(flowerNumber)
            writeInt(gender)
            writeString(goldNumber)
            writeString(id)
            writeString(idCard)
            writeString(image)
            writeString(isRealName)
            writeString(passWord)
            writeString(personalIntroduction)
            writeString(phone)
            writeString(province)
            writeString(userId)
            writeString(userName)
            writeString(imAccount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IndexBean> = object : Parcelable.Creator<IndexBean> {
            // Reads in the same order writeToParcel wrote. The !! on city, id, image, passWord,
            // personalIntroduction, phone, province and userId throws if null was written for any
            // of them.
            override fun createFromParcel(source: Parcel): IndexBean = IndexBean(
                source.readString(),
                source.readString()!!,
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<IndexBean?> = arrayOfNulls(size)
        }
    }
}
