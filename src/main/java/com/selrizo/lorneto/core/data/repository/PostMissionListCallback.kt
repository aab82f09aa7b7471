/*
 * Maps the reply to a mission list call onto a Resource of MisiResponse and posts it to the shared
 * LiveData. onResponse separates success from HTTP errors, parsing an error body into MisiResponse
 * where it can, while onFailure covers calls that got no reply.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.MisiResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostMissionListCallback(
    private val data: MutableLiveData<Resource<MisiResponse>>
) : Callback<MisiResponse> {

    override fun onFailure(call: Call<MisiResponse>, t: Throwable) {
        data.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<MisiResponse>, response: Response<MisiResponse>) {

        if(response.isSuccessAndNotNull()){
            response.body()?.let { body ->
                data.postValue(Resource.success(body, response.code(), call.request()))
            }
        }else{
            if(response.errorBody()!=null){
                val errData = response.errorBody()!!.string()
                // Only error text that passes isNotNull is handed to Gson; otherwise the error is
                // posted with data null.
                if(errData.isNotNull()){
                    try{
                        val errorApi = Gson().fromJson(errData, MisiResponse::class.java)
                        // response.message() is the HTTP reason phrase, while errorApi holds
                        // whatever fields the server put in its error JSON.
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
