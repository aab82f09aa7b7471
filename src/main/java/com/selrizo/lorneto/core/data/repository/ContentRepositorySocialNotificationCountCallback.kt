/*
 * Maps a Retrofit response for the social notification count onto a caller-owned LiveData of
 * Resource. It posts the body as a success. On HTTP errors it posts the error body parsed with
 * Gson, or null when parsing fails.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.content.notification.NotificationSocialCountResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContentRepositorySocialNotificationCountCallback(private val dataResponse: MutableLiveData<Resource<NotificationSocialCountResponse>>) :
    Callback<NotificationSocialCountResponse> {

    override fun onResponse(call: Call<NotificationSocialCountResponse>, response: Response<NotificationSocialCountResponse>) {
        if (response.isSuccessAndNotNull()) {
            // If body() returns null, the let block is skipped and no value is posted.
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))

            }
        } else {
            // A null error body skips this whole block, so no Resource is posted for that
            // response.
            response.errorBody()?.let {
                val responseData = response.errorBody()?.string()
                if (responseData.isNotNull()) {
                    try {
                        // Gson maps the error JSON onto the same type as a successful body, so
                        // observers read error fields from the usual model.
                        val json = Gson().fromJson(responseData, NotificationSocialCountResponse::class.java)
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                json,
                               call.request()
                            )
                        )
                    } catch (e: java.lang.Exception) {
                        // Parsing exceptions are caught and reported as an error with null data.
                        dataResponse.postValue(Resource.error(response.message(), response.code(), null,call.request()))
                    }
                } else {
                    dataResponse.postValue(Resource.error(response.message(), response.code(), null,call.request()))
                }
            }

        }
    }

    override fun onFailure(call: Call<NotificationSocialCountResponse>, t: Throwable) {
        // Code 0 marks a failure with no HTTP response; a missing throwable message becomes the
        // text "null".
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null,call.request()))
    }
}
