/*
 * Wraps the checkout-shop call's result in a Resource on a shared MutableLiveData. A transport
 * failure, a successful body, and an HTTP error each lead to a separate post. The error body is
 * decoded with Gson into the same response type so any server message survives. When decoding
 * fails, the error is still posted, with null data.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutShopResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckoutShopCallback(private val dataResponse: MutableLiveData<Resource<CheckoutShopResponse>>): Callback<CheckoutShopResponse> {
    override fun onFailure(call: Call<CheckoutShopResponse>, t: Throwable) {
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))

    }

    override fun onResponse(
        call: Call<CheckoutShopResponse>,
        response: Response<CheckoutShopResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            // When the body is null, the let block is skipped and no value is posted for this
            // response.
            response.body()?.let { dataResponse.postValue(Resource.success(it, response.code(),call.request())) }

        } else {
            response.errorBody()?.let { responseError ->
                responseError.string().let {
                    if (it.isNotNull()) {
                        try {
                            val data = Gson().fromJson(it, CheckoutShopResponse::class.java)
                            dataResponse.postValue(Resource.error(response.message(), response.code(), data, call.request()))
                        } catch (e: Exception) {
                            dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                        }
                    } else dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                }
            }
        }
    }
}
