/*
 * Checks the comment sheet opened from the dance feed. A new owner publishes a video, another user
 * opens the feed, the sheet is built from the intent the comment button fired, and a comment is
 * posted. The test also round-trips a CommentBean parsed from partial JSON through a Parcel.
 * Closing the sheet must hand result 199 back to the feed, which keeps the new comment count and
 * the unchanged like count, even after paging away and back.
 */
package com.torvevio.im.feed

import android.os.Parcel
import android.widget.TextView
import com.hjq.gson.factory.GsonFactory
import com.torvevio.im.Accounts
import com.torvevio.im.ui.main.bean.CommentBean
import com.torvevio.im.ui.main.sheet.CommentListSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommentListSheetTest {
    @Test
    fun readPostAndCloseKeepsLikeAndCommentCounts() {
        val owner = Feed.login(Accounts.register())
        val title = "评论" + owner.phone.takeLast(5)
        Feed.publish(owner, title, "1")
        val main = Feed.open(title)
        val b = Feed.dance(main)
        b.llComment.performClick()
        // The same request intent later carries the sheet's result back to the feed.
        val request = shadowOf(main).nextStartedActivity
        val controller = Robolectric.buildActivity(CommentListSheet::class.java, request).setup()
        val sheet = controller.get().binding
        Accounts.waitUntil { sheet.tvCount.text.toString() == "0 条评论" }

        sheet.btnReply.performClick()
        Feed.idle()
        // An empty reply is refused with a toast.
        assertEquals("不能回复空内容", Feed.toast())
        sheet.etComment.setText("跳得真好")
        sheet.btnReply.performClick()
        Accounts.waitUntil { sheet.tvCount.text.toString() == "1 条评论" && Feed.find(sheet.rvComment) { it is TextView && it.text.toString() == "跳得真好" } != null }
        assertEquals("评论成功", Feed.toast())
        // The comment id the feed put in the intent is used to read the comments straight from the
        // server.
        val id = request.getStringExtra("COMMENT_ID")!!
        assertEquals(listOf("跳得真好"), runBlocking { Feed.api.commentClick(1, 100, id) }.data!!.itemList!!.map { it.content })
        // A comment whose JSON lacks a field, here the reply user's name, parcels and reads back.
        val bare = GsonFactory.getSingletonGson().fromJson("{\"answerId\":\"0\",\"content\":\"跳得真好\",\"commentReplies\":[]}", CommentBean::class.java)
        val parcel = Parcel.obtain().apply { bare.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals("跳得真好", CommentBean.CREATOR.createFromParcel(parcel).content)

        sheet.ivClose.performClick()
        val closed = shadowOf(controller.get())
        assertTrue(controller.get().isFinishing)
        assertEquals(199, closed.resultCode)
        shadowOf(main).receiveResult(request, closed.resultCode, closed.resultIntent)
        assertEquals("1", b.tvDiscussNum.text.toString())
        assertEquals("0", b.tvLikeNum.text.toString())
        // Paging away and back rebinds the first page, which must still show the counts returned
        // by the sheet.
        b.vpVideo.currentItem = 1
        Feed.idle()
        b.vpVideo.currentItem = 0
        Feed.idle()
        assertEquals("1", b.tvDiscussNum.text.toString())
        assertEquals("0", b.tvLikeNum.text.toString())
    }
}
