/*
 * Maps the outcome of a Retrofit call returning SaldoUpdateResponse onto Resource values in the
 * LiveData the caller provides. A network or conversion failure becomes an error with status 0. An
 * HTTP error becomes an error with the server's status code. A success with a body becomes a
 * success Resource with its status. In the error case, the server's error JSON is decoded into
 * SaldoUpdateResponse when possible, so observers can read server-supplied fields from the data
 * slot of the failed Resource. Each Resource carries the Request that produced it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.SaldoUpdateResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaldoUpdateCallback(private val dataResponse: MutableLiveData<Resource<SaldoUpdateResponse>>) :
    Callback<SaldoUpdateResponse> {
    override fun onFailure(call: Call<SaldoUpdateResponse>, t: Throwable) {
        // postValue works from any thread, but several posts made before the main thread runs may
        // dispatch only the latest value to observers.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<SaldoUpdateResponse>,
        response: Response<SaldoUpdateResponse>
    ) {
        // The success status is taken from response.code(), so a 200 and a 201 both arrive as
        // success, each with its own number.
        if (response.isSuccessAndNotNull()) {
            // A null body at this point silently ends the callback without posting any Resource.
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
            // A failed response without an error body falls through and leaves the LiveData
            // unchanged.
            if (response.errorBody() != null) {
                // The body stream is consumed here; reading errorBody() again afterwards would not
                // return the same content.
                val errorBodyString = response.errorBody()?.string()
                if (errorBodyString.isNotNull()) {
                    try {
                        // For a 422 whose body parses, observers receive Resource.error(reason
                        // phrase, 422, decoded object, request).
                        val errorResponse =
                            Gson().fromJson(errorBodyString, SaldoUpdateResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                errorResponse,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // A parse exception is swallowed here, and the HTTP message and code are
                        // still delivered with null data.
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
                    // This branch posts the same null-data error as the parse-failure path, so
                    // observers cannot tell these two cases apart.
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
