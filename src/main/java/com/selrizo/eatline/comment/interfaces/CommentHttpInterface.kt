/*
 * Declares the Retrofit endpoints for loading and posting comments and replies. Each call takes a
 * header map built by the caller and returns an unexecuted Call whose body parses into a
 * BaseResponse. Loads send their parameters as a query map, and posts send a JSON request body.
 */
package com.selrizo.eatline.comment.interfaces

import com.selrizo.eatline.comment.models.CommentRequest
import com.selrizo.eatline.comment.models.SubCommentRequest
import com.selrizo.eatline_core.interfaces.http.BaseHttpInterface
import com.selrizo.eatline_core.models.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface CommentHttpInterface : BaseHttpInterface {
    @GET("content/eatline/comment")
    fun getCommentList(@HeaderMap headers: Map<String, String>, @QueryMap primary_credential: Map<String, String>): Call<BaseResponse>

    /**
     * Replies use the "commented" path and top-level comments use "comment". Each path serves both
     * GET and POST.
     */
    @GET("content/eatline/commented")
    fun getSubCommentList(@HeaderMap headers: Map<String, String>, @QueryMap primary_credential: Map<String, String>): Call<BaseResponse>

    @POST("content/eatline/comment")
    fun sendComment(@HeaderMap headers: Map<String, String>, @Body data: CommentRequest): Call<BaseResponse>

    @POST("content/eatline/commented")
    fun sendSubComment(@HeaderMap headers: Map<String, String>, @Body data: SubCommentRequest): Call<BaseResponse>
}
