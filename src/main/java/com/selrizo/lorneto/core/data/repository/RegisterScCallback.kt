/*
 * Converts a CheckUserScResponse call's outcome into a Resource and posts it to the LiveData given
 * at construction. onResponse splits on isSuccessAndNotNull: one branch posts the body as success,
 * the other tries to rebuild a CheckUserScResponse from the error body. onFailure covers calls
 * that produce no response and posts code 0. Every posted value includes call.request(), which
 * lets observers match a result to the request that produced it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.speedcash.CheckUserScResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterScCallback(private val dataResponse: MutableLiveData<Resource<CheckUserScResponse>>) :
    Callback<CheckUserScResponse> {
    override fun onResponse(call: Call<CheckUserScResponse>, response: Response<CheckUserScResponse>) {
        // A successful body that is null yields no post. So does an error response whose errorBody
        // is null. Observers then see no change.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let {
                // The error stream is read once into text, since reading it again would find it
                // already consumed.
                val stringify = it.string()
                if (stringify.isNotNull())
                    // try acts as the body of the if, so the else after catch pairs with the
                    // isNotNull check, not with the try.
                    try {
                        val res =
                            Gson().fromJson<CheckUserScResponse>(
                                stringify,
                                CheckUserScResponse::class.java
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
                        // A Gson parse exception still yields an error Resource, which keeps the
                        // status code visible without data.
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

    override fun onFailure(call: Call<CheckUserScResponse>, t: Throwable) {
        // A null throwable message turns into the string "null" through toString().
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
