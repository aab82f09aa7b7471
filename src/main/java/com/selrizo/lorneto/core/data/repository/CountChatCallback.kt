/*
 * Converts the outcome of an asynchronous Retrofit call for CountChatResponse into a Resource
 * posted on the caller's LiveData. A successful reply posts the body with its HTTP code. An error
 * reply posts an error whose message is the description field of the Gson-parsed error body, and
 * the reason phrase is used instead when parsing fails.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.chat.CountChatResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * callback CountChatResponse
 **/
class CountChatCallback(private val dataResponse: MutableLiveData<Resource<CountChatResponse>>) :
    Callback<CountChatResponse> {
    override fun onFailure(call: Call<CountChatResponse>,
                           t: Throwable) {
        // Code 0 is used because no HTTP response was received.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<CountChatResponse>,
                            response: Response<CountChatResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            // An absent error body posts nothing, so observers see no change for that call.
            response.errorBody()?.let {errorBody ->
                errorBody.string().let {
                    if (it.isNotNull()) {
                        try {
                            val errors = Gson().fromJson(it, CountChatResponse::class.java)
                            // If Gson throws or reading the field fails, the catch posts the
                            // reason phrase with a null payload instead.
                            dataResponse.postValue(Resource.error(errors.description, response.code(), errors, call.request()))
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
