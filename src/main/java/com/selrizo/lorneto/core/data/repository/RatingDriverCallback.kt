/*
 * Maps a Retrofit call that returns BaseResponse, used here for rating a driver, onto Resource
 * values posted to a caller-owned LiveData. onFailure covers calls that never got an HTTP
 * response. onResponse splits successful bodies from error bodies and tries to decode an error
 * body into BaseResponse for the error Resource. Each Resource includes the HTTP code, or 0 when
 * there is none, and the originating request.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state besides the target LiveData. postValue makes delivery safe to request from a
 * background callback thread.
 */
class RatingDriverCallback(private val dataResponse: MutableLiveData<Resource<BaseResponse>>) :
    Callback<BaseResponse> {
    /**
     * Because no response arrived, the code is 0 and the data is null. Observers can tell this
     * case apart from a real HTTP error by that zero.
     */
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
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
        call: Call<BaseResponse>,
        response: Response<BaseResponse?>
    ) {
        // A success with a null body posts nothing, because the let below never runs.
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
            // A null errorBody() leaves the LiveData unchanged.
            response.errorBody()?.let { errorData ->
                val errString = errorData.string()
                // The body has already been consumed by string() on the line above, so only
                // errString can be parsed.
                if (errString.isNotNull()) {
                    try {
                        // The error JSON is decoded into the same BaseResponse type as a success
                        // body. Any parse exception is handled by the catch below.
                        val apiErrorResponse =
                            Gson().fromJson(errString, BaseResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                apiErrorResponse,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // When decoding fails, the error is posted with the HTTP code and message
                        // but no data.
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
                    // This branch runs when errString fails isNotNull, and it posts an error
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
            }
        }
    }
}
