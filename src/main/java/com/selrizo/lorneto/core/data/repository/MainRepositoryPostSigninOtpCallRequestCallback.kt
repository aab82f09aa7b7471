/*
 * Converts the reply to the OTP request call into a Resource<OTPResponse> on the LiveData supplied
 * at construction. onFailure covers calls that never got an HTTP response. onResponse posts a
 * success when the response passes the success check, and otherwise an error built from the
 * response message, the code and the parsed error body. The request is always included.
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

class MainRepositoryPostSigninOtpCallRequestCallback(
    private val dataResponse: MutableLiveData<Resource<OTPResponse>>
): Callback<OTPResponse> {
    /**
     * On Failure Request
     */
    override fun onFailure(call: Call<OTPResponse>, t: Throwable) {
        // Code 0 signals that there was no HTTP reply. A missing message yields the string "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    /**
     * On Response Request
     */
    override fun onResponse(
        call: Call<OTPResponse>,
        response: Response<OTPResponse>
    ) {
        // On a passing check, the OTP body is posted as success with its status code.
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
                // This single string() read consumes and closes the error body.
                val details = it.string()
                if(details.isNotNull()) {
                    try {
                        // The error JSON is decoded into the OTP model so that its fields travel
                        // with the error. Any exception while decoding goes to the catch, which
                        // posts the error without data.
                        val data = Gson().fromJson(
                            details,
                            OTPResponse::class.java
                        )

                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                data,
                                call.request()
                            )
                        )
                    } catch (err: Exception) {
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
