/*
 * Builds one shared OkHttp logging interceptor that URL-decodes each logged line as UTF-8 before
 * writing it to LogUtils.
 */
package com.torvevio.im.http.interceptor

import com.blankj.utilcode.util.LogUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import okhttp3.logging.HttpLoggingInterceptor

object LogInterceptor {
    var interceptor: HttpLoggingInterceptor

    init {
        interceptor = HttpLoggingInterceptor {
            try {
                LogUtils.i("OKHttp-----${URLDecoder.decode(it, "utf-8")}")
            } catch (e: UnsupportedEncodingException) {
                LogUtils.i("OKHttp-----$it")
                e.printStackTrace()
            }
        }.apply {
            // Level NONE makes the interceptor log nothing until a caller raises level.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

}
