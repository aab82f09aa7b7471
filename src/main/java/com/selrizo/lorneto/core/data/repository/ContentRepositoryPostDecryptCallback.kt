/*
 * Delivers the result of a Retrofit call returning DecryptResponse to a caller-owned LiveData as a
 * Resource. A success carries the body, status code and request. An HTTP error carries the
 * message, the code and, when Gson can parse the error body, a DecryptResponse built from it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.DecryptResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContentRepositoryPostDecryptCallback(private val dataResponse: MutableLiveData<Resource<DecryptResponse>>) :
    Callback<DecryptResponse> {

    override fun onResponse(call: Call<DecryptResponse>, response: Response<DecryptResponse>) {
        // Unlike the block-account callback, no status-code comparison is made here, so passing
        // isSuccessAndNotNull alone leads to a success.
        if (response.isSuccessAndNotNull()) {


            response.body()?.let { dataResponse.postValue(Resource.success(it, response.code(), call.request())) }


        } else {
            // If Retrofit supplies no error body, nothing is posted and observers keep their
            // previous value.
            response.errorBody()?.let {
                val responseData = response.errorBody()?.string()
                if (responseData.isNotNull()) {
                    try {
                        val json = Gson().fromJson(responseData, DecryptResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                json,
                                call.request()
                            )
                        )
                    } catch (e: java.lang.Exception) {
                        // Any exception while parsing still posts an error, with null data.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                null,
                                call.request()
                            )
                        )
                    }
                } else {
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null,
                            call.request()
                        )
                    )
                }
            }

        }
    }

    override fun onFailure(call: Call<DecryptResponse>, t: Throwable) {
        // Transport failures have no HTTP status, so 0 is used as the code, and a missing message
        // becomes "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))    }
}
