/*
 * Lists four tip kinds, with ordinals running from 0 for SUCCESS through 3 for WTF.
 */
package com.torvevio.im.global

enum class TipType {
    SUCCESS,ERROR,WARNING,WTF
}
