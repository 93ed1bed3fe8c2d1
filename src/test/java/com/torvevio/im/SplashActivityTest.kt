/*
 * Drives SplashActivity through its two paths, which are chosen by whether the "code" entry exists
 * in the preferences that prefs reads. When the entry is absent, the splash shows an AlertDialog.
 * Its accept button stores "1" and starts LoginPhoneActivity, and its cancel button only finishes
 * the splash. When the entry is present, no dialog appears and login is started later, so the main
 * looper's clock has to be advanced.
 */
package com.torvevio.im

import android.content.Context
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.torvevio.im.ui.SplashActivity
import com.torvevio.im.ui.account.LoginPhoneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * This is a getter rather than a stored value, so each read goes to the current application's
     * preferences. Robolectric builds a fresh application for each test.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("umeng", Context.MODE_PRIVATE)

    private fun agreementButton(id: Int): Button {
        // Uses the most recent dialog shown. The cast fails if that dialog is not an AlertDialog,
        // and the check fails if it has already been dismissed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        return dialog.findViewById(id)!!
    }

    @Test
    fun acceptingTheAgreementStoresItAndOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        agreementButton(R.id.btn_update).performClick()
        assertEquals("1", prefs.getString("code", null))
        assertEquals(LoginPhoneActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun decliningFinishesAndStoresNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        agreementButton(R.id.btn_cancel).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(prefs.contains("code"))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun laterLaunchReachesLoginThroughTheTimer() {
        // Marks the agreement as accepted on an earlier launch, before the activity reads it
        // during setup.
        prefs.edit().putString("code", "1").commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(splash).nextStartedActivity)
        // Nothing starts until fake time passes. Four seconds must cover the splash's delayed
        // start, or nextStartedActivity stays null.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(LoginPhoneActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
