/*
 * Posts the outcome of a chat login request to a LiveData as a Resource of ChatResponse. Transport
 * failures give an error with code 0. A successful response with a body gives a success with its
 * HTTP code. For an HTTP error, the error body is parsed into ChatResponse. Unlike the sibling
 * callbacks, the message of that error then comes from the parsed body, not from the HTTP reason
 * phrase. When parsing fails, or a body is missing, the reason phrase is used or nothing is
 * posted, as traced below.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.ChatResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostLoginChatCallback(
    private val dataResponse: MutableLiveData<Resource<ChatResponse>>
) : Callback<ChatResponse> {

    /**
     * No response was received, so the status is reported as 0 and the throwable's message, or
     * "null", is the error text.
     */
    override fun onFailure(call: Call<ChatResponse>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(
                msg = t.message.toString(),
                code = 0,
                data = null,
                request = call.request()
            )
        )
    }

    override fun onResponse(call: Call<ChatResponse>, response: Response<ChatResponse>) {
        // Responses that fail this check skip the success path and go to error-body handling
        // below.
        if (response.isSuccessAndNotNull()) {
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
            // An absent error body means this whole branch is skipped and no value is posted for
            // the failed request.
            response.errorBody()?.let {
                // string() consumes the error body, so it is read once here and the text reused
                // for parsing.
                it.string().let { resp ->
                    if (resp.isNotNull()) {
                        try {
                            // The error message comes from the parsed body's description
                            val jsonObject = Gson().fromJson(resp, ChatResponse::class.java)
                            // Any exception thrown while parsing or while reading description is
                            // caught below, where the reason phrase replaces the body's message.
                            dataResponse.postValue(
                                Resource.error(
                                    msg = jsonObject.description,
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
                        // Text that fails isNotNull still yields an error, carrying the HTTP
                        // reason phrase and status code with no data.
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
