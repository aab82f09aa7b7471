/*
 * Turns the result of a Retrofit call that returns CartResponse into a Resource, which it posts to
 * the MutableLiveData the caller passes in, so observers never handle the raw Retrofit callbacks.
 * Retrofit invokes either onFailure or onResponse for an enqueued call, and each path posts at
 * most one Resource, always tagged with the call's request. Transport failures carry status 0.
 * HTTP errors keep their real status code plus the error body parsed as CartResponse when that
 * parse works. The class keeps no state of its own beyond the LiveData it writes to.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.CartResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CartUpdateCallback(private val dataResponse: MutableLiveData<Resource<CartResponse>>) :
    Callback<CartResponse> {
    override fun onFailure(call: Call<CartResponse>, t: Throwable) {
        // Status 0 marks a failure with no HTTP response at all, since real HTTP codes are never
        // 0; a null throwable message reaches observers as the text "null" through Kotlin's
        // nullable toString.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<CartResponse>,
        response: Response<CartResponse>
    ) {
        // Only this branch can produce a success Resource; if body() is still null here, the let
        // block is skipped and nothing is posted.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let { baseResponse ->
                val status = response.code()
                dataResponse.postValue(
                    Resource.success(
                        baseResponse,
                        status,
                        call.request()
                    )
                )
            }
        } else {
            // When there is no error body, this branch posts nothing, so observers are not
            // notified and the LiveData keeps its previous value.
            if (response.errorBody() != null) {
                // OkHttp's string() reads and closes the body, so it can be consumed only once; it
                // is read into a local before parsing.
                val errorBodyString = response.errorBody()?.string()
                if (errorBodyString.isNotNull()) {
                    try {
                        // The error payload is parsed with the same model as a success; for
                        // example, a 400 with a JSON body yields Resource.error(message, 400,
                        // parsed object, request).
                        val errorResponse =
                            Gson().fromJson(errorBodyString, CartResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                errorResponse,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // Gson throws on malformed JSON, so this catch still reports the message
                        // and status code, with no data attached.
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
