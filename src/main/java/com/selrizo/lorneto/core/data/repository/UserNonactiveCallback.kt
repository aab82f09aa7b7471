/*
 * Wraps the asynchronous outcome of a Retrofit call that yields BaseResponse and publishes it as a
 * Resource to the caller's MutableLiveData. The call itself is made elsewhere, and this callback
 * only translates its result. Failures with no response get code 0. Non-success responses get
 * their HTTP code and message, and the error body is decoded as BaseResponse when it is readable
 * JSON. Successful responses with a body are published together with their status code. The
 * originating request is attached to every value posted, so observers can see which call produced
 * it.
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

class UserNonactiveCallback(private val dataResponse: MutableLiveData<Resource<BaseResponse>>) :
    Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // t.message may be null, and toString on it yields the literal "null" rather than
        // throwing.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<BaseResponse>,
        response: Response<BaseResponse>
    ) {
        // Retrofit reports a response as successful only for 2xx codes; any other code, such as
        // 401 or 500, goes to the else branch.
        if (response.isSuccessAndNotNull()) {
            // The safe call means a missing body produces no update here, even though the success
            // check passed.
            response.body()?.let { baseResponse ->
                val status = response.code()
                dataResponse.postValue(
                    Resource.success(
                        baseResponse,
                        status,
                        call.request()
                    )
                )
            }
        } else {
            // If errorBody() is null, the callback ends without notifying observers.
            if (response.errorBody() != null) {
                // Reading string() consumes the OkHttp stream, which is why the text is kept in a
                // local for the parse below.
                val errorBodyString = response.errorBody()?.string()
                if (errorBodyString.isNotNull()) {
                    try {
                        // A new Gson instance is built for each error; the error JSON is mapped
                        // onto BaseResponse, the same type as the success body.
                        val errorResponse =
                            Gson().fromJson(errorBodyString, BaseResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                errorResponse,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // A JSON syntax or mapping exception lands here, and the error still
                        // carries the code and message so observers see the failure.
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
                    // When the error text fails the isNotNull check, the error is reported without
                    // decoding.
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
