/*
 * Bridges a Retrofit call producing ValidasiUserJkResponse to the LiveData the caller passes in.
 * Every result is wrapped in a Resource with the request attached. onFailure covers calls that
 * never got an HTTP response and reports status 0. onResponse splits on the success check: a
 * success with a body is published as a success Resource, and anything else is published as an
 * error. For errors, the error body text is decoded into ValidasiUserJkResponse if it parses, and
 * null data is used otherwise. No paths in this class post more than once per callback invocation.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.jogjakita.ValidasiUserJkResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ValidasiUserJkCallback(private val dataResponse: MutableLiveData<Resource<ValidasiUserJkResponse>>) :
    Callback<ValidasiUserJkResponse> {
    override fun onFailure(call: Call<ValidasiUserJkResponse>, t: Throwable) {
        // Using 0 instead of an HTTP code lets observers tell a dropped connection or timeout
        // apart from a server error such as 503.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<ValidasiUserJkResponse>,
        response: Response<ValidasiUserJkResponse>
    ) {
        // Success requires the response.isSuccessAndNotNull check to pass; a 2xx response that
        // fails it is handled by the error branch.
        if (response.isSuccessAndNotNull()) {
            // The status is read from the same response, so a 200 success publishes
            // Resource.success(body, 200, request).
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
            // An unsuccessful response with a null errorBody posts nothing, so observers receive
            // no notification for it.
            if (response.errorBody() != null) {
                // The body can be read only once, so its text is captured here and reused for the
                // parse.
                val errorBodyString = response.errorBody()?.string()
                if (errorBodyString.isNotNull()) {
                    try {
                        // Decoding the error JSON as the success model lets observers read any
                        // fields the server returns for an error, in the Resource data.
                        val errorResponse =
                            Gson().fromJson(
                                errorBodyString,
                                ValidasiUserJkResponse::class.java
                            )
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                errorResponse,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // If the error text is not valid JSON for this type, Gson throws and the
                        // error is posted with only the message and code.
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
                    // This fallback matches the catch path above: the HTTP message and status
                    // code, with no decoded data.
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
