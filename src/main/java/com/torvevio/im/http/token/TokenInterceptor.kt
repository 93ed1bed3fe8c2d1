/*
 * Reads the stored token on each request, so a save or clear takes effect on the next call.
 */
package com.torvevio.im.http.token

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the saved token in a `token` header.
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = TokenManager.getToken()
        val request = chain.request()
        // An empty token means none is saved or it was cleared; header() replaces any earlier
        // token header.
        return chain.proceed(if (token.isEmpty()) request else request.newBuilder().header("token", token).build())
    }
}
