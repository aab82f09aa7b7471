/*
 * Turns the outcome of a login call into a Resource posted to the LiveData passed in, so observers
 * get success, HTTP error or network failure through one holder. Retrofit calls onResponse when
 * the server replies and onFailure when no reply arrives.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.LoginResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostLoginV2Callback(
    private val data: MutableLiveData<Resource<LoginResponse>>
) : Callback<LoginResponse> {

    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
        // No HTTP reply exists here, so the code is 0, and a null throwable message becomes the
        // text "null" through toString.
        data.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {

        if(response.isSuccessAndNotNull()){
            response.body()?.let { body ->
                data.postValue(Resource.success(body, response.code(), call.request()))
            }
        }else{
            if(response.errorBody()!=null){
                val errData = response.errorBody()!!.string()
                if(errData.isNotNull()){
                    try{
                        // The error JSON is parsed as LoginResponse itself, so observers can read
                        // the server's error fields; malformed JSON throws into the catch, which
                        // posts the error without data.
                        val errorApi = Gson().fromJson(errData, LoginResponse::class.java)
                        data.postValue(Resource.error(response.message(), response.code(), errorApi, call.request()))
                    }catch (e:Exception){
                        data.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }

                }else{
                    data.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                }
            }
        }

    }



}
