/*
 * Checks the task step screen reached from the daily task list: it shows the step, saves its code
 * image to the media store and shares it. A second test checks that an unknown task shows the
 * server's message. Album is registered as the media store provider so that the save's insert
 * returns a row id. The test's resolver streams are bound to that id for both image collections.
 * The save writes into an in-memory stream, so its size shows whether bytes were written. The step
 * helper opens the screen directly from its two extras, without going through the list.
 */
package com.torvevio.im.money

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.torvevio.im.Accounts
import com.torvevio.im.money.Money.open
import com.torvevio.im.money.Money.started
import com.torvevio.im.money.Money.toastIs
import com.torvevio.im.ui.money.HeadTaskInfoActivity
import com.torvevio.im.ui.task.HeadTaskDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** The device's media store: it takes the generic image type utilcode gives, which Robolectric's own refuses. */
class Album : ContentProvider() {
    override fun onCreate() = true
    /**
     * Every insert returns the collection URI with id 1, which is the id the output and input
     * streams are registered under in the test.
     */
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, 1)
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 1
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

@RunWith(RobolectricTestRunner::class)
class HeadTaskDetailActivityTest {

    private fun step(pid: String, taskId: String) = open(HeadTaskDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), HeadTaskDetailActivity::class.java).putExtra("HEAD_TASK_PID", pid).putExtra("HEAD_TASK_TASKIDt", taskId))

    @Test
    fun aRowWithoutAPageOpensItsStepWhichIsSavedAndShared() {
        Accounts.signIn()
        val head = open(HeadTaskInfoActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HeadTaskInfoActivity::class.java).putExtra("TASK_ID", "daily"))
        Money.shows(head.binding.recyclerView, "每日观看5个视频")
        Money.click(head.binding.recyclerView, "每日观看5个视频")
        val detail = open(HeadTaskDetailActivity::class.java, started(head))
        Accounts.waitUntil { detail.binding.tv1.text.toString() == "每日观看5个视频" }
        assertEquals("在广场舞页观看完整视频", detail.binding.tvStep1.text.toString())
        // The code image appears after the text, so saving waits until it is drawn.
        Accounts.waitUntil { detail.binding.ivCode.drawable != null }

        val album = ByteArrayOutputStream()
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Album())
        // Both image collections get streams, so the save lands in album whichever collection it
        // inserts into.
        listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
            .forEach {
                shadowOf(detail.application.contentResolver).registerOutputStream(ContentUris.withAppendedId(it, 1), album)
                // The saved picture reads back, as the album's file does on a device.
                shadowOf(detail.application.contentResolver).registerInputStream(ContentUris.withAppendedId(it, 1), ByteArrayInputStream(ByteArray(1)))
            }
        detail.binding.tvSave.performClick()
        toastIs("已经保存到您的相册")
        assertTrue(album.size() > 0)

        Money.installWeChat()
        detail.binding.tvShare.performClick()
        started(detail).let {
            assertEquals("com.tencent.mm", it.`package`)
            // The shared text is the image as a PNG data URI, not a link.
            assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("data:image/png"))
        }
    }

    @Test
    fun anUnknownStepShowsTheServerMessage() {
        Accounts.signIn()
        val detail = step("daily", "nope")
        toastIs("任务不存在")
        // With the task missing, the title stays empty.
        assertEquals("", detail.binding.tv1.text.toString())
    }
}
