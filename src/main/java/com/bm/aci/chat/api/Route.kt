/*
 * Retrofit API declaration: each suspend method maps to one HTTP call under the configured base
 * URL and returns the shared Response envelope, so callers must invoke it from a coroutine.
 */
package com.bm.aci.chat.api

import com.bm.aci.chat.api.form.FormUploadImageGCS
import com.bm.aci.chat.api.response.Response
import com.bm.aci.chat.core.data.Credential
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface Route {

    @POST("api_chat/login")
    suspend fun login(@Body credential: Credential): Response

    /**
     * All four room lookup values travel as URL query parameters, including the timestamp as a
     * string.
     */
    @GET("api_chat/chat")
    suspend fun getRoom(
        @Query("key") key: String,
        @Query("uuid") uuid: String,
        @Query("to") to: String,
        @Query("timestamp") timestamp: String
    ): Response

    @POST("api_image/upload")
    suspend fun uploadImageGcs(@Body formUploadImageGCS: FormUploadImageGCS): Response

}
