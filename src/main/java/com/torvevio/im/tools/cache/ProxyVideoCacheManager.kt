package com.torvevio.im.tools.cache

import android.content.Context
import com.blankj.utilcode.util.EncryptUtils
import java.io.File

/**
 * Where preloaded videos are kept: one file per URL under the cache dir.
 */
object ProxyVideoCacheManager {

    fun cacheDir(context: Context): File = File(context.cacheDir, "video-cache").apply { mkdirs() }

    fun cacheFile(context: Context, url: String): File = File(cacheDir(context), EncryptUtils.encryptMD5ToString(url))

    fun clearAllCache(context: Context?) {
        context?.let { cacheDir(it).deleteRecursively() }
    }
}
