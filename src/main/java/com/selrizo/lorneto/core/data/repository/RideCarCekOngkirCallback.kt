/*
 * Converts a Retrofit callback for RideCarCekOngkirResponse into Resource values on a
 * caller-provided MutableLiveData. onResponse branches on the response: a successful one posts its
 * body. Any other posts an error whose data is the error body parsed with Gson into the same
 * response class, with null data when that parse throws. onFailure covers calls that got no HTTP
 * response and posts an error with code 0.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.ride.RideCarCekOngkirResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RideCarCekOngkirCallback(private val dataResponse: MutableLiveData<Resource<RideCarCekOngkirResponse>>) :
    Callback<RideCarCekOngkirResponse> {
    override fun onFailure(call: Call<RideCarCekOngkirResponse>, t: Throwable) {
        // The throwable's message becomes the error text, and 0 becomes the code, since no server
        // status was received.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<RideCarCekOngkirResponse>,
        response: Response<RideCarCekOngkirResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                // postValue accepts calls from any thread and hands the value to observers on the
                // main thread.
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let {
                val errorBody = it.string()
                if (errorBody.isNotNull()) {
                    try {
                        // Example: a 400 response whose body Gson can parse posts Resource.error
                        // with response.message(), code 400 and the parsed model.
                        val modelError =
                            Gson().fromJson(errorBody, RideCarCekOngkirResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                modelError,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                null,
                                call.request()
                            )
                        )
                    }
                } else {
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null,
                            call.request()
                        )
                    )
                }
            }
        }
    }
}
