/*
 * Feeds the outcome of an enqueued Retrofit call returning CountCartResponse into a LiveData owned
 * by the caller, wrapped as a Resource success or error; postValue lets the callback thread hand
 * values to observers on the main thread.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.CountCartResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CountListCartCallback(
    private val dataResponse: MutableLiveData<Resource<CountCartResponse>>
) : Callback<CountCartResponse> {

    override fun onFailure(
        call: Call<CountCartResponse>,
        t: Throwable
    ) {
        // Only this path uses code 0, since a thrown failure such as a timeout has no status to
        // report.
        dataResponse.postValue(Resource.error(t.message.toString(), code = 0, data = null, request = call.request()))
    }

    override fun onResponse(
        call: Call<CountCartResponse>,
        response: Response<CountCartResponse>
    ) {
        if (response.isSuccessAndNotNull()){
            response.body()?.let {
                // The body goes out with its actual status, e.g. 200, plus the request for the
                // observer.
                dataResponse.postValue(Resource.success(it, code = response.code(), request = call.request()))
            }
        } else {
            response.errorBody()?.let {
                val errorResult = it.string()
                if (errorResult.isNotNull()) {
                    try {
                        // Error bodies are parsed as the success type, so a server error shaped
                        // like CountCartResponse reaches observers as data.
                        val obj = Gson().fromJson(errorResult, CountCartResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                data = obj,
                                code = response.code(),
                                request = call.request()
                            )
                        )
                    } catch (e: Exception) {
                        dataResponse.postValue(Resource.error(response.message(), data = null, code = response.code(), request = call.request()))
                    }
                } else {
                    // This fallback still carries the status code, e.g. 500, with no data.
                    dataResponse.postValue(Resource.error(response.message(), data = null, code = response.code(), request = call.request()))
                }
            }
        }
    }
}
