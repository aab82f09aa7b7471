/*
 * Declares the Retrofit endpoints the friend feature calls to search users, read and update user
 * or merchant profiles, upload a profile photo, list followers, followings and viewers, change
 * follow relations, check a username and record a profile visit. Every method takes a header map
 * from the caller, and most read queries take their parameters as a map, so the caller decides
 * which keys are sent. Non-suspend methods return a Call that must still be executed or enqueued.
 * Suspend methods return the Response directly and must run inside a coroutine.
 */
package com.selrizo.friend.interfaces

import com.selrizo.eatline_core.interfaces.http.BaseHttpInterface
import com.selrizo.eatline_core.models.BaseResponse
import com.selrizo.friend.models.CheckUsernameRequest
import com.selrizo.friend.models.RequestSocialOption
import com.selrizo.friend.models.RequestUpdateUser
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FriendHttpInterface : BaseHttpInterface {

    /**
     * The search keyword and any paging values travel only through the query map; the path itself
     * has no parameters.
     */
    @GET("content/search/users")
    fun getUserListByKeyword(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>
    ): Call<BaseResponse>

    /**
     * Sends exactly the same request as getUserDetail, so which user comes back depends only on
     * the headers and the query map entries.
     */
    @GET("user/detail")
    fun getUserDetailById(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>
    ): Call<BaseResponse>

    /**
     * The value passed as userId is sent under the query key username, alongside the entries of
     * the credential map.
     */
    @GET("merchant/detail")
    fun getMerchantDetail(
        @HeaderMap headers: Map<String, String>,
        @Query("username") userId: String,
        @QueryMap primary_credential : Map<String,String>
    ) : Call<BaseResponse>

    @GET("user/detail")
    fun getUserDetail(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>
    ): Call<BaseResponse>

    /**
     * User and merchant updates post the same RequestUpdateUser body and differ only in path.
     */
    @POST("user/update")
    fun updateUserDetail(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestUpdateUser
    ): Call<BaseResponse>

    @POST("merchant/update")
    fun updateMerchantDetail(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestUpdateUser
    ): Call<BaseResponse>


    /**
     * The caller builds the MultipartBody.Part, including its form field name and file name, and
     * it is sent as given.
     */
    @Multipart
    @POST("content/eatline/upload")
    suspend fun uploadPhotoProfile(
        @HeaderMap headers: Map<String, String>,
        @Part filePhoto: MultipartBody.Part
    ): Response<BaseResponse>

    @GET("content/relation/follower")
    fun getFollowerList(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>
    ): Call<BaseResponse>

    @GET("content/relation/following")
    fun getFollowingList(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>
    ): Call<BaseResponse>

    /**
     * Viewer, follower and following lists share the same shape: headers plus a free query map,
     * answered with a BaseResponse.
     */
    @GET("content/eatline/profile/view/list")
    fun getViewerList(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>
    ): Call<BaseResponse>

    // ini api follow
    @POST("content/relation/follow")
    suspend fun follow(
        @HeaderMap headers: Map<String, String>,
        @Body data: RequestSocialOption
    ): Response<BaseResponse>

    // ini api unfollow
    @POST("content/relation/unfollow")
    suspend fun unfollow(
        @HeaderMap headers: Map<String, String>,
        @Body data: RequestSocialOption
    ): Response<BaseResponse>

    // ini api remove follower
    @POST("content/relation/remove")
    suspend fun removeFollower(
        @HeaderMap headers: Map<String, String>,
        @Body data: RequestSocialOption
    ): Response<BaseResponse>

    /**
     * The username to test is wrapped in CheckUsernameRequest and posted as the body rather than
     * as a query.
     */
    @POST("user/check/username")
    fun getUsernameAvailable(
        @HeaderMap headers: Map<String, String>,
        @Body body: CheckUsernameRequest
    ): Call<BaseResponse>

    /**
     * The body is a plain string map, serialized by whichever converter the Retrofit instance is
     * configured with.
     */
    @POST("content/analytic/profile/visit")
    suspend fun visitMerchant(
        @HeaderMap headers: Map<String, String>,
        @Body map: Map<String, String>
    ): Response<BaseResponse>
}
