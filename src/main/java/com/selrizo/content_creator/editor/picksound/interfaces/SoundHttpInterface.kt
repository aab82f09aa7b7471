/*
 * Retrofit endpoints for the sound picker: lists of sounds, original sounds and bookmarked sounds,
 * a bookmark count, keyword searches of the three lists, bookmark add and remove, and renaming.
 * Every method takes a header map. GET methods send their parameters as a query map, and POST
 * methods send a map as the body. Most methods return a Call<BaseResponse> that the caller must
 * enqueue or execute. The two bookmark writes are suspend functions that return
 * Response<BaseResponse>, so they must run inside a coroutine.
 */
package com.selrizo.content_creator.editor.picksound.interfaces

import com.selrizo.eatline_core.interfaces.http.BaseHttpInterface
import com.selrizo.eatline_core.models.BaseResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface SoundHttpInterface : BaseHttpInterface {

    @GET("content/eatline/sound")
    fun getSoundList(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>,
    ): Call<BaseResponse>

    @GET("content/eatline/sound/original")
    fun getSoundOriList(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>
    ): Call<BaseResponse>

    @GET("content/eatline/sound/bookmark")
    fun getSoundBookmarkedList(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>,
    ): Call<BaseResponse>

    @GET("content/eatline/sound/bookmark/count")
    fun getSoundBookmarkedCount(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>,
    ): Call<BaseResponse>

    /**
     * This is a suspend function, unlike the list calls, so the caller reads success and the body
     * from the returned Response rather than from a Callback.
     */
    @POST("content/eatline/sound/bookmark")
    suspend fun bookmarkSound(
        @HeaderMap headers: Map<String, String>,
        @Body map: Map<String, String>
    ): Response<BaseResponse>

    /**
     * Removal is a POST to a separate delete path, not an HTTP DELETE on the bookmark path.
     */
    @POST("content/eatline/sound/bookmark/delete")
    suspend fun unbookmarkSound(
        @HeaderMap headers: Map<String, String>,
        @Body map: Map<String, String>
    ): Response<BaseResponse>

    /**
     * The three search endpoints mirror the three list endpoints under the search path, with the
     * keyword carried in the query map.
     */
    @GET("content/eatline/sound/search")
    fun getSoundListByKeyword(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>,
    ): Call<BaseResponse>

    @GET("content/eatline/sound/search/original")
    fun getSoundOriListByKeyword(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>
    ): Call<BaseResponse>

    @GET("content/eatline/sound/search/bookmark")
    fun getSoundBookmarkedListByKeyword(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>,
    ): Call<BaseResponse>

    /**
     * Renaming is a POST, but unlike the bookmark writes it is not suspend and returns a Call.
     */
    @POST("content/eatline/sound/edit")
    fun changeSoundName(
        @HeaderMap headers: Map<String, String>,
        @Body map: Map<String, String>
    ): Call<BaseResponse>

}
