/*
 * Retrofit endpoints for merchant and menu search. Every call takes its headers as a map, the GET
 * searches take their parameters as a query map, and the related-menu search posts a
 * RelatedMenuRequest as its body; each returns a Call<BaseResponse> that does nothing until it is
 * executed or enqueued.
 */
package com.selrizo.eatline_resto.interfaces

import com.selrizo.eatline_core.interfaces.http.BaseHttpInterface
import com.selrizo.eatline_core.models.BaseResponse
import com.selrizo.eatline_resto.models.RelatedMenuRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface RestoHttpInterface: BaseHttpInterface {
    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the base URL and
     * keeps any path the base URL already has.
     */
    @GET("content/search/merchants")
    fun getMerchantList(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>
    ): Call<BaseResponse>

    /* Menu */
    @GET("content/search/menus")
    fun getMenuList(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>
    ): Call<BaseResponse>

    /* Menu By Resto*/
    @GET("content/search/menu")
    fun getMenuListByResto(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>
    ): Call<BaseResponse>

    /* Related Menu */
    @POST("content/search/menu/related")
    fun getRelatedMenuByPost(
        @HeaderMap headers: Map<String, String>,
        @Body data: RelatedMenuRequest
    ): Call<BaseResponse>
}
