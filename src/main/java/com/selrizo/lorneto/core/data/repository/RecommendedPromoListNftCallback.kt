/*
 * Converts a Retrofit call returning NftRecommendedPromoResponse, a recommended promo list, into
 * Resource values posted to a LiveData owned by the caller. onFailure reports calls that produced
 * no HTTP response, using code 0. onResponse posts success with the body when isSuccessAndNotNull
 * passes. Otherwise it posts an error that carries the status, the message and, if decodable, the
 * error body parsed into the same type. Every Resource carries the request that produced it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.nft.NftRecommendedPromoResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Observers read results only through the supplied LiveData. postValue allows this callback to
 * update it from a non-main thread.
 */
class RecommendedPromoListNftCallback(private val dataResponse: MutableLiveData<Resource<NftRecommendedPromoResponse>>) :
    Callback<NftRecommendedPromoResponse> {
    /**
     * No status code exists for a transport failure, so 0 is passed. If the Throwable has no
     * message, the text becomes "null".
     */
    override fun onFailure(call: Call<NftRecommendedPromoResponse>, t: Throwable) {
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
        call: Call<NftRecommendedPromoResponse>,
        response: Response<NftRecommendedPromoResponse?>
    ) {
        // A null body in this branch is skipped by the let, so nothing is emitted.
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
            // When errorBody() is null, the LiveData receives no new value.
            response.errorBody()?.let { errorData ->
                val errString = errorData.string()
                // string() has consumed the error stream, so parsing relies on errString alone.
                if (errString.isNotNull()) {
                    try {
                        // For instance, a 500 with a JSON error body posts
                        // error(response.message(), 500, decoded promo response, request). A parse
                        // exception goes to the catch below.
                        val apiErrorResponse =
                            Gson().fromJson(errString, NftRecommendedPromoResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                apiErrorResponse,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // An undecodable error body yields an error with the status and message
                        // but null data.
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
                    // If errString fails isNotNull, the error is posted without any payload.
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
