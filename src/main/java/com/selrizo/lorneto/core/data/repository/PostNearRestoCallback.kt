/*
 * Reports an asynchronous NearRestoResponse request to observers by wrapping each outcome in a
 * Resource and posting it on the supplied MutableLiveData. A failed transport, a successful body
 * and an HTTP error body each become one Resource that also carries the originating request.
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

class PostNearRestoCallback (
    private val dataResponse : MutableLiveData<Resource<NearRestoResponse>>
) : Callback<NearRestoResponse> {
    override fun onFailure(call: Call<NearRestoResponse>, t: Throwable) {
        // No status code exists without a response, hence 0; Kotlin turns a missing exception
        // message into "null".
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
            val msg = it.string()
            // When the error text passes isNotNull, Gson parses it as NearRestoResponse, so the
            // server's error fields travel with the HTTP message and code.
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
