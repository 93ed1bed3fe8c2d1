package com.torvevio.im.feed

import com.torvevio.im.toasts
import com.torvevio.im.all
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvevio.im.Accounts
import com.torvevio.im.databinding.FragmentDanceVideo2Binding
import com.torvevio.im.http.ApiRequest
import com.torvevio.im.http.token.TokenManager
import com.torvevio.im.tools.cos.COSTools
import com.torvevio.im.ui.account.bean.LoginBean
import com.torvevio.im.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** Feed test kit: videos published through the app's own upload and Api, the main screen launched, views found by text. */
object Feed {
    val api get() = ApiRequest.request

    fun login(phone: String): LoginBean = runBlocking { api.login(phone, Accounts.PASSWORD).data!! }

    /** Runs [block] with [token] as the app's token, then puts the previous one back. */
    fun <T> withToken(token: String, block: () -> T): T {
        val previous = TokenManager.getToken()
        TokenManager.saveToken(token)
        try { return block() } finally { TokenManager.saveToken(previous) }
    }

    /** Uploads a small file through COSTools and releases it as PublishVideoViewModel does; returns the stored URL. */
    fun publish(owner: LoginBean, title: String, topic: String): String = withToken(owner.token) {
        val file = File.createTempFile("feed", ".mp4").apply { writeBytes(ByteArray(512) { it.toByte() }) }
        var url: String? = null
        COSTools.upload(file, "video/${file.name}") { url = it ?: "" }
        Accounts.waitUntil { url != null }
        check(runBlocking { api.releaseVideo("", "", "", "", "", title, topic, "", url!!) }.isSuccess())
        url!!
    }

    /** Signs [phone] in and opens the main screen; players get one-second media so playback can complete. */
    fun launch(phone: String): ActivityController<MainActivity> {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        Accounts.signIn(phone)
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Opens the main screen as a new viewer and waits until the feed's first page shows [title]. */
    fun open(title: String): MainActivity = launch(Accounts.register()).get().also { main ->
        Accounts.waitUntil { dance(main).tvTitle.text.toString() == title }
    }

    fun dance(main: MainActivity): FragmentDanceVideo2Binding = main.danceFragment.binding

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun find(root: View, test: (View) -> Boolean): View? = root.all().firstOrNull(test)

    fun clickText(root: View, text: String) = find(root) { it is TextView && it.text.toString() == text }!!.performClick()

    /** Text of the latest toast; utilcode's ToastUtils puts it in its own view. */
    fun toast(): String? = toasts().lastOrNull()
}
