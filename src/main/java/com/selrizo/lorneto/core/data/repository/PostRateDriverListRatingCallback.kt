/*
 * Maps an asynchronous Retrofit call for RateListDriverRatingResponse onto Resource updates of a
 * LiveData the caller supplies and watches. onResponse posts success for a passing reply. For an
 * HTTP error, it parses the error body into the same type when possible. onFailure reports
 * transport errors with code 0. Results go through postValue, so the callback thread does not
 * matter, and each result includes call.request().
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData

import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.RateListDriverRatingResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PostRateDriverListRatingCallback(
    private val dataResponse: MutableLiveData<Resource<RateListDriverRatingResponse>>
) : Callback<RateListDriverRatingResponse> {
    override fun onResponse(
        call: Call<RateListDriverRatingResponse>,
        response: Response<RateListDriverRatingResponse>
    ) {
        // When body() is null despite the check, this branch posts nothing.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            // string() drains the error stream, so it is read once. A missing error body means no
            // post at all for this reply.
            response.errorBody()?.let { errorBody ->
                errorBody.string().takeIf { it.isNotNull() }?.let {
                    try {
                        // Reading the error JSON as the success type keeps server-supplied fields
                        // available next to the HTTP code.
                        val responseObj =
                            Gson().fromJson(it, RateListDriverRatingResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                responseObj,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // If Gson fails on the text, an error is still posted, with null data.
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

    override fun onFailure(call: Call<RateListDriverRatingResponse>, t: Throwable) {
        // Code 0 marks failures that never reached an HTTP status; a missing message appears as
        // "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }
}
