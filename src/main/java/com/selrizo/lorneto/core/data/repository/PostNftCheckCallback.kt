/*
 * Posts the outcome of a Retrofit call returning NftCheckResponse into a caller-supplied LiveData
 * as Resource values. Beyond the extension's success check, the success path also requires the
 * status code to equal RC().SUCCESS, so a response failing either test is handled by the
 * error-body branch. Errors carry the HTTP message and code, with data parsed by Gson from the
 * error body, or null when parsing throws.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.nft.NftCheckResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostNftCheckCallback(private val dataResponse: MutableLiveData<Resource<NftCheckResponse>>) :
    Callback<NftCheckResponse> {
    override fun onFailure(call: Call<NftCheckResponse>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(t.message.toString(), 0, null, call.request())
        )
    }

    override fun onResponse(
        call: Call<NftCheckResponse>,
        response: Response<NftCheckResponse>
    ) {
        // Both operands of the infix and are evaluated and both must be true; a response whose
        // code differs from RC().SUCCESS takes the else branch even if the first check passes.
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
                    // Reading string() consumes the error body, so the text is held in data for
                    // the Gson attempt.
                    val data = it.string()
                    if (data.isNotNull()) {
                        try {
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(),
                                    response.code(),
                                    Gson().fromJson(
                                        data,
                                        NftCheckResponse::class.java
                                    ),
                                    call.request()
                                )
                            )
                        } catch (e: Exception) {
                            // Fallback when the error text does not deserialize as
                            // NftCheckResponse: it posts the same message and code, with no data.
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
