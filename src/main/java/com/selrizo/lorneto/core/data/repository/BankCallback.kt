/*
 * Turns the outcome of a Retrofit call for BankResponse into Resource values posted to a LiveData
 * the caller supplies. Retrofit calls only one of the two overrides per call. onFailure reports
 * transport errors with code 0. onResponse posts either a success holding the body or an error
 * holding the HTTP status, the reason phrase and, when the error body parses as JSON, a
 * BankResponse built from it. Every Resource also carries the OkHttp request that produced it, so
 * observers can tell calls apart.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.BankResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The caller owns this LiveData. postValue lets Retrofit's callback thread update it, but several
 * values posted before the main thread runs collapse into the last one.
 */
class BankCallback(
     private val dataResponse: MutableLiveData<Resource<BankResponse>>
): Callback<BankResponse>{

    /**
     * Code 0 is used because no HTTP status exists here. A throwable without a message becomes the
     * text "null" through toString.
     */
    override fun onFailure(call: Call< BankResponse>, t: Throwable) {
        dataResponse.postValue(Resource.error(
            msg = t.message.toString(), code = 0, data = null, request = call.request()
        ))
    }
    override fun onResponse(
        call: Call< BankResponse>,
        response: Response< BankResponse>
    ) {
        // If this check passes but body() is null, the let below is skipped and nothing is posted.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(
                        data = it,
                        code = response.code(),
                        request = call.request()
                    )
                )
            }
        } else {
            // If there is no error body, nothing is posted and observers keep whatever value they
            // had before.
            response.errorBody()?.let {
                // string() consumes the body stream, so the text is read once and reused.
                val errorMessage = it.string()

                dataResponse.run {
                    if (errorMessage.isNotNull()) {
                        try {
                            // Malformed JSON makes Gson throw, which leads to the catch below.
                            val errorResponse = Gson().fromJson(errorMessage, BankResponse::class.java)

                            if (response.code() == RC().UNAUTHORIZED) postValue(
                                Resource.error(
                                    msg = response.message(),
                                    code = response.code(),
                                    data = errorResponse,
                                    request = call.request()
                                )
                            )
                            else postValue(
                                Resource.error(
                                    msg = response.message(),
                                    code = response.code(),
                                    data = errorResponse,
                                    request = call.request()
                                )
                            )
                        } catch (e: Exception) {
                            // The status code and reason phrase are kept even when the body cannot
                            // be parsed.
                            postValue(
                                Resource.error(
                                    msg = response.message(), code = response.code(), data = null, request = call.request()
                                )
                            )
                        }
                    } else {
                        postValue(
                            Resource.error(
                                msg = response.message(), code = response.code(), data = null, request = call.request()
                            )
                        )
                    }
                }
            }
        }
    }

}
