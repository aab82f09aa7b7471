/*
 * Converts each Retrofit reply for CheckoutCourierResponse into a Resource posted on the injected
 * LiveData: successes carry the body, and HTTP errors carry the status code, the reason phrase
 * and, when parseable, the error body read as the same type.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutCourierResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CourierCekOngkirCallback(
    private val dataResponse: MutableLiveData<Resource<CheckoutCourierResponse>>
) : Callback<CheckoutCourierResponse> {

    override fun onFailure(
        call: Call<CheckoutCourierResponse>,
        t: Throwable
    ) {
        // Transport failures have no HTTP status, so they are reported with code 0 and the
        // throwable message as text.
        dataResponse.postValue(Resource.error(t.message.toString(), code = 0, data = null, request = call.request()))
    }

    override fun onResponse(
        call: Call<CheckoutCourierResponse>,
        response: Response<CheckoutCourierResponse>
    ) {
        if (response.isSuccessAndNotNull()){
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, code = response.code(), request = call.request()))
            }
        } else {
            response.errorBody()?.let {
                // Reading the body with string() exhausts its stream, so it is captured once and
                // passed to Gson.
                val errorResult = it.string()
                if (errorResult.isNotNull()) {
                    try {
                        // For example, a 422 reply whose JSON fits CheckoutCourierResponse posts
                        // an error with code 422 and that parsed object.
                        val obj = Gson().fromJson(errorResult, CheckoutCourierResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                data = obj,
                                code = response.code(),
                                request = call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // Parsing failures are caught here and reported as a plain error with the
                        // same code.
                        dataResponse.postValue(Resource.error(response.message(), data = null, code = response.code(), request = call.request()))
                    }
                } else {
                    dataResponse.postValue(Resource.error(response.message(), data = null, code = response.code(), request = call.request()))
                }
            }
        }
    }
}
