/*
 * Bridges a Retrofit autocomplete call to a MutableLiveData by posting Resource values that
 * observers read. onResponse checks the reply with isSuccessAndNotNull: a passing reply posts its
 * body, and any other reply is turned into an error from its error body. onFailure covers calls
 * with no HTTP reply. Both methods use postValue, so posts made in quick succession may reach
 * observers only as the latest value.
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

class AutoCompleteShopCallback(private val dataResponse: MutableLiveData<Resource<AutoCompleteResponse>>) : Callback<AutoCompleteResponse> {
    override fun onResponse(call: Call<AutoCompleteResponse>, response: Response<AutoCompleteResponse>) {
        if (response.isSuccessAndNotNull()) {
            // A null body skips the post, so a successful reply without content leaves the
            // LiveData unchanged.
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
                        // Gson exceptions from a non-matching payload are caught here, so the
                        // failure still reaches observers with the HTTP message and code.
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                } else {
                    dataResponse.postValue(Resource.error(msg = response.message(), data = null, code = response.code(), request = call.request()))
                }
            }
        }
    }

    override fun onFailure(call: Call<AutoCompleteResponse>, t: Throwable) {
        // Code 0 marks that no HTTP status exists, and a throwable without a message yields the
        // text "null".
        dataResponse.postValue(Resource.error(msg = t.message.toString(), data = null, code = 0, request = call.request()))
    }
}
