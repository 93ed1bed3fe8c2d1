package com.torvevio.im.money

import com.torvevio.im.toasts
import com.torvevio.im.all
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvevio.im.Accounts
import com.torvevio.im.http.ApiRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Money test kit: views found by text, rows clicked as a finger would, started screens opened in turn. */
object Money {
    val api get() = ApiRequest.request

    fun find(root: View, test: (View) -> Boolean): View? = root.all().firstOrNull(test)

    fun text(root: View, text: String) = find(root) { it is TextView && it.text.toString() == text } as TextView?

    fun shows(root: View, text: String) = Accounts.waitUntil { text(root, text) != null }

    /** The clickable row (or button) that holds [text]. */
    fun row(root: View, text: String): View {
        var v: View = text(root, text)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    fun click(root: View, text: String) = row(root, text).performClick()

    /** The sibling view with [id] in the row that holds [text]. */
    fun inRow(root: View, text: String, id: Int): TextView {
        var v: View = text(root, text)!!
        while (v.findViewById<View>(id) == null) v = v.parent as View
        return v.findViewById(id)
    }

    fun started(a: Activity): Intent = shadowOf(a).nextStartedActivity!!

    fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** WeChat present on the device, so the share stand-in hands shares to it. */
    fun installWeChat() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val wx = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        pm.installPackage(PackageInfo().apply { packageName = wx.packageName; applicationInfo = ApplicationInfo().apply { packageName = wx.packageName } })
        pm.addActivityIfNotPresent(wx)
        pm.addIntentFilterForActivity(wx, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
    }

    /** The text of the latest toast (utilcode ToastUtils shows it in its own view). */
    fun lastToast() = toasts().lastOrNull()

    fun toastIs(text: String) = Accounts.waitUntil { lastToast() == text }
}
