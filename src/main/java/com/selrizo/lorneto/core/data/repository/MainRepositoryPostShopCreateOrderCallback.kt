/*
 * Routes the result of an enqueued create-order request into a LiveData of
 * Resource<CreateOrderResponse>. onFailure reports transport errors with status 0. onResponse
 * separates the bodies that pass the success check from HTTP errors, whose JSON body it tries to
 * parse into the same model. Every posted value carries the request that produced it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainRepositoryPostShopCreateOrderCallback(
    private val dataResponse: MutableLiveData<Resource<CreateOrderResponse>>
): Callback<CreateOrderResponse> {
    /**
     * On Failure Request
     */
    override fun onFailure(call: Call<CreateOrderResponse>, t: Throwable) {
        // No HTTP exchange completed, so 0 stands in the code slot. A null exception message is
        // turned into the string "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    /**
     * On Response Request
     */
    override fun onResponse(
        call: Call<CreateOrderResponse>,
        response: Response<CreateOrderResponse>
    ) {
        // Only a response that passes the success check is posted as success, together with its
        // HTTP code, for example 201.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(
                        it,
                        response.code(),
                        call.request()
                    )
                )
            }
        } else {
            response.errorBody()?.let {
                // The error body is read fully and closed here, so it must not be read again
                // later.
                val details = it.string()
                if(details.isNotNull()) {
                    try {
                        // Order error details sent as JSON are parsed with the success model. If
                        // parsing throws, the catch still posts an error with the same code and
                        // message but without data.
                        val data = Gson().fromJson(
                            details,
                            CreateOrderResponse::class.java
                        )

                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                data,
                                call.request()
                            )
                        )
                    } catch (err: Exception) {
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
