/*
 * Turns the outcome of an asynchronous Retrofit call for NearRestoResponse into Resource values
 * posted to a LiveData the caller owns and observes. Retrofit calls onResponse for any HTTP reply
 * and onFailure when none arrives. Every post uses postValue, so it works from whichever thread
 * runs the callback.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData

import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.NearRestoResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PostPromoRestoCallback(
    private val dataResponse: MutableLiveData<Resource<NearRestoResponse>>
) : Callback<NearRestoResponse> {
    override fun onResponse(
        call: Call<NearRestoResponse>,
        response: Response<NearRestoResponse>
    ) {
        // If isSuccessAndNotNull passes but body() is then null, nothing is posted.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            // string() consumes the error body, so it is read only once; with no error body,
            // nothing is posted.
            response.errorBody()?.let { errorBody ->
                errorBody.string().takeIf { it.isNotNull() }?.let {
                    // Parsing the error payload as the success type lets observers read server
                    // fields alongside the status code.
                    try {
                        val responseObj =
                            Gson().fromJson(it, NearRestoResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                responseObj,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // Unparseable JSON keeps the message and code but carries no data.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                null,
                                call.request()
                            )
                        )
                    }
                } ?: run {
                    dataResponse.postValue(
                        Resource.error(response.message(), response.code(), null, call.request())
                    )
                }
            }
        }
    }

    override fun onFailure(call: Call<NearRestoResponse>, t: Throwable) {
        // Code 0 stands for no HTTP status at all; a null message becomes the text "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }
}
