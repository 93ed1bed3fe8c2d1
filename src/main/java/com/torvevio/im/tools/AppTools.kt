/*
 * Looks up a process name by scanning the running app processes for a matching pid.
 */
package com.torvevio.im.tools

import android.app.ActivityManager
import android.app.Application
import android.content.Context

object AppTools {
    fun getAppName(context: Application, pID: Int): String? {
        var processName: String? = null
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = am.runningAppProcesses
        val iterator = runningAppProcesses.iterator()
        context.packageManager
        while (iterator.hasNext()) {
            val info = iterator.next()
            try {
                if (info.pid == pID) {
                    processName = info.processName
                    return processName
                }
            } catch (e: Exception) {
            }
        }
        // Reached when no running process has the pid; the caller then gets an empty string, not
        // null.
        return ""
    }

}
