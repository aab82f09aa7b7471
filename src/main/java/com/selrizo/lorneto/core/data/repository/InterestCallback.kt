/*
 * Maps replies to an InterestResponse request onto Resource values posted on a LiveData the caller
 * owns. Unlike the other callbacks, success depends only on isSuccessAndNotNull, with no
 * comparison against a specific status code. Error replies are decoded with Gson into
 * InterestResponse when the text parses, and otherwise they carry null data. Network failures post
 * an error with code 0.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.content.interest.InterestResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InterestCallback(private val dataResponse: MutableLiveData<Resource<InterestResponse>>) :
    Callback<InterestResponse> {
    override fun onResponse(
        call: Call<InterestResponse>,
        response: Response<InterestResponse>
    ) {
        // No status comparison here, so any reply that passes isSuccessAndNotNull is posted as a
        // success with its own code.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }

        } else {
            val errorBody = response.errorBody()
            errorBody?.let {
                // Consumes the error body stream; calling string() a second time on the same body
                // would not return the text again.
                val errorBodyString = it.string()
                if (errorBodyString.isNotNull()) {
                    try {
                        // When parsing succeeds, observers get whatever error fields the server
                        // placed in the InterestResponse shape.
                        val jObjError =
                            Gson().fromJson(errorBodyString, InterestResponse::class.java)

                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                jObjError,
                                call.request()
                            )
                        )
                    } catch (t: Exception) {
                        // Invalid JSON lands here, and the failure is reported with the HTTP
                        // message and code only.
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

    override fun onFailure(call: Call<InterestResponse>, t: Throwable) {
        StringBuilder().append("onResponse Failure: ${t.message}")
        // Posts an error with code 0 because no HTTP status exists. A null message turns into
        // "null" through toString().
        dataResponse.postValue(
            Resource.error(
                t.message.toString(), 0,
                null,
                call.request()
            )
        )
    }
}
