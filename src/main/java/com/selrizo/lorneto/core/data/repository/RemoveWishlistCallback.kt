/*
 * Relays the result of a Retrofit call returning WishlistResponse2 into a caller-owned
 * MutableLiveData as a Resource. A successful response posts its body with the HTTP code. A
 * non-success response posts an error Resource whose data is the error body parsed as
 * WishlistResponse2, or null when parsing fails, and a transport failure posts an error with code
 * 0. Every posted value also carries call.request().
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.WishlistResponse2
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoveWishlistCallback(private val dataResponse: MutableLiveData<Resource<WishlistResponse2>>) :
    Callback<WishlistResponse2> {
    override fun onFailure(call: Call<WishlistResponse2>, t: Throwable) {
        // With no HTTP response there is no status to report, so 0 is the code and the throwable's
        // message, possibly the text "null", is the error text.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<WishlistResponse2>,
        response: Response<WishlistResponse2>
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                // postValue may be called from any thread; the observer receives the value later
                // on the main thread.
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let {
                // The raw error body can be consumed only once, so its text is captured before
                // parsing.
                val errorBody = it.string()
                if (errorBody.isNotNull()) {
                    try {
                        val modelError =
                            Gson().fromJson(errorBody, WishlistResponse2::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                modelError,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // Reached when Gson rejects the body; the status and reason phrase still
                        // reach the observer, just without a model.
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
