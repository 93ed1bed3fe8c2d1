package com.torvevio.im.account

import com.torvevio.im.texts
import com.torvevio.im.toasts
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.torvevio.im.Accounts
import com.torvevio.im.R
import com.torvevio.im.StandIn
import com.torvevio.im.ui.account.RegisteredActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Typing, toasts and started screens for the account tests. */
fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The title the screen's TitleView shows. */
fun Activity.title(): String = findViewById<ViewGroup>(R.id.title).texts().first { it.isNotEmpty() && it != "返回" }


/** Waits for a toast with [text] (ToastUtils posts it to the main looper). */
fun waitToast(text: String) = Accounts.waitUntil { text in toasts() }

/** The next screen the app starts, waiting while a network answer is on its way. */
fun nextStarted(): Intent = Accounts.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

private fun View.first(match: (View) -> Boolean): View? = if (match(this)) this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(match) } }

fun <T : View> View.find(type: Class<T>): T? = first { type.isInstance(it) }?.let { type.cast(it) }

/** Texts shown in the dialogs so far (QMUI tips, pickers, confirmations). */
fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().flatMap { it.window?.decorView?.texts() ?: listOf() }

/** Clicks the view showing [text] in the latest dialog (a QMUI action). */
fun clickInDialog(text: String) = ShadowDialog.getLatestDialog().window!!.decorView.first { (it as? TextView)?.text?.toString() == text }!!.performClick()

/** Registers [phone] on RegisteredActivity opened with [intent]; returns the screen it opens next. */
fun registerOn(intent: Intent, phone: String): Intent {
    val reg = Robolectric.buildActivity(RegisteredActivity::class.java, intent).setup().get()
    reg.type(R.id.et_phone, phone)
    reg.click(R.id.tv_get_code)
    reg.type(R.id.et_code, Accounts.waitFor { StandIn.smsCodes[phone] })
    reg.click(R.id.btn_next)
    reg.type(R.id.et_passwd, Accounts.PASSWORD)
    reg.type(R.id.et_passwd2, Accounts.PASSWORD)
    reg.click(R.id.btn_register)
    return nextStarted()
}

fun Intent.screen(): String = component?.className ?: action ?: ""
