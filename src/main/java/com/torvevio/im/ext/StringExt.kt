/*
 * String and object helpers built on the shared gson.
 */
package com.torvevio.im.ext

import com.google.gson.JsonPrimitive

@JvmName("toastString")
fun String.toast() = toast(this)

/**
 * Masks indexes 3 to 6, and only in 11-character strings: abcdefghijk gives abc****hijk.
 */
fun String.toSafePhone(): String =
    if (length == 11) replaceRange(3, 7, "****") else this

fun Any.toJson(): String = gson.toJson(this)

/**
 * Skips JSON nulls. Primitives keep their string form, while objects and arrays become JSON text.
 */
fun Any.convertToMap(): MutableMap<String, String> =
    gson.toJsonTree(this).asJsonObject.entrySet()
        .filter { !it.value.isJsonNull }
        .associateTo(mutableMapOf()) { (k, v) -> k to ((v as? JsonPrimitive)?.asString ?: v.toString()) }
