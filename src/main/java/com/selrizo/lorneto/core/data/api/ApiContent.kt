/*
 * Declares the Retrofit endpoint contract for the content service: each method maps a relative
 * path, a header and either query parameters or a request body onto a typed response. Methods
 * returning Call do nothing until the caller executes or enqueues them. Suspend methods run when
 * awaited inside a coroutine and yield the parsed body directly. Every method except the first
 * takes the token as a raw header value, and none of them adds a prefix, so callers must pass it
 * already formatted. Parameters given as maps are sent entry by entry, so callers decide which
 * filter and paging keys appear.
 */
package com.selrizo.lorneto.core.data.api

import com.selrizo.lorneto.core.data.form.BaseForm
import com.selrizo.lorneto.core.data.form.DecryptForm
import com.selrizo.lorneto.core.data.form.EncryptForm
import com.selrizo.lorneto.core.data.form.InterestForm
import com.selrizo.lorneto.core.data.form.OauthTokenForm
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.data.response.DecryptResponse
import com.selrizo.lorneto.core.data.response.EncryptResponse
import com.selrizo.lorneto.core.data.response.ExchangeResponse
import com.selrizo.lorneto.core.data.response.TokenResponse
import com.selrizo.lorneto.core.data.response.content.BannerRestoResponse
import com.selrizo.lorneto.core.data.response.content.FoodRestoResponse
import com.selrizo.lorneto.core.data.response.content.ImageEatlineResponse
import com.selrizo.lorneto.core.data.response.content.interest.InterestResponse
import com.selrizo.lorneto.core.data.response.content.notification.NotificationSocialCountResponse
import com.selrizo.lorneto.core.data.response.content.notification.NotificationSocialResponse
import com.selrizo.lorneto.core.data.response.content.notification.NotificationUmumResponse
import com.selrizo.lorneto.core.data.response.content.privacy.BlockAccountResponse
import com.selrizo.lorneto.core.data.response.content.privacy.BlockAccountResponse2
import com.selrizo.lorneto.core.data.response.content.privacy.BlockContentResponse
import com.selrizo.lorneto.core.data.response.content.privacy.ReportNotificationResponse
import com.selrizo.lorneto.core.data.response.content.privacy.UnblockAccountResponse
import com.selrizo.lorneto.core.data.response.content.search.SearchAllResponse
import com.selrizo.lorneto.core.data.response.content.search.SearchMenuResponse
import com.selrizo.lorneto.core.data.response.content.search.SearchUserRestoResponse
import com.selrizo.lorneto.core.data.response.content.search.SearchVideoResponse
import com.selrizo.lorneto.core.data.response.content.viewlike.LikeListResponse
import com.selrizo.lorneto.core.data.response.content.viewlike.ViewLikeResponse
import com.selrizo.lorneto.core.data.response.nft.NftCheckResponse
import com.selrizo.lorneto.core.data.response.nft.NftEditResponse
import com.selrizo.lorneto.core.data.response.nft.NftResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation at runtime from these annotations, and each relative path is
 * resolved against the base URL of the Retrofit instance that creates it.
 */
interface ApiContent {
    /**
     * This is the only method without a token header. If page and size are omitted, the request
     * sends page 0 and pagesize 20.
     */
    @GET("2.2/answers")
    suspend fun getStackExchange(
        @Query("page") page: Int = 0,
        @Query("pagesize") size: Int = 20,
        @Query(value = "site") site: String = "",
    ): ExchangeResponse

    /**
     * HTTP header names match case-insensitively, so the lowercase authorization here sets the
     * same header as Authorization elsewhere. The token travels in the header and the
     * OauthTokenForm in the body.
     */
    @POST("oauth/refresh-token")
    fun getAccessToken(
        @Header(value = "authorization") token: String,
        @Body oauth: OauthTokenForm
    ): Call<TokenResponse>

    /**
     * Shares its path with postInterest. This GET reads, the POST writes, and both parse into
     * InterestResponse.
     */
    @GET("content/eatline/interest")
    fun getDataInterest(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): Call<InterestResponse>
    /**
     * Each map entry becomes one query parameter, so an empty map sends the request without a
     * query string.
     */
    @GET("content/eatline/new/user/post")
    fun getEatlineImage(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): Call<ImageEatlineResponse>
    @GET("content/eatline/food")
    fun getPostByMenu(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): Call<FoodRestoResponse>
    /**
     * postDecrypt and postEncrypt only send forms to the server and return its answer. No
     * cryptography happens on this side.
     */
    @POST("content/eatline/dec")
    fun postDecrypt(
        @Header(value = "Authorization") token: String,
        @Body form: DecryptForm
    ): Call<DecryptResponse>
    @POST("content/eatline/enc")
    fun postEncrypt(
        @Header(value = "Authorization") token: String,
        @Body form: EncryptForm
    ): Call<EncryptResponse>
    @POST("content/eatline/interest")
    fun postInterest(
        @Header(value = "authorization") token: String,
        @Body interest: InterestForm
    ): Call<InterestResponse>
    /**
     * Unlike postInterest, the body is an untyped map, so key names are not checked at compile
     * time and must match what the server expects.
     */
    @POST("content/eatline/interest/request")
    fun postRegisterInterest(
        @Header(value = "authorization") token: String,
        @Body interest: Map<String, String>
    ): Call<InterestResponse>

    /**
     * As a suspend function, a non-2xx status surfaces as an exception thrown at the await point
     * rather than as a response the caller inspects.
     */
    @GET("content/eatline/like/list")
    suspend fun getLikeListByVideoId(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): LikeListResponse

    /**
     * Same shape as getLikeListByVideoId, differing only in path and response type.
     */
    @GET("content/eatline/view/list")
    suspend fun getViewListByVideoId(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): ViewLikeResponse
    
    /**
     * Returned as a Call, so the caller chooses between a blocking execute and a callback-based
     * enqueue.
     */
    @GET("content/nft/detail")
    fun getGenerateNft(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): Call<NftResponse>
    
    /**
     * postNftCheck and postNftEdit both send free-form maps, so the caller builds every field of
     * the body.
     */
    @POST("content/nft/check")
    fun postNftCheck(
        @Header(value = "Authorization") token: String,
        @Body body: Map<String, String>
    ): Call<NftCheckResponse>

    @POST("content/nft/edit")
    fun postNftEdit(
        @Header(value = "Authorization") token: String,
        @Body body: Map<String, String>
    ): Call<NftEditResponse>
    
    /**
     * Returns a Call for the unread count, while getSocialNotificationPaging2 is suspend. The
     * count is therefore consumed through execute or enqueue, and the list from a coroutine.
     */
    @GET("content/notification/unread")
    fun getSocialNotificationCount(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): Call<NotificationSocialCountResponse>
    @GET("content/notification/get")
    suspend fun getSocialNotificationPaging2(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): NotificationSocialResponse
    /**
     * The body defaults to a new BaseForm, so callers can mark notifications read by passing only
     * the token.
     */
    @POST("content/notification/read")
    fun postSocialNotificationRead(
        @Header(value = "Authorization") token: String,
        @Body form: BaseForm = BaseForm()
    ): Call<BaseResponse>
    
    /**
     * Despite its get prefix, this is a POST. Its paging keys travel in the body map, not in the
     * query string that getSocialNotificationPaging2 uses.
     */
    @POST("notif/list")
    suspend fun getUmumNotificationPaging2(
        @Header(value = "Authorization") token: String,
        @Body data: Map<String, String>
    ): NotificationUmumResponse
    @POST("notif/delete-notif")
    fun postDeleteUmumNotification(
        @Header(value = "Authorization") token: String,
        @Body data: Map<String, String>
    ): Call<BaseResponse>
    
    /**
     * The combined search returns a Call, whereas the per-category searches below are suspend
     * functions.
     */
    @GET("content/search/all")
    fun getSearchAll(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): Call<SearchAllResponse>
    @POST("content/relation/follow")
    fun postRelationFollow(
        @Header(value = "Authorization") token: String,
        @Body body: Map<String, String>
    ): Call<BaseResponse>
    @POST("content/relation/unfollow")
    fun postRelationUnfollow(
        @Header(value = "Authorization") token: String,
        @Body body: Map<String, String>
    ): Call<BaseResponse>
    /**
     * getSearchResto and getSearchRestoFilter hit the same path with identical signatures, so any
     * difference in results comes only from the keys the caller puts in the map.
     */
    @GET("content/search/merchants")
    suspend fun getSearchResto(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): SearchUserRestoResponse
    @GET("content/search/users")
    suspend fun getSearchUser(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): SearchUserRestoResponse
    @GET("content/search/merchants")
    suspend fun getSearchRestoFilter(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): SearchUserRestoResponse
    /**
     * getSearchMenu and getSearchMenuFilter likewise share path and signature and differ only by
     * the map contents.
     */
    @GET("content/search/menus")
    suspend fun getSearchMenu(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): SearchMenuResponse
    @GET("content/search/menus")
    suspend fun getSearchMenuFilter(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): SearchMenuResponse
    @GET("content/search/video")
    suspend fun getSearchVideo(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): SearchVideoResponse
    
    /**
     * Parses into BlockAccountResponse2, a different type from the BlockAccountResponse returned
     * by getBlockAccount, so the two responses are not interchangeable.
     */
    @POST("content/report/block")
    fun postBlockAccount(
        @Header(value = "Authorization") token: String,
        @Body body: Map<String, String>
    ): Call<BlockAccountResponse2>
    @GET("content/report/notification")
    fun getReportNotification(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): Call<ReportNotificationResponse>
    @GET("content/report/account")
    suspend fun getBlockAccount(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): BlockAccountResponse
    @GET("content/report/content")
    suspend fun getBlockContent(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): BlockContentResponse
    /**
     * Posts to the report/unblock path and parses into UnblockAccountResponse.
     */
    @POST("content/report/unblock")
    fun postUnlockAccount(
        @Header(value = "Authorization") token: String,
        @Body body: Map<String, String>
    ): Call<UnblockAccountResponse>
    /**
     * Banner data arrives through a Call, filtered by whatever query keys the caller supplies.
     */
    @GET("content/eatline/banner")
    fun getBannerResto(
        @Header(value = "Authorization") token: String,
        @QueryMap data: Map<String, String>
    ): Call<BannerRestoResponse>
    
}
