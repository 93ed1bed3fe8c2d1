package com.torvevio.im

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvevio.im.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app's start in its host (README: `mvn -B -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false`):
 * starts the backend stand-in, launches SplashActivity under Robolectric and lets the app's own code go on,
 * printing each screen it reaches with its visible texts and saving it as target/screenshots/NN-Screen.png.
 * On the first launch the agreement dialog waits for a person: the example taps its accept button.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartExample {
    private var shot = 0
    private val answered = mutableSetOf<android.app.Dialog>()

    /** The dialog that waits for a person on the current screen (a finished screen's dialog is answered already). */
    private fun openDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !in answered }

    @Test
    fun start() {
        println("backend stand-in: ${StandIn.url}")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(10) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            show(activity)
            openDialog()?.also { answered += it }?.findViewById<View>(R.id.btn_update)?.performClick()
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
            val next = shadowOf(activity).nextStartedActivity ?: return
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
    }

    private fun show(activity: Activity) {
        val views = mutableListOf(activity.window.decorView)
        openDialog()?.window?.decorView?.let { views += it }
        println("== ${activity.javaClass.simpleName}: " + views.flatMap { texts(it) }.joinToString(" | "))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        views.forEach { view ->
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); view.draw(canvas); canvas.restore()
        }
        val file = File("target/screenshots/%02d-%s.png".format(++shot, activity.javaClass.simpleName))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved $file")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
