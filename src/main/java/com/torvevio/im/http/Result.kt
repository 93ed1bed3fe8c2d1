/*
 * Wraps a server reply of code, msg and data and routes it to callbacks. Code 0 is success, code 4
 * hands off to TokenInvalidHandler, and any other code shows a toast. success, successNull and
 * result each run this error handling first, then their own block, and return this so calls can be
 * chained.
 */
package com.torvevio.im.http

import com.torvevio.im.ext.toast
import com.torvevio.im.global.Constant
import com.torvevio.im.http.token.TokenInvalidHandler
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * code defaults to 1, so a reply built without a code counts as an error, not a success.
 */
@JsonClass(generateAdapter = true)
data class Result<T>(
    @SerializedName("code") @Json(name = "code") var code: Int = 1,
    @SerializedName("msg") @Json(name = "msg") var message: String?,
    @SerializedName("data") @Json(name = "data") var data: T?
) {

    fun isLogOut(): Boolean {
        return code == HttpResultCode.TOKEN_INVALID
    }

    fun isSuccess(): Boolean {
        return code == HttpResultCode.SUCCESS
    }

    fun isError(): Boolean {
        return code != HttpResultCode.SUCCESS
    }

    /**
     * A token-invalid code skips the block entirely; when msg is null, the block and the toast
     * each draw their own random fallback, so they may differ.
     */
    fun error(block: (String) -> Unit): Result<T> {
        if (isLogOut()) {
            TokenInvalidHandler.error()
        } else if (isError()) {
            block(message ?: Constant.errorMessages.random())
            message?.toast() ?: Constant.errorMessages.random().toast()
        }
        return this
    }

    fun success(block: (T) -> Unit): Result<T> {
        error {}
        if (isSuccess()) {
            // Throws if the server sends code 0 with null data; successNull suits replies that
            // carry no data.
            block(data!!)
        }
        return this
    }

    fun successNull(block: () -> Unit): Result<T> {
        error {}
        if (isSuccess()) {
            block()
        }
        return this
    }

    fun result(block: (Result<T>) -> Unit): Result<T> {
        error {}
        // Runs whatever the code is, after the toast or logout handling.
        block(this)
        return this
    }
}
