/*
 * Adapts a Retrofit Callback for a username check so that its results reach observers as Resource
 * values on a MutableLiveData supplied by the caller. onFailure covers calls that produced no
 * response. onResponse splits on the isSuccessAndNotNull extension, posting the body as a success
 * or building an error from the response's message, code and optionally parsed error body. Each
 * Resource also carries call.request(). postValue delivers values to observers on the main thread;
 * if several are posted before it runs, only the last is dispatched.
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

class CheckUsernameCallback(private val dataResponse: MutableLiveData<Resource<BaseResponse>>) : Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
        // The throwable's message is the error text. The code is 0 because there is no HTTP status
        // to report.
        dataResponse.postValue(
            Resource.error(
                t.message.toString(),
                0,
                null,
                call.request()
            )
        )
    }

    override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
        if (response.isSuccessAndNotNull()) {
            // Posting is skipped entirely if body() is null, even though the extension check
            // passed.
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
            // The else path needs an error body, and without one nothing reaches the LiveData.
            response.errorBody()?.let {
                dataResponse.apply {
                    // Reading consumes the underlying stream, so the error body is read once here.
                    val errorString = it.string()
                    if (errorString.isNotNull()) {
                        try {
                            // Gson maps the error JSON onto BaseResponse, so server-side error
                            // fields stay available to observers.
                            val body = Gson().fromJson(errorString, BaseResponse::class.java)
                            postValue(
                                Resource.error(
                                    response.message(),
                                    response.code(),
                                    body,
                                    call.request()
                                )
                            )
                        } catch (e: Exception) {
                            // Invalid JSON falls back to an error without data instead of letting
                            // the exception escape the callback.
                            postValue(
                                Resource.error(
                                    response.message(),
                                    response.code(),
                                    null,
                                    call.request()
                                )
                            )
                        }
                    } else {
                        // Error text rejected by isNotNull is reported like an unparseable one:
                        // message and code, null data.
                        postValue(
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
