/*
 * Converts the reply to a call that returns a UserResponse into a Resource posted on the caller's
 * LiveData. onFailure covers calls that got no HTTP response. onResponse splits success from
 * error. Error replies are parsed with Gson, so user-level error details can reach observers.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpCallCheckCallback(private val dataResponse: MutableLiveData<Resource<UserResponse>>) :
    Callback<UserResponse> {

    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        // 0 replaces the status code because no HTTP response exists. A missing message turns into
        // the string "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<UserResponse>, response: Response<UserResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            // A missing body on success posts nothing, so the previous state stays visible.
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(it, response.code(), call.request())
                )
            }
        } else {
            // When Retrofit supplies no error body, no error is posted either.
            response.errorBody()?.let {
                // The error body can be consumed only once, so its text is captured once here.
                it.string().let { response1 ->
                    if (response1.isNotNull()) {
                        try {
                            // Reading the error JSON as a UserResponse lets observers show
                            // whatever fields the server filled in.
                            val responseData: UserResponse? =
                                Gson().fromJson(response1, UserResponse::class.java)
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(), response.code(), responseData,call.request()
                                )
                            )
                        } catch (e: Exception) {
                            // On malformed JSON, the error is posted with null data.
                            dataResponse.postValue(
                                Resource.error(response.message(), response.code(), null,call.request())
                            )
                        }
                    } else {
                        dataResponse.postValue(
                            Resource.error(response.message(), response.code(), null,call.request())
                        )
                    }
                }
            }
        }
    }
}
