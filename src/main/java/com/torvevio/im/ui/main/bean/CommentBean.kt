/*
 * Holds a comment that Gson parses from JSON, and carries it between Android components as a
 * Parcelable. Replies nest recursively: each CommentBean holds CommentReply groups, and each group
 * holds further CommentBean objects. Writing and reading both recurse. writeToParcel writes a
 * count and then each element, and the matching CREATOR reads that count and calls the nested
 * creator exactly that many times.
 */
package com.torvevio.im.ui.main.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcel reads must follow the write order exactly, field for field; moving one field on either
 * side shifts every later value. Gson leaves a field missing from the JSON null, so a null string
 * reads back as "" and a null reply list as empty.
 */
data class CommentBean(
    @SerializedName("answerId") val answerId: String,
    @SerializedName("commentReplies") val commentReplies: List<CommentReply>,
    @SerializedName("content") val content: String,
    @SerializedName("deleteState") val deleteState: Int,
    @SerializedName("discussNumber") val discussNumber: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String,
    @SerializedName("insertTime") val insertTime: String,
    @SerializedName("updateTime") val updateTime: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("zanNumber") val zanNumber: Int,
    @SerializedName("commentId") val commentId: Int,
    @SerializedName("isDiscuss") val isDiscuss: Int,
    @SerializedName("isZan") val isZan: Int,
    @SerializedName("pid") val pid: Int,
    @SerializedName("replyId") val replyId: Long,
    @SerializedName("replyUserId") val replyUserId: Int,
    @SerializedName("replyUserName") val replyUserName: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentBean> = object : Parcelable.Creator<CommentBean> {
            override fun createFromParcel(parcel: android.os.Parcel): CommentBean {
                // Arguments are read in constructor order, and each one takes the next value from
                // the parcel. For a comment with two reply groups, the answer id is read first,
                // then the count 2, then two full CommentReply records, and only then the content.
                return CommentBean(
                    parcel.readString() ?: "",
                    List(parcel.readInt()) { 
                        // This consumes a whole reply group, including every comment nested in it,
                        // before the next argument is read.
                        com.torvevio.im.ui.main.bean.CommentBean.CommentReply.CREATOR.createFromParcel(parcel) },
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString() ?: "",
                )
            }

            // Returns an array of the requested size filled with nulls, for the caller to fill.
            override fun newArray(size: Int): Array<CommentBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(answerId)
        // A reply list that Gson left null is written as size 0, so the reader still finds an int
        // here and stays aligned.
        parcel.writeInt(commentReplies.orEmpty().size)
        commentReplies.orEmpty().forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(content)
        parcel.writeInt(deleteState)
        parcel.writeInt(discussNumber)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(insertTime)
        parcel.writeString(updateTime)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeInt(zanNumber)
        parcel.writeInt(commentId)
        parcel.writeInt(isDiscuss)
        parcel.writeInt(isZan)
        parcel.writeInt(pid)
        // This is the only long field, so it must be read back with readLong to keep the following
        // offsets correct.
        parcel.writeLong(replyId)
        parcel.writeInt(replyUserId)
        parcel.writeString(replyUserName)
    }

    /**
     * Groups a reply count taken from JSON with the replies themselves.
     */
    data class CommentReply(
        @SerializedName("count") val count: Int,
        @SerializedName("list") val list: List<CommentBean>
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CommentReply> = object : Parcelable.Creator<CommentReply> {
                // Reads the count first, then the list size, then that many complete comments.
                override fun createFromParcel(parcel: android.os.Parcel): CommentReply {
                    return CommentReply(
                        parcel.readInt(),
                        List(parcel.readInt()) { 
                            com.torvevio.im.ui.main.bean.CommentBean.CREATOR.createFromParcel(parcel) }
                    )
                }

                override fun newArray(size: Int): Array<CommentReply?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            // The JSON count is written separately from the list size, because the two values can
            // differ.
            parcel.writeInt(count)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
