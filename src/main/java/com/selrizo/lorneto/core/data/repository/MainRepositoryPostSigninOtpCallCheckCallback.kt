/*
 * Delivers the answer to the OTP sign-in check call as a Resource<UserResponse> on the caller's
 * LiveData. A network failure and an HTTP error each produce one error post, and a body that
 * passes the success check produces one success post. The request object is attached every time,
 * so observers can tell which call produced the value.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainRepositoryPostSigninOtpCallCheckCallback(
    private val dataResponse: MutableLiveData<Resource<UserResponse>>
): Callback<UserResponse> {
    /**
     * On Failure Request
     */
    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        // Status 0 marks a failure with no server response. When the exception has no message, the
        // text becomes "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    /**
     * On Response Request
     */
    override fun onResponse(
        call: Call<UserResponse>,
        response: Response<UserResponse>
    ) {
        // The success check comes from a shared extension. When it holds, the body and its status
        // code are posted.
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
                // string() drains and closes the error body in a single read.
                val details = it.string()
                if(details.isNotNull()) {
                    try {
                        // A UserResponse parsed from the error JSON lets observers read
                        // server-side details. A malformed body throws into the catch, which posts
                        // null data with the same code and message.
                        val data = Gson().fromJson(
                            details,
                            UserResponse::class.java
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
