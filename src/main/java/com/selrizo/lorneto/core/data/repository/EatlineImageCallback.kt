/*
 * Turns the outcome of a Retrofit call for ImageEatlineResponse into a Resource and posts it on
 * the LiveData passed to the constructor, so observers see success or error without touching
 * Retrofit types. Retrofit calls onResponse when a reply arrives and onFailure when none does.
 * Each path posts at most one value, and every posted value carries the originating request. For
 * an error reply, the raw body is parsed with Gson into the same response type, so the server's
 * error fields reach the observer.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.content.ImageEatlineResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EatlineImageCallback(private val dataResponse: MutableLiveData<Resource<ImageEatlineResponse>>) :
    Callback<ImageEatlineResponse> {
    override fun onResponse(
        call: Call<ImageEatlineResponse>,
        response: Response<ImageEatlineResponse>
    ) {
        // Success needs both the isSuccessAndNotNull check and a status equal to RC().SUCCESS. The
        // `and` operator evaluates both sides, and any other status goes to the error branch.
        if (response.isSuccessAndNotNull() and (response.code() == RC().SUCCESS)) {
            // If the body is null here, nothing is posted and observers keep their previous value.
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }

        } else {
            val errorBody = response.errorBody()
            errorBody?.let {
                // string() reads and consumes the body stream, so the text is read once and kept
                // in this local.
                val errorBodyString = it.string()
                if (errorBodyString.isNotNull()) {
                    try {
                        val jObjError =
                            Gson().fromJson(errorBodyString, ImageEatlineResponse::class.java)

                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                jObjError,
                                call.request()
                            )
                        )
                    } catch (t: Exception) {
                        // Gson could not map the error text onto ImageEatlineResponse, so the
                        // error is posted with null data but still keeps the HTTP message and
                        // code.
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

    override fun onFailure(call: Call<ImageEatlineResponse>, t: Throwable) {
        // Code 0 marks a failure that has no HTTP status. A null throwable message becomes the
        // literal text "null" through toString().
        dataResponse.postValue(
            Resource.error(
                t.message.toString(), 0,
                null,
                call.request()
            )
        )
    }
}
