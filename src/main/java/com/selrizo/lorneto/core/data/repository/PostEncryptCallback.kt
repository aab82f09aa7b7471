/*
 * Delivers the result of a Retrofit call returning EncryptResponse to the caller-supplied LiveData
 * as Resource values. A failure without an HTTP response becomes an error with code 0, and a
 * successful response posts its body with its status. Any other response posts an error whose data
 * is the error body parsed by Gson into EncryptResponse, or null if that parse throws.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.EncryptResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * postValue is used throughout, so callbacks may arrive on any thread; if several posts happen
 * before the main thread runs, observers see only the last.
 */
class PostEncryptCallback(
    private val dataResponse: MutableLiveData<Resource<EncryptResponse>>
) : Callback<EncryptResponse> {

    override fun onFailure(call: Call<EncryptResponse>, t: Throwable) {
        "onResponse Failure: ${t.message}"
        dataResponse.postValue(
            Resource.error(t.message.toString(), 0, null, call.request())
        )
    }

    override fun onResponse(
        call: Call<EncryptResponse>,
        response: Response<EncryptResponse>
    ) {
        // The body is treated as a success only when the isSuccessAndNotNull extension check
        // passes; everything else falls to the error-body branch.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(it, response.code(), call.request())
                )
            }
        } else {
            response.errorBody()?.let { error ->
                dataResponse.apply {
                    // The error body can be read only once, so its text is captured here before
                    // the parse attempt.
                    val responseData = error.string()
                    if (responseData.isNotNull()) {
                        try {
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(),
                                    response.code(),
                                    Gson().fromJson(
                                        responseData,
                                        EncryptResponse::class.java
                                    ),
                                    call.request()
                                )
                            )
                        } catch (e: Exception) {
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
}
