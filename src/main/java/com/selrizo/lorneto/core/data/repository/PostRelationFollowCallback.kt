/*
 * Adapts a Retrofit BaseResponse callback into Resource values posted on the caller's
 * MutableLiveData, which is its only state. Transport failures, successful replies and HTTP errors
 * each become one Resource, and every one carries call.request() so observers can match it to the
 * request it answers.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostRelationFollowCallback(private val dataResponse: MutableLiveData<Resource<BaseResponse>>) :
    Callback<BaseResponse?> {

    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
        // Kotlin's toString on a null message gives the text "null"; the status passed is 0
        // because no HTTP reply was received.
        val message = t.message.toString()
        dataResponse.postValue(Resource.error(message, 0, null, call.request()))
    }

    override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
        // Both tests must pass; if body() is then null, nothing is posted and observers keep their
        // last value.
        if (response.isSuccessAndNotNull() and (response.code() == RC().SUCCESS)) {
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(
                        it, response.code(), request = call.request()
                    )
                )
            }
        } else {
            response.errorBody()?.let {
                // string() consumes and closes the OkHttp error body, so it is read only once,
                // before parsing.
                val errorString = it.string()
                if (errorString.isNotNull()) {
                    // Gson throws on malformed JSON; the catch below still posts an error with the
                    // same message and code, just without a parsed body.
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
