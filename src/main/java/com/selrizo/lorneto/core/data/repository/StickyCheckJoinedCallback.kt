/*
 * Delivers the outcome of a Retrofit call typed to StickyPromoResponse into the constructor's
 * MutableLiveData as a Resource. Every path uses postValue, so the callback may run on any thread
 * and observers still get the value on the main thread. If several posts land before dispatch,
 * observers see only the latest. Error replies keep the HTTP status and message, and they carry
 * the parsed object when the error body parses as StickyPromoResponse.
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

class StickyCheckJoinedCallback(
    private val dataResponse: MutableLiveData<Resource<StickyPromoResponse>>
) : Callback<StickyPromoResponse> {
    override fun onFailure(call: Call<StickyPromoResponse>, t: Throwable) {
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<StickyPromoResponse>, response: Response<StickyPromoResponse>,
    ) {
        // A success Resource is posted only when this check passes and the body is non-null. The
        // original request travels with every Resource, whether success or error.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let {
                it.string().let { str ->
                    if (str.isNotNull()) {
                        try {
                            // A malformed or differently shaped error body makes Gson throw, and
                            // the catch turns that into an error with null data.
                            val errorResponse = Gson().fromJson(str, StickyPromoResponse::class.java)
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(),
                                    response.code(),
                                    errorResponse,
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
