/*
 * Turns the outcome of an asynchronous Retrofit call returning NearRestoResponse into a Resource
 * posted to a shared MutableLiveData that observers read. A transport failure, a successful reply
 * and an HTTP error reply each map to one Resource, and each Resource carries the call's request.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.NearRestoResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostNearMerchantCallback (
    private val dataResponse : MutableLiveData<Resource<NearRestoResponse>>
) : Callback<NearRestoResponse> {
    override fun onFailure(call: Call<NearRestoResponse>, t: Throwable) {
        // A transport failure has no HTTP status, so code 0 marks it, and a null exception message
        // becomes the text "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<NearRestoResponse>,
        response: Response<NearRestoResponse>
    ) {
        if (response.isSuccessAndNotNull())
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        else response.errorBody()?.let {
            // string() drains the body stream, so the text is read once and kept for parsing.
            val msg = it.string()
            if(msg.isNotNull())
                try {
                    val dataMsg = Gson().fromJson(msg, NearRestoResponse::class.java)
                    dataResponse.postValue(Resource.error(response.message(), response.code(), dataMsg, call.request()))
                } catch (e : Exception) {
                    dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                }
            else dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
        }
    }
}
