/*
 * Wraps one lazily built AMap location client shared by the app. locationAction fans each fix out
 * to keyed callbacks and caches its address and coordinates as strings. Other helpers read the
 * last known fix for city, address and city code, set up an AMap's camera and controls, and build
 * location options and styles.
 */
package com.torvevio.im.tools

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.collection.ArrayMap
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.LogUtils
import com.torvevio.im.App

@SuppressLint("StaticFieldLeak")
object AMapTools {
    /**
     * Built on first access from App.app, so that must be set first; it uses the 15000 ms
     * battery-saving option.
     */
    val aMapLocationClient: AMapLocationClient by lazy {
        getAMapClient()
    }

    /**
     * These strings stay empty until locationAction runs with at least one handler registered.
     */
    var lastLongitude: String = ""
    var lastLatitude: String = ""
    var location: String = ""
    private val locationActions: ArrayMap<String, (AMapLocation) -> Unit> = ArrayMap()
    /**
     * Registering under an existing key replaces the earlier callback rather than adding another.
     */
    fun locationHandler(key: String, block: (AMapLocation) -> Unit) {
        locationActions[key] = block
    }

    /**
     * Invokes every handler with the fix and, after each one, rewrites the cached strings; with no
     * handlers, nothing is cached.
     */
    fun locationAction(aMapLocation: AMapLocation) {
        locationActions.forEach {
            it.value.invoke(aMapLocation)
            location = aMapLocation.address
            lastLongitude = aMapLocation.longitude.toString()
            lastLatitude = aMapLocation.latitude.toString()
            aMapLocation.address?.let { address -> LogUtils.d(address) }
        }
    }

    fun removeLocationAction(key: String) {
        locationActions.remove(key)
    }

    /**
     * Centres the camera on the last fix first, then turns off zoom buttons, tilt and rotate
     * gestures, scales pinches around the map centre and sets night or normal type; returns null
     * when aMap is null.
     */
    fun getAMapSetting(aMap: AMap?, isNightMode: Boolean = false): UiSettings? {
        moveCameraLastLocation(aMap)
        return aMap?.uiSettings?.apply {
            this?.isZoomControlsEnabled = false
            this?.isTiltGesturesEnabled = false
            this?.isRotateGesturesEnabled = false
            this?.setLogoBottomMargin(-100)
            this?.isGestureScaleByMapCenter = true
        }.apply {
            aMap?.mapType = if (isNightMode){
                AMap.MAP_TYPE_NIGHT
            }else{
                AMap.MAP_TYPE_NORMAL
            }
            aMap?.isMyLocationEnabled = true
        }.also {
            aMap?.setOnInfoWindowClickListener {

            }
        }
    }

    fun moveCameraLastLocation(aMap: AMap?) {
        try {
            val lastLocation = getLastLocation()
            if (lastLocation != null) {
                val latLng =
                    LatLng(lastLocation.latitude, lastLocation.longitude)
                // Zoom 14 on the last fix; with no fix, or on any exception, the camera is left
                // where it was.
                aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getLastLocation(): AMapLocation? {
        return try {
            // Any exception from the client turns into null, so callers handle a failure like a
            // missing fix.
            aMapLocationClient.lastKnownLocation
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getCity(): String {
        return try {
            // With no known location, or on an exception, this returns the empty string.
            getLastLocation()?.city ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getAddress(): String {
        return try {
            // A missing fix or a null address throws at !! and is caught, so both return the
            // fallback text.
            getLastLocation()?.address!!
        } catch (e: Exception) {
            e.printStackTrace()
            "无效位置"
        }
    }

    fun getCityCode(): String {
        return try {
            getLastLocation()?.cityCode ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getMainAMapLocationStyle(): MyLocationStyle {
        return MyLocationStyle()
            .interval(2000)
            .strokeWidth(0f)
            .radiusFillColor(Color.TRANSPARENT)
            .myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
    }

    fun getServerAMapLocationStyle(): MyLocationStyle {
        return MyLocationStyle()
            .interval(2000)
            .strokeWidth(0f)
            .radiusFillColor(Color.TRANSPARENT)
            .myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
    }

    private fun getAMapClient(): AMapLocationClient {
        return AMapLocationClient(App.app).apply {
            setLocationOption(getAMapLocationClientOption())
        }
    }

    fun getAMapLocationClientOption(): AMapLocationClientOption {
        return AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
            interval = 15000
            isOnceLocation = false
        }
    }

    /**
     * High-accuracy, continuous updates every 2000 ms, versus 15000 ms battery saving above.
     */
    fun getServiceAMapLocationClientOption(): AMapLocationClientOption {
        return AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            interval = 2000
            isOnceLocation = false
        }
    }
}
