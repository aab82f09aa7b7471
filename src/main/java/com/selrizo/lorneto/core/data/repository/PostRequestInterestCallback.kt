/*
 * Feeds the outcome of a Retrofit call for InterestResponse into a Resource on the LiveData
 * supplied by the caller. It uses postValue, so the callback thread need not be the main thread. A
 * failure without a reply, a success with a body, and an HTTP error each map to one Resource that
 * also holds call.request().
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.content.interest.InterestResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostRequestInterestCallback(private val dataResponse: MutableLiveData<Resource<InterestResponse>>) :
    Callback<InterestResponse?> {

    override fun onFailure(call: Call<InterestResponse?>, t: Throwable) {
        // The code is 0 here since no HTTP status exists; a null exception message becomes the
        // text "null".
        val message = t.message.toString()
        dataResponse.postValue(Resource.error(message, 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<InterestResponse?>,
        response: Response<InterestResponse?>
    ) {
        if (response.isSuccessAndNotNull() and (response.code() == RC().SUCCESS)) {
            // A successful reply with a null body posts nothing.
            response.body()?.let {
                // If several values are posted before the main thread runs, observers see only the
                // last.
                dataResponse.postValue(
                    Resource.success(
                        it, response.code(), request = call.request()
                    )
                )
            }
        } else {
            response.errorBody()?.let {
                // The error text is read once, since string() consumes the body.
                val errorString = it.string()
                if (errorString.isNotNull()) {
                    try {
                        // Error JSON is parsed into the same InterestResponse type as a success
                        // body; if Gson throws, the catch posts the error with a null body
                        // instead.
                        val error = Gson().fromJson(errorString, InterestResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                error,
                                call.request()
                            )
                        )
                    } catch (_: Exception) {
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
