/*
 * Passes a TokenResponse to a plain Kotlin lambda instead of LiveData. A successful response hands
 * over its body. A failed one hands over the parsed error body with the HTTP status copied in, or
 * an empty TokenResponse when parsing is not possible. The lambda runs on the thread Retrofit uses
 * for callbacks.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.TokenResponse
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lambda callback for TokenResponse
 */
class TokenFunctionCallback(
    private val callback: (TokenResponse) -> Unit
) : Callback<TokenResponse> {
   
    /**
     * Transport failures do not invoke the lambda, so it runs only when an HTTP response arrives.
     */
    override fun onFailure(call: Call<TokenResponse>, t: Throwable) {}

    override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                callback.invoke(it)

            }
        } else {
            response.errorBody()?.let {
                val jsonString = it.string()
                if (isNotNull(jsonString)) {
                    try {
                        val errorResponse: TokenResponse =
                            Gson().fromJson(jsonString, TokenResponse::class.java)
                        // rc and rd are overwritten with the HTTP code and reason phrase,
                        // replacing any values parsed from the JSON; a 401 sets rc to 401.
                        errorResponse.rc = response.code()
                        errorResponse.rd = response.message()
                        callback.invoke(errorResponse)
                    } catch (ex: Exception) {
                       
                        // A default-constructed TokenResponse is passed, carrying none of the HTTP
                        // status.
                        callback.invoke(TokenResponse())
                    }
                } else {
                    callback.invoke(TokenResponse())
                }
            }
        }
    }
}
