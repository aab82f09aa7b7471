/*
 * Delivers the outcome of a Retrofit CreateOrderResponse call to the LiveData passed in, so that
 * LiveData can be handed to observers before the call finishes and filled when this callback
 * fires.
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

class CreateOrderCallback(
    private val dataResponse: MutableLiveData<Resource<CreateOrderResponse>>
) : Callback<CreateOrderResponse> {

    override fun onFailure(
        call: Call<CreateOrderResponse>,
        t: Throwable
    ) {
        // With no status code to read, failures are posted with code 0; toString turns a missing
        // message into "null" instead of throwing.
        dataResponse.postValue(Resource.error(t.message.toString(), code = 0, data = null, request = call.request()))
    }

    override fun onResponse(
        call: Call<CreateOrderResponse>,
        response: Response<CreateOrderResponse>
    ) {
        // When the extension check passes, the body is posted as success with its status, e.g.
        // 201.
        if (response.isSuccessAndNotNull()){
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, code = response.code(), request = call.request()))
            }
        } else {
            response.errorBody()?.let {
                // The error text is pulled once, since the underlying stream cannot be reread.
                val errorResult = it.string()
                if (errorResult.isNotNull()) {
                    try {
                        // Parsed error data lets observers read server-supplied fields even though
                        // the Resource is an error, e.g. code 409 with a populated object.
                        val obj = Gson().fromJson(errorResult, CreateOrderResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                data = obj,
                                code = response.code(),
                                request = call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // A JSON mismatch leaves data null but keeps the code and message().
                        dataResponse.postValue(Resource.error(response.message(), data = null, code = response.code(), request = call.request()))
                    }
                } else {
                    dataResponse.postValue(Resource.error(response.message(), data = null, code = response.code(), request = call.request()))
                }
            }
        }
    }
}
