/*
 * Converts a Retrofit call returning AddressByLonglatResponse into a Resource posted on a LiveData
 * the caller observes. Failures without a response post an error coded 0, and replies accepted by
 * the extension check post a success. Other replies have their error text read once and parsed by
 * Gson into the same type. If parsing throws, the error is posted with null data. Each Resource
 * carries the request that produced it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.AddressByLonglatResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The caller supplies and observes this LiveData, and postValue delivers values to observers on
 * the main thread at a later point.
 */
class PostAddressByLonglatsCallback(
    private val dataResponse: MutableLiveData<Resource<AddressByLonglatResponse>>
) : Callback<AddressByLonglatResponse> {
    /**
     * No HTTP exchange completed, so 0 replaces the status code, and a missing exception message
     * is rendered as "null".
     */
    override fun onFailure(call: Call<AddressByLonglatResponse>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(t.message.toString(), 0, null, call.request())
        )
    }

    override fun onResponse(
        call: Call<AddressByLonglatResponse>, response: Response<AddressByLonglatResponse>
    ) {
        // The else branch below handles every reply that fails this check, and it posts nothing
        // when errorBody() is null.
        if (response.isSuccessAndNotNull()) {
            // A passing check combined with a null body() posts nothing.
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), request = call.request()))
            }
        } else response.errorBody()?.let {
            // The body can only be read once
            val errorBody = it.string()
            if (errorBody.isNotNull()) {
                // Parsing the error JSON into AddressByLonglatResponse keeps server details. For
                // example, a 404 with a JSON body posts an error with code 404 and the parsed
                // object as data.
                try {
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            Gson().fromJson(
                                errorBody,
                                AddressByLonglatResponse::class.java
                            ),request = call.request()
                        )
                    )
                } catch (e: Exception) {
                    // A Gson exception on malformed or non-JSON text leaves data null but keeps
                    // the code and message.
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null, request = call.request()
                        )
                    )
                }
            } else {
                // Used when the read text fails the isNotNull check, and it posts the error
                // without data.
                dataResponse.postValue(
                    Resource.error(
                        response.message(),
                        response.code(),
                        null, request = call.request()
                    )
                )
            }
        }
    }
}
