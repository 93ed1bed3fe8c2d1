/*
 * Keeps a list of callbacks per key, usually in the shared default instance. call copies the list
 * under the lock and then runs it on the main thread, so blocks added or removed in the meantime
 * do not affect that run.
 */
package com.torvevio.im.tools

import com.torvevio.im.ext.ui

/**
 * In-process callbacks by key (keys: global/FreeSyncKey), run on the main thread.
 */
class FreeSync {
    private val calls = HashMap<String, MutableList<() -> Unit>>()

    fun addCall(key: String, block: () -> Unit) {
        // Duplicates are kept, so a block added twice runs twice. remove drops every block under
        // the key.
        synchronized(calls) { calls.getOrPut(key) { mutableListOf() }.add(block) }
    }

    fun remove(key: String) {
        synchronized(calls) { calls.remove(key) }
    }

    fun call(key: String) {
        val blocks = synchronized(calls) { calls[key]?.toList() }.orEmpty()
        ui { blocks.forEach { it() } }
    }

    companion object {
        private val instance = FreeSync()
        fun default(): FreeSync = instance
    }
}
