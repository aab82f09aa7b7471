/*
 * Retrofit endpoints that each post a DynamicLinkRequest with a "key" query parameter and return a
 * DynamicLinkResponse. One path creates short links and the other shares vouchers, both relative
 * to the building Retrofit's base URL.
 */
package com.selrizo.eatline_core.interfaces.http

import com.selrizo.eatline_core.models.DynamicLinkRequest
import com.selrizo.eatline_core.models.DynamicLinkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface FirebaseHttpInterface : BaseHttpInterface {
    @POST("v1/shortLinks")
    suspend fun getDynamicLink(@Query("key") key: String, @Body body: DynamicLinkRequest): Response<DynamicLinkResponse>

    @POST("voucher/share")
    suspend fun getVoucherShare(@Query("key") key: String, @Body body: DynamicLinkRequest): Response<DynamicLinkResponse>
}
