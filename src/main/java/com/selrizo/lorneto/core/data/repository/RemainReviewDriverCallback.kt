/*
 * Turns the outcome of a Retrofit call for ListRemainReviewDriverResponse into a Resource posted
 * to a MutableLiveData that the caller supplies and observes. Retrofit invokes onFailure when no
 * HTTP response was obtained and onResponse otherwise, and each posted Resource carries the
 * originating request. For a non-success response the error body is parsed with the same model as
 * a success, so observers may receive typed error data or null.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListRemainReviewDriverResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The caller owns and observes this LiveData; if several values are posted before the main thread
 * runs, observers see only the latest.
 */
class RemainReviewDriverCallback(private val dataResponse: MutableLiveData<Resource<ListRemainReviewDriverResponse>>) :
    Callback<ListRemainReviewDriverResponse> {
    override fun onFailure(call: Call<ListRemainReviewDriverResponse>, t: Throwable) {
        // No HTTP status exists on this path, so 0 is passed as the code; a throwable with a null
        // message yields the text "null" through toString().
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<ListRemainReviewDriverResponse>,
        response: Response<ListRemainReviewDriverResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(
                        it,
                        response.code(),
                        call.request()
                    )
                )
            }
        } else {
            response.errorBody()?.let {
                // string() reads the body fully and closes it, so it is read once and the text is
                // kept for parsing.
                val errorBody = it.string()
                if (errorBody.isNotNull()) {
                    try {
                        // Gson throws on text it cannot read as this model, and the catch then
                        // posts the same error with null data.
                        val modelError =
                            Gson().fromJson(errorBody, ListRemainReviewDriverResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                modelError,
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
