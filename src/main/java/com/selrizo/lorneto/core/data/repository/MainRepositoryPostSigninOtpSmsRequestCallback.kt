/*
 * Maps a Retrofit call returning OTPResponse onto Resource values posted to a caller-owned
 * LiveData. A transport failure yields an error with code 0. A successful reply yields success
 * with the body. Any other reply yields an error whose payload is the error body decoded as
 * OTPResponse when that works, or null when it does not.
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

internal class MainRepositoryPostSigninOtpSmsRequestCallback(
    private val dataResponse: MutableLiveData<Resource<OTPResponse>>
) : Callback<OTPResponse> {

    override fun onFailure(call: Call<OTPResponse>, t: Throwable) {
        // The status code 0 marks that the request never produced an HTTP reply.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<OTPResponse>, response: Response<OTPResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let { dataResponse.postValue(Resource.success(it, response.code(), call.request())) }
        } else {
            response.errorBody()?.let { errorBody ->
                errorBody.string().run {
                    // string() consumes the body stream, so it is read once and reused as the
                    // receiver of run.
                    if (isNotNull()) {
                        try {
                            val result = Gson().fromJson(this, OTPResponse::class.java)
                            dataResponse.postValue(Resource.error(response.message(), response.code(), result, call.request()))
                        } catch (e: Exception) {
                            dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                        }
                    } else {
                        // Falls back to an error without a payload, still keeping the reason
                        // phrase and the status code.
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                }
            }
        }
    }

}
