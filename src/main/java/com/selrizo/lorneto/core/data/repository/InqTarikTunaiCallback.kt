/*
 * Adapts a Retrofit callback for InqTarikTunaiResponse so results reach observers through the
 * supplied MutableLiveData as success or error Resources. A network failure is wrapped at once. An
 * HTTP reply takes the success path when the extension check accepts it, and otherwise the error
 * body text is parsed with Gson. postValue lets this run on any thread, and LiveData delivers the
 * value on the main thread.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqTarikTunaiResponse
import com.selrizo.lorneto.utils.Resource
import com.selrizo.lorneto.utils.Resource.Companion.error
import com.selrizo.lorneto.utils.Resource.Companion.success
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InqTarikTunaiCallback(
    private val dataResponse: MutableLiveData<Resource<InqTarikTunaiResponse>>,
) : Callback<InqTarikTunaiResponse> {
    override fun onFailure(call: Call<InqTarikTunaiResponse>, t: Throwable) {
        dataResponse.postValue(error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<InqTarikTunaiResponse>,
        response: Response<InqTarikTunaiResponse>,
    ) {
        if (response.isSuccessAndNotNull()) {
            // If the extension check passes but body() is null, no value is posted at all.
            response.body()?.let { _data ->
                dataResponse.postValue(success(_data, response.code(), call.request()))
            }
        } else {
            // When errorBody() is null, the let block is skipped and no result is posted.
            response.errorBody()?.let {
                val errorString = it.string()
                if (errorString.isNotNull()) {
                    try {
                        // Reading the error body as the success type lets a server error sent in
                        // the same JSON shape reach observers as a typed payload, alongside the
                        // HTTP message and code.
                        val parsedRedErrorResponse =
                            Gson().fromJson(errorString, InqTarikTunaiResponse::class.java)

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
