/*
 * Posts the outcome of a CekWishlistResponse request to the caller's LiveData as a Resource. On
 * success, the body goes out with its HTTP code and request. On an HTTP error, the status message
 * and code go out, with the error body parsed as CekWishlistResponse when Gson manages it and null
 * otherwise. onFailure handles calls that never got a reply, using code 0.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.CekWishlistResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One instance should serve one call, because every outcome is written into the same LiveData.
 */
class PostCekProdukWishlistCallback(private val dataResponse: MutableLiveData<Resource<CekWishlistResponse>>) :
    Callback<CekWishlistResponse> {

    override fun onResponse(call: Call<CekWishlistResponse>, response: Response<CekWishlistResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.also {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            // Get Error Response
            response.errorBody()?.string()?.also {
                if (it.isNotNull()) {
                    try {
                        // Reusing the success type for the error body gives observers one model
                        // for both paths.
                        val errorResponse = Gson().fromJson(it, CekWishlistResponse::class.java)
                        dataResponse.postValue(Resource.error(response.message(), response.code(), errorResponse, call.request()))
                    } catch (e: Exception) {
                        // Falling back to null keeps an error Resource flowing even when the body
                        // is not valid JSON.
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                } else {
                    dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                }
            }
        }
    }

    override fun onFailure(call: Call<CekWishlistResponse>, t: Throwable) {
        // Code 0 separates transport failures from HTTP errors, which always carry the server's
        // status code.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }
}
