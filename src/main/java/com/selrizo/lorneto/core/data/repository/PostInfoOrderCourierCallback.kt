/*
 * Turns the asynchronous result of a Retrofit call for InfoOrderCourierResponse into Resource
 * values posted on the LiveData passed in. A transport failure, a successful body and an HTTP
 * error body each take their own branch. An error body is parsed with Gson into the same response
 * type so observers get its fields along with the status code.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderCourierResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The caller owns the LiveData and enqueues the call with this callback; postValue hands results
 * to the main thread, and of several quick posts only the latest is delivered.
 */
class PostInfoOrderCourierCallback(private val dataResponse: MutableLiveData<Resource<InfoOrderCourierResponse>>) :
    Callback<InfoOrderCourierResponse> {
    override fun onFailure(call: Call<InfoOrderCourierResponse>, t: Throwable) {
        // No HTTP status exists on this path, so 0 is passed as the code; a Throwable with no
        // message gives the text "null" through toString.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<InfoOrderCourierResponse>, response: Response<InfoOrderCourierResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let { model ->
                dataResponse.postValue(Resource.success(model, response.code(), call.request()))
            }
        } else {
            // string() reads and closes the stream, so the body is read once into errorString and
            // then reused.
            response.errorBody()?.let { body ->
                val errorString = body.string()
                if (errorString.isNotNull()) {
                    try {
                        // Malformed JSON throws here, and the catch below posts the same error
                        // with no parsed data.
                        val jsonObj = Gson().fromJson(errorString, InfoOrderCourierResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                jsonObj,
                                call.request()
                            )
                        )
                    } catch (exception: Exception) {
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
