/*
 * Posts the outcome of a Retrofit call returning RateDriverResponse, used for a driver tip rating,
 * as a Resource on a caller-owned LiveData. A failure without a response is reported with code 0.
 * A successful response forwards its body. A failed response forwards the status, the message and,
 * when Gson can decode it, the error body as a RateDriverResponse. The triggering request
 * accompanies each result so observers can match it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.RateDriverResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The only state is the LiveData target. postValue is used because Retrofit may call back off the
 * main thread.
 */
class RatingTipDriverCallback(private val dataResponse: MutableLiveData<Resource<RateDriverResponse>>) :
    Callback<RateDriverResponse> {
    /**
     * With no response there is no status, so 0 is reported along with the Throwable's message,
     * which is the text "null" if absent.
     */
    override fun onFailure(call: Call<RateDriverResponse>, t: Throwable) {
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
        call: Call<RateDriverResponse>,
        response: Response<RateDriverResponse?>
    ) {
        // If the check passes yet body() is null, the let skips and the LiveData is left
        // unchanged.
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
            // No error body means no Resource is posted for this response.
            response.errorBody()?.let { errorData ->
                val errString = errorData.string()
                // errString holds the only readable copy, because string() drains the error body.
                if (errString.isNotNull()) {
                    try {
                        // A decodable error body becomes the data of the error Resource. A
                        // decoding exception is caught below.
                        val apiErrorResponse =
                            Gson().fromJson(errString, RateDriverResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                apiErrorResponse,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // If Gson cannot decode the body, observers still get the code and
                        // message, with null data.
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
                    // When the error text fails isNotNull, the error is posted with no payload.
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
