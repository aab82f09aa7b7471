/*
 * Converts a Retrofit call for InfoRestoResponse into Resource states on the given LiveData.
 * onFailure covers calls that got no response. onResponse either posts the body as success or
 * reads the error body once, tries to parse it with Gson as InfoRestoResponse, and posts an error
 * carrying the parsed object or null together with the status message and code.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.InfoRestoResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The class keeps no state of its own beyond the LiveData, so one instance may serve repeated
 * calls that share a single observer.
 */
class PostInfoRestoCallback(private val dataResponse: MutableLiveData<Resource<InfoRestoResponse>>) :
    Callback<InfoRestoResponse> {
    override fun onFailure(call: Call<InfoRestoResponse>, t: Throwable) {
        // The throwable's message is the only text available here, because no HTTP reason phrase
        // exists.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<InfoRestoResponse>, response: Response<InfoRestoResponse>) {
        if (response.isSuccessAndNotNull()) {
            // A success with a null body does not post an update.
            response.body()?.let { model ->
                dataResponse.postValue(Resource.success(model, response.code(), call.request()))
            }
        } else {
            response.errorBody()?.let { body ->
                val errorString = body.string()
                // isNotNull decides between attempting a parse and posting a bare error.
                if (errorString.isNotNull()) {
                    try {
                        // Gson maps the matching field names from the error text onto
                        // InfoRestoResponse.
                        val jsonObj = Gson().fromJson(errorString, InfoRestoResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                jsonObj,
                                call.request()
                            )
                        )
                    } catch (exception: Exception) {
                        // Parse errors are caught so the observer still gets an error with the
                        // status code instead of the app crashing.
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
