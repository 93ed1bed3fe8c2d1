package com.torvevio.im

import java.io.File
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Starts the backend stand-in once per test JVM, as the README does (`java stubs/server/StandInServer.java PORT`),
 * and points the app's base URL (system property im.server) at it. The SMS codes it prints are kept here.
 */
object StandIn {
    val smsCodes = ConcurrentHashMap<String, String>()
    val url: String by lazy { start() }

    private fun start(): String {
        val port = ServerSocket(0).use { it.localPort }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "stubs/server/StandInServer.java", port.toString())
            .redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val ready = CountDownLatch(1)
        Thread {
            process.inputStream.bufferedReader().forEachLine { line ->
                println("[stand-in] $line")
                Regex("SMS code for (\\S+): (\\S+)").find(line)?.let { smsCodes[it.groupValues[1]] = it.groupValues[2] }
                if ("listening" in line) ready.countDown()
            }
        }.apply { isDaemon = true }.start()
        check(ready.await(60, TimeUnit.SECONDS)) { "the stand-in server did not start" }
        return "http://127.0.0.1:$port/".also { System.setProperty("im.server", it) }
    }
}
