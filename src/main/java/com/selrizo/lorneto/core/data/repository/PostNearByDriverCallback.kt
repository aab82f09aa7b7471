/*
 * Posts the outcome of a nearby-driver creation call as a Resource of CreateNearByDriverResponse
 * to the LiveData supplied by the caller. It holds no state of its own besides that LiveData, and
 * every result leaves through postValue, which can be called from Retrofit's background callback
 * thread.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.CreateNearByDriverResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostNearByDriverCallback(
    private val data: MutableLiveData<Resource<CreateNearByDriverResponse>>
) : Callback<CreateNearByDriverResponse> {

    override fun onFailure(call: Call<CreateNearByDriverResponse>, t: Throwable) {
        data.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<CreateNearByDriverResponse>, response: Response<CreateNearByDriverResponse>) {

        if(response.isSuccessAndNotNull()){
            // The let checks body() for null again, so the success value is posted with a non-null
            // type.
            response.body()?.let { body ->
                data.postValue(Resource.success(body, response.code(), call.request()))
            }
        }else{
            if(response.errorBody()!=null){
                val errData = response.errorBody()!!.string()
                if(errData.isNotNull()){
                    try{
                        // A non-2xx error JSON is read into the success type; if its shape does
                        // not fit, Gson throws and the catch posts the error with null data.
                        val errorApi = Gson().fromJson(errData, CreateNearByDriverResponse::class.java)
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
