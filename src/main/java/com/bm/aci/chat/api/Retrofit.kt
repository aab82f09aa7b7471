package com.bm.aci.chat.api

import com.bm.aci.chat.core.Config
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory

object Retrofit {

    fun provideOkHttpClient(enableLogging: Boolean = false, isUpload: Boolean = false): OkHttpClient {
        val timeout = if (isUpload) 120L else 30L
        return OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .apply {
                if (enableLogging) addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
            .build()
    }

    fun provideRetrofit(enableLogging: Boolean, isDevelopment: Boolean, isUpload: Boolean = false): Route =
        retrofit2.Retrofit.Builder()
            .baseUrl(if (isDevelopment) "https://staging-chat.example/" else Config.baseUrlChatAciProd)
            .client(provideOkHttpClient(enableLogging, isUpload))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Route::class.java)
}
