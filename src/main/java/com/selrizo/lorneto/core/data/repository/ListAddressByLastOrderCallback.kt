/*
 * Feeds the result of a Retrofit call for ListAddressByLastOrderResponse into the supplied
 * MutableLiveData as a Resource. A thrown failure, an accepted response body and an HTTP error
 * each map to a success or error factory call together with the originating request. On errors,
 * the raw error body is read once and, where possible, deserialized into the same response type,
 * so callers can inspect server-provided fields.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.ListAddressByLastOrderResponse
import com.selrizo.lorneto.utils.Resource
import com.selrizo.lorneto.utils.Resource.Companion.error
import com.selrizo.lorneto.utils.Resource.Companion.success
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListAddressByLastOrderCallback(
    private val dataResponse: MutableLiveData<Resource<ListAddressByLastOrderResponse>>,
) : Callback<ListAddressByLastOrderResponse> {
    override fun onFailure(call: Call<ListAddressByLastOrderResponse>, t: Throwable) {
        // With no HTTP reply, the Resource gets code 0 and the throwable's message, which Kotlin's
        // toString turns into "null" when the message is missing.
        dataResponse.postValue(error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<ListAddressByLastOrderResponse>,
        response: Response<ListAddressByLastOrderResponse>,
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let { _data ->
                dataResponse.postValue(success(_data, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let {
                // OkHttp lets a body be consumed only once, so the text is kept in errorString for
                // both the check and the parse.
                val errorString = it.string()
                if (errorString.isNotNull()) {
                    try {
                        // The error JSON is parsed into the success type, so matching fields fill
                        // the payload; fields missing from the JSON are not set by Gson.
                        val parsedRedErrorResponse =
                            Gson().fromJson(errorString, ListAddressByLastOrderResponse::class.java)

                        dataResponse.postValue(
                            error(
                                response.message(),
                                response.code(),
                                parsedRedErrorResponse,
                                call.request()
                            )
                        )
                    } catch (jse: Exception) {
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
