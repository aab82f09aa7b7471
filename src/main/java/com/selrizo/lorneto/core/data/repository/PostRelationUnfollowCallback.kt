/*
 * Reports the result of a Retrofit call returning BaseResponse by posting a Resource to the
 * MutableLiveData given at construction. onFailure covers calls that got no HTTP reply. onResponse
 * splits replies into a success holding the body, or an error holding the server's error JSON
 * parsed back into BaseResponse when possible.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostRelationUnfollowCallback(private val dataResponse: MutableLiveData<Resource<BaseResponse>>) :
    Callback<BaseResponse?> {

    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
        // With no reply there is no status code, so 0 is posted; a throwable without a message
        // yields the string "null".
        val message = t.message.toString()
        dataResponse.postValue(Resource.error(message, 0, null, call.request()))
    }

    override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
        // The plain and evaluates both operands; a reply failing either test goes to the error
        // branch.
        if (response.isSuccessAndNotNull() and (response.code() == RC().SUCCESS)) {
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(
                        it, response.code(), request = call.request()
                    )
                )
            }
        } else {
            // Nothing is posted when the error body is null; otherwise string() reads it fully and
            // closes it, so it is not touched again.
            response.errorBody()?.let {
                val errorString = it.string()
                if (errorString.isNotNull()) {
                    try {
                        val error = Gson().fromJson(errorString, BaseResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                error,
                                call.request()
                            )
                        )
                    } catch (_: Exception) {
                        // Reached when Gson cannot parse the error text; the error Resource keeps
                        // the HTTP message and code but has no body.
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
