/*
 * Wraps each outcome of a call returning an OTPResponse in a Resource and posts it to the LiveData
 * passed in. Network failures use status 0. HTTP success posts the body. HTTP errors post the
 * message and code, plus the error body parsed as an OTPResponse when that works.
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

class OtpCallRequestCallback(private val dataResponse: MutableLiveData<Resource<OTPResponse>>) :
    Callback<OTPResponse> {

    override fun onFailure(call: Call<OTPResponse>, t: Throwable) {
        // Status 0 shows that no response came back. A null throwable message becomes "null"
        // through toString.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<OTPResponse>, response: Response<OTPResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            // If the body is null, nothing is posted.
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(it, response.code(), call.request())
                )
            }
        } else {
            // A missing error body means no value is posted.
            response.errorBody()?.let {
                // string() consumes the body stream, so the text is read only this once.
                it.string().let { response1 ->
                    if (response1.isNotNull()) {
                        try {
                            // The error reply is parsed as an OTPResponse so that any server
                            // fields reach observers with the error.
                            val responseData: OTPResponse? =
                                Gson().fromJson(response1, OTPResponse::class.java)
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(), response.code(), responseData,call.request()
                                )
                            )
                        } catch (e: Exception) {
                            // Gson throws on malformed JSON. The error is still posted, but
                            // without data.
                            dataResponse.postValue(
                                Resource.error(response.message(), response.code(), null,call.request())
                            )
                        }
                    } else {
                        dataResponse.postValue(
                            Resource.error(response.message(), response.code(), null,call.request())
                        )
                    }
                }
            }
        }
    }
}
