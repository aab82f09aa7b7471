/*
 * Maps the result of a Retrofit call for a BaseResponse into a Resource on the caller's LiveData.
 * Transport failures post an error with status 0. HTTP replies post success or error. An error
 * reply also carries the parsed body when the JSON can be read.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderCheckCallback(private val dataResponse: MutableLiveData<Resource<BaseResponse>>) :
    Callback<BaseResponse> {

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // Status 0 signals that no HTTP status was received. A throwable without a message yields
        // the text "null" here.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<BaseResponse>, response: Response<BaseResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            // When the body is null, no value is posted.
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(it, response.code(), call.request())
                )
            }
        } else {
            // A null error body also leaves the LiveData unchanged.
            response.errorBody()?.let {
                // The error body stream is consumed by string(), so it cannot be read a second
                // time.
                it.string().let { response1 ->
                    if (response1.isNotNull()) {
                        try {
                            // Gson maps the error JSON onto BaseResponse, so any server message
                            // fields survive into the error Resource.
                            val responseData: BaseResponse? =
                                Gson().fromJson(response1, BaseResponse::class.java)
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(), response.code(), responseData,call.request()
                                )
                            )
                        } catch (e: Exception) {
                            // Unparseable error text still yields an error, just without data.
                            dataResponse.postValue(
                                Resource.error(response.message(), response.code(), null,call.request())
                            )
                        }
                    } else {
                        dataResponse.postValue(
                            Resource.error(response.message(), response.code(), null,call.request())
                        )
                    }
                }
            }
        }
    }
}
