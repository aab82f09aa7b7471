package com.selrizo.lorneto.core.data.domain.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The one HTTP client behind every Retrofit service, so connections and threads are shared.
 */
class OkHttpClients {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    fun provideClient(): OkHttpClient = client
}
