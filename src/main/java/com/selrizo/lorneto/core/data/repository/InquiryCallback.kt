/*
 * Wraps each finished Retrofit call for InquiryResponse in a Resource posted to the
 * MutableLiveData given at construction. onFailure reports connection-level errors with no HTTP
 * data. onResponse either publishes the body as success or builds an error from the status, the
 * message and a payload parsed from the error body. Every post also carries call.request(), so
 * observers can tell which request produced the result.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InquiryResponse
import com.selrizo.lorneto.utils.Resource
import com.selrizo.lorneto.utils.Resource.Companion.error
import com.selrizo.lorneto.utils.Resource.Companion.success
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InquiryCallback(
    private val dataResponse: MutableLiveData<Resource<InquiryResponse>>,
) : Callback<InquiryResponse> {
    override fun onFailure(call: Call<InquiryResponse>, t: Throwable) {
        // postValue may run on any thread; if several values are posted before the main thread
        // handles them, observers receive only the last.
        dataResponse.postValue(error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<InquiryResponse>,
        response: Response<InquiryResponse>,
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let { _data ->
                dataResponse.postValue(success(_data, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let {
                val errorString = it.string()
                // Error body text that fails the isNotNull check skips parsing and posts an error
                // with no payload.
                if (errorString.isNotNull()) {
                    try {
                        val parsedRedErrorResponse =
                            Gson().fromJson(errorString, InquiryResponse::class.java)

                        dataResponse.postValue(
                            error(
                                response.message(),
                                response.code(),
                                parsedRedErrorResponse,
                                call.request()
                            )
                        )
                    } catch (jse: Exception) {
                        // Gson failures are caught broadly, so any exception here still yields an
                        // error carrying response.message() and response.code().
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
