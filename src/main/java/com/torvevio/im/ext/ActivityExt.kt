/*
 * Extension helpers for Intent, Context, Fragment and Activity. They read intent extras with
 * fallbacks, start activities and services, and match the status bar style to night mode. They
 * also size dialog-style windows and open a single-item gallery picker for an image or a video.
 * The functions are independent of each other, except that autoNightMode builds on isNightMode,
 * setDarkMode and setLightMode.
 */
package com.torvevio.im.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Parcelable
import android.view.Gravity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ServiceUtils
import com.torvevio.im.R
import com.torvevio.im.base.BaseActivity
import com.torvevio.im.tools.GlideEngine
import com.torvevio.im.tools.StatusBarUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * Returns default only when the key is absent. A key that is present but holds null or a
 * non-String value yields an empty string, not default.
 */
fun Intent.getString(key: String, default: String = ""): String {
    return if (hasExtra(key)) {
        getStringExtra(key) ?: ""
    } else {
        default
    }
}

/**
 * Returns null when the key is absent; otherwise the stored Parcelable is returned as the caller's
 * reified type T.
 */
inline fun <reified T : Parcelable?> Intent.check(key: String): T? {
    return if (this.hasExtra(key)) {
        getParcelableExtra(key)
    } else null
}

inline fun <reified T : Parcelable> Intent.checkList(key: String): ArrayList<T>? {
    return if (this.hasExtra(key)) {
        getParcelableArrayListExtra(key)
    } else null
}

fun Context.start(cls: Class<*>) {
    startActivity(Intent(this, cls))
}

/**
 * The string travels under the extra key "file", so the started screen can read it with
 * getString("file").
 */
fun Context.start(cls: Class<*>, file: String) {
    val intent = Intent(this, cls)
    intent.putExtra("file", file)
    startActivity(intent)
}

fun Context.startService(cls: Class<*>) {
    ServiceUtils.startService(Intent(this, cls))
}

fun Context.stopService(cls: Class<*>) {
    // Any exception from stopping the service is printed and swallowed, so callers get no failure
    // signal.
    try {
        stopService(Intent(this, cls))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun Context.startWithAnim(cls: Class<*>, animIn: Int, animOut: Int) {
    // overridePendingTransition has to follow startActivity to apply to that launch. A
    // non-Activity context starts the screen without the custom animation.
    start(cls)
    if (this is Activity) {
        overridePendingTransition(animIn, animOut)
    }
}

fun Context.startNewTask(cls: Class<*>) {
    val intent = Intent(this, cls)
    // NEW_TASK together with CLEAR_TASK clears the target task before the new activity starts, so
    // pressing back does not return to the screens that were there before.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

fun Fragment.startNewTask(cls: Class<*>) {
    val intent = Intent(activity, cls)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

fun Fragment.start(cls: Class<*>) {
    startActivity(Intent(context, cls))
}

fun Fragment.start(cls: Class<*>, file: String) {
    val intent = Intent(context, cls)
    intent.putExtra("file", file)
    startActivity(intent)
}

fun Activity.isNightMode(): Boolean {
    // The mask keeps only the night bits of uiMode, dropping the UI type bits, before comparing
    // with UI_MODE_NIGHT_YES.
    val flag = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return flag == Configuration.UI_MODE_NIGHT_YES
}

fun Activity.autoNightMode(): Boolean {
    // In night mode this applies setDarkMode, and a BaseActivity also gets nightMode(). Otherwise
    // it applies setLightMode, and a BaseActivity gets lightMode(). An activity that is not a
    // BaseActivity only gets the status bar change. The result tells whether night mode is on.
    return if (isNightMode()) {
        setDarkMode()
        (this as? BaseActivity)?.nightMode()
        true
    } else {
        setLightMode()
        (this as? BaseActivity)?.lightMode()
        false
    }
}

fun Activity.translucent() {
    StatusBarUtil.setTranslucent(this)
}

fun Activity.setLightMode() {
    StatusBarUtil.setLightMode(this)
}

fun Activity.setDarkMode() {
    StatusBarUtil.setDarkMode(this)
}

fun Activity.dialogActivityMargin(margin: Float) {
    val layoutParams = window.attributes
    // Width is the window's right bound (the display width before Android 11, which has no window
    // metrics) minus dp2px(margin). For example, 1080 with dp2px giving 60 yields 1020.
    val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) windowManager.currentWindowMetrics.bounds.right
        else resources.displayMetrics.widthPixels
    layoutParams.width = width - dp2px(margin, this)
    layoutParams.gravity = Gravity.CENTER
    window.setBackgroundDrawableResource(R.color.white)
    // The attributes are written back to the window so that the new width and centered gravity
    // take effect.
    window.attributes = layoutParams
}

/**
 * Opens the gallery showing images only and allows one pick, returning as soon as it is made. The
 * chosen items go to success, and cancelling does nothing.
 */
fun Activity.selectImage(success: (List<LocalMedia>) -> Unit) {
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .theme(R.style.picture_QQ_style)
        .maxSelectNum(1)
        .isSingleDirectReturn(true)
        .setPictureWindowAnimationStyle(null)
        .imageEngine(GlideEngine.createGlideEngine())
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>) {
                success(result)
            }

            override fun onCancel() {
            }
        })
}

/**
 * Same flow as selectImage, but the gallery shows videos only.
 */
fun Activity.selectVideo(success: (List<LocalMedia>) -> Unit) {
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofVideo())
        .theme(R.style.picture_QQ_style)
        .maxSelectNum(1)
        .isSingleDirectReturn(true)
        .setPictureWindowAnimationStyle(null)
        .imageEngine(GlideEngine.createGlideEngine())
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>) {
                success(result)
            }

            override fun onCancel() {
            }
        })
}
