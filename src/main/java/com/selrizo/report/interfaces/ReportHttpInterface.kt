/*
 * Retrofit endpoints for fetching report reasons and for reporting posts, comments and food. Each
 * takes caller-built headers and returns an unexecuted Call of BaseResponse that the caller must
 * enqueue or execute.
 */
package com.selrizo.report.interfaces

import com.selrizo.eatline_core.interfaces.http.BaseHttpInterface
import com.selrizo.eatline_core.models.BaseResponse
import com.selrizo.report.models.requests.ReportCommentRequest
import com.selrizo.report.models.requests.ReportFoodRequest
import com.selrizo.report.models.requests.ReportRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ReportHttpInterface : BaseHttpInterface {

    /**
     * Reason categories are fetched by GET, with the credentials sent as query parameters rather
     * than a body.
     */
    @GET("content/report/category")
    fun getReasons(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>
    ): Call<BaseResponse>

    /**
     * Each POST endpoint sends its request object as the body, converted by the configured
     * converter.
     */
    @POST("content/report/post")
    fun reportPost(
        @HeaderMap headers: Map<String, String>,
        @Body data: ReportRequest
    ): Call<BaseResponse>

    @POST("content/report/comment")
    fun reportComment(
        @HeaderMap headers: Map<String, String>,
        @Body data: ReportCommentRequest
    ): Call<BaseResponse>

    @POST("content/report/food")
    fun reportFood(
        @HeaderMap headers: Map<String, String>,
        @Body data: ReportFoodRequest
    ): Call<BaseResponse>

}
