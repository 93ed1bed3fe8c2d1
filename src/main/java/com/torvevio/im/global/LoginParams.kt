/*
 * Carries an account and password pair as a mutable data holder.
 */
package com.torvevio.im.global

data class LoginParams(
    var account: String,
    var passwd: String
)
