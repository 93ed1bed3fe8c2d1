package com.torvevio.im.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.torvevio.im.Accounts
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Typing, toasts and started screens for the account tests. */
fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.click(id: Int) = check(findViewById<TextView>(id).performClick())

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

private fun View.texts(): List<String> =
    if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

/** Texts of the toasts shown so far (utilcode ToastUtils shows them in its own view). */
fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.flatMap { it.view?.texts() ?: listOf() } + listOfNotNull(ShadowToast.getTextOfLatestToast())

/** Waits for a toast with [text] (ToastUtils posts it to the main looper). */
fun waitToast(text: String) = Accounts.waitUntil { text in toasts() }

/** The next screen the app starts, waiting while a network answer is on its way. */
fun nextStarted(): Intent = Accounts.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

fun Intent.screen(): String = component?.className ?: action ?: ""
