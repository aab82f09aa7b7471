/*
 * Posts the outcome of a Retrofit call returning BaseResponseV2 to the given MutableLiveData as a
 * Resource. Replies passing isSuccessAndNotNull post their body as success. Other replies with an
 * error body post an error that carries the HTTP message and code, along with the parsed body when
 * Gson can read it. Calls that fail before any reply post an error with code 0.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallbackNotifUserCallback(private val dataResponse: MutableLiveData<Resource<BaseResponseV2>>) : Callback<BaseResponseV2> {

    override fun onFailure(call: Call<BaseResponseV2>, t: Throwable) {
        // With no response object available, code 0 is used, and a null throwable message turns
        // into the text "null".
        dataResponse.postValue(Resource.error(msg = t.message.toString(), data = null, code = 0, request = call.request()))
    }

    override fun onResponse(call: Call<BaseResponseV2>, response: Response<BaseResponseV2>) {
        if (response.isSuccessAndNotNull()) {
            // When body() is null, no success is posted even though the check passed.
            response.body()?.let { responseBody ->
                dataResponse.postValue(Resource.success(responseBody, response.code(), call.request()))
            }
        } else {
            // If the error body is absent as well, this block is skipped and observers receive no
            // value for the call.
            response.errorBody()?.let { errorBody ->
                val jsonString = errorBody.string()
                if (jsonString.isNotNull()) {
                    try {
                        // Parse error response into the error model
                        val errorResponse = Gson().fromJson(jsonString, BaseResponseV2::class.java)
                        // Observers get the server's error payload as data next to the HTTP
                        // message and status code.
                        dataResponse.postValue(Resource.error(response.message(), response.code(), errorResponse, call.request()))
                    } catch (e: Exception) {
                        // Any parse exception leaves data null but still reports the failed
                        // status.
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                } else {
                    dataResponse.postValue(Resource.error(msg = response.message(), data = null, code = response.code(), request = call.request()))
                }
            }
        }
    }
}
