/*
 * Declares the Retrofit contract for the subscription order endpoints. All of them are POSTs under
 * one path prefix that send a typed form as the body and authenticate with an api-token header
 * rather than the Authorization header. The two listing calls are suspend functions that return
 * the parsed response when awaited in a coroutine. The edit, register and tariff calls return Call
 * objects that the caller must execute or enqueue. Each method has its own form and response type,
 * so payload shapes are fixed at compile time.
 */
package com.selrizo.lorneto.core.data.api

import com.selrizo.lorneto.core.data.form.SubscribeEditTripForm
import com.selrizo.lorneto.core.data.form.SubscribeListTripForm
import com.selrizo.lorneto.core.data.form.SubscribeOrderPendingForm
import com.selrizo.lorneto.core.data.form.SubscribeRegisterForm
import com.selrizo.lorneto.core.data.form.SubscribeTarifCekForm
import com.selrizo.lorneto.core.data.form.SubscribeTarifListForm
import com.selrizo.lorneto.core.data.response.lorneto.OrderSubscribePendingResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeEditTripResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeListTripResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeRegisterResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeTarifCekResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeTarifListResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The token goes in as a raw api-token header value with no prefix added here.
 */
interface ApiSubscribe {
    @POST("u6/langganan-order/edit-trip")
    fun postSubscribeEditTrip(
        @Header(value = "api-token") token: String,
        @Body form: SubscribeEditTripForm
    ): Call<SubscribeEditTripResponse>

    /**
     * Listing calls are suspend so paging code can await them directly. A non-2xx status arrives
     * as an exception instead of an unsuccessful response.
     */
    @POST("u6/langganan-order/list-trip")
    suspend fun postSubscribeListTrip(
        @Header(value = "api-token") token: String,
        @Body form: SubscribeListTripForm
    ): SubscribeListTripResponse

    @POST("u6/langganan-order/list-order")
    suspend fun postSubscribeOrderPending(
        @Header(value = "api-token") token: String,
        @Body form: SubscribeOrderPendingForm
    ): OrderSubscribePendingResponse

    @POST("u6/langganan-order/register-langganan")
    fun postSubscribeRegister(
        @Header(value = "api-token") token: String,
        @Body form: SubscribeRegisterForm
    ): Call<SubscribeRegisterResponse>

    /**
     * The tariff check and the tariff list are independent calls with separate forms. Nothing in
     * this interface orders them, so any sequence between them is left to callers.
     */
    @POST("u6/langganan-order/check-tarif-ride")
    fun postSubscribeTarifCek(
        @Header(value = "api-token") token: String,
        @Body form: SubscribeTarifCekForm
    ): Call<SubscribeTarifCekResponse>

    @POST("u6/langganan-order/list-tarif")
    fun postSubscribeTarifList(
        @Header(value = "api-token") token: String,
        @Body form: SubscribeTarifListForm
    ): Call<SubscribeTarifListResponse>

}
