/*
 * Feeds the result of a Retrofit OTPResponse call into the given LiveData as a Resource. On HTTP
 * success the body and status code are posted. On an HTTP error the message and code are posted,
 * together with the error body mapped to OTPResponse when that mapping succeeds. When the call
 * fails outright, an error with code 0 is posted; each Resource keeps the request it came from.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpWaRequestCallback(private val dataResponse: MutableLiveData<Resource<OTPResponse>>): Callback<OTPResponse> {

    override fun onFailure(call: Call<OTPResponse>, t: Throwable) {
        // Code 0 marks that the server never answered; a null exception message is posted as the
        // string "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0,null, call.request()))
    }

    override fun onResponse(call: Call<OTPResponse>, response: Response<OTPResponse>) {
        if(response.isSuccessAndNotNull){
            response.body()?.let {
                // postValue is usable off the main thread, and only the latest value reaches
                // observers if several are posted before delivery.
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        }else{
            response.errorBody()?.let { error ->
                // the error body can only be read once
                val errorBody = error.string()
                if(errorBody.isNotNull){
                    try{
                        val errorDataResponse = Gson().fromJson(errorBody, OTPResponse::class.java)
                        dataResponse.postValue(Resource.error(response.message(), response.code(), errorDataResponse, call.request()))

                    }catch (e: Exception){
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }
                }else{
                    dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                }
            }
        }
    }

}
