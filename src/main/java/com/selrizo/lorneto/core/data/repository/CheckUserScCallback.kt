/*
 * Turns the outcome of the check-user network call into a Resource posted on one MutableLiveData.
 * Observers get a success carrying the body, or an error carrying the HTTP status and the request
 * that was sent. A transport failure is reported with code 0. An HTTP error tries to read its
 * error body as the same response type, so the server's error payload can reach the UI.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.speedcash.CheckUserScResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckUserScCallback(private val dataResponse: MutableLiveData<Resource<CheckUserScResponse>>) :
    Callback<CheckUserScResponse> {
    override fun onFailure(call: Call<CheckUserScResponse>, t: Throwable) {
        // Code 0 stands in for the missing HTTP status. A null throwable message is posted as the
        // text "null" by toString.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<CheckUserScResponse>,
        response: Response<CheckUserScResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let { dataResponse.postValue(Resource.success(it, response.code(), call.request())) }
        } else {
            // If the error body is absent, nothing is posted and observers keep the previous
            // value. The same happens when a successful response has a null body.
            response.errorBody()?.let { responseError ->
                responseError.string().let {
                    if (it.isNotNull()) {
                        try {
                            val data = Gson().fromJson(it, CheckUserScResponse::class.java)
                            dataResponse.postValue(Resource.error(response.message(), response.code(), data, call.request()))
                        } catch (e: Exception) {
                            dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                        }
                    } else dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                }
            }
        }
    }
}
