/*
 * Converts the result of a login request into a Resource of LoginResponse posted to a LiveData. A
 * transport failure posts an error with code 0 and the throwable's message. A successful response
 * with a body posts a success with its HTTP code. An HTTP error reads the error body once and
 * tries to parse it as LoginResponse. The parsed body is attached as data when parsing works, and
 * no data is attached when it does not. A missing success body or missing error body posts
 * nothing.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.LoginResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostLoginCallback(
    private val dataResponse: MutableLiveData<Resource<LoginResponse>>
) : Callback<LoginResponse> {

    /**
     * With no HTTP exchange completed there is no status code, so 0 stands in its place; a missing
     * message reads as "null".
     */
    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(
                msg = t.message.toString(),
                code = 0,
                data = null,
                request = call.request()
            )
        )
    }

    override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
        if (response.isSuccessAndNotNull()) {
            // If this body is null despite the check above, no value is posted and observers keep
            // their previous state.
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(
                        data = it,
                        request = call.request(),
                        code = response.code()
                    )
                )
            }
        } else {
            response.errorBody()?.let {
                // The error body stream is consumed by string(), so it is read exactly once and
                // the result reused below.
                it.string().let { resp ->
                    if (resp.isNotNull()) {
                        try {
                            // The error is parsed into the same LoginResponse type so observers
                            // can read server fields from a failed login; malformed JSON throws
                            // into the catch.
                            val jsonObject = Gson().fromJson(resp, LoginResponse::class.java)
                            dataResponse.postValue(
                                Resource.error(
                                    msg = response.message(),
                                    data = jsonObject,
                                    request = call.request(),
                                    code = response.code()
                                )
                            )
                        } catch (e: Exception) {
                            dataResponse.postValue(
                                Resource.error(
                                    msg = response.message(),
                                    data = null,
                                    request = call.request(),
                                    code = response.code()
                                )
                            )
                        }
                    } else {
                        // A value failing isNotNull still posts an error, with the HTTP reason
                        // phrase and status code but no data.
                        dataResponse.postValue(
                            Resource.error(
                                msg = response.message(),
                                data = null,
                                request = call.request(),
                                code = response.code()
                            )
                        )
                    }
                }
            }
        }
    }
}
