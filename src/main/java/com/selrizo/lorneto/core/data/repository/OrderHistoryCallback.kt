/*
 * Delivers the outcome of an order history request as a Resource on the LiveData owned by the
 * caller. The Retrofit callback methods each post at most one value. Success wraps the body. A
 * non-success reply tries to read its error body as an OrderTrxHistoryResponse, so observers may
 * get server details with the HTTP message and code.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.OrderTrxHistoryResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderHistoryCallback(private val dataResponse: MutableLiveData<Resource<OrderTrxHistoryResponse>>) :
    Callback<OrderTrxHistoryResponse> {

    override fun onFailure(call: Call<OrderTrxHistoryResponse>, t: Throwable) {
        // No HTTP exchange took place, so 0 is used as the status code. A null exception message
        // becomes the literal text "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<OrderTrxHistoryResponse>, response: Response<OrderTrxHistoryResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            // Success with a null body posts nothing, so observers keep their last value.
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(it, response.code(), call.request())
                )
            }
        } else {
            // If the error body is missing, the callback returns without posting anything.
            response.errorBody()?.let {
                // string() drains the error stream, so this is the only read of it.
                it.string().let { response1 ->
                    if (response1.isNotNull()) {
                        try {
                            // A failed request may still return history-shaped JSON, and parsing
                            // it keeps that payload for the error Resource.
                            val responseData: OrderTrxHistoryResponse? =
                                Gson().fromJson(response1, OrderTrxHistoryResponse::class.java)
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(), response.code(), responseData,call.request()
                                )
                            )
                        } catch (e: Exception) {
                            // A parse exception is swallowed, and only the message and code are
                            // reported.
                            dataResponse.postValue(
                                Resource.error(response.message(), response.code(), null,call.request())
                            )
                        }
                    } else {
                        dataResponse.postValue(
                            Resource.error(response.message(), response.code(), null,call.request())
                        )
                    }
                }
            }
        }
    }
}
