/*
 * Delivers the result of a Retrofit autocomplete call to observers by posting a Resource on the
 * supplied MutableLiveData. onResponse handles every HTTP reply and onFailure handles calls that
 * produced no reply, so each outcome becomes a success or error Resource that carries the
 * originating request. postValue is used because Retrofit may run these callbacks off the main
 * thread.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutoCompleteCallback(
    private val dataResponse: MutableLiveData<Resource<AutoCompleteResponse>>) :
    Callback<AutoCompleteResponse> {

    override fun onFailure(call: Call<AutoCompleteResponse>, t: Throwable) {
        // t.message can be null, and toString() then yields the text "null". Code 0 is used
        // because onFailure has no HTTP response to read a status from.
        dataResponse.postValue(Resource.error(msg = t.message.toString(), data = null, code = 0, request = call.request()))
    }

    override fun onResponse(call: Call<AutoCompleteResponse>, response: Response<AutoCompleteResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let { responseBody ->
                val jsonString: String = responseBody.string()
                if (jsonString.isNotNull()) {
                    try {
                        val errorResponse = Gson().fromJson(jsonString, AutoCompleteResponse::class.java)
                        dataResponse.postValue(Resource.error(response.message(), response.code(), errorResponse, call.request()))
                    } catch (e: Exception) {
                        // Malformed or mismatched JSON makes Gson throw, and the error is still
                        // posted with the status but without a parsed body.
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                } else {
                    dataResponse.postValue(Resource.error(msg = response.message(), data = null, code = response.code(), request = call.request()))
                }
            }
        }
    }
}
