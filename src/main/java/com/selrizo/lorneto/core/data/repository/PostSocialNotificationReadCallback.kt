/*
 * Converts the result of a Retrofit BaseResponse call into a Resource posted to the given
 * MutableLiveData. Unlike the other callbacks of this shape, success here rests only on
 * isSuccessAndNotNull, with no RC().SUCCESS comparison. Error replies have their body parsed into
 * BaseResponse when Gson can read it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostSocialNotificationReadCallback(private val dataResponse: MutableLiveData<Resource<BaseResponse>>) :
    Callback<BaseResponse?> {

    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
        // No reply was received, so the status code passed is 0; a missing throwable message posts
        // as "null".
        val message = t.message.toString()
        dataResponse.postValue(Resource.error(message, 0, null, call.request()))
    }

    override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
        // Any response passing this one check is treated as success, whatever its status code; if
        // body() is still null, nothing is posted.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(
                        it, response.code(), request = call.request()
                    )
                )
            }
        } else {
            // A null error body leaves the LiveData untouched; string() consumes the body, so it
            // is read into errorString once.
            response.errorBody()?.let {
                val errorString = it.string()
                if (errorString.isNotNull()) {
                    try {
                        val error = Gson().fromJson(errorString, BaseResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                error,
                                call.request()
                            )
                        )
                    } catch (_: Exception) {
                        // Gson threw on the error text, so the error carries the HTTP message and
                        // code with no parsed body.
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
