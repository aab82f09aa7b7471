/*
 * Feeds the result of a Retrofit call returning OTPResponse into a LiveData of Resource supplied
 * at construction. onFailure covers requests that got no HTTP reply, and onResponse covers
 * replies. On a non-successful reply, onResponse reuses OTPResponse to decode the error body, so
 * success and error share one payload type. Every posted Resource includes call.request() so
 * observers can tell which request produced it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MainRepositoryPostSigninOtpWaRequestCallback(
    private val dataResponse: MutableLiveData<Resource<OTPResponse>>
) : Callback<OTPResponse> {

    override fun onFailure(call: Call<OTPResponse>, t: Throwable) {
        // Throwable failures carry no HTTP status, hence the 0 code.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<OTPResponse>, response: Response<OTPResponse>) {
        // Only a reply that passes isSuccessAndNotNull counts as success; the null-safe body
        // access still posts nothing if the body is absent.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let { dataResponse.postValue(Resource.success(it, response.code(), call.request())) }
        } else {
            response.errorBody()?.let { errorBody ->
                errorBody.string().run {
                    if (isNotNull()) {
                        try {
                            // A decoded OTPResponse rides along as the error payload, next to
                            // response.message() and the status code.
                            val result = Gson().fromJson(this, OTPResponse::class.java)
                            dataResponse.postValue(Resource.error(response.message(), response.code(), result, call.request()))
                        } catch (e: Exception) {
                            dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                        }
                    } else {
                        // The error is still reported without a payload, so observers always learn
                        // the status of a reply that has an error body.
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                }
            }
        }
    }

}
