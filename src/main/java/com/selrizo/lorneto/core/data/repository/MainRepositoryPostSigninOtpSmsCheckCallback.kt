/*
 * Turns the outcome of a Retrofit call that returns UserResponse into Resource values posted on
 * the LiveData the caller supplies. Retrofit invokes one of the two methods per call, and each
 * path posts at most one Resource, carrying the status code and the originating request. A
 * non-successful reply has its error body decoded as UserResponse, so observers can still read
 * fields the server sent.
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

internal class MainRepositoryPostSigninOtpSmsCheckCallback(
    private val dataResponse: MutableLiveData<Resource<UserResponse>>
) : Callback<UserResponse> {

    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        // No HTTP response exists here, so 0 stands in for the status and the throwable's message
        // becomes the error text.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let { dataResponse.postValue(Resource.success(it, response.code(), call.request())) }
        } else {
            // When the reply carries no error body, nothing is posted and observers keep the
            // previous value.
            response.errorBody()?.let { errorBody ->
                errorBody.string().run {
                    if (isNotNull()) {
                        // A parse exception falls to the catch, which still posts the error but
                        // without a payload.
                        try {
                            val result = Gson().fromJson(this, UserResponse::class.java)
                            dataResponse.postValue(Resource.error(response.message(), response.code(), result, call.request()))
                        } catch (e: Exception) {
                            dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                        }
                    } else {
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                }
            }
        }
    }

}
