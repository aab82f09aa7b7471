/*
 * Retrofit definition for a GET hashtag search; the caller supplies headers and query parameters
 * as maps and gets back an unexecuted Call of BaseResponse to run.
 */
package com.selrizo.content_creator.prepare.interfaces

import com.selrizo.eatline_core.interfaces.http.BaseHttpInterface
import com.selrizo.eatline_core.models.BaseResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface HashtagHttpInterface : BaseHttpInterface {
    @GET("content/eatline/tag/search")
    fun getHashtagList(
        @HeaderMap headers: Map<String, String?>,
        @QueryMap primary_credential: Map<String, String>
    ): Call<BaseResponse>
}
