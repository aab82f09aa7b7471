/*
 * Relays the result of an asynchronous Retrofit call for RateListAllDriverResponse into a
 * caller-owned LiveData as Resource values. onResponse separates passing replies from HTTP errors
 * and tries to recover a typed payload from an error body. onFailure covers calls that never got a
 * reply. Each result also carries call.request(), so observers can see which request produced it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData

import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.RateListAllDriverResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PostRateDriverAllListCallback(
    private val dataResponse: MutableLiveData<Resource<RateListAllDriverResponse>>
) : Callback<RateListAllDriverResponse> {
    override fun onResponse(
        call: Call<RateListAllDriverResponse>,
        response: Response<RateListAllDriverResponse>
    ) {
        // Success posts only when body() is non-null; otherwise this branch posts nothing.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            // Reading string() drains the error stream, so the text is captured once and reused
            // below. A null errorBody skips posting entirely.
            response.errorBody()?.let { errorBody ->
                errorBody.string().takeIf { it.isNotNull() }?.let {
                    try {
                        // Gson maps the error text onto the success type, so error responses can
                        // still expose their fields together with the HTTP code.
                        val responseObj =
                            Gson().fromJson(it, RateListAllDriverResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                responseObj,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // A parse exception still yields an error, with message and code but null
                        // data.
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

    override fun onFailure(call: Call<RateListAllDriverResponse>, t: Throwable) {
        // Code 0 signals a failure before any status arrived; t.message.toString() yields "null"
        // when the throwable has no message.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }
}
