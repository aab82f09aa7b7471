/*
 * Delivers the claim-code request result to observers through a MutableLiveData of Resource. A
 * network failure becomes an error with code 0. A successful response posts its body. An
 * unsuccessful one posts the HTTP status and reason phrase, with data taken from the error body
 * when Gson can read it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ClaimCodeResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClaimCodeCallback(private val dataResponse: MutableLiveData<Resource<ClaimCodeResponse>>): Callback<ClaimCodeResponse> {
    override fun onFailure(call: Call<ClaimCodeResponse>, t: Throwable) {
        // The message comes from the throwable rather than from a server response, because no
        // response exists on this path.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))

    }

    override fun onResponse(
        call: Call<ClaimCodeResponse>,
        response: Response<ClaimCodeResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let { dataResponse.postValue(Resource.success(it, response.code(),call.request())) }

        } else {
            response.errorBody()?.let { responseError ->
                responseError.string().let {
                    // Only text that passes isNotNull is handed to Gson. Otherwise the error is
                    // posted without data.
                    if (it.isNotNull()) {
                        try {
                            val data = Gson().fromJson(it, ClaimCodeResponse::class.java)
                            dataResponse.postValue(Resource.error(response.message(), response.code(), data, call.request()))
                        } catch (e: Exception) {
                            // Any exception during parsing is swallowed here. Observers still get
                            // the status code and reason phrase, but with null data.
                            dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                        }
                    } else dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                }
            }
        }
    }
}
