/*
 * Maps a Retrofit callback for the checkout call onto one MutableLiveData of Resource values.
 * Success posts the body with its status code. Failure posts an error with either code 0, for
 * transport problems, or the HTTP status plus a parsed error body when one can be read.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckoutCallback(private val dataResponse: MutableLiveData<Resource<CheckoutResponse>>): Callback<CheckoutResponse> {
    override fun onFailure(call: Call<CheckoutResponse>, t: Throwable) {
        // postValue is safe from any thread and delivers on the main thread. If several values are
        // posted before delivery, only the last one reaches observers.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))

    }

    override fun onResponse(
        call: Call<CheckoutResponse>,
        response: Response<CheckoutResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let { dataResponse.postValue(Resource.success(it, response.code(),call.request())) }

        } else {
            response.errorBody()?.let { responseError ->
                responseError.string().let {
                    if (it.isNotNull()) {
                        try {
                            // For example, a 400 reply with well-formed JSON yields
                            // Resource.error(reason phrase, 400, parsed object, request).
                            // Malformed JSON falls into the catch and posts the same error with
                            // null data.
                            val data = Gson().fromJson(it, CheckoutResponse::class.java)
                            dataResponse.postValue(Resource.error(response.message(), response.code(), data, call.request()))
                        } catch (e: Exception) {
                            dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                        }
                    } else dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                }
            }
        }
    }
}
