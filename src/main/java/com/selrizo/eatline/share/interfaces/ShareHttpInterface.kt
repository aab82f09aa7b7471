/*
 * Declares two Retrofit POST calls; each sends caller-supplied headers and a string map as the
 * request body and returns a Call that yields a BaseResponse.
 */
package com.selrizo.eatline.share.interfaces

import com.selrizo.eatline_core.interfaces.http.BaseHttpInterface
import com.selrizo.eatline_core.models.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ShareHttpInterface : BaseHttpInterface{
    @POST("content/eatline/share")
    fun addShareCount(@HeaderMap headers: Map<String, String>, @Body postMap: Map<String, String>): Call<BaseResponse>

    @POST("content/eatline/delete")
    fun deletePost(@HeaderMap headers: Map<String, String>, @Body postMap: Map<String, String>): Call<BaseResponse>
}
