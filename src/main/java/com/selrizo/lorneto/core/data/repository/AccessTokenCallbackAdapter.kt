/*
 * Turns the outcome of a Retrofit token call into a call to a plain Kotlin callback with a
 * TokenResponse. A successful body is passed on unchanged. An error body is parsed with Gson into
 * the same type and stamped with the HTTP status code and message. A blank or unparsable error
 * body, and any transport failure, produce a freshly constructed TokenResponse instead.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.TokenResponse
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AccessTokenCallbackAdapter(
    private val callback: (TokenResponse) -> Unit
) : Callback<TokenResponse> {
    override fun onResponse(
        call: Call<TokenResponse>,
        response: Response<TokenResponse>
    ) {
        // On success the body is handed over as received, and rc and rd are left untouched; they
        // are only written on the error path.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let { body ->
                callback(body)
            }
        } else {
            // If errorBody() is null, no callback is made at all. Calling string() consumes the
            // body, so it can be read only once.
            response.errorBody()?.let { responseBody ->
                responseBody.string().takeIf { it.isNotNull() }?.let { responseString ->
                    try {
                        val baseResponse = Gson().fromJson(
                            responseString,
                            TokenResponse::class.java
                        ).apply {
                            // The HTTP status and reason phrase, for example 401 and its message,
                            // replace any rc and rd values the JSON contained.
                            rc = response.code()
                            rd = response.message()
                        }
                        callback(baseResponse)
                    } catch (exception: Exception) {
                        // Malformed JSON lands here and the callback still receives a value, a
                        // default TokenResponse.
                        callback(TokenResponse())
                    }
                } ?: run {
                    callback(TokenResponse())
                }
            }
        }
    }

    override fun onFailure(
        call: Call<TokenResponse>,
        t: Throwable
    ) {
        // A transport failure gives the same default TokenResponse as an unparsable error body, so
        // the callback cannot tell the two apart.
        callback(TokenResponse())
    }
}
