/*
 * Turns the outcome of a Retrofit call returning CheckUserScResponse into a Resource posted on a
 * LiveData that the caller supplies. Retrofit calls one of the two methods per enqueued call. A
 * transport failure becomes an error with code 0, and an accepted reply becomes a success. An HTTP
 * error reply becomes an error whose data is the error body parsed by Gson, or null when that
 * parse fails. Each posted Resource also carries the request that produced it.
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

/**
 * The caller owns and observes this LiveData, and the callback only writes to it. postValue hands
 * the value to the main thread, so observers see it later, and they see only the latest value if
 * several are posted before dispatch.
 */
class PostActiveScCallback(
    private val dataResponse: MutableLiveData<Resource<CheckUserScResponse>>
) : Callback<CheckUserScResponse> {
    /**
     * Runs when no usable HTTP response came back, for example on a timeout. Code 0 marks that no
     * status exists, and a null throwable message becomes the text "null" through toString().
     */
    override fun onFailure(call: Call<CheckUserScResponse>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(t.message.toString(), 0, null, call.request())
        )
    }

    override fun onResponse(
        call: Call<CheckUserScResponse>, response: Response<CheckUserScResponse>

    ) {
        // Replies that fail the extension check take the error-body path, and nothing is posted
        // there if errorBody() returns null.
        if (response.isSuccessAndNotNull()) {
            // If the check passes but body() still yields null, no value is posted.
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(
                        it,
                        response.code(),
                        request = call.request()
                    )
                )
            }
        } else response.errorBody()?.let {
            // The body can only be read once
            val errorBody = it.string()
            if (errorBody.isNotNull()) {
                // Parsing the error text into the same response type lets observers read fields
                // from a failed reply. For example, a 422 with valid JSON gives an error Resource
                // with code 422 and the parsed object as its data.
                try {
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            Gson().fromJson(
                                errorBody,
                                CheckUserScResponse::class.java
                            ),
                            request = call.request()
                        )
                    )
                } catch (e: Exception) {
                    // Error text that is not JSON, such as an HTML 502 page, ends up here and
                    // keeps the message and code with null data.
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null, request = call.request()
                        )
                    )
                }

            } else {
                // Reached when the isNotNull check rejects the text read above, and it posts the
                // same null-data error.
                dataResponse.postValue(
                    Resource.error(
                        response.message(),
                        response.code(),
                        null, request = call.request()
                    )
                )
            }
        }
    }
}
