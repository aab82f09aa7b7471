/*
 * Maps a Retrofit autocomplete reply into a Resource posted on the LiveData passed in, in the same
 * way as the other autocomplete callbacks. A reply that passes isSuccessAndNotNull becomes a
 * success, while any other reply becomes an error with the HTTP message and code. A
 * transport-level failure becomes an error with code 0.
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

class AutoCompleteDestinationCallback(
    private val dataResponse: MutableLiveData<Resource<AutoCompleteResponse>>
) : Callback<AutoCompleteResponse> {

    override fun onFailure(call: Call<AutoCompleteResponse>, t: Throwable) {
        dataResponse.postValue(Resource.error(msg = t.message.toString(), data = null, code = 0, request = call.request()))
    }

    override fun onResponse(
        call: Call<AutoCompleteResponse>,
        response: Response<AutoCompleteResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                // If body() is null here, the let is skipped and no value is posted for this call.
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            // When the reply fails the check and also has no error body, nothing is posted, so
            // observers keep their previous value.
            response.errorBody()?.let { responseBody ->
                val jsonString: String = responseBody.string()
                if (jsonString.isNotNull()) {
                    try {
                        // The error JSON is parsed into the same type as a successful body, so
                        // observers can read its fields from the error Resource's data.
                        val errorResponse = Gson().fromJson(jsonString, AutoCompleteResponse::class.java)
                        dataResponse.postValue(Resource.error(response.message(), response.code(), errorResponse, call.request()))
                    } catch (e: Exception) {
                        // The catch covers Gson parse failures, so observers still get an error
                        // carrying the HTTP message and status code.
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                } else {
                    dataResponse.postValue(Resource.error(msg = response.message(), data = null, code = response.code(), request = call.request()))
                }
            }
        }
    }
}
