/*
 * Adapts an asynchronous Retrofit call for ListProvinceResponse into Resource values posted to a
 * caller-owned LiveData. A successful reply posts the body. An HTTP error posts an error Resource
 * built from the status, the message and, when it parses, the error body. A transport failure
 * posts an error with code 0. postValue makes each result safe to deliver from the callback
 * thread.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData

import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListProvinceResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PostProvinceListCallback(
    private val dataResponse: MutableLiveData<Resource<ListProvinceResponse>>
) : Callback<ListProvinceResponse> {
    override fun onResponse(
        call: Call<ListProvinceResponse>,
        response: Response<ListProvinceResponse>
    ) {
        // A null body after this check leaves the LiveData untouched.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            // An error body can be consumed only once, so string() is called a single time here; a
            // missing error body posts nothing.
            response.errorBody()?.let { errorBody ->
                errorBody.string().takeIf { it.isNotNull() }?.let {
                    try {
                        // The server is assumed to send errors in the same JSON shape as a
                        // success, so Gson parses them into ListProvinceResponse.
                        val responseObj =
                            Gson().fromJson(it, ListProvinceResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                responseObj,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // On malformed JSON, Gson throws and the error is posted without data.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                null,
                                call.request()
                            )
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

    override fun onFailure(call: Call<ListProvinceResponse>, t: Throwable) {
        // With no HTTP exchange, 0 fills the code slot.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }
}
