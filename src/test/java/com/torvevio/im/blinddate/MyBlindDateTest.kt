/*
 * Checks the owner's own card page, reached from the square's publish button once the account has
 * a card. openMine opens that page, and menu taps the text entry and picks an item from the
 * dialog: item 0 edits the card and item 1 closes it. Edits go through ModifyBlindDateActivity,
 * and each result is read back from the server and from the page, which reloads after the editor
 * finishes.
 */
package com.torvevio.im.blinddate

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.StandIn
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.ui.blinddate.BlindDateActivity
import com.torvevio.im.ui.blinddate.ModifyBlindDateActivity
import com.torvevio.im.ui.blinddate.MyBlindDateUserActivity
import com.torvevio.im.ui.blinddate.adapter.BlindDateListAdapter
import com.torvevio.im.widget.ImageSelectView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyBlindDateTest {

    private fun openMine(): MyBlindDateUserActivity {
        val sq = Robolectric.buildActivity(BlindDateActivity::class.java).setup().get()
        (sq.binding.rvBlinddate.adapter as BlindDateListAdapter).headerLayout!!.findViewById<View>(R.id.ll_blinddate_publish).performClick()
        Accounts.waitUntil { shadowOf(sq).peekNextStartedActivity() != null }
        // With a card already published, the publish button leads to MyBlindDateUserActivity
        // instead of the form.
        return Cards.next(sq, MyBlindDateUserActivity::class.java)
    }

    private fun menu(my: MyBlindDateUserActivity, item: Int) {
        (Cards.find(my.window.decorView) { it is TextView && it.text == "更多" } as TextView).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, 0)
    }

    /** My card (status 1) from the square's button: edit it (checks, kept and added photos, codes as picked), it reloads; close it (status 2). */
    @Test
    fun myCardEditsAndCloses() {
        val name = "my" + Accounts.newPhone().takeLast(6)
        val old = "${StandIn.url}old.png"
        // The card is published with one image URL that is already hosted.
        val me = Cards.publisher(name, old)
        val my = openMine()
        Accounts.waitUntil { my.binding.tvName.text.toString() == name }
        // Codes of 0 from publisher show as tag words, and with one photo the second image slot
        // stays hidden.
        assertTrue(Cards.texts(my.binding.tagUser).containsAll(listOf("未婚", "未退休")))
        assertEquals(View.GONE, my.binding.iv2.visibility)

        menu(my, 0)
        val edit = Cards.next(my, ModifyBlindDateActivity::class.java)
        Accounts.waitUntil { true }
        // The editor comes filled from the card: name, age and radio choices by their codes.
        assertEquals(name, Cards.field(edit, "请输入称呼").text.toString())
        assertEquals("62", Cards.field(edit, "请输入年龄").text.toString())
        assertTrue(edit.binding.rbRetirement1.isChecked && edit.binding.rbMarriage0.isChecked && edit.binding.rbHeight2.isChecked)
        edit.binding.btnPublish.performClick()
        // Saving at once stops at the tip about the full name, so nothing is sent.
        assertTrue(Cards.dialogTexts().contains("请输入姓名"))

        Cards.field(edit, "请输入姓名").setText("Li Hua")
        Cards.field(edit, "请输入身份证号").setText(Cards.idNumber())
        Cards.field(edit, "介绍一下自己").setText("now on weekends too")
        edit.binding.rbChild1.isChecked = true
        // A local photo is inserted at index 1, next to the hosted one.
        edit.binding.imageSelectView.addData(1, ImageSelectView.ImageBean(image = Cards.photo()))
        edit.binding.btnPublish.performClick()
        Accounts.waitUntil { edit.isFinishing }
        val card = runBlocking { ApiRequest.request.blindDateGetInfo(me.userId) }.data!!
        // The codes come back as picked, and the old URL is kept beside the new upload, making two
        // images.
        assertEquals(listOf(1, 0, 1), listOf(card.isRetire, card.maritalStatus, card.isChild))
        assertEquals(2, card.blindDateImage.size)
        assertTrue(old in card.blindDateImage)
        Accounts.waitUntil { my.binding.tvInfo.text.toString() == "now on weekends too" }
        // The owner's page reloads after the editor closes and now shows the second slot.
        assertEquals(View.VISIBLE, my.binding.iv2.visibility)

        // Edited again down to the one hosted photo: the reloaded page hides the second slot.
        menu(my, 0)
        val again = Cards.next(my, ModifyBlindDateActivity::class.java)
        Cards.field(again, "请输入姓名").setText("Li Hua")
        Cards.field(again, "请输入身份证号").setText(Cards.idNumber())
        // The photo that is not the hosted URL is found by comparing with old and removed through
        // the dialog's item 1.
        Cards.row(again.binding.imageSelectView, again.binding.imageSelectView.data.indexOfFirst { it.image != old }).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        again.binding.btnPublish.performClick()
        Accounts.waitUntil { again.isFinishing }
        // Only the hosted URL is left on the server.
        assertEquals(listOf(old), runBlocking { ApiRequest.request.blindDateGetInfo(me.userId) }.data!!.blindDateImage)
        Accounts.waitUntil { my.binding.iv2.visibility == View.GONE }

        menu(my, 1)
        // Item 1 closes the card: the page finishes with a toast, and the server status becomes 2.
        Accounts.waitUntil { my.isFinishing }
        assertEquals("关闭成功", Cards.lastToast())
        assertEquals(2, runBlocking { ApiRequest.request.blindDateGetStatus() }.data)
        // openMine runs inside the wait, so each try builds a new square and page until the page
        // shows the card's name.
        Accounts.waitUntil { openMine().binding.tvName.text.toString() == name }
    }
}
