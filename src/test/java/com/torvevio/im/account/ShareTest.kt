/*
 * Checks the WeChat callback screen and an image share under Robolectric. The share test taps the
 * same view twice: once with no WeChat package known to the package manager, then after installing
 * one that resolves a text/plain send. The intent started, or its absence, shows whether the share
 * was handed over.
 */
package com.torvevio.im.account

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import com.torvevio.im.R
import com.torvevio.im.aa
import com.torvevio.im.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareTest {

    @Test
    fun weChatCallbackScreenCloses() {
        // The callback screen finishes itself during setup, with no input at all.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun bundledImageIsHandedToWeChatOnlyWhenItIsInstalled() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(aa::class.java).setup().get()
        screen.click(R.id.textView)
        // With no WeChat package installed, the tap starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        // The package alone is installed first, then a resolve entry for a text/plain send to it
        // is registered.
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm").setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.tencent.mm"; name = "ShareImgUI" } })
        screen.click(R.id.textView)
        val share = nextStarted()
        assertEquals("com.tencent.mm", share.`package`)
        // The image travels in EXTRA_TEXT as an android.resource URI built from the app's package
        // name and the mipmap's resource id.
        assertEquals("android.resource://${app.packageName}/${R.mipmap.tongzhi}", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
