/*
 * Carries a Retrofit call for InfoOrderMultirestoResponse into Resource values on a
 * caller-supplied LiveData. Transport failures become an error with code 0. Responses passing
 * isSuccessAndNotNull become a success with their body, code and request. Any other response is
 * read from its error body, which Gson tries to map onto InfoOrderMultirestoResponse before an
 * error is posted.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostInfoOrderFoodCallback(private val dataResponse: MutableLiveData<Resource<InfoOrderMultirestoResponse>>) :
    Callback<InfoOrderMultirestoResponse> {
    /**
     * Runs when no HTTP response arrived, for example on a timeout, so there is no status or body
     * to report.
     */
    override fun onFailure(call: Call<InfoOrderMultirestoResponse>, t: Throwable) {
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<InfoOrderMultirestoResponse>, response: Response<InfoOrderMultirestoResponse>) {
        if (response.isSuccessAndNotNull()) {
            // If the body turns out null, no value is posted.
            response.body()?.let { model ->
                dataResponse.postValue(Resource.success(model, response.code(), call.request()))
            }
        } else {
            // With no error body the LiveData keeps its previous value.
            response.errorBody()?.let { body ->
                val errorString = body.string()
                if (errorString.isNotNull()) {
                    try {
                        // Parsing into the success type lets a server error payload with the same
                        // shape reach observers as the Resource data.
                        val jsonObj = Gson().fromJson(errorString, InfoOrderMultirestoResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                jsonObj,
                                call.request()
                            )
                        )
                    } catch (exception: Exception) {
                        // The message and code still come from the HTTP response, so observers can
                        // tell a non-JSON error body apart from a network failure, which has code
                        // 0.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                null,
                                call.request()
                            )
                        )
                    }
                } else {
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null,
                            call.request()
                        )
                    )
                }
            }
        }
    }
}
