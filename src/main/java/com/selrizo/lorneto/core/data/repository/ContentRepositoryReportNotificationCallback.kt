/*
 * Turns the result of a Retrofit call for a report-notification request into one Resource, which
 * it posts on the LiveData passed in. Transport failures go through onFailure and become errors
 * with code 0. HTTP responses go through onResponse, which posts success only when both checks
 * pass. Otherwise it tries to read the server's error body as the same response type, so the error
 * can carry its data. Every posted Resource also carries the OkHttp request from call.request().
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.content.privacy.ReportNotificationResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state besides the LiveData it writes to. postValue lets the callback run off the main
 * thread, and if several values are posted before the main thread runs, observers see only the
 * last one.
 */
internal class ContentRepositoryReportNotificationCallback(
    private val dataResponse: MutableLiveData<Resource<ReportNotificationResponse>>
) : Callback<ReportNotificationResponse> {
    override fun onFailure(call: Call<ReportNotificationResponse>, t: Throwable) {
        // A transport failure has no HTTP status, so 0 is posted as the code; a Throwable with no
        // message yields the text "null" from toString().
        dataResponse.postValue(Resource.error(t.message.toString(), code = 0, data = null, request = call.request()))
    }

    override fun onResponse(
        call: Call<ReportNotificationResponse>,
        response: Response<ReportNotificationResponse>
    ) {
        // Success needs both checks; the non-short-circuit "and" evaluates both sides. Retrofit
        // gives a null errorBody() for 2xx responses, so a 2xx with another code posts an error
        // with null data.
        when (response.isSuccessAndNotNull() and (response.code() == RC().SUCCESS)) {
            true -> {
                when (val data = response.body()) {
                    // A successful response with a null body posts nothing.
                    null -> {}

                    else -> {
                        dataResponse.postValue(
                            Resource.success(
                                data = data,
                                code = response.code(),
                                request = call.request()
                            )
                        )
                    }
                }
            }

            false -> {
                when (val errorBody = response.errorBody()) {
                    // Without an error body an error with null data is posted.
                    null -> dataResponse.postValue(
                        Resource.error(
                            msg = response.message(),
                            code = response.code(),
                            data = null,
                            request = call.request()
                        )
                    )
                    else -> {
                        // string() reads the whole error body and closes it, so the body can be
                        // read only once; the text is kept in errorString for the parse below.
                        when (val errorString = errorBody.string()) {
                            else -> {
                                when (errorString.isNotNull()) {
                                    true -> {
                                        try {
                                            // For example, a 404 whose body is JSON in the
                                            // ReportNotificationResponse shape is parsed and
                                            // posted as an error. That error keeps the server's
                                            // fields in data and has the HTTP reason phrase as
                                            // msg.
                                            val data = Gson().fromJson(
                                                errorString,
                                                ReportNotificationResponse::class.java
                                            )
                                            dataResponse.postValue(
                                                Resource.error(
                                                    msg = response.message(),
                                                    code = response.code(),
                                                    data = data,
                                                    request = call.request()
                                                )
                                            )
                                        } catch (e: Exception) {
                                            // Gson throws on text it cannot parse as this type;
                                            // the error is still posted, only without data.
                                            dataResponse.postValue(
                                                Resource.error(
                                                    msg = response.message(),
                                                    code = response.code(),
                                                    data = null,
                                                    request = call.request()
                                                )
                                            )
                                        }
                                    }

                                    false -> {
                                        dataResponse.postValue(
                                            Resource.error(
                                                msg = response.message(),
                                                code = response.code(),
                                                data = null,
                                                request = call.request()
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
