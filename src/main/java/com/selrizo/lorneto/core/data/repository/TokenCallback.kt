/*
 * Delivers the result of a Retrofit call for TokenResponse to a MutableLiveData as a Resource. A
 * network failure becomes an error with code 0 and the throwable's message. A successful response
 * with a body becomes a success. A failed response becomes an error whose data is the error body
 * parsed as TokenResponse, or null when that text fails isNotNull or cannot be parsed. Each
 * Resource also carries call.request(), so observers can tell which request it answers.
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

/**
 * Callback for TokenResponse that wraps the response in Resource
 */
class TokenCallback(
    private val dataResponse: MutableLiveData<Resource<TokenResponse>>
) : Callback<TokenResponse> {
   
    override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
        // A null throwable message turns into the string "null" through toString.
        dataResponse.postValue(Resource.error(t.message.toString(), code = 0, data = null, request = call.request()))
    }

    override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
        if (response.isSuccessAndNotNull()) {
            // Nothing is posted when body() is null, even if the success check passed.
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }

        } else {
            response.errorBody()?.let {
                // string() drains the error body stream, so it must not be called a second time on
                // the same body.
                val jsonString = it.string()
                if (isNotNull(jsonString)) {
                    try {
                        // The error JSON is decoded into TokenResponse so its fields reach
                        // observers alongside the HTTP status.
                        val errorResponse: TokenResponse =
                            Gson().fromJson(jsonString, TokenResponse::class.java)

                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                errorResponse,
                                call.request()
                            )
                        )
                    } catch (ex: Exception) {
                       
                        // Any exception from parsing lands here and yields an error with the HTTP
                        // status and no data.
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
                    // An error body whose text fails isNotNull is reported the same way as a parse
                    // failure.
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
