/*
 * Wraps the responses of a StickyPromoResponse Retrofit call in Resource objects and posts them to
 * the supplied LiveData. Transport failures become an error with code 0, and successful replies
 * become a success holding the body. Other replies become an error whose data is the error body
 * parsed by Gson. That data is null when isNotNull rejects the text or when parsing fails.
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

class StickySearchUplineCallback(
    private val dataResponse: MutableLiveData<Resource<StickyPromoResponse>>
) : Callback<StickyPromoResponse> {
    override fun onFailure(call: Call<StickyPromoResponse>, t: Throwable) {
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<StickyPromoResponse>, response: Response<StickyPromoResponse>,
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(),call.request()))
            }
        } else {
            response.errorBody()?.let {
                it.string().let { str ->
                    if (str.isNotNull()) {
                        try {
                            // A new Gson instance is built for each error reply. The parsed value
                            // may be only partly filled, because Gson leaves fields that are
                            // missing from the JSON at their defaults.
                            val errorResponse = Gson().fromJson(str, StickyPromoResponse::class.java)
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(), response.code(),errorResponse,call.request()
                                )
                            )
                        } catch (e: Exception) {
                            dataResponse.postValue(
                                Resource.error(response.message(), response.code(), null,call.request())
                            )
                        }
                    } else {
                        // This has the same error shape as the catch branch: the message and
                        // status come from the reply, with no parsed data.
                        dataResponse.postValue(
                            Resource.error(response.message(), response.code(), null,call.request())
                        )
                    }
                }
            }
        }
    }
}
