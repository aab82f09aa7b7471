/*
 * Converts a UserResponse call's outcome into a Resource and posts it to the LiveData the caller
 * owns. A success posts the body with its code and request. An error status posts an error that
 * carries the error body parsed as UserResponse when possible, or null data when not. A transport
 * failure posts the throwable's message with code 0. postValue moves delivery to the main thread,
 * and when several values are posted quickly, observers may see only the latest.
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

class RegisterV2Callback(private val dataResponse: MutableLiveData<Resource<UserResponse>>) :
    Callback<UserResponse> {
    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        // Every value below is posted only if a non-null body or error body exists. Otherwise this
        // callback stays silent.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let {
                // Reading string() uses up the error body, so the text is stored once and handed
                // to Gson.
                val stringify = it.string()
                if (stringify.isNotNull())
                    try {
                        val res =
                            Gson().fromJson<UserResponse>(
                                stringify,
                                UserResponse::class.java
                            )
                        // The parsed object, possibly null if Gson returns none, goes in as data
                        // alongside the reason phrase and status.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                res,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // This catch covers any Exception from parsing, so a bad error payload
                        // never escapes the callback.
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
        // Code 0 separates failures that got no reply from real HTTP statuses.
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
