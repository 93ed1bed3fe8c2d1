/*
 * Once registered as the Application's activity callbacks, it remembers the most recently created
 * or resumed Activity, so a loading dialog can be shown without passing one in. Each Activity gets
 * its own dialog, which is created on first show, cached in the map and reused. Show and hide run
 * through ui. onActivityDestroyed dismisses the dialog and drops it, so the map does not keep
 * finished Activities.
 */
package com.torvevio.im.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.torvevio.im.ext.ui
import com.torvevio.im.tools.dialog.LoadDialog

/**
 * Tracks the top Activity and keeps one LoadDialog per Activity (shared with BaseActivity.showLoad).
 */
class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    private val dialogs = HashMap<Activity, LoadDialog>()
    var currentActivity: Activity? = null
        private set

    fun showLoadDialog(msg: String = "加载中", activity: Activity? = null) = ui {
        val target = activity ?: currentActivity
        // A finishing or destroyed Activity can no longer host a window, so it gets no dialog.
        if (target != null && !target.isFinishing && !target.isDestroyed) {
            dialogs.getOrPut(target) { LoadDialog(target) }.setMessage(msg).show()
        }
    }

    fun hideLoadDialog(activity: Activity? = null) = ui {
        // With no activity given, every cached dialog that is showing is dismissed; otherwise only
        // that Activity's dialog is.
        dialogs.filterKeys { activity == null || it == activity }.values.forEach { if (it.isShowing) it.dismiss() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        dialogs.remove(activity)?.dismiss()
        // Cleared only when it is still the destroyed Activity, so a newer top Activity stays
        // recorded.
        if (currentActivity == activity) currentActivity = null
    }
}
