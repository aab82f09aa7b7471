/*
 * Turns the outcome of an asynchronous Retrofit call for NftSearchResponse into a Resource and
 * posts it to the caller's LiveData. Retrofit calls onFailure when no HTTP response arrives and
 * onResponse otherwise. Each path posts at most one value, either a success carrying the body or
 * an error carrying the message, the status and the request.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.nft.NftSearchResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainRepositoryPostSearchNftCallback(
    private val dataResponse: MutableLiveData<Resource<NftSearchResponse>>
): Callback<NftSearchResponse> {
    /**
     * On Failure Request
     */
    override fun onFailure(call: Call<NftSearchResponse>, t: Throwable) {
        // Code 0 is passed because no HTTP status exists here. A Throwable without a message
        // becomes the text "null" through Kotlin's nullable toString.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    /**
     * On Response Request
     */
    override fun onResponse(
        call: Call<NftSearchResponse>,
        response: Response<NftSearchResponse>
    ) {
        // The shared extension check decides success. The body is then wrapped with the real
        // status code, for example 200.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(
                        it,
                        response.code(),
                        call.request()
                    )
                )
            }
        } else {
            response.errorBody()?.let {
                // string() reads the whole error body and closes it, so this stream can be
                // consumed only once.
                val details = it.string()
                if(details.isNotNull()) {
                    try {
                        // The error JSON is parsed with the success model so that server fields
                        // reach observers. A parse exception drops to the catch below, which keeps
                        // the same message and code but sends null data.
                        val data = Gson().fromJson(
                            details,
                            NftSearchResponse::class.java
                        )

                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                data,
                                call.request()
                            )
                        )
                    } catch (err: Exception) {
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
