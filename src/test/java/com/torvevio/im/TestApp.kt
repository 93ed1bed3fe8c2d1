package com.torvevio.im

import org.robolectric.shadows.ShadowMediaPlayer
import java.security.Security

/**
 * The application under Robolectric (it picks Test<App> by name): the host's media player gets a one-second clip
 * for every source, since the JVM plays no media, and the device's keystore is [TestKeyStore]; then the app starts as
 * it does on a device.
 */
class TestApp : App() {
    override fun onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(TestKeyStore())
        super.onCreate()
    }
}
