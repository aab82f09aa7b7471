/*
 * Wraps the outcome of a cart-item deletion call in a Resource of AddToCartResponse and posts it
 * to the LiveData given at construction. The success branch passes the deserialized body through.
 * The error branch reuses AddToCartResponse as the shape of the error JSON and falls back to null
 * data when the text fails the isNotNull check or Gson cannot parse it.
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

class DeleteCartCallback(private val dataResponse: MutableLiveData<Resource<AddToCartResponse>>) : Callback<AddToCartResponse> {
    /**
     * Here the request never got an HTTP reply (for example a timeout or no connection), so the
     * code is fixed at 0.
     */
    override fun onFailure(call: Call<AddToCartResponse>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(msg = t.message.toString(), code = 0, data = null, request = call.request())
        )
    }

    override fun onResponse(call: Call<AddToCartResponse>, response: Response<AddToCartResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(it, response.code(), call.request())
                )
            }
        } else {
            response.errorBody()?.let {
                val errorBodyText = it.string()
                if (errorBodyText.isNotNull()) {
                    try {
                        val responseBody = Gson().fromJson(errorBodyText, AddToCartResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(msg = response.message(), code = response.code(), data = responseBody, request = call.request())
                        )
                    } catch (e: Exception) {
                        dataResponse.postValue(Resource.error(msg = response.message(), code = response.code(), data = null, request = call.request()))
                    }
                } else {
                    // Text that fails isNotNull skips parsing entirely and posts an error with no
                    // data.
                    dataResponse.postValue(Resource.error(msg = response.message(), code = response.code(), data = null, request = call.request()))
                }
            }
        }
    }
}
