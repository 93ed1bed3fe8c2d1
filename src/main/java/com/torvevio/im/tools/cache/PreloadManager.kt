/*
 * One process-wide instance keeps one PreloadTask per URL and runs them one at a time on a single
 * background thread. Callers add tasks with their list position. pausePreload cancels the tasks
 * behind the scroll direction, and resumePreload restarts up to PRELOAD_LENGTH tasks ahead.
 * getPlayUrl drops a URL's task and returns the cached file path if one exists, otherwise the
 * network URL. The methods that touch the task map are synchronized; the file checks are not.
 */
package com.torvevio.im.tools.cache

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Preloads the videos next to the playing one, so getPlayUrl can hand out a local file.
 */
class PreloadManager private constructor(private val context: Context) {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Keyed by URL, so adding the same video twice keeps the first task and its position.
     */
    private val tasks = LinkedHashMap<String, PreloadTask>()

    @Synchronized
    fun addPreloadTask(url: String, position: Int) {
        if (tasks.containsKey(url)) return
        val task = PreloadTask(url, position, ProxyVideoCacheManager.cacheFile(context, url))
        tasks[url] = task
        task.executeOn(executor)
    }

    @Synchronized
    fun removePreloadTask(url: String) {
        tasks.remove(url)?.cancel()
    }

    @Synchronized
    fun pausePreload(position: Int, isReverseScroll: Boolean) {
        // Forward scrolling to 5 cancels the tasks at 5 and before; reverse scrolling cancels
        // those at 5 and after. Cancelled tasks stay in the map for resumePreload.
        tasks.values.filter { if (isReverseScroll) it.position >= position else it.position <= position }
            .forEach { it.cancel() }
    }

    @Synchronized
    fun resumePreload(position: Int, isReverseScroll: Boolean) {
        tasks.values.filter {
            // d is how far ahead in the scroll direction a task is. Going forward from 5, tasks at
            // 6 and 7 restart and 8 waits.
            val d = if (isReverseScroll) position - it.position else it.position - position
            d in 1..PRELOAD_LENGTH && !isPreloaded(it.url)
        }.forEach { it.executeOn(executor) }
    }

    @Synchronized
    fun removeAllPreloadTask() {
        tasks.values.forEach { it.cancel() }
        tasks.clear()
    }

    fun isPreloaded(url: String): Boolean = ProxyVideoCacheManager.cacheFile(context, url).exists()

    fun getPlayUrl(url: String): String {
        // The task is cancelled and dropped so it stops downloading. A run that did not finish
        // leaves no cache file, so the network URL is returned.
        removePreloadTask(url)
        val file = ProxyVideoCacheManager.cacheFile(context, url)
        return if (file.exists()) file.absolutePath else url
    }

    companion object {
        private const val PRELOAD_LENGTH = 2

        @Volatile
        private var instance: PreloadManager? = null

        @JvmStatic
        fun getInstance(context: Context?): PreloadManager = instance ?: synchronized(this) {
            // Keeps the application context, so the singleton does not hold an Activity. With a
            // null context, the App instance is used.
            instance ?: PreloadManager((context ?: com.torvevio.im.App.app).applicationContext).also { instance = it }
        }
    }
}
