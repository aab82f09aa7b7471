/*
 * Turns the outcome of a Retrofit call returning InqPaymentListResponse into a Resource and posts
 * it to the MutableLiveData the caller supplies. onFailure covers transport errors. onResponse
 * splits into a success branch and an error branch, and the error branch tries to recover a typed
 * payload from the error body text. Observers of the LiveData see the result, and the paths that
 * find no body post nothing.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqPaymentListResponse
import com.selrizo.lorneto.utils.Resource
import com.selrizo.lorneto.utils.Resource.Companion.error
import com.selrizo.lorneto.utils.Resource.Companion.success
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InqPaymentListCallback(
    private val dataResponse: MutableLiveData<Resource<InqPaymentListResponse>>,
) : Callback<InqPaymentListResponse> {
    override fun onFailure(call: Call<InqPaymentListResponse>, t: Throwable) {
        // A transport failure has no HTTP status, so 0 is passed as the code; a null message
        // becomes the text "null" through Kotlin's toString.
        dataResponse.postValue(error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<InqPaymentListResponse>,
        response: Response<InqPaymentListResponse>,
    ) {
        if (response.isSuccessAndNotNull()) {
            // If body() is null here, nothing is posted and observers keep their previous value.
            response.body()?.let { _data ->
                dataResponse.postValue(success(_data, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let {
                // string() drains and closes the OkHttp body stream, so it is read only once and
                // the text is reused for both the check and the parse.
                val errorString = it.string()
                if (errorString.isNotNull()) {
                    try {
                        val parsedRedErrorResponse =
                            Gson().fromJson(errorString, InqPaymentListResponse::class.java)

                        dataResponse.postValue(
                            error(
                                response.message(),
                                response.code(),
                                parsedRedErrorResponse,
                                call.request()
                            )
                        )
                    } catch (jse: Exception) {
                        // Malformed JSON or any other exception from Gson still posts an error,
                        // only with a null payload.
                        dataResponse.postValue(
                            error(
                                response.message(),
                                response.code(),
                                null,
                                call.request()
                            )
                        )
                    }
                } else {
                    dataResponse.postValue(error(response.message(), response.code(), null, call.request()))
                }
            }
        }
    }
}
