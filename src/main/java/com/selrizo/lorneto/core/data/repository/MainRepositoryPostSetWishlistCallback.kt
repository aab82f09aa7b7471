/*
 * Adapts a Retrofit callback for WishlistResponse2 so that observers of the caller's LiveData
 * receive a Resource. A transport failure and an HTTP error both become error resources, and only
 * a response that passes the success check becomes a success. Each branch posts at most once,
 * always with the originating request attached.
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

class MainRepositoryPostSetWishlistCallback(
    private val dataResponse: MutableLiveData<Resource<WishlistResponse2>>
): Callback<WishlistResponse2> {
    /**
     * On Failure Request
     */
    override fun onFailure(call: Call<WishlistResponse2>, t: Throwable) {
        // The status is set to 0 because Retrofit reached no server reply. The Throwable's
        // message, or "null" when it has none, becomes the error text.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    /**
     * On Response Request
     */
    override fun onResponse(
        call: Call<WishlistResponse2>,
        response: Response<WishlistResponse2>
    ) {
        // The body is wrapped together with the actual HTTP status code only when the extension
        // check passes.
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
                // Reading the error body as a string consumes and closes it.
                val details = it.string()
                if(details.isNotNull()) {
                    try {
                        // A server error payload that fits WishlistResponse2 is forwarded as data.
                        // Any exception while parsing lands in the catch, which posts the same
                        // message and code with null data instead.
                        val data = Gson().fromJson(
                            details,
                            WishlistResponse2::class.java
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
