/*
 * Keeps session values as strings under separate keys in the MMKV store named TOKEN_MANAGER, which
 * is opened on first use. Clearing writes an empty string instead of removing the key.
 */
package com.torvevio.im.http.token

import com.tencent.mmkv.MMKV

/**
 * Token, login flag and push token, each kept apart in one MMKV store.
 */
object TokenManager {
    private const val TOKEN = "TOKEN"
    private const val LOGIN_FLAG = "LOGIN_FLAG"
    private const val PUSH_TOKEN = "PUSH_TOKEN"
    private val mmkv by lazy { MMKV.mmkvWithID("TOKEN_MANAGER") }

    fun saveToken(token: String) = mmkv.encode(TOKEN, token)

    /**
     * A missing key gives the empty string, which TokenInterceptor treats as no token.
     */
    fun getToken(): String = mmkv.decodeString(TOKEN, "") ?: ""

    fun clearToken() = mmkv.encode(TOKEN, "")

    fun loginSuccess() = mmkv.encode(LOGIN_FLAG, "1")

    /**
     * Only the exact "1" written by loginSuccess counts as logged in, so clearLoginFlag's empty
     * string reads as logged out.
     */
    fun isLogin(): Boolean = mmkv.decodeString(LOGIN_FLAG, "") == "1"

    fun clearLoginFlag() = mmkv.encode(LOGIN_FLAG, "")

    fun savePushToken(token: String) = mmkv.encode(PUSH_TOKEN, token)
}
