/*
 * Reports a logout call to observers by posting a Resource of BaseResponse into the given
 * LiveData. postValue lets Retrofit's callback thread hand the result to the main thread; if
 * several posts land before it runs, only the last is seen.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostLogoutCallback(
    private val data: MutableLiveData<Resource<com.selrizo.lorneto.core.data.response.BaseResponse>>
) : Callback<com.selrizo.lorneto.core.data.response.BaseResponse> {

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        data.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    /**
     * A reply that passes isSuccessAndNotNull posts its body with the status code; otherwise the
     * error body, when present, is read and posted as an error.
     */
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {

        if(response.isSuccessAndNotNull()){
            response.body()?.let { body ->
                data.postValue(Resource.success(body, response.code(), call.request()))
            }
        }else{
            if(response.errorBody()!=null){
                // string() consumes the error stream, so it is read once into errData and reused
                // below.
                val errData = response.errorBody()!!.string()
                if(errData.isNotNull()){
                    try{
                        val errorApi = Gson().fromJson(errData, BaseResponse::class.java)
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
