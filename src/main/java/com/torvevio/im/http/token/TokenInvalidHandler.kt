/*
 * Collects callbacks and runs them all, in registration order, whenever error() is called.
 */
package com.torvevio.im.http.token

object TokenInvalidHandler {
    private val tokenErrorHandler: ArrayList<() -> Unit> = arrayListOf()

    fun handler(block: () -> Unit) {
        tokenErrorHandler.add(block)
    }

    fun error() {
        tokenErrorHandler.forEach {
            it.invoke()
        }
    }
}
