/*
 * Declares a Retrofit service with one GET call that fetches NFT detail, using caller-supplied
 * headers and query parameters.
 */
package com.selrizo.content_creator.editor.interfaces

import com.selrizo.eatline_core.interfaces.http.BaseHttpInterface
import com.selrizo.eatline_core.models.BaseResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface NFTHttpInterface : BaseHttpInterface {
    /**
     * Each map entry is sent as one request header or one query parameter.
     */
    @GET("content/nft/detail")
    fun getNFT(
        @HeaderMap headers: Map<String, String>,
        @QueryMap primary_credential: Map<String, String>
    ): Call<BaseResponse>
}
