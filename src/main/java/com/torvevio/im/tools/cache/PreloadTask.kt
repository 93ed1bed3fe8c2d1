/*
 * A Runnable that fetches a URL with the shared OkHttp client into a .part file and renames it
 * onto the cache file only after a full, uncancelled copy. cancel sets a flag and cancels the
 * running call. executeOn clears that flag and submits the task, unless it is already queued or
 * running.
 */
package com.torvevio.im.tools.cache

import com.torvevio.im.http.okhttpClient
import okhttp3.Call
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executor

/**
 * Downloads one video into its cache file; a cancelled or failed run leaves no file.
 */
class PreloadTask(val url: String, val position: Int, private val file: File) : Runnable {
    @Volatile
    var isExecuted = false
        private set

    @Volatile
    private var call: Call? = null

    @Volatile
    private var cancelled = false

    fun executeOn(executor: Executor) {
        cancelled = false
        // isExecuted stays true from submission until run ends, so repeated executeOn calls do not
        // queue the task twice.
        if (!isExecuted) {
            isExecuted = true
            executor.execute(this)
        }
    }

    override fun run() {
        val tmp = File(file.path + ".part")
        try {
            // An existing file means the video is already cached.
            if (cancelled || file.exists()) return
            val c = okhttpClient().newCall(Request.Builder().url(url).build()).also { call = it }
            c.execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return
                tmp.outputStream().use { body.byteStream().copyTo(it) }
                // Skipped when the call was cancelled, so a cancelled run does not publish a file.
                if (!c.isCanceled()) tmp.renameTo(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // After a successful rename the .part file no longer exists. Otherwise this removes
            // the partial download.
            tmp.delete()
            // Reset last, so a later executeOn can queue the task again.
            isExecuted = false
        }
    }

    fun cancel() {
        cancelled = true
        call?.cancel()
    }
}
