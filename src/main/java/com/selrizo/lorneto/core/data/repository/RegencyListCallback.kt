/*
 * Converts the result of a Retrofit call for a regency list into a Resource and posts it to the
 * LiveData the caller supplies. Retrofit calls either onResponse or onFailure once per call. Each
 * path posts at most one value, and each value carries the HTTP code and the request. An error
 * status gets a second chance: its error body is parsed as ListRegencyResponse so fields the
 * server sent can still reach observers.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListRegencyResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegencyListCallback(private val dataResponse: MutableLiveData<Resource<ListRegencyResponse>>) :
    Callback<ListRegencyResponse> {
    override fun onResponse(
        call: Call<ListRegencyResponse>,
        response: Response<ListRegencyResponse>
    ) {
        // If this check passes but body() is still null, or if the else branch finds no error
        // body, nothing is posted and observers keep their previous value.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let {
                // string() reads the error stream to the end and uses it up, so it is read once
                // and the text is kept for parsing.
                val stringify = it.string()
                if (stringify.isNotNull())
                    try {
                        val res =
                            Gson().fromJson<ListRegencyResponse>(
                                stringify,
                                ListRegencyResponse::class.java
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
                        // An error body that is not valid JSON for ListRegencyResponse lands here
                        // and is reported with its status and message but no data.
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

    override fun onFailure(call: Call<ListRegencyResponse>, t: Throwable) {
        // A transport or conversion failure has no HTTP status, so code 0 is posted. A throwable
        // with a null message gives the text "null".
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
