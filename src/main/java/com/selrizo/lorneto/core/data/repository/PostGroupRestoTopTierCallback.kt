/*
 * Adapts the response of a top-tier group restaurant request into Resource<TopTierResponse> values
 * on a LiveData passed in by the caller. A transport failure posts an error with code 0. A reply
 * posts either a success wrapping the body or an error that carries the HTTP reason phrase and
 * status. On the error path, the error body is parsed by Gson into a TopTierResponse when
 * possible. The triggering request is attached in every case.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.TopTierResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class PostGroupRestoTopTierCallback(private val dataResponse: MutableLiveData<Resource<TopTierResponse>>) :
    retrofit2.Callback<TopTierResponse> {
    /**
     * Reached without any HTTP status, hence the code 0. A missing exception message is turned
     * into the literal text "null".
     */
    override fun onFailure(call: Call<TopTierResponse>, t: Throwable) {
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
     * Results are sent with postValue, which is callable from a background thread and dispatches
     * to main-thread observers.
     */
    override fun onResponse(
        call: Call<TopTierResponse>,
        response: Response<TopTierResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            // Should body() be null at this point, the callback posts nothing.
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
            // A null errorBody() skips posting entirely, so observers receive no update for this
            // call.
            response.errorBody()?.run {
                // string() drains the error body, which is why its content is kept as the receiver
                // for the following steps.
                this.string().run {
                    if (this.isNotNull()) {
                        try {
                            // Decoding the error JSON as TopTierResponse exposes the server's
                            // error details through data. The message shown stays
                            // response.message().
                            val errorResponse = Gson().fromJson(
                                this,
                                TopTierResponse::class.java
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
                            // If decoding throws, for example on non-JSON text, the error is
                            // posted with data left null.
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
                        // Same outcome as a failed decode: message and code only.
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
