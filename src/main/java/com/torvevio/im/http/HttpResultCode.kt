/*
 * Numeric status codes the server puts in Result.code.
 */
package com.torvevio.im.http

object HttpResultCode {
    const val SUCCESS = 0
    const val LOGIN_ERROR = 3
    const val TOKEN_INVALID = 4
    const val LOGIN_WX5 = 5
}
