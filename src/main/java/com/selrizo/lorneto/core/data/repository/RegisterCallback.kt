/*
 * Converts a registration call's outcome into a Resource of UserResponse and posts it to the
 * LiveData passed to the constructor. Retrofit invokes onResponse for any HTTP reply and onFailure
 * when no usable reply arrives. Both methods post at most one value, built with the status code
 * and the originating request. For error statuses the error body is parsed as UserResponse, so
 * messages the server put in that shape still reach observers.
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

class RegisterCallback(private val dataResponse: MutableLiveData<Resource<UserResponse>>) :
    Callback<UserResponse> {
    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        if (response.isSuccessAndNotNull()) {
            // The let guards against a null body, and in that case no value is posted at all.
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let {
                // string() consumes the error stream, so the text must be kept in this local
                // before parsing.
                val stringify = it.string()
                if (stringify.isNotNull())
                    try {
                        val res =
                            Gson().fromJson<UserResponse>(
                                stringify,
                                UserResponse::class.java
                            )
                        // The error keeps the HTTP reason phrase as its message. The parsed
                        // UserResponse goes in the data slot, and observers read server details
                        // from there.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                res,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // Malformed JSON makes Gson throw. The error then goes out with the same
                        // code and message but null data.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                null,
                                call.request()
                            )
                        )
                    } else dataResponse.postValue(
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

    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        // Code 0 marks a failure with no HTTP status, such as a lost connection.
        dataResponse.postValue(
            Resource.error(
                t.message.toString(),
                0,
                null,
                call.request()
            )
        )
    }
}
