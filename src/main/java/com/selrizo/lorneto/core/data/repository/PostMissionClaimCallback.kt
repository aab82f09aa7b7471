/*
 * Delivers the result of a mission claim call as a Resource of MisiClaimResponse through the
 * LiveData handed to the constructor. Each posted value carries the status code and
 * call.request(), so observers can tell which request it answers.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.MisiClaimResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostMissionClaimCallback(
    private val data: MutableLiveData<Resource<MisiClaimResponse>>
) : Callback<MisiClaimResponse> {

    override fun onFailure(call: Call<MisiClaimResponse>, t: Throwable) {
        // Transport failures such as timeouts never reach onResponse; they post the throwable's
        // message with code 0 and no data.
        data.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<MisiClaimResponse>, response: Response<MisiClaimResponse>) {

        if(response.isSuccessAndNotNull()){
            response.body()?.let { body ->
                data.postValue(Resource.success(body, response.code(), call.request()))
            }
        }else{
            if(response.errorBody()!=null){
                val errData = response.errorBody()!!.string()
                if(errData.isNotNull()){
                    try{
                        // A new Gson with default settings parses the error text into
                        // MisiClaimResponse, the same type as a success body.
                        val errorApi = Gson().fromJson(errData, MisiClaimResponse::class.java)
                        data.postValue(Resource.error(response.message(), response.code(), errorApi, call.request()))
                    }catch (e:Exception){
                        // If the error text is not valid JSON for this type, the error keeps the
                        // HTTP message and code but carries null data.
                        data.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                    }

                }else{
                    data.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                }
            }
        }

    }



}
