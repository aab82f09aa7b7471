/*
 * Declares Retrofit GET endpoints for content analytics and interaction notifications, each taking
 * caller-built header and query maps. Each method returns an unexecuted Call, which the caller
 * must execute or enqueue. The like and comment analytics and the two notification listings decode
 * into BaseAnalyticResponse, whose data holds the summaries and notification lists. The other
 * endpoints decode into the shared BaseResponse.
 */
package com.selrizo.profile.analytics.interfaces

import com.selrizo.eatline_core.interfaces.http.BaseHttpInterface
import com.selrizo.eatline_core.models.BaseResponse
import com.selrizo.profile.analytics.models.BaseAnalyticResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface AnalyticsHttpInterface: BaseHttpInterface{
    /**
     * Daily view analytics; every entry of the query map is sent as a URL query parameter.
     */
    @GET("content/analytic/view/day")
    fun getAnalyticsView(@HeaderMap headers: Map<String, String>, @QueryMap primary_credential:Map<String, String>): Call<BaseResponse>

    @GET("content/analytic/like")
    fun getAnalyticsLikes(@HeaderMap headers: Map<String, String>, @QueryMap primary_credential:Map<String, String>): Call<BaseAnalyticResponse>

    @GET("content/analytic/comment")
    fun getAnalyticsComments(@HeaderMap headers: Map<String, String>, @QueryMap primary_credential:Map<String, String>): Call<BaseAnalyticResponse>

    @GET("content/analytic/follower")
    fun getAnalyticsFollower(@HeaderMap headers: Map<String, String>, @QueryMap primary_credential:Map<String, String>): Call<BaseResponse>

    @GET("content/analytic/profile/visit")
    fun getAnalyticsVisit(@HeaderMap headers: Map<String, String>, @QueryMap primary_credential:Map<String, String>): Call<BaseResponse>

    /**
     * Returns only the comment count; the comment entries themselves come from
     * getInteractionComment.
     */
    @GET("content/analytic/comment/count")
    fun getNotifCommentCount(@HeaderMap headers: Map<String, String>, @QueryMap primary_credential:Map<String, String>): Call<BaseResponse>

    @GET("content/notification/comment")
    fun getInteractionComment(@HeaderMap headers: Map<String, String>, @QueryMap primary_credential:Map<String, String>): Call<BaseAnalyticResponse>

    /**
     * Like-count counterpart of getNotifCommentCount; the like entries come from
     * getInteractionLike.
     */
    @GET("content/analytic/like/count")
    fun getNotifLikeCount(@HeaderMap headers: Map<String, String>, @QueryMap primary_credential:Map<String, String>): Call<BaseResponse>

    @GET("content/notification/like")
    fun getInteractionLike(@HeaderMap headers: Map<String, String>, @QueryMap primary_credential:Map<String, String>): Call<BaseAnalyticResponse>

    @GET("content/analytic/review/count")
    fun getAnalyticsReviewCount(@HeaderMap headers: Map<String, String>, @QueryMap primary_credential:Map<String, String>): Call<BaseResponse>

}
