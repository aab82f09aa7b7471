/*
 * Declares Retrofit suspend endpoints: two multipart uploads to one upload path and two JSON posts
 * to one post path, differing only in whether an audio part or a PostingRequestOriSound body is
 * sent. Each returns the raw Response, so an HTTP error status comes back as a value for callers
 * to check rather than as a thrown exception.
 */
package com.selrizo.content_creator.prepare.interfaces

import com.selrizo.content_creator.prepare.models.PostingRequest
import com.selrizo.content_creator.prepare.models.PostingRequestOriSound
import com.selrizo.eatline_core.interfaces.http.BaseHttpInterface
import com.selrizo.eatline_core.models.BaseResponse

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PostingHttpInterface : BaseHttpInterface {

    /**
     * Same path as uploadPosting, just without the audio part.
     */
    @Multipart
    @POST("content/eatline/upload")
    suspend fun uploadPostingNoAudio(
        @HeaderMap headers: Map<String, String?>,
        @Part fileVideo: MultipartBody.Part,
        @Part fileThumb: MultipartBody.Part
    ): Response<BaseResponse>

    @Multipart
    @POST("content/eatline/upload")
    suspend fun uploadPosting(
        @HeaderMap headers: Map<String, String?>,
        @Part fileVideo: MultipartBody.Part,
        @Part fileThumb: MultipartBody.Part,
        @Part fileAudio: MultipartBody.Part
    ): Response<BaseResponse>

    @POST("content/eatline/post")
    suspend fun sendPost(
        @HeaderMap headers: Map<String, String?>,
        @Body body: PostingRequest
    ): Response<BaseResponse>

    /**
     * The body is serialized with the subclass's extra sound field.
     */
    @POST("content/eatline/post")
    suspend fun sendPostWithOriSound(
        @HeaderMap headers: Map<String, String?>,
        @Body body: PostingRequestOriSound
    ): Response<BaseResponse>
}
