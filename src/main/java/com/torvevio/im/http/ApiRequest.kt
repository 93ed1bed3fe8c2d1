/*
 * Builds one shared OkHttp client and, on first use, a Retrofit service for the Api interface,
 * both held in a singleton object. Each call goes through the logging interceptor and then
 * TokenInterceptor, with 30-second connect, write and read timeouts. Response bodies are converted
 * with the shared Gson instance and exposed to coroutines through the call adapter. The top-level
 * api() and okhttpClient() functions hand out these same instances.
 */
package com.torvevio.im.http

import com.torvevio.im.BuildConfig
import com.torvevio.im.global.Api
import com.torvevio.im.http.token.TokenInterceptor
import com.hjq.gson.factory.GsonFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiRequest {

    /**
     * At level NONE the interceptor passes traffic through without writing anything; the lazy
     * value is resolved as soon as the object initializes, because client below reads it eagerly.
     */
    private val log: HttpLoggingInterceptor by lazy {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * Interceptors run in the order added, so logging wraps TokenInterceptor; Retrofit and
     * okhttpClient() share this one client, its connection pool and its timeouts.
     */
    val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(log)
        .addInterceptor(TokenInterceptor())
        .retryOnConnectionFailure(true)
        .build()

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(client)
            .baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    /**
     * Created on the first api() call; every later call returns the same proxy.
     */
    val request: Api by lazy { retrofit.create(Api::class.java) }

}

fun api() = ApiRequest.request

fun okhttpClient()=ApiRequest.client
