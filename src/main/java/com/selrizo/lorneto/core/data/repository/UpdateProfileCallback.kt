/*
 * Converts the outcome of a Retrofit call typed to ProfileUpdateResponse into Resource values and
 * posts them on the LiveData passed in. Network failures, successful replies and error replies
 * each produce a different Resource. A network failure gives an error with code 0, and a
 * successful reply gives a success with the body. An error reply gives an error with the HTTP
 * message and code, plus the error body decoded as ProfileUpdateResponse when decoding succeeds.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ProfileUpdateResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateProfileCallback(
    private val dataResponse: MutableLiveData<Resource<ProfileUpdateResponse>>
) : Callback<ProfileUpdateResponse> {
    override fun onFailure(call: Call<ProfileUpdateResponse>, t: Throwable) {
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<ProfileUpdateResponse>, response: Response<ProfileUpdateResponse>,
    ) {
        // The success Resource keeps the actual HTTP status code, so observers can tell, for
        // example, 200 from 201.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(),call.request()))
            }
        } else {
            response.errorBody()?.let {
                // The error text is taken once because the underlying OkHttp body can be consumed
                // only a single time. Both the isNotNull check and Gson work on this copy.
                it.string().let { str ->
                    if (str.isNotNull()) {
                        try {
                            val errorResponse = Gson().fromJson(str, ProfileUpdateResponse::class.java)
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(),
                                    response.code(),
                                    errorResponse,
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
                        }
                    } else {
                        dataResponse.postValue(
                            Resource.error(
                                response.message(), response.code(), null, call.request()
                            )
                        )
                    }
                }
            }
        }
    }
}
