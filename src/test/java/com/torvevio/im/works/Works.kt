/*
 * Each seeding helper blocks on the app's suspend Api calls with runBlocking, so the data is on
 * the server before a test opens a screen.
 */
package com.torvevio.im.works

import com.torvevio.im.texts
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvevio.im.Accounts
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.ui.account.bean.LoginBean
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

/** Shared steps of the works tests: toasts (utilcode shows them as a view), setup data through the app's Api, list rows. */
object Works {
    fun toasts(): List<String> = com.torvevio.im.toasts()

    /**
     * Gives every media source a 5000 ms duration and no preparation delay.
     */
    fun playable() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }

    fun lastToast(): String? = toasts().lastOrNull()

    /**
     * Signs in, then publishes one video per title in argument order, with cover and video URLs
     * built from the title; the returned account stays signed in.
     */
    fun publisher(vararg titles: String): LoginBean = Accounts.signIn().also { me ->
        runBlocking { titles.forEach { ApiRequest.request.releaseVideo("", "", "", "http://cover/$it.jpg", "", it, "", "", "http://video/$it.mp4") } }
    }

    fun follow(userId: String) = runBlocking { ApiRequest.request.concerns(userId) }

    /**
     * Uses a fixed 1080 by 4000 px layout so rows get bound; a row below that height has no view
     * holder, and row then fails on the !! check.
     */
    fun layout(v: View) { v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); v.layout(0, 0, 1080, 4000) }

    fun row(rv: RecyclerView, pos: Int): View { layout(rv); return rv.findViewHolderForAdapterPosition(pos)!!.itemView }

    fun texts(v: View): List<String> = v.texts()
}
