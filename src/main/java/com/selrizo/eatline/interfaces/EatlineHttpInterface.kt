/*
 * Declares the Retrofit endpoints for fetching, filtering and reacting to eatline posts and their
 * analytics, each resolved against the base URL Retrofit is built with. Every method takes request
 * headers as a map, and GETs send their parameters as a query map. Most GETs return a Call that
 * sends nothing until the caller executes or enqueues it. The suspend methods return a Response
 * directly, so callers check isSuccessful themselves. Every endpoint yields a BaseResponse, and
 * reading its contents is left to the caller.
 */
package com.selrizo.eatline.interfaces

import com.selrizo.eatline_core.interfaces.http.BaseHttpInterface
import com.selrizo.eatline_core.models.BaseResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface EatlineHttpInterface: BaseHttpInterface {

    /**
     * Each map entry becomes a query parameter, with values URL-encoded by Retrofit, so paging or
     * filter keys are set by the caller rather than fixed here.
     */
    @GET("content/eatline/get")
    fun getEatlineList(@HeaderMap headers : Map<String, String>,
                       @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    /**
     * Hits the same path as getEatlineList but as a suspend call: an HTTP error comes back as a
     * non-successful Response, while a network failure throws.
     */
    @GET("content/eatline/get")
    suspend fun getEatlineListAwait(
        @HeaderMap headers : Map<String, String>,
        @QueryMap primary_credential: Map<String, String>):
    Response<BaseResponse>

    /**
     * The plain boost list; getEatlineListFoodBoosting below is a separate path under boost/food.
     */
    @GET("content/eatline/boost")
    fun getEatlineListBoosting(@HeaderMap headers : Map<String, String>,
                               @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    @GET("content/eatline/profile")
    fun getEatlineListByUserId(@HeaderMap headers : Map<String, String>,
                               @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    @GET("content/eatline/like/post")
    fun getLikedEatlineListByUserId(@HeaderMap headers : Map<String, String>,
                                    @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    /**
     * Sits under content/analytic rather than content/eatline, like getEatlineListByDateRange,
     * viewReview and viewContent.
     */
    @GET("content/analytic/review")
    fun getReviewEatlineList(@HeaderMap headers : Map<String, String>,
                             @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    @GET("content/eatline/tag/post")
    fun getPostByHashtag(@HeaderMap headers : Map<String, String>,
                         @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    @GET("content/eatline/food")
    fun getPostByMenu(@HeaderMap headers : Map<String, String>,
                      @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    @GET("content/eatline/id")
    fun getPostById(@HeaderMap headers : Map<String, String>,
                    @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    @GET("content/eatline/order")
    fun getPostByOrderId(@HeaderMap headers : Map<String, String>,
                         @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    @GET("content/eatline/sound/content")
    fun getPostBySound(@HeaderMap headers : Map<String, String>,
                       @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    @GET("content/eatline/popular")
    fun getEatlineListPopular(@HeaderMap headers : Map<String, String>,
                              @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    @GET("content/eatline/banner")
    fun getBannerByMerchant(@HeaderMap headers : Map<String, String>,
                            @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    @GET("content/eatline/shareable")
    fun getEatlineListShareable(@HeaderMap headers : Map<String, String>,
                                @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    @GET("content/search/video")
    fun getEatlineListByKeyword(@HeaderMap headers : Map<String, String>,
                                @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    /**
     * The body map is serialized by the converter Retrofit was built with, so its wire format
     * depends on that setup.
     */
    @POST("content/analytic/view/merchant")
    suspend fun viewReview(@HeaderMap headers: Map<String, String>,
                           @Body map: Map<String, String>
    ): Response<BaseResponse>

    @GET("content/eatline/boost/food")
    fun getEatlineListFoodBoosting(@HeaderMap headers : Map<String, String>,
                                   @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    @GET("content/eatline/comment/id")
    fun getEatlineListByCommentId(@HeaderMap headers : Map<String, String>,
                                  @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    @GET("content/analytic/view/eatline")
    fun getEatlineListByDateRange(@HeaderMap headers : Map<String, String>,
                                  @QueryMap primary_credential: Map<String, String>):
            Call<BaseResponse>

    /**
     * Like and unlike are separate POST paths rather than one toggle, so the caller must pick the
     * right one for the post's current state.
     */
    @POST("content/eatline/like")
    suspend fun like(@HeaderMap headers: Map<String, String>,
                     @Body map: Map<String, String>
    ): Response<BaseResponse>

    @POST("content/eatline/unlike")
    suspend fun unlike(@HeaderMap headers: Map<String, String>,
                       @Body map: Map<String, String>
    ): Response<BaseResponse>

    @POST("content/analytic/view")
    suspend fun viewContent(@HeaderMap headers: Map<String, String>,
                            @Body map: Map<String, String>
    ): Response<BaseResponse>

    /**
     * Suspend GET, so unlike most list queries here it needs a coroutine, and its result is a
     * Response rather than a Call.
     */
    @GET("content/eatline/delete/list")
    suspend fun getDeletedPosts(
        @HeaderMap headers : Map<String, String>,
        @QueryMap primary_credential: Map<String, String>):
            Response<BaseResponse>
}
