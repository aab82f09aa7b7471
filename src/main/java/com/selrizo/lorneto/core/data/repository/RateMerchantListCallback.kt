/*
 * Converts the result of a Retrofit call for a merchant rating list into a Resource and posts it
 * to a LiveData supplied by the caller. A transport failure becomes an error with code 0. A
 * successful response carries its body and HTTP code. An error response is parsed with Gson into
 * the same response type, so the server's error payload travels with the error. Every posted
 * Resource also carries the request that produced it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.RateListMerchantResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The caller owns and observes the LiveData, and this callback only writes to it. postValue is
 * used so that delivery works on whichever thread Retrofit runs the callback.
 */
class RateMerchantListCallback(private val dataResponse: MutableLiveData<Resource<RateListMerchantResponse>>) :
    Callback<RateListMerchantResponse> {
    /**
     * No HTTP status exists here, so 0 is passed as the code. A Throwable without a message gives
     * the text "null" through toString().
     */
    override fun onFailure(call: Call<RateListMerchantResponse>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(
                t.message.toString(),
                0,
                null,
                call.request()
            )
        )
    }

    override fun onResponse(
        call: Call<RateListMerchantResponse>,
        response: Response<RateListMerchantResponse?>
    ) {
        // If this check passes but body() is null, the let block is skipped and nothing is posted.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let { data ->
                dataResponse.postValue(
                    Resource.success(
                        data,
                        response.code(),
                        call.request()
                    )
                )
            }
        } else {
            // When there is no error body, nothing is posted and observers keep the last value.
            response.errorBody()?.let { errorData ->
                val errString = errorData.string()
                // string() reads the error body stream, so errString is the only copy of the raw
                // payload.
                if (errString.isNotNull()) {
                    try {
                        // For example, a 422 response whose body parses posts error(message, 422,
                        // parsed object, request). If Gson throws, the catch below posts the same
                        // error with null data.
                        val apiErrorResponse =
                            Gson().fromJson(errString, RateListMerchantResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                apiErrorResponse,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // A malformed error body still reports the status code and message, just
                        // without a payload.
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
                    // An error body that fails the isNotNull check falls back to an error with no
                    // payload.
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
