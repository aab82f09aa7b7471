/*
 * Delivers the result of an add-to-cart Retrofit call to a caller-owned LiveData as a Resource of
 * AddToCartResponse. onFailure handles calls that produced no response, and onResponse splits
 * replies into success and error. Error replies are read once as text and then parsed by Gson into
 * AddToCartResponse, with null data if parsing throws. Each Resource carries the HTTP code, using
 * 0 when there was none, along with the originating request.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Writes go through postValue, so this callback may run off the main thread, and observers get the
 * value asynchronously.
 */
class PostAddToCartCallback(
    private val dataResponse: MutableLiveData<Resource<AddToCartResponse>>
) : Callback<AddToCartResponse> {
    /**
     * With no HTTP status available, 0 stands in as the code. A throwable without a message yields
     * the string "null".
     */
    override fun onFailure(call: Call<AddToCartResponse>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(t.message.toString(), 0, null, call.request())
        )
    }

    override fun onResponse(
        call: Call<AddToCartResponse>, response: Response<AddToCartResponse>
    ) {
        // When the extension check fails, the else branch reads the error body. If errorBody() is
        // null, that branch posts nothing.
        if (response.isSuccessAndNotNull()) {
            // A passing check with a null body() posts nothing at all.
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), request = call.request()))
            }
        } else response.errorBody()?.let {
            // The body can only be read once
            val errorBody = it.string()
            if (errorBody.isNotNull()) {
                // Gson maps the server's error JSON onto AddToCartResponse, so a 400 with a JSON
                // body becomes an error with code 400 whose data is that parsed object.
                try {
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            Gson().fromJson(
                                errorBody,
                                AddToCartResponse::class.java
                            ),request = call.request()
                        )
                    )
                } catch (e: Exception) {
                    // Any exception from Gson, for example on plain-text error output, falls back
                    // to null data while keeping the message and code.
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null, request = call.request()
                        )
                    )
                }
            } else {
                // The isNotNull check on the read text failed, so the error is posted without
                // data.
                dataResponse.postValue(
                    Resource.error(
                        response.message(),
                        response.code(),
                        null, request = call.request()
                    )
                )
            }
        }
    }
}
