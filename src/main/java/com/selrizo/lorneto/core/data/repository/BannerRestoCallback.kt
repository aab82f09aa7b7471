/*
 * Relays the result of a Retrofit banner request into a MutableLiveData of Resource, and every
 * posted value is tagged with the HTTP status code and the Call's request. A successful response
 * posts its body as success. An error status posts an error whose data is the error body parsed by
 * Gson into BannerRestoResponse, or null if that body is rejected or unparsable. A transport
 * failure posts an error with code 0.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.content.BannerRestoResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BannerRestoCallback(
    private val dataResponse: MutableLiveData<Resource<BannerRestoResponse>>
) : Callback<BannerRestoResponse> {
    override fun onResponse(call: Call<BannerRestoResponse>, response: Response<BannerRestoResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it,response.code(), call.request()))
            }
        } else {
            // When there is no error body, nothing is posted.
            response.errorBody()?.let {
                it.string().takeIf { body -> body.isNotNull() }?.let { responseString ->
                    try {
                        // Unlike the token callbacks, the parsed error body is passed on as is,
                        // with no status code or message written into it.
                        val baseResponse = Gson().fromJson(responseString, BannerRestoResponse::class.java)
                        dataResponse.postValue(Resource.error(response.message(),response.code(), baseResponse, call.request()))
                    } catch (exception: Exception) {
                        dataResponse.postValue(Resource.error(response.message(),response.code(), null, call.request()))
                    }
                } ?: run {
                    // Reached when isNotNull rejects the body string; posts the same data-less
                    // error as a parse failure.
                    dataResponse.postValue(Resource.error(response.message(),response.code(), null, call.request()))
                }
            }
        }
    }

    override fun onFailure(call: Call<BannerRestoResponse>, t: Throwable) {
        // Code 0 marks the absence of any HTTP response, and a missing exception message becomes
        // the text "null".
        dataResponse.postValue(Resource.error(t.message.toString(),0, null, call.request()))
    }
}
