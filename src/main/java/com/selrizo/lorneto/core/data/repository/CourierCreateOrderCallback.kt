/*
 * Maps each completed Retrofit call for CreateOrderResponse onto a Resource in the LiveData it is
 * built with, attaching call.request() to every posted value so observers can see which request
 * produced it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CourierCreateOrderCallback(
    private val dataResponse: MutableLiveData<Resource<CreateOrderResponse>>
) : Callback<CreateOrderResponse> {

    override fun onFailure(
        call: Call<CreateOrderResponse>,
        t: Throwable
    ) {
        // Reached when no response was obtained, e.g. a dropped connection, hence code 0 rather
        // than an HTTP status.
        dataResponse.postValue(Resource.error(t.message.toString(), code = 0, data = null, request = call.request()))
    }

    override fun onResponse(
        call: Call<CreateOrderResponse>,
        response: Response<CreateOrderResponse>
    ) {
        if (response.isSuccessAndNotNull()){
            response.body()?.let {
                // postValue works from any thread; if several values are posted before the main
                // thread runs, observers see only the last.
                dataResponse.postValue(Resource.success(it, code = response.code(), request = call.request()))
            }
        } else {
            response.errorBody()?.let {
                val errorResult = it.string()
                if (errorResult.isNotNull()) {
                    try {
                        // Error JSON is read into CreateOrderResponse itself, so fields the server
                        // fills on failure reach the observer as data.
                        val obj = Gson().fromJson(errorResult, CreateOrderResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                data = obj,
                                code = response.code(),
                                request = call.request()
                            )
                        )
                    } catch (e: Exception) {
                        dataResponse.postValue(Resource.error(response.message(), data = null, code = response.code(), request = call.request()))
                    }
                } else {
                    // Same result as the catch above: status and reason phrase, no data.
                    dataResponse.postValue(Resource.error(response.message(), data = null, code = response.code(), request = call.request()))
                }
            }
        }
    }
}
