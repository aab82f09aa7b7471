/*
 * Adapts a Retrofit Callback for InterestResponse into Resource updates on a LiveData owned by the
 * caller. onFailure and onResponse each post at most one Resource per call, tagged with the status
 * code and call.request() so observers can tell which request produced it. Non-successful
 * responses try to recover a typed InterestResponse from the error body text through Gson, falling
 * back to null data.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.content.interest.InterestResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostInterestCallback(private val dataResponse: MutableLiveData<Resource<InterestResponse>>) :
    Callback<InterestResponse> {
    override fun onFailure(call: Call<InterestResponse>, t: Throwable) {
        // Transport-level failure, for example no connection: the throwable's message becomes the
        // error text and the code is 0, since no status line was received.
        dataResponse.postValue(
            Resource.error(
                t.message.toString(),
                0,
                null,
                call.request()
            )
        )
    }

    override fun onResponse(call: Call<InterestResponse>, response: Response<InterestResponse>) {
        if (response.isSuccessAndNotNull()) {
            // The ?.let runs only for a non-null body; otherwise nothing is posted from this
            // branch.
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(it, response.code(), call.request())
                )
            }
        } else {
            response.errorBody()?.let {
                dataResponse.apply {
                    val data = it.string()
                    if (data.isNotNull()) {
                        try {
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(),
                                    response.code(),
                                    Gson().fromJson(
                                        data,
                                        InterestResponse::class.java
                                    ),
                                    call.request()
                                )
                            )
                        } catch (e: Exception) {
                            // Gson throws on text that is not valid JSON for InterestResponse; the
                            // catch keeps the HTTP message and code and posts null data instead.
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
    }
}
