/*
 * Maps a Retrofit call for VoucherRecommendationResponse onto a Resource posted on the given
 * MutableLiveData. Transport failures post an error with code 0, and a successful response posts a
 * success with the body. Unlike the parse-failure path, a parsed error body supplies its own rd
 * field as the error message instead of the HTTP reason phrase. The request travels with every
 * posted Resource, and at most one value is posted per call.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.VoucherRecommendationResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for the Voucher Recommendation API
 */
class VoucherRecommendationCallback(
    private val dataResponse: MutableLiveData<Resource<VoucherRecommendationResponse>>
) : Callback<VoucherRecommendationResponse> {
   
    override fun onFailure(call: Call<VoucherRecommendationResponse>, t: Throwable) {
        // code 0 is posted because the request produced no HTTP status; a null throwable message
        // is posted as the text "null".
        dataResponse.postValue(
            Resource.error(
                t.message.toString(),
                code = 0,
                data = null,
                request = call.request()
            )
        )
    }

    override fun onResponse(
        call: Call<VoucherRecommendationResponse>,
        response: Response<VoucherRecommendationResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            // If body() is null here, no value is posted.
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(it, response.code(), call.request())
                )
            }
        } else {
            response.errorBody()?.let {
                // string() can read the error body only once, so the text is kept in jsonString
                // for the check and the parse.
                val jsonString = it.string()
                if (isNotNull(jsonString)) {
                    try {
                        val errorResponse: VoucherRecommendationResponse =
                            Gson().fromJson(jsonString, VoucherRecommendationResponse::class.java)
                        // The message comes from the parsed body's rd field rather than
                        // response.message(), so the text observers see depends on the server
                        // JSON; if rd is absent from that JSON, its value is whatever the response
                        // class defaults to.
                        dataResponse.postValue(
                            Resource.error(
                                errorResponse.rd,
                                response.code(),
                                errorResponse,
                                call.request()
                            )
                        )
                    } catch (ex: Exception) {
                        // When parsing throws, the message falls back to the HTTP reason phrase
                        // and data is null.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                data = null,
                                code = response.code(),
                                request = call.request()
                            )
                        )
                    }
                } else {
                    // Error text that fails isNotNull posts the same data-less error, using the
                    // HTTP reason phrase.
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            data = null,
                            code = response.code(),
                            request = call.request()
                        )
                    )
                }
            }
        }
    }
}
