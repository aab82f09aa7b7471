/*
 * Delivers the result of a CashoutResponse request to observers through the given MutableLiveData,
 * wrapped in Resource. A success posts the body, code and request. An HTTP error posts the message
 * and code, with the error JSON read into CashoutResponse if Gson can parse it. Otherwise null is
 * posted in its place. A network-level failure posts the throwable's message with code 0.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.cashout.CashoutResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostCashoutCallback(private val dataResponse: MutableLiveData<Resource<CashoutResponse>>) :
    Callback<CashoutResponse> {

    override fun onResponse(call: Call<CashoutResponse>, response: Response<CashoutResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.also {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            // Get Error Response
            response.errorBody()?.string()?.also {
                if (it.isNotNull()) {
                    try {
                        val errorResponse = Gson().fromJson(it, CashoutResponse::class.java)
                        dataResponse.postValue(Resource.error(response.message(), response.code(), errorResponse, call.request()))
                    } catch (e: Exception) {
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                } else {
                    dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                }
            }
        }
    }

    override fun onFailure(call: Call<CashoutResponse>, t: Throwable) {
        // Example: a timeout with message "timeout" posts Resource.error("timeout", 0, null,
        // request).
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }
}
