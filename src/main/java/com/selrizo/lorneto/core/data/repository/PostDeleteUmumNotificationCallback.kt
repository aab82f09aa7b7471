/*
 * Reports the outcome of a Retrofit call returning BaseResponse by posting Resource values into a
 * LiveData the caller observes. Retrofit calls onFailure when no HTTP response is obtained and
 * onResponse otherwise, and each posted Resource carries the status code and the originating
 * request. On an unsuccessful response the error body text is parsed with Gson into BaseResponse,
 * so observers can still read the server's fields.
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

class PostDeleteUmumNotificationCallback(private val dataResponse: MutableLiveData<Resource<BaseResponse>>) :
    Callback<BaseResponse> {

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // No HTTP status exists here, so 0 is passed as the code; a null message becomes the text
        // "null" through toString.
        dataResponse.postValue(
            Resource.error(t.message.toString(), 0, null, call.request())
        )
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let {
                dataResponse.apply {
                    // string() consumes the error body stream, so it is read once and the text is
                    // kept for parsing.
                    val data = it.string()
                    if (data.isNotNull()) {
                        try {
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(),
                                    response.code(),
                                    data = Gson().fromJson(
                                        data,
                                        BaseResponse::class.java
                                    ),
                                    call.request()
                                )
                            )
                        } catch (e: Exception) {
                            // Reached when Gson rejects the text, for example malformed JSON; the
                            // error is still posted, only without parsed data.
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
}
