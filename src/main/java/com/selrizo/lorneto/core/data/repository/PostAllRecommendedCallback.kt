/*
 * Posts the outcome of a Retrofit call returning NearRestoResponse, here for recommended items, to
 * a caller-owned LiveData as a Resource. onFailure emits an error coded 0 for calls with no
 * response. onResponse emits a success for an accepted reply. For an HTTP error, it emits an error
 * whose data is the error text parsed by Gson, falling back to null when parsing throws. The
 * request is attached to every Resource.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.NearRestoResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Only postValue touches this LiveData, so it may be written from a background thread, and
 * observers receive just the newest value when several are pending.
 */
class PostAllRecommendedCallback(
    private val dataResponse: MutableLiveData<Resource<NearRestoResponse>>
) : Callback<NearRestoResponse> {
    /**
     * Used when the call produced no HTTP response at all. The code 0 flags the missing status,
     * and a null message becomes "null".
     */
    override fun onFailure(call: Call<NearRestoResponse>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(t.message.toString(), 0, null, call.request())
        )
    }

    override fun onResponse(
        call: Call<NearRestoResponse>, response: Response<NearRestoResponse>
    ) {
        // Failing this check sends the reply to the error-body path, where a null errorBody()
        // means nothing is posted.
        if (response.isSuccessAndNotNull()) {
            // Nothing is posted if the check passes but body() returns null.
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), request = call.request()))
            }
        } else response.errorBody()?.let {
            // The body can only be read once
            val errorBody = it.string()
            if (errorBody.isNotNull()) {
                // Parsing the error text as NearRestoResponse exposes server fields. For example,
                // a 500 with a JSON body posts an error with code 500 and that object as data.
                try {
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            Gson().fromJson(
                                errorBody,
                                NearRestoResponse::class.java
                            ),request = call.request()
                        )
                    )
                } catch (e: Exception) {
                    // When Gson throws on text that is not JSON, the error keeps its message and
                    // code and carries null data.
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null, request = call.request()
                        )
                    )
                }
            } else {
                // Reached when the isNotNull check rejects the error text, and it posts an error
                // with no data.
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
