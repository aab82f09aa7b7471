/*
 * Turns the outcome of an asynchronous Retrofit call for BaseResponseV2 into a Resource posted on
 * the LiveData passed in at construction. Retrofit calls onFailure when no HTTP response arrives
 * and onResponse otherwise. Each path posts at most one Resource: a success wrapping the body, or
 * an error carrying the HTTP code and the request that produced it.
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

/**
 * Callback for reading chat messages
 */
class ReadChatCallback(private val dataResponse: MutableLiveData<Resource<BaseResponseV2>>) : Callback<BaseResponseV2> {
   
    override fun onFailure(call: Call<BaseResponseV2>, t: Throwable) {
        // No HTTP status exists for a transport failure, so code 0 is posted; a throwable whose
        // message is null gives the text "null" through toString.
        dataResponse.postValue(Resource.error(t.message.toString(), code = 0, data = null, request = call.request()))
    }

    override fun onResponse(call: Call<BaseResponseV2>, response: Response<BaseResponseV2>) {
        // If this check passes but body() is null, the let below is skipped and nothing is posted,
        // so the LiveData keeps its earlier value.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }

        } else {
            // A null error body also posts nothing. string() consumes the body stream, so it is
            // read once here and the text is reused below.
            response.errorBody()?.let {
                val jsonString = it.string()
                if (isNotNull(jsonString)) {
                    try {
                        // The server's error JSON is parsed into the same type as a success body,
                        // so observers can read its fields next to the HTTP code.
                        val errorResponse: BaseResponseV2 =
                            Gson().fromJson(jsonString, BaseResponseV2::class.java)

                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                errorResponse,
                                call.request()
                            )
                        )
                    } catch (ex: Exception) {
                        // A parse exception still yields an error Resource, keeping the HTTP code
                        // but with no data.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                data = null,
                                code = response.code(),
                                request = call.request()
                            )
                        )
                    }
                } else {
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            data = null,
                            code = response.code(),
                            request = call.request()
                        )
                    )
                }

            }

        }
    }
}
