/*
 * Maps the outcome of a Retrofit call for CreateOrderRePaymentResponse onto a Resource posted to
 * the caller's MutableLiveData. The caller enqueues a call with this callback and observes the
 * LiveData, while Retrofit runs onFailure or onResponse for that call. Successful responses post
 * the body and status code. Failed statuses try to read the error body as the same response type,
 * so the observer can inspect the fields the server sent.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderRePaymentResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetryPaymentCallback(private val dataResponse: MutableLiveData<Resource<CreateOrderRePaymentResponse>>) :
    Callback<CreateOrderRePaymentResponse> {
    override fun onFailure(call: Call<CreateOrderRePaymentResponse>, t: Throwable) {
        // No status exists for a transport error, so 0 is passed; if the throwable has no message,
        // the observer gets the string "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<CreateOrderRePaymentResponse>,
        response: Response<CreateOrderRePaymentResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(
                        it,
                        response.code(),
                        call.request()
                    )
                )
            }
        } else {
            response.errorBody()?.let {
                // Reading the body drains and closes it, so the text is kept in a local and the
                // null check and Gson share one read.
                val errorBody = it.string()
                if (errorBody.isNotNull()) {
                    try {
                        val modelError =
                            Gson().fromJson(errorBody, CreateOrderRePaymentResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                modelError,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // Fallback for bodies Gson cannot parse into CreateOrderRePaymentResponse:
                        // the observer still learns the status code and reason phrase.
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
