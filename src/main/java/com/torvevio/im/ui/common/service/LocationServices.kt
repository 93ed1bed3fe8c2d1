/*
 * Runs location updates as an unbound service around a location client taken from AMapTools.
 * onCreate registers the service as listener and starts the client, and each non-null fix is
 * handed to AMapTools.locationAction. onDestroy stops the client, turns off its background mode
 * and removes the listener. buildNotification assembles a notification showing the app name and a
 * fixed running text, creating its channel first on Android O and later.
 */
package com.torvevio.im.ui.common.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.torvevio.im.R
import com.torvevio.im.tools.AMapTools

class LocationServices : Service(), AMapLocationListener {
    private var notificationManager: NotificationManager? = null
    /**
     * Set once the channel is created, so buildNotification registers it only once per service
     * instance.
     */
    var isCreateChannel = false
    /**
     * Taken from AMapTools when the service is constructed, so this service drives a client that
     * other code can reach too.
     */
    var mLocationClient: AMapLocationClient = AMapTools.aMapLocationClient

    private val NOTIFICATION_CHANNEL_NAME = "xiangban_Location"
    override fun onCreate() {
        super.onCreate()
        // The listener must be set before startLocation so the first fixes reach
        // onLocationChanged.
        mLocationClient.setLocationListener(this)
        mLocationClient.startLocation()
    }

    /**
     * Null fixes are dropped without any other handling.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        location?.let {
            AMapTools.locationAction(it)
        }

    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationClient.stopLocation()
        // Stopping alone leaves the shared client in background mode, so that mode is turned off
        // here as well.
        mLocationClient.disableBackgroundLocation(true)
        // The client is shared through AMapTools, so this service lets go of it.
        mLocationClient.unRegisterLocationListener(this)

    }

    private fun buildNotification(): Notification {
        val builder: Notification.Builder
        // Android O and later need a notification channel. Older versions build the notification
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (null == notificationManager) {
                notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            }
            // The package name is used as the channel id, so every notification built here shares
            // one channel.
            val channelId = packageName
            if (!isCreateChannel) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.enableLights(false)
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.setShowBadge(false)
                notificationManager!!.createNotificationChannel(notificationChannel)
                isCreateChannel = true
            }
            // The channel id ties this builder to the channel registered above.
            builder = Notification.Builder(applicationContext, channelId)
        } else {
            builder = Notification.Builder(applicationContext)
        }
        builder
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("正在后台运行")
            .setWhen(System.currentTimeMillis())
        return builder.build()
    }
}
