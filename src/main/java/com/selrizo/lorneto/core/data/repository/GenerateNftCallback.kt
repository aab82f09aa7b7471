/*
 * Adapts a Retrofit callback for NftResponse into Resource values posted on a caller-supplied
 * LiveData, which the caller observes to learn whether NFT generation worked. onResponse splits
 * replies into success, or error with the body parsed by Gson where possible. onFailure covers
 * calls that produced no reply at all. The request is attached to every posted Resource, so
 * observers can tell which call a result belongs to.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.nft.NftResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GenerateNftCallback(private val dataResponse: MutableLiveData<Resource<NftResponse>>) :
    Callback<NftResponse> {
    override fun onResponse(
        call: Call<NftResponse>,
        response: Response<NftResponse>
    ) {
        // Both conditions are evaluated because `and` does not short-circuit. A reply that passes
        // isSuccessAndNotNull but whose code differs from RC().SUCCESS is treated as an error.
        if (response.isSuccessAndNotNull() and (response.code() == RC().SUCCESS)) {
            response.body()?.let {
                // postValue can be called from any thread and hands the value to observers on the
                // main thread. If several values are posted before that happens, only the last is
                // delivered.
                dataResponse.postValue(
                    Resource.success(
                        it,
                        response.code(),
                        call.request()
                    )
                )
            }

        } else {
            val errorBody = response.errorBody()
            errorBody?.let {
                // Reading the error body consumes it, so it can only be read once.
                val errorBodyString = it.string()
                if (errorBodyString.isNotNull()) {
                    try {
                        // The error payload is parsed into NftResponse itself, so error data and
                        // success data reach observers through the same type.
                        val jObjError =
                            Gson().fromJson(errorBodyString, NftResponse::class.java)

                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                jObjError,
                                call.request()
                            )
                        )
                    } catch (t: Exception) {
                        // Parsing failed, for example on text that is not JSON, so the error is
                        // posted with null data.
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

    override fun onFailure(call: Call<NftResponse>, t: Throwable) {
        // Transport failures have no response, so the code is 0 and the message comes from the
        // throwable.
        dataResponse.postValue(
            Resource.error(
                t.message.toString(), 0,
                null,
                call.request()
            )
        )
    }
}
