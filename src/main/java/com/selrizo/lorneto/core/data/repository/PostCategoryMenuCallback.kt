/*
 * Adapts Retrofit's Callback for CategoryMenuResponse to LiveData: each outcome becomes one
 * Resource posted to dataResponse. Successful replies carry the body and status code. Error
 * replies carry response.message(), the code and, when the error text parses as
 * CategoryMenuResponse, that parsed object. Failures before any reply use code 0 and the
 * throwable's message.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.CategoryMenuResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostCategoryMenuCallback(private val dataResponse: MutableLiveData<Resource<CategoryMenuResponse>>) : Callback<CategoryMenuResponse> {

    override fun onResponse(call: Call<CategoryMenuResponse>, response: Response<CategoryMenuResponse>) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.also {
                // Passing call.request() lets observers tell which request a result belongs to.
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            // Get Error Response
            response.errorBody()?.string()?.also {
                if (it.isNotNull()) {
                    try {
                        // When the server's error JSON has the same shape as a success reply, its
                        // fields become available to the observer.
                        val errorResponse = Gson().fromJson(it, CategoryMenuResponse::class.java)
                        dataResponse.postValue(Resource.error(response.message(), response.code(), errorResponse, call.request()))
                    } catch (e: Exception) {
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                } else {
                    // Reached when the error text fails the isNotNull check; the Resource then
                    // holds no parsed body.
                    dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                }
            }
        }
    }

    override fun onFailure(call: Call<CategoryMenuResponse>, t: Throwable) {
        // A throwable without a message is reported as the literal text "null", since toString()
        // is called on the nullable message.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }
}
