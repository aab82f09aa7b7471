/*
 * Collects the response of a Retrofit call typed ValidatedUserJkResponse into a Resource on the
 * caller's MutableLiveData. The repository enqueues the call with this callback, and an observer
 * of the same LiveData reads the outcome. Network-level failures become errors with status 0 and
 * null data. A success that passes the isSuccessAndNotNull check publishes its body and status
 * code. Other responses publish the HTTP message and code, plus the error body decoded as
 * ValidatedUserJkResponse if decoding succeeds. Error responses with no error body publish
 * nothing.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.jogjakita.ValidatedUserJkResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ValidatedUserJkCallback(private val dataResponse: MutableLiveData<Resource<ValidatedUserJkResponse>>) :
    Callback<ValidatedUserJkResponse> {
    override fun onFailure(call: Call<ValidatedUserJkResponse>, t: Throwable) {
        // The throwable's message is the only detail kept here; the exception itself is not
        // forwarded to observers.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(
        call: Call<ValidatedUserJkResponse>,
        response: Response<ValidatedUserJkResponse>
    ) {
        // The branch chosen here decides whether observers see a success or an error Resource;
        // both carry call.request().
        if (response.isSuccessAndNotNull()) {
            // Inside the success branch, a null body skips the let block, so the LiveData is left
            // untouched.
            response.body()?.let { baseResponse ->
                val status = response.code()
                dataResponse.postValue(
                    Resource.success(
                        baseResponse,
                        status,
                        call.request()
                    )
                )
            }
        } else {
            // Every error Resource is posted inside this check, so a null errorBody means no error
            // is reported at all.
            if (response.errorBody() != null) {
                // string() drains and closes the OkHttp body; calling it twice would fail or
                // return empty, so the text is held in a local.
                val errorBodyString = response.errorBody()?.string()
                if (errorBodyString.isNotNull()) {
                    try {
                        // Error JSON is read into the success type; for example, a 409 with a
                        // parsable body posts Resource.error(message, 409, decoded object,
                        // request).
                        val errorResponse =
                            Gson().fromJson(
                                errorBodyString,
                                ValidatedUserJkResponse::class.java
                            )
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                errorResponse,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // Any exception from Gson is caught, so a non-JSON error page still yields
                        // an error Resource with its code.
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
                    // When the isNotNull check fails, observers get the message and code with null
                    // data, just as when parsing throws.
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
