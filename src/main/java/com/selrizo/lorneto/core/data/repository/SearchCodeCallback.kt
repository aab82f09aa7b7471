/*
 * Reports a ClaimCodeResponse Retrofit call through a Resource posted to the supplied LiveData. A
 * successful response posts Resource.success with the body. An unsuccessful one tries to recover a
 * ClaimCodeResponse from the error body JSON and posts Resource.error with it. A network failure
 * posts Resource.error with code 0 and no data, and the originating request travels with each
 * Resource.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ClaimCodeResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The LiveData is owned by the caller, and this callback only writes to it through postValue.
 */
class SearchCodeCallback(private val dataResponse: MutableLiveData<Resource<ClaimCodeResponse>>) :
    Callback<ClaimCodeResponse> {
    override fun onResponse(
        call: Call<ClaimCodeResponse>,
        response: Response<ClaimCodeResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let {
                // The whole error body is pulled into memory as text, and the stream cannot be
                // read a second time.
                val json = it.string()
                when {
                    // When this check fails, the error is posted with null data instead of
                    // attempting a parse.
                    json.isNotNull() -> {
                        try {
                            val result =
                                Gson().fromJson(json, ClaimCodeResponse::class.java)
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(),
                                    response.code(),
                                    result,
                                    call.request()
                                )
                            )
                        } catch (ex: Exception) {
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

                    else -> {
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

    override fun onFailure(call: Call<ClaimCodeResponse>, t: Throwable) {
        // With no response there is no status, so 0 is used, and a null throwable message becomes
        // the string "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }
}
