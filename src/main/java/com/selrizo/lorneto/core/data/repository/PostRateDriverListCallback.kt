/*
 * Converts the reply to an asynchronous Retrofit call for RateListDriverResponse into Resource
 * values posted on a caller-owned LiveData. Successful replies carry the body. HTTP errors carry
 * the status message, the code and a best-effort parse of the error body. Network failures carry
 * code 0. Because postValue is used, the callback may run on any thread.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData

import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.RateListDriverResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PostRateDriverListCallback(
    private val dataResponse: MutableLiveData<Resource<RateListDriverResponse>>
) : Callback<RateListDriverResponse> {
    override fun onResponse(
        call: Call<RateListDriverResponse>,
        response: Response<RateListDriverResponse>
    ) {
        // If body() turns out null after the check, no value is posted.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            // The error body is a one-shot stream, so string() runs once here. When errorBody() is
            // null, observers receive nothing for this reply.
            response.errorBody()?.let { errorBody ->
                errorBody.string().takeIf { it.isNotNull() }?.let {
                    try {
                        // The error JSON is read into the success type so observers still receive
                        // any fields the server filled in.
                        val responseObj =
                            Gson().fromJson(it, RateListDriverResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                responseObj,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // Malformed error JSON lands here and loses its data but keeps the message
                        // and code.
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

    override fun onFailure(call: Call<RateListDriverResponse>, t: Throwable) {
        // The 0 code tells observers that no HTTP status exists for this failure.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }
}
