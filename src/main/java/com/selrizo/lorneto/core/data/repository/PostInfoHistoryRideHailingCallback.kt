/*
 * Converts the reply to a ride-hailing order history request into
 * Resource<InfoOrderHistoryResponse> values on a LiveData owned by the caller. onFailure reports a
 * missing response as an error with code 0. onResponse posts a success with the body, or an error
 * holding the HTTP reason phrase and status code. On error, the payload is parsed by Gson into
 * InfoOrderHistoryResponse when it can be. Every result includes the request it came from.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class PostInfoHistoryRideHailingCallback(private val dataResponse: MutableLiveData<Resource<InfoOrderHistoryResponse>>) :
    retrofit2.Callback<InfoOrderHistoryResponse> {
    /**
     * No HTTP response exists here, so the posted code is 0. A null message on the throwable
     * becomes the text "null" via toString.
     */
    override fun onFailure(call: Call<InfoOrderHistoryResponse>, t: Throwable) {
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
     * Values are sent with postValue, which is safe to call off the main thread and reaches
     * observers on it. Each branch posts at most once.
     */
    override fun onResponse(
        call: Call<InfoOrderHistoryResponse>,
        response: Response<InfoOrderHistoryResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            // A null body() at this point means nothing is posted.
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
            // With a null errorBody(), the method returns without posting, so observers see no
            // change.
            response.errorBody()?.run {
                // string() consumes the error stream, so the text is taken once and reused below.
                this.string().run {
                    if (this.isNotNull()) {
                        try {
                            // The server's error JSON is parsed as InfoOrderHistoryResponse so
                            // observers can read its details from data. The message itself comes
                            // from response.message().
                            val errorResponse = Gson().fromJson(
                                this,
                                InfoOrderHistoryResponse::class.java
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
                            // When parsing throws, for instance on malformed JSON, the error is
                            // still posted with the HTTP message and code but without data.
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
                        // Only the HTTP message and status code are posted in this case.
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
