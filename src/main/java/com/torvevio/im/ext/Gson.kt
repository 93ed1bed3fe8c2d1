/*
 * Each read fetches GsonFactory's singleton Gson rather than building a new one.
 */
package com.torvevio.im.ext

import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory

val gson: Gson get() = GsonFactory.getSingletonGson()
