/*
 * Converts the result of a Retrofit call returning UserResponse into Resource updates on a
 * LiveData passed in by the caller. Success posts the body with its code. Failures post an error
 * carrying the message, the code and the request, plus an error body parsed as UserResponse when
 * possible. Observers therefore see one update per completed call, except when a non-successful
 * reply has no error body.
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

internal class MainRepositoryPostSigninOtpWaCheckCallback(
    private val dataResponse: MutableLiveData<Resource<UserResponse>>
) : Callback<UserResponse> {

    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        if (response.isSuccessAndNotNull()) {
            // postValue may be called from any thread; if several values are posted before the
            // main thread runs, observers receive only the last.
            response.body()?.let { dataResponse.postValue(Resource.success(it, response.code(), call.request())) }
        } else {
            response.errorBody()?.let { errorBody ->
                errorBody.string().run {
                    if (isNotNull()) {
                        try {
                            // Gson throws on malformed JSON; the catch turns that into an error
                            // without a payload instead of letting the callback fail.
                            val result = Gson().fromJson(this, UserResponse::class.java)
                            dataResponse.postValue(Resource.error(response.message(), response.code(), result, call.request()))
                        } catch (e: Exception) {
                            dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                        }
                    } else {
                        // Reached when the extension check rejects the body text; the error is
                        // posted without a decoded payload.
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                }
            }
        }
    }

}
