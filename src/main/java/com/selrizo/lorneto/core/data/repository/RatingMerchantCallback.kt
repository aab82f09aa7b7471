/*
 * Converts a Retrofit call returning a single RateMerchantItemResponse into Resource updates on a
 * LiveData supplied by the caller. Network failures post an error with code 0. A response that
 * passes isSuccessAndNotNull posts success with its body. Other responses post an error whose data
 * is the error body decoded by Gson into RateMerchantItemResponse, or null when it cannot be
 * decoded. The request is attached to every Resource.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.RateMerchantItemResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor takes the LiveData that receives every outcome. postValue lets updates come from
 * Retrofit's callback thread.
 */
class RatingMerchantCallback(private val dataResponse: MutableLiveData<Resource<RateMerchantItemResponse>>) :
    Callback<RateMerchantItemResponse> {
    /**
     * The code is 0 because the call failed before any HTTP status was received. t.message may be
     * null and then appears as "null".
     */
    override fun onFailure(call: Call<RateMerchantItemResponse>, t: Throwable) {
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
        call: Call<RateMerchantItemResponse>,
        response: Response<RateMerchantItemResponse?>
    ) {
        // When body() is null despite this check passing, the let block is skipped and no update
        // is emitted.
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
            // If the response has no error body, no Resource is posted at all.
            response.errorBody()?.let { errorData ->
                val errString = errorData.string()
                // string() consumes the stream, so the parse below works on this String rather
                // than on errorData.
                if (errString.isNotNull()) {
                    try {
                        // For example, a 400 with a decodable JSON body posts
                        // error(response.message(), 400, parsed item, request).
                        val apiErrorResponse =
                            Gson().fromJson(errString, RateMerchantItemResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                apiErrorResponse,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // Any exception from Gson lands here, and the error is kept but the
                        // payload is dropped.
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
                    // Reached when the error text fails isNotNull, and it posts the error without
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
            }
        }
    }
}
