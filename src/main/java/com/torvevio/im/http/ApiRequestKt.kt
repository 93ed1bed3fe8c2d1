package com.torvevio.im.http

/**
 * Shortcuts to the one shared service and OkHttp client.
 */
fun api() = ApiRequest.request

fun okhttpClient()=ApiRequest.client
