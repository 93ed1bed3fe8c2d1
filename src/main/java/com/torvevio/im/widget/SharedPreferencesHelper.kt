package com.torvevio.im.widget

import android.content.Context

/**
 * Typed SharedPreferences put/get; the type of the value or default picks the accessor.
 */
class SharedPreferencesHelper(context: Context, fileName: String) {
    private val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getSharedPreference(key: String, default: Any): Any = when (default) {
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        is Boolean -> sp.getBoolean(key, default)
        else -> sp.getString(key, default.toString()) ?: default
    }
}
