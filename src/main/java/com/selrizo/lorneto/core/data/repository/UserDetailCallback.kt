/*
 * Converts a Retrofit call returning UserResponse into a Resource posted to the supplied
 * MutableLiveData. onFailure covers calls that never got an HTTP response and posts an error with
 * code 0. onResponse posts a success with the body, or an error holding the HTTP code, the reason
 * phrase and, when it parses, the error body as UserResponse. The request is attached in every
 * case, and each path posts at most one value.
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

/**
 * Callback for UserResponse that wraps the response in Resource
 */
class UserDetailCallback(
    private val dataResponse: MutableLiveData<Resource<UserResponse>>
) : Callback<UserResponse> {
   
    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        // When the throwable has no message, toString yields "null" as the error text.
        dataResponse.postValue(Resource.error(t.message.toString(), code = 0, data = null, request = call.request()))
    }

    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        if (response.isSuccessAndNotNull()) {
            // With a null body no value is posted, even after the success check.
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }

        } else {
            response.errorBody()?.let {
                // The error body is consumed by string(), so its text is taken once into
                // jsonString.
                val jsonString = it.string()
                if (isNotNull(jsonString)) {
                    try {
                        // Decoding the error JSON as UserResponse gives observers the server's
                        // fields as data on the error.
                        val errorResponse: UserResponse =
                            Gson().fromJson(jsonString, UserResponse::class.java)

                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                errorResponse,
                                call.request()
                            )
                        )
                    } catch (ex: Exception) {
                       
                        // Malformed or mismatched error JSON still yields an error, carrying the
                        // HTTP code but no data.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                data = null,
                                code = response.code(),
                                request = call.request()
                            )
                        )
                    }
                } else {
                    // Text that fails isNotNull is reported like a parse failure, with null data.
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            data = null,
                            code = response.code(),
                            request = call.request()
                        )
                    )
                }

            }

        }
    }
}
