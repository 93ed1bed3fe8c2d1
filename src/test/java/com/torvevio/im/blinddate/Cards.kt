package com.torvevio.im.blinddate

import com.torvevio.im.texts
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.torvevio.im.ui.common.service.LocationServices
import com.torvevio.im.ui.account.bean.LoginBean
import java.io.File
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvevio.im.Accounts
import com.torvevio.im.http.ApiRequest
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/** Shared steps of the blind-date tests: cards set up through the app's Api, toasts and tips, rows, touches. */
object Cards {
    /** An 18-digit ID number with a valid check character. */
    fun idNumber(): String {
        val base = "1101011990" + (1..7).joinToString("") { "${Random.nextInt(10)}" }
        val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        return base + "10X98765432"[base.indices.sumOf { (base[it] - '0') * w[it] } % 11]
    }

    /** Signs in a fresh account that publishes a card through the app's own Api. */
    fun publisher(name: String, vararg images: String): LoginBean {
        val me = Accounts.signIn(Accounts.register(name = name))
        val form = mutableMapOf("userId" to me.userId, "personalIntroduction" to "hi from $name", "userName" to name, "height" to "2", "weight" to "1",
            "monthlyIncome" to "3", "maritalStatus" to "0", "isRetire" to "1", "isChild" to "0", "blindDateImage" to images.joinToString(","),
            "province" to "", "city" to "", "fullName" to name, "idCard" to idNumber(), "age" to "62")
        check(runBlocking { ApiRequest.request.blindDateInsert(form) }.isSuccess())
        return me
    }

    fun toasts(): List<String> = com.torvevio.im.toasts()

    fun lastToast(): String? = toasts().lastOrNull()

    /** The words of the dialog showing last (a QMUI tip or an AlertDialog). */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList()

    fun texts(v: View): List<String> = v.texts()

    fun layout(v: View, height: Int = 6000) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, height)
    }

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The text field of [act] showing [hint]. */
    fun field(act: Activity, hint: String) = find(act.window.decorView) { it is EditText && it.hint == hint } as EditText

    /** A location fix reaching LocationServices, which hands it on to AMapTools. */
    fun fix(lat: Double, lng: Double, province: String = "", city: String = "") = Robolectric.buildService(LocationServices::class.java).get()
        .onLocationChanged(AMapLocation("gps").apply { latitude = lat; longitude = lng; this.province = province; this.city = city })

    /** A pull on [r], as the finger's drag ends: the spinner shows and its listener runs. */
    fun pull(r: SwipeRefreshLayout) {
        r.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(r) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** A small picture file, standing for one the picker returned. */
    fun photo(): String = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }.path

    /** Lays out [rv] and returns the row at adapter position [pos]. */
    fun row(rv: RecyclerView, pos: Int): View { rv.scrollToPosition(pos); layout(rv); return rv.findViewHolderForAdapterPosition(pos)!!.itemView }

    /** Opens the activity [act] last started, as the system would. */
    fun <T : Activity> next(act: Activity, cls: Class<T>): T {
        val intent = shadowOf(act).nextStartedActivity
        check(intent?.component?.className == cls.name) { "expected ${cls.simpleName}, got $intent" }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** A finger on [v]: down, optionally moved by [dx], up; then the animations run. */
    fun touch(v: View, dx: Float = 0f) {
        val t = SystemClock.uptimeMillis()
        fun e(a: Int, x: Float) = MotionEvent.obtain(t, t, a, x, 100f, 0).also { v.dispatchTouchEvent(it) }
        e(MotionEvent.ACTION_DOWN, 200f)
        if (dx != 0f) { e(MotionEvent.ACTION_MOVE, 200f + dx / 2); e(MotionEvent.ACTION_MOVE, 200f + dx) }
        e(MotionEvent.ACTION_UP, 200f + dx)
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
    }
}
