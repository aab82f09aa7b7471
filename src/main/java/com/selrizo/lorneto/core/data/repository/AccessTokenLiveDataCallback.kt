/*
 * Publishes the outcome of a Retrofit token call into a MutableLiveData as a Resource, and every
 * posted value carries the HTTP code and the Call's request. A successful body becomes a success
 * Resource. An error status becomes an error Resource whose data is the Gson-parsed error body
 * with code and message written into it, or null when that body is blank or cannot be parsed. A
 * transport failure posts an error with code 0. Using postValue lets these callbacks run on any
 * thread, and observers receive the value on the main thread.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.TokenResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AccessTokenLiveDataCallback(
    private val dataResponse: MutableLiveData<Resource<TokenResponse>>
) : Callback<TokenResponse> {
    override fun onResponse(
        call: Call<TokenResponse>,
        response: Response<TokenResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            // The status code and the originating request are attached alongside the body.
            response.body()?.let { body ->
                dataResponse.postValue(
                    Resource.success(body, response.code(), call.request())
                )
            }
        } else {
            // A null errorBody posts nothing, so observers keep whatever value they had before.
            response.errorBody()?.let { responseBody ->
                responseBody.string().takeIf { it.isNotNull() }?.let { responseString ->
                    try {
                        val baseResponse = Gson().fromJson(
                            responseString,
                            TokenResponse::class.java
                        ).apply {
                            // The parsed object takes rc and rd from the HTTP status and reason
                            // phrase, overriding any values in the JSON, and is then posted as the
                            // Resource's data.
                            rc = response.code()
                            rd = response.message()
                        }
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                baseResponse,
                                call.request()
                            )
                        )
                    } catch (exception: Exception) {
                        // A parse failure still posts an error with the HTTP code and message,
                        // only without data.
                        dataResponse.postValue(
                            Resource.error(response.message(), response.code(), null, call.request())
                        )
                    }
                } ?: run {
                    dataResponse.postValue(
                        Resource.error(response.message(), response.code(), null, call.request())
                    )
                }
            }
        }
    }

    override fun onFailure(
        call: Call<TokenResponse>,
        t: Throwable
    ) {
        // A transport failure has no HTTP status, so the code is 0. The message comes from the
        // Throwable and becomes the text "null" if it has none.
        dataResponse.postValue(
            Resource.error(t.message.toString(), 0, null, call.request())
        )
    }
}
