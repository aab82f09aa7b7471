/*
 * Turns the outcome of a Retrofit call for VarianResponse into Resource values posted on the given
 * MutableLiveData, which observers watch for success or error. A network failure, a successful
 * body and an HTTP error body each lead to at most one postValue. An error body is parsed with
 * Gson into the same response type when it can be.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.VarianResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VarianCallback(private val dataResponse: MutableLiveData<Resource<VarianResponse>>):
    Callback<VarianResponse> {

    override fun onFailure(call: Call<VarianResponse>, t: Throwable) {
        // A transport failure has no HTTP status, so code 0 marks it. A null exception message
        // becomes the text "null".
        dataResponse.postValue(
            Resource.error(
                t.message.toString(),
                0,request = call.request()
            )
        )
    }

    override fun onResponse(call: Call<VarianResponse>, response: Response<VarianResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            val errorBody = response.errorBody()
            // If the response carries no error body, nothing is posted and observers keep their
            // previous value.
            errorBody?.let {
                // string() reads the whole body and consumes it, so it is read once here and the
                // text is reused below.
                val errorStr = errorBody.string()
                if (errorStr.isNotNull()) {
                    try {
                        val errorReponse = Gson().fromJson(errorStr, VarianResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(), errorReponse
                            ,call.request()
                        ))
                    } catch (e: Exception) {
                        // Malformed JSON makes Gson throw, so the error is then posted with the
                        // status code and message but no parsed body.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                request = call.request()
                            ))
                    }

                } else {
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                        request = call.request()
                        ))
                }
            }
        }
    }
}
