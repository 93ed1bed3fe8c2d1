package com.torvevio.im

import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The application under Robolectric (it picks Test<App> by name): the host's media player gets a one-second clip
 * for every source, since the JVM plays no media; then the app starts as it does on a device.
 */
class TestApp : App() {
    override fun onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        super.onCreate()
    }
}
