/*
 * Builds Retrofit clients for apiService against the address in content.server.url. Replies are
 * parsed by Gson and delivered on the main thread, and adsApi returns exactly what create returns.
 */
package com.velrovan.akbarbirbalstory.API

import android.os.Handler
import android.os.Looper

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Apiservices {

    /**
     * The content server's address, read from the system property content.server.url on every use
     * (default http://localhost:8080/). It must end in "/".
     */
    val baseUrl: String
        get() = System.getProperty("content.server.url", "http://localhost:8080/")

    /**
     * Builds the service over Retrofit's default OkHttp client, with Gson reading the replies.
     * Replies are handed to the callbacks on the main thread.
     */
    fun create(): apiService? {
        // A new Retrofit instance and service are built on every call with nothing cached, so a
        // changed content.server.url applies from the next create onward.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(apiService::class.java)
    }

    /**
     * The ads list is served by the same content server.
     */
    fun adsApi(): apiService? {
        return create()
    }
}
