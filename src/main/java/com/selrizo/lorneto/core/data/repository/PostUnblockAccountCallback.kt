/*
 * Delivers the result of a Retrofit call for UnblockAccountResponse as a Resource posted to the
 * caller's MutableLiveData, which the class writes but never reads. onFailure handles calls with
 * no HTTP reply. onResponse posts success only when isSuccessAndNotNull holds and the code equals
 * RC().SUCCESS. Otherwise it posts an error carrying the server's error JSON, parsed as
 * UnblockAccountResponse where possible, and every Resource includes call.request().
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.content.privacy.UnblockAccountResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostUnblockAccountCallback(private val dataResponse: MutableLiveData<Resource<UnblockAccountResponse>>) :
    Callback<UnblockAccountResponse?> {
    override fun onFailure(call: Call<UnblockAccountResponse?>, t: Throwable) {
        // 0 is posted as the code because no reply arrived; a null message turns into the string
        // "null".
        val message = t.message.toString()
        dataResponse.postValue(Resource.error(message, 0, null, call.request()))
    }

    override fun onResponse(call: Call<UnblockAccountResponse?>, response: Response<UnblockAccountResponse?>) {
        if (response.isSuccessAndNotNull() and (response.code() == RC().SUCCESS)) {
            // A null body in this branch ends the callback without posting anything.
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(
                        it, response.code(), request = call.request()
                    )
                )
            }
        } else {
            response.errorBody()?.let {
                // string() reads the whole error body and closes it, so later calls cannot read it
                // again.
                val errorString = it.string()
                if (errorString.isNotNull()) {
                    try {
                        val error = Gson().fromJson(errorString, UnblockAccountResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                error,
                                call.request()
                            )
                        )
                    } catch (_: Exception) {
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
                    // Reached only when isNotNull rejects errorString; the error is posted without
                    // a parsed body.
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
