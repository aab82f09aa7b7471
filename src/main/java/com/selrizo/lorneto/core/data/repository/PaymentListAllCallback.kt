/*
 * Maps each outcome of a Retrofit call for InqPaymentListResponse onto a Resource posted to the
 * LiveData held from the constructor. onFailure covers calls that got no HTTP response, while
 * onResponse splits successful responses from error ones. For errors, the raw error body is parsed
 * with Gson into the same response type, so error details from the server reach observers as the
 * Resource's data. postValue can be called off the main thread, so the thread the callback runs on
 * does not matter.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqPaymentListResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentListAllCallback(private val dataResponse: MutableLiveData<Resource<InqPaymentListResponse>>) :
    Callback<InqPaymentListResponse> {
    override fun onFailure(call: Call<InqPaymentListResponse>, t: Throwable) {
        // Status 0 marks a failure without any HTTP response; the message becomes "null" when the
        // exception has none.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<InqPaymentListResponse>, response: Response<InqPaymentListResponse>,
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(
                    Resource
                        .success(it, response.code(), call.request()),
                )
            }
        } else {
            response.errorBody()?.let {
                // The error body can only be consumed once, so its text is captured here before it
                // is checked and parsed.
                val error = it.string()
                if (error.isNotNull()) {
                    try {
                        val gson = Gson()
                        val value = gson.fromJson(error, InqPaymentListResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                value,
                                call.request(),
                            ),
                        )
                    } catch (e: Exception) {
                        // Reached when the error text is not valid JSON for
                        // InqPaymentListResponse; the status and message are still posted.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                null,
                                call.request(),
                            ),
                        )
                    }
                } else {
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null,
                            call.request(),
                        ),
                    )
                }
            }
        }
    }
}
