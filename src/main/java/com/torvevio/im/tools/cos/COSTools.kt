/*
 * Each upload first fetches temporary COS credentials from the app's API. It then builds a client
 * for the returned region and puts the file into the returned bucket under the given key. That
 * work runs on Dispatchers.IO inside a main-thread scope, so callbacks arrive on the main thread.
 * Any exception becomes a null result instead of propagating.
 */
package com.torvevio.im.tools.cos

import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.torvevio.im.App
import com.torvevio.im.http.api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Uploads to COS with the app's temporary keys; callbacks run on the main thread with the object URL (null on failure).
 */
object COSTools {
    private val scope = MainScope()
    private val credentialProvider by lazy { CosSessionCredentialProvider() }

    private fun put(file: File, key: String): String? = try {
        val bean = api().getCosSecret().execute().body()?.data ?: throw IllegalStateException("no COS secret")
        // Falls back to ap-beijing when the server returns no region.
        val config = CosXmlServiceConfig.Builder().setRegion(bean.region ?: "ap-beijing").isHttps(true).builder()
        CosXmlService(App.app, config, credentialProvider).putObject(bean.bucket ?: "", key, file)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun upload(file: File, key: String, cb: (String?) -> Unit) {
        scope.launch { cb(withContext(Dispatchers.IO) { put(file, key) }) }
    }

    fun uploadFile(file: File, key: String, cb: (String?) -> Unit) = upload(file, key, cb)

    /**
     * Files upload one after another. Failed ones are left out, so the result can be shorter than
     * the input and no longer match it by index.
     */
    fun upLoadMultiple(files: ArrayList<File>, keys: ArrayList<String>, cb: (List<String>) -> Unit) {
        scope.launch {
            cb(withContext(Dispatchers.IO) {
                // A file without a key at its index gets one made from the current time in
                // milliseconds, an underscore and its file name.
                files.mapIndexedNotNull { i, f -> put(f, keys.getOrElse(i) { "${System.currentTimeMillis()}_${f.name}" }) }
            })
        }
    }
}
