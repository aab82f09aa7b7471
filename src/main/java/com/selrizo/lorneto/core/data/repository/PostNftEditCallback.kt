/*
 * Bridges a Retrofit call for NftEditResponse to a LiveData of Resource values supplied by the
 * caller. onFailure posts an error with code 0 and the throwable's message. onResponse posts a
 * success only when the extension check passes and the code equals RC().SUCCESS; otherwise it
 * builds an error from the HTTP message, the code and the error body parsed by Gson. Every post
 * includes call.request() for the observer.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.nft.NftEditResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostNftEditCallback(private val dataResponse: MutableLiveData<Resource<NftEditResponse>>) :
    Callback<NftEditResponse> {
    /**
     * Code 0 marks that no HTTP status was received; toString turns a null message into "null".
     */
    override fun onFailure(call: Call<NftEditResponse>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(t.message.toString(), 0, null, call.request())
        )
    }

    override fun onResponse(
        call: Call<NftEditResponse>,
        response: Response<NftEditResponse>
    ) {
        // Both conditions must hold; the code comparison narrows success to exactly RC().SUCCESS
        // rather than whatever the extension accepts.
        if (response.isSuccessAndNotNull()
            and (response.code() == RC().SUCCESS)
        ) {
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(it, response.code(), call.request())
                )
            }
        } else {
            response.errorBody()?.let {
                dataResponse.apply {
                    // The error body stream is consumed by string(), so the text is read once into
                    // data.
                    val data = it.string()
                    if (data.isNotNull()) {
                        try {
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(),
                                    response.code(),
                                    Gson().fromJson(
                                        data,
                                        NftEditResponse::class.java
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
                        // Taken when the error text fails the isNotNull extension check; the error
                        // is posted with the message and code but no data.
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
