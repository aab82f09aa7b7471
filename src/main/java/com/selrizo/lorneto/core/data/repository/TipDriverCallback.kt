/*
 * Feeds the result of a Retrofit call that returns BaseResponse into the LiveData it was built
 * with, always as a Resource. onResponse first runs isSuccessAndNotNull, and a passing reply
 * yields a success holding the body and status code. A failing reply has its error body read once
 * and mapped onto BaseResponse if possible. The posted error then holds the reply's message, its
 * code and the parsed object when there is one.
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

class TipDriverCallback(
    private val dataResponse: MutableLiveData<Resource<BaseResponse>>
) : Callback<BaseResponse>{
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // Code 0 marks that no HTTP status was received, which sets this path apart from error
        // replies that carry the real status.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<BaseResponse>, response: Response<BaseResponse>,
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(),call.request()))
            }
        } else {
            response.errorBody()?.let {
                it.string().let { str ->
                    if (str.isNotNull()) {
                        try {
                            val errorResponse = Gson().fromJson(str, BaseResponse::class.java)
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(),
                                    response.code(),
                                    errorResponse,
                                    call.request()
                                )
                            )
                        } catch (e: Exception) {
                            // Parsing failures are caught here, so observers get an error with
                            // null data instead of an exception on the callback thread.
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
                                response.message(), response.code(), null, call.request()
                            )
                        )
                    }
                }
            }
        }
    }
}
