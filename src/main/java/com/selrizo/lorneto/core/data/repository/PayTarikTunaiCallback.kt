/*
 * Turns the outcome of an enqueued Retrofit call for TarikTunaiPayResponse into Resource values
 * posted to the LiveData given to the constructor, where observers pick them up. A transport
 * failure, a successful body and an HTTP error body each lead to one posted Resource. Error bodies
 * are parsed as the same response type, so any fields the server sent there still reach observers.
 * postValue is used because it can be called from any thread.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.cashout.TarikTunaiPayResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayTarikTunaiCallback(private val dataResponse: MutableLiveData<Resource<TarikTunaiPayResponse>>) :
    Callback<TarikTunaiPayResponse> {
    override fun onFailure(call: Call<TarikTunaiPayResponse>, t: Throwable) {
        // With no HTTP response the code passed is 0, and a null exception message becomes the
        // text "null" through toString().
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<TarikTunaiPayResponse>, response: Response<TarikTunaiPayResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(
                    Resource
                        .success(it, response.code(), call.request())
                )
            }
        } else {
            response.errorBody()?.let {
                // string() consumes the body stream, so it is read once into error and reused for
                // the check and the parse.
                val error = it.string()
                if (error.isNotNull()) {
                    try {
                        val gson = Gson()
                        // Malformed JSON throws here and falls to the catch, which posts the same
                        // error with no data.
                        val value = gson.fromJson(error, TarikTunaiPayResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                value,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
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
