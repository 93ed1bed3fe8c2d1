/*
 * Holds a commander's profile, profit counters, invitation data and member list. Gson fills it
 * through the SerializedName keys, and Android passes it between components as a Parcelable. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them: strings and ints
 * interleaved, then a member count followed by each User written inline. The nested User follows
 * the same pattern with three strings and defaults each one to empty.
 */
package com.torvevio.im.ui.task.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaskCommander(
    @SerializedName(value = "userName")
    val userName: String,
    @SerializedName(value = "image")
    val image: String,
    @SerializedName(value = "affiliatedGroupName")
    val affiliatedGroupName: String,
    @SerializedName(value = "todayProfit")
    val todayProfit: Int,
    @SerializedName(value = "totalProfit")
    val totalProfit: Int,
    @SerializedName(value = "invitationCode")
    val invitationCode: String,
    @SerializedName(value = "peopleNumber")
    val peopleNumber: Int,
    @SerializedName(value = "shareUrl")
    val shareUrl: String,
    @SerializedName(value = "memberInformation")
    val memberInformation: List<User>
): Parcelable {
    /**
     * Every readString is force-unwrapped, so a null string in the parcel throws
     * NullPointerException here instead of producing a null property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        // count followed by the users, as written in writeToParcel
        parcel.readInt().let { size ->
            ArrayList<User>(size).apply {
                // Users are read inline from the same parcel, so exactly size entries must be
                // consumed before anything that follows; for example, size 3 reads three triples
                // of strings, and size 0 leaves an empty list.
                for (i in 0 until size) {
                    add(User.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(image)
        parcel.writeString(affiliatedGroupName)
        parcel.writeInt(todayProfit)
        parcel.writeInt(totalProfit)
        parcel.writeString(invitationCode)
        parcel.writeInt(peopleNumber)
        parcel.writeString(shareUrl)
        // The count is written first so the reader can preallocate the list and know when to stop;
        // an empty member list writes only 0.
        parcel.writeInt(memberInformation.size)
        memberInformation.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is what Android's Parcelable machinery looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TaskCommander> {
        override fun createFromParcel(parcel: Parcel): TaskCommander {
            return TaskCommander(parcel)
        }

        override fun newArray(size: Int): Array<TaskCommander?> {
            return arrayOfNulls(size)
        }
    }

    data class User(
        @SerializedName(value = "userId")
        val userId: String = "",
        @SerializedName(value = "userName")
        val userName: String = "",
        @SerializedName(value = "image")
        val image: String = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
            parcel.writeString(userName)
            parcel.writeString(image)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(parcel)
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

    }

}
