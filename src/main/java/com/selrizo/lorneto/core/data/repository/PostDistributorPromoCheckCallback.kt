/*
 * Maps the outcome of an enqueued Retrofit call for ClaimVoucherResponse onto Resource values
 * posted to the caller's MutableLiveData. onFailure covers calls that got no HTTP reply.
 * onResponse posts a success, or an error that tries to recover the server's payload from the
 * error body. Each callback posts at most one value.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ClaimVoucherResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostDistributorPromoCheckCallback(
    private val dataResponse: MutableLiveData<Resource<ClaimVoucherResponse>>,
) : Callback<ClaimVoucherResponse> {

    /**
     * No HTTP status exists here, so 0 is posted as the code. A null throwable message becomes the
     * text "null" through Kotlin's nullable toString.
     */
    override fun onFailure(call: Call<ClaimVoucherResponse>, t: Throwable) {
        val message = t.message.toString()
        dataResponse.postValue(Resource.error(message, 0, request = call.request()))
    }

    override fun onResponse(
        call: Call<ClaimVoucherResponse>,
        response: Response<ClaimVoucherResponse>,
    ) {
        if (response.isSuccessAndNotNull()) {
            // A null body posts nothing, so observers keep their previous value.
            response.body()?.let { result ->
                dataResponse.postValue(
                    Resource.success(result, response.code(), call.request()),
                )
            }
        } else {
            // A null error body posts nothing. string() consumes the stream, so it is read only
            // this once.
            response.errorBody()?.let { responseBody ->

                val responseString = responseBody.string()
                if (responseString.isNotNull()) {
                    try {
                        // Parsing into ClaimVoucherResponse hands the server's error fields to
                        // observers as data. Malformed JSON falls to the catch below.
                        val result =
                            Gson().fromJson(responseString, ClaimVoucherResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                result,
                                call.request(),
                            ),
                        )
                    } catch (e: Exception) {
                        // The named request argument leaves the data slot at its default, so only
                        // the message and code arrive.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                request = call.request(),
                            ),
                        )
                    }
                } else {
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            request = call.request(),
                        ),
                    )
                }
            }
        }
    }
}
