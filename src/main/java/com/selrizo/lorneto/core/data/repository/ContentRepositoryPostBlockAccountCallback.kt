/*
 * Turns the outcome of a Retrofit call returning BlockAccountResponse2 into a Resource posted on
 * the LiveData the caller passes in, which is the only state the callback holds. Retrofit calls
 * onResponse when an HTTP response arrives and onFailure when none does. Each path posts one
 * Resource carrying the status code and the originating request. Error bodies are parsed back into
 * BlockAccountResponse2 with Gson, so observers can read server-supplied fields even on failure.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.content.privacy.BlockAccountResponse2
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * postValue can be called from any thread; if several values are posted before the main thread
 * runs, observers see only the last one.
 */
class ContentRepositoryPostBlockAccountCallback (private val dataResponse: MutableLiveData<Resource<BlockAccountResponse2>>) :
    Callback<BlockAccountResponse2> {

    override fun onResponse(
        call: Call<BlockAccountResponse2>,
        response: Response<BlockAccountResponse2>
    ) {
        // Both checks must pass. A successful response whose code differs from RC().SUCCESS falls
        // to the else branch, where Retrofit's errorBody() is null, so an error with null data is posted.
        if (response.isSuccessAndNotNull() and (response.code() == RC().SUCCESS)) {


            response.body()?.let { dataResponse.postValue(Resource.success(it, response.code(), call.request())) }


        } else {
            // A response without an error body posts an error with null data.
            response.errorBody()?.let {
                // A response body can be read only once, so the text is kept in responseData and
                // not read again.
                val responseData = response.errorBody()?.string()
                if (responseData.isNotNull()) {
                    try {
                        val json =
                            Gson().fromJson(responseData, BlockAccountResponse2::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                json,
                               call.request()
                            )
                        )
                    } catch (e: java.lang.Exception) {
                        // Malformed or non-matching JSON makes Gson throw; an error is still
                        // posted, only without parsed data.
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
            } ?: dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))

        }
    }

    override fun onFailure(call: Call<BlockAccountResponse2>, t: Throwable) {
        // There is no HTTP response here, so the code is 0; a throwable without a message yields
        // the text "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null,call.request()))
    }
}
