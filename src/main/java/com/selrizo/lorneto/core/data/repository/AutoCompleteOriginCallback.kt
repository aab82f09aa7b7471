/*
 * Feeds the outcome of a Retrofit autocomplete request into the given MutableLiveData as a
 * Resource. onResponse splits replies on isSuccessAndNotNull: passing replies post their body as
 * success, and the rest post an error. That error tries to recover a parsed AutoCompleteResponse
 * from the error body. onFailure posts an error built from the throwable's message.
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

class AutoCompleteOriginCallback(
    private val dataResponse: MutableLiveData<Resource<AutoCompleteResponse>>) :
    Callback<AutoCompleteResponse> {

    override fun onFailure(call: Call<AutoCompleteResponse>, t: Throwable) {
        // There is no HTTP response in this path, so the code is fixed at 0, and a null message
        // becomes "null".
        dataResponse.postValue(Resource.error(t.message.toString(), data = null, code = 0, request = call.request()))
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
                        // Passing the parsed error body as data lets observers show any details
                        // the server returned in its error payload.
                        dataResponse.postValue(Resource.error(response.message(), response.code(), errorResponse, call.request()))
                    } catch (e: Exception) {
                        // This branch is reached when the JSON cannot be mapped to
                        // AutoCompleteResponse, so data stays null but the status is kept.
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                } else {
                    dataResponse.postValue(Resource.error(response.message(), data = null, code = response.code(), request = call.request()))
                }
            }
        }
    }
}
