/*
 * Turns the result of a Retrofit call that returns BaseResponseV2 into a Resource and posts it to
 * the LiveData given at construction. Retrofit calls onFailure for transport errors and onResponse
 * for any HTTP reply. onResponse splits on the isSuccessAndNotNull check. For error replies it
 * tries to read the error body as the same BaseResponseV2 type.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostSurveySilentModeCallback(
    private val dataResponse: MutableLiveData<Resource<BaseResponseV2>>
) : Callback<BaseResponseV2> {
    override fun onFailure(call: Call<BaseResponseV2>, t: Throwable) {
        // No HTTP reply exists here, so the code is 0. A null throwable message becomes the text
        // "null" through Kotlin's nullable toString.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<BaseResponseV2>, response: Response<BaseResponseV2>) {
        if(response.isSuccessAndNotNull()){
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(),call.request()))
            }
        } else{
            response.errorBody()?.let {
                // string() consumes the error body stream, so it is read once and kept as str.
                it.string().let { str ->
                    if (str.isNotNull()) {
                        try {
                            val errorResponse = Gson().fromJson(str, BaseResponseV2::class.java)
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(), response.code(),errorResponse,call.request()
                                )
                            )
                        } catch (e: Exception) {
                            dataResponse.postValue(
                                Resource.error(response.message(), response.code(), null,call.request())
                            )
                        }
                    } else {
                        dataResponse.postValue(
                            Resource.error(response.message(), response.code(), null,call.request())
                        )
                    }
                }
            }
        }
    }

}
