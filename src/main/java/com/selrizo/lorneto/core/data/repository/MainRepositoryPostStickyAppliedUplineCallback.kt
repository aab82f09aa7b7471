/*
 * Relays the outcome of a Retrofit call returning StickyPromoResponse to a LiveData of Resource
 * owned by the caller. A failed transport posts an error with code 0, and a successful reply posts
 * its body. Other replies post an error whose payload is the error body decoded as
 * StickyPromoResponse, or null if decoding throws or the body text is rejected. The status code
 * and the originating request accompany every posted value.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.nft.StickyPromoResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MainRepositoryPostStickyAppliedUplineCallback(
    private val dataResponse: MutableLiveData<Resource<StickyPromoResponse>>
) : Callback<StickyPromoResponse> {

    override fun onFailure(call: Call<StickyPromoResponse>, t: Throwable) {
        // Code 0 separates this no-response case from real HTTP errors.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<StickyPromoResponse>, response: Response<StickyPromoResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let { dataResponse.postValue(Resource.success(it, response.code(), call.request())) }
        } else {
            // No error body means no post at all, leaving the LiveData unchanged.
            response.errorBody()?.let { errorBody ->
                errorBody.string().run {
                    if (isNotNull()) {
                        try {
                            val result = Gson().fromJson(this, StickyPromoResponse::class.java)
                            // For example, a 400 reply with a valid JSON error body posts
                            // error(message, 400, parsed StickyPromoResponse, request).
                            dataResponse.postValue(Resource.error(response.message(), response.code(), result, call.request()))
                        } catch (e: Exception) {
                            dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                        }
                    } else {
                        // The code and reason phrase still reach observers, only without a
                        // payload.
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                }
            }
        }
    }

}
