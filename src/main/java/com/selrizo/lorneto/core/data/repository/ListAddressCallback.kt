/*
 * Receives the Retrofit outcome for ListAddressResponse and republishes it through the
 * MutableLiveData passed in, as a Resource built by the success or error factory. The success
 * branch forwards the body with its status code. The failure branches keep the HTTP message and
 * code, and attach a Gson-parsed error payload only when the error body text passes the isNotNull
 * check and parses without throwing.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressResponse
import com.selrizo.lorneto.utils.Resource
import com.selrizo.lorneto.utils.Resource.Companion.error
import com.selrizo.lorneto.utils.Resource.Companion.success
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListAddressCallback(
    private val dataResponse: MutableLiveData<Resource<ListAddressResponse>>,
) : Callback<ListAddressResponse> {
    override fun onFailure(call: Call<ListAddressResponse>, t: Throwable) {
        dataResponse.postValue(error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<ListAddressResponse>,
        response: Response<ListAddressResponse>,
    ) {
        if (response.isSuccessAndNotNull()) {
            // The null-safe let means a success with a null body produces no post at all.
            response.body()?.let { _data ->
                dataResponse.postValue(success(_data, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let {
                val errorString = it.string()
                if (errorString.isNotNull()) {
                    try {
                        // Error JSON in the success shape is handed to observers as the error
                        // payload, next to the HTTP message and code.
                        val parsedRedErrorResponse =
                            Gson().fromJson(errorString, ListAddressResponse::class.java)

                        dataResponse.postValue(
                            error(
                                response.message(),
                                response.code(),
                                parsedRedErrorResponse,
                                call.request()
                            )
                        )
                    } catch (jse: Exception) {
                        // Any parse exception turns into an error without payload instead of
                        // escaping the callback.
                        dataResponse.postValue(
                            error(
                                response.message(),
                                response.code(),
                                null,
                                call.request()
                            )
                        )
                    }
                } else {
                    // The same payload-free error is posted when the body text fails the isNotNull
                    // check.
                    dataResponse.postValue(error(response.message(), response.code(), null, call.request()))
                }
            }
        }
    }
}
