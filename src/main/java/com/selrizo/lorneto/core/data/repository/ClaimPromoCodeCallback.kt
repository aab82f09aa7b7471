/*
 * Relays the result of a Retrofit call for ClaimCodePromoResponse into the caller's LiveData as a
 * Resource, so the caller enqueues the call with this callback and observes that LiveData instead
 * of handling Retrofit directly.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.nft.ClaimCodePromoResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClaimPromoCodeCallback(
    private val dataResponse: MutableLiveData<Resource<ClaimCodePromoResponse>>
) : Callback<ClaimCodePromoResponse> {

    override fun onFailure(
        call: Call<ClaimCodePromoResponse>,
        t: Throwable
    ) {
        // Code 0 marks that no HTTP response arrived, apart from real statuses; a null throwable
        // message becomes the text "null" via toString.
        dataResponse.postValue(Resource.error(t.message.toString(), code = 0, data = null, request = call.request()))
    }

    override fun onResponse(
        call: Call<ClaimCodePromoResponse>,
        response: Response<ClaimCodePromoResponse>
    ) {
        if (response.isSuccessAndNotNull()){
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, code = response.code(), request = call.request()))
            }
        } else {
            response.errorBody()?.let {
                // string() consumes the error stream, which can be read only once, so its text is
                // held here.
                val errorResult = it.string()
                if (errorResult.isNotNull()) {
                    try {
                        // A 400 whose error JSON fits this response type still posts parsed data
                        // beside the reason phrase from message().
                        val obj = Gson().fromJson(errorResult, ClaimCodePromoResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                data = obj,
                                code = response.code(),
                                request = call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // Gson throws on malformed JSON; the status and reason phrase are still
                        // posted, with no data.
                        dataResponse.postValue(Resource.error(response.message(), data = null, code = response.code(), request = call.request()))
                    }
                } else {
                    dataResponse.postValue(Resource.error(response.message(), data = null, code = response.code(), request = call.request()))
                }
            }
        }
    }
}
