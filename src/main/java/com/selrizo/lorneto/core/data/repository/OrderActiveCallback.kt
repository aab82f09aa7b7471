/*
 * Turns the outcome of a Retrofit call for an OrderTrxResponse into a Resource posted to the
 * LiveData passed in by the caller, who observes it. Retrofit calls onFailure when no HTTP
 * response arrives and onResponse otherwise. postValue lets these callbacks run off the main
 * thread.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.OrderTrxResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderActiveCallback(private val dataResponse: MutableLiveData<Resource<OrderTrxResponse>>) :
    Callback<OrderTrxResponse> {

    override fun onFailure(call: Call<OrderTrxResponse>, t: Throwable) {
        // Status 0 marks that no HTTP status exists. If the throwable has no message, toString on
        // the null gives the text "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<OrderTrxResponse>, response: Response<OrderTrxResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            // A null body posts nothing, so observers keep whatever value they last saw.
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(it, response.code(), call.request())
                )
            }
        } else {
            // Without an error body, nothing is posted at all.
            response.errorBody()?.let {
                // An OkHttp response body can be read only once, so its text is taken here a
                // single time and parsed below.
                it.string().let { response1 ->
                    if (response1.isNotNull()) {
                        try {
                            // If the error payload has the same shape as a successful one, its
                            // fields reach observers together with the HTTP message and code.
                            // Malformed JSON throws and falls to the catch.
                            val responseData: OrderTrxResponse? =
                                Gson().fromJson(response1, OrderTrxResponse::class.java)
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(), response.code(), responseData,call.request()
                                )
                            )
                        } catch (e: Exception) {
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
