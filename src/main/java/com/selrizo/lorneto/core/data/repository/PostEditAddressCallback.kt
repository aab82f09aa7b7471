/*
 * Turns the outcome of an address-edit Retrofit call into Resource values and posts them to a
 * LiveData that the caller supplies and observes. onFailure handles calls that got no HTTP
 * response. onResponse either wraps the body as a success or tries to parse the error body with
 * Gson into the same BaseResponseV2 type. Every posted value carries the originating request from
 * call.request().
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class PostEditAddressCallback(
    private val dataResponse: MutableLiveData<Resource<BaseResponseV2>>
) :
    retrofit2.Callback<BaseResponseV2> {
    /**
     * Runs when no HTTP response arrived, so 0 is passed as the code. Calling toString on a null
     * exception message produces the text "null".
     */
    override fun onFailure(call: Call<BaseResponseV2>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(
                t.message.toString(),
                0,
                data = null,
                request = call.request()
            )
        )

    }

    /**
     * postValue can be called from any thread, and it hands the value to observers on the main
     * thread.
     */
    override fun onResponse(call: Call<BaseResponseV2>, response: Response<BaseResponseV2>) {
        if (response.isSuccessAndNotNull()) {
            // If body() returns null here, no value is posted.
            response.body()?.let { data ->
                dataResponse.postValue(
                    Resource.success(
                        data = data,
                        code = response.code(),
                        request = call.request()
                    )
                )
            }
        } else {
            // A null error body leaves the LiveData unchanged, so observers get no result for this
            // call.
            response.errorBody()?.run {
                // string() consumes the error body, so the text is read once and reused for
                // parsing.
                this.string().run {
                    if (this.isNotNull()) {
                        try {
                            // The server's error JSON goes into data so observers can read its
                            // fields. msg holds the HTTP reason phrase from response.message(),
                            // not text from the body.
                            val errorResponse = Gson().fromJson(
                                this,
                                BaseResponseV2::class.java
                            )
                            dataResponse.postValue(
                                Resource.error(
                                    msg = response.message(),
                                    code = response.code(),
                                    data = errorResponse,
                                    request = call.request()
                                )
                            )
                        } catch (e: Exception) {
                            // Any exception from parsing, such as malformed JSON, falls back to
                            // the same message and code with no data.
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(),
                                    code = response.code(),
                                    data = null,
                                    request = call.request()
                                )
                            )
                        }
                    } else {
                        // Without usable error text, only the HTTP message and status code are
                        // posted.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                code = response.code(),
                                data = null,
                                request = call.request()
                            )
                        )
                    }
                }
            }
        }
    }
}
