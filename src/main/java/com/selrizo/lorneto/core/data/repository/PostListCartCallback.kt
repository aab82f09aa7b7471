/*
 * Turns the outcome of a cart list request into a Resource and posts it to a LiveData. A transport
 * failure becomes an error with code 0, and a successful response with a body becomes a success.
 * An error response is read from its error body and parsed into the same CartResponse type, so
 * observers can still reach the fields the server sent. Each posted Resource carries the
 * originating request and, for HTTP outcomes, the status code. A success with no body, or an error
 * response with no error body, posts nothing.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.CartResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts the result of the cart list request to [dataResponse].
 *
 * @property dataResponse receives the success or error resource
 */
class PostListCartCallback(
    private val dataResponse: MutableLiveData<Resource<CartResponse>>
) : Callback<CartResponse> {

    /**
     * No HTTP response exists on this path, so the code is fixed at 0; a throwable with no message
     * yields the text "null".
     */
    override fun onFailure(call: Call<CartResponse>, t: Throwable) {
        // postValue may be called from any thread and hands the value to the main thread; if
        // several values are posted before it runs, observers see only the last.
        dataResponse.postValue(
            Resource.error(
                msg = t.message.toString(),
                code = 0,
                data = null,
                request = call.request()
            )
        )
    }

    override fun onResponse(call: Call<CartResponse>, response: Response<CartResponse>) {
        if (response.isSuccessAndNotNull()) {
            // A null body here posts nothing, so observers keep whatever value they held before.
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
                // string() reads the whole error body, which can be consumed only once, so it is
                // read here a single time and reused for parsing.
                it.string().let { resp ->
                    if (resp.isNotNull()) {
                        try {
                            // Malformed JSON makes Gson throw, which lands in the catch below;
                            // that path still posts the error, only without data.
                            val jsonObject = Gson().fromJson(resp, CartResponse::class.java)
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
