/*
 * Reports the result of a Retrofit call for CarCekOngkirResponse by posting Resource values into a
 * caller-owned LiveData. Success posts the parsed body and HTTP code. A non-success reply posts
 * the status message and code, adding the error body decoded as CarCekOngkirResponse when that
 * works. onFailure covers calls that got no reply and posts code 0.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.ride.CarCekOngkirResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostCarCekOngkirCallback(private val dataResponse: MutableLiveData<Resource<CarCekOngkirResponse>>) :
    Callback<CarCekOngkirResponse> {

    override fun onResponse(call: Call<CarCekOngkirResponse>, response: Response<CarCekOngkirResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.also {
                // postValue can be called from any thread; if several values are posted before the
                // main thread runs, observers see only the last.
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            // Get Error Response
            response.errorBody()?.string()?.also {
                if (it.isNotNull()) {
                    try {
                        // The error body is decoded with the success type, so observers read
                        // server error fields through the same model.
                        val errorResponse = Gson().fromJson(it, CarCekOngkirResponse::class.java)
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

    override fun onFailure(call: Call<CarCekOngkirResponse>, t: Throwable) {
        // Code 0 tells observers that no HTTP status was received, unlike the real codes posted
        // from onResponse.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }
}
