/*
 * Holds string keys, each equal to its own constant's name.
 */
package com.torvevio.im.global

object FreeSyncKey {

    const val USER_INFO = "USER_INFO"
    const val BLIND_DATE_UP = "BLIND_DATE_UP"
    const val TIAO = "TIAO"



}
