/*
 * Returns the same instance that the gson property in this package gives.
 */
package com.torvevio.im.ext

import com.google.gson.Gson

fun getGson(): Gson = gson
