/*
 * Turns the outcome of one Retrofit call for HapusPesananAktifResponse into Resource values posted
 * to a LiveData the caller observes. A successful reply posts the body with its HTTP code; an
 * error reply posts the status message and code, plus the error body parsed into the same type
 * when Gson can read it. A transport failure posts code 0. Each Resource also carries the request
 * that produced it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.HapusPesananAktifResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostCancelByUserCallback(private val dataResponse: MutableLiveData<Resource<HapusPesananAktifResponse>>) :
    Callback<HapusPesananAktifResponse> {

    override fun onResponse(call: Call<HapusPesananAktifResponse>, response: Response<HapusPesananAktifResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.also {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            // Get Error Response
            response.errorBody()?.string()?.also {
                if (it.isNotNull()) {
                    try {
                        val errorResponse = Gson().fromJson(it, HapusPesananAktifResponse::class.java)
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

    override fun onFailure(call: Call<HapusPesananAktifResponse>, t: Throwable) {
        // No HTTP reply exists on this path, so the code is 0; a null message becomes the text
        // "null" through toString().
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }
}
