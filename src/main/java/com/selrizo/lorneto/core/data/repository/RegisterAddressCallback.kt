/*
 * Converts an address-registration call's outcome into a Resource of BaseResponseV2 and posts it
 * to the LiveData the caller supplies. A success posts the body. An error status posts an error
 * that carries, when possible, the server's error body parsed as BaseResponseV2. A failure before
 * any response posts code 0. postValue queues work on the main thread, so the callbacks can run on
 * any thread. If several posts land before delivery, observers get only the last one.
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

class RegisterAddressCallback(private val dataResponse: MutableLiveData<Resource<BaseResponseV2>>) :
    Callback<BaseResponseV2> {
    override fun onResponse(call: Call<BaseResponseV2>, response: Response<BaseResponseV2>) {
        // Control falls to the error path for any response this extension rejects. That includes
        // non-2xx statuses, whose payload Retrofit places in errorBody rather than body.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let {
                // The body text is captured once here, because the underlying stream can be read
                // only once.
                val stringify = it.string()
                // The dangling else after the catch belongs to this if. Text that fails isNotNull
                // is reported as an error with null data, with no parsing attempted.
                if (stringify.isNotNull())
                    try {
                        val res =
                            Gson().fromJson<BaseResponseV2>(
                                stringify,
                                BaseResponseV2::class.java
                            )
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                res,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                null,
                                call.request()
                            )
                        )
                    } else dataResponse.postValue(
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

    override fun onFailure(call: Call<BaseResponseV2>, t: Throwable) {
        // The throwable's message becomes the error text, and the request is attached so observers
        // can tell which call failed.
        dataResponse.postValue(
            Resource.error(
                t.message.toString(),
                0,
                null,
                call.request()
            )
        )
    }
}
