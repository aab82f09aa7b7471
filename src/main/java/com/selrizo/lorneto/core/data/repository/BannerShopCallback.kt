/*
 * Turns the result of an asynchronous Retrofit call for BannerShopResponse into a Resource posted
 * on the caller's LiveData. Transport failures and HTTP error replies both become error Resources.
 * An error body is parsed with Gson, so observers may still get a typed payload along with the
 * code and the request.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.BannerShopResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * callback BannerShopResponse
 **/
class BannerShopCallback(private val dataResponse: MutableLiveData<Resource<BannerShopResponse>>) :
    Callback<BannerShopResponse> {
    override fun onFailure(call: Call<BannerShopResponse>,
                           t: Throwable) {
        // No HTTP status exists for a transport failure, so 0 is passed as the code.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<BannerShopResponse>,
                            response: Response<BannerShopResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            // Only a non-null error body produces a post, and string() consumes the body stream,
            // so it is read exactly once here.
            response.errorBody()?.let {errorBody ->
                errorBody.string().let {
                    if (it.isNotNull()) {
                        try {
                            val errors = Gson().fromJson(it, BannerShopResponse::class.java)
                            dataResponse.postValue(Resource.error(response.message(), response.code(), errors, call.request()))
                        } catch (e: Exception) {
                            dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                        }
                    } else {
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                }
            }
        }
    }
}
