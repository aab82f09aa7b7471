/*
 * Handles a Retrofit call returning SurveyListingResponse and publishes its outcome as a Resource
 * on the supplied MutableLiveData. A transport failure posts an error with code 0. An HTTP
 * response posts a success with the body when the success check passes. Otherwise it posts an
 * error built from the error body, which is parsed as SurveyListingResponse when possible.
 * postValue lets this run on Retrofit's callback thread, and observers receive the value on the
 * main thread.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.SurveyListingResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for fetching survey listing
 */
class SurveySilentModeCallback(
    private val dataResponse: MutableLiveData<Resource<SurveyListingResponse>>
) : Callback<SurveyListingResponse> {
   
    override fun onFailure(call: Call<SurveyListingResponse>, t: Throwable) {
        // t.message may be null, and toString then posts the literal "null" as the message.
        dataResponse.postValue(Resource.error(t.message.toString(), code = 0, data = null, request = call.request()))
    }

    override fun onResponse(call: Call<SurveyListingResponse>, response: Response<SurveyListingResponse>) {
        if (response.isSuccessAndNotNull()) {
            // A passing check with a null body posts nothing, since let runs only on a non-null
            // value.
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }

        } else {
            response.errorBody()?.let {
                // The error body can be read only once, so its text is captured before it is
                // checked and parsed.
                val jsonString = it.string()
                if (isNotNull(jsonString)) {
                    try {
                        // Parsing the error JSON as the success type lets observers read the same
                        // fields as in a success, with the HTTP code set on the Resource.
                        val errorResponse: SurveyListingResponse =
                            Gson().fromJson(jsonString, SurveyListingResponse::class.java)

                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                errorResponse,
                                call.request()
                            )
                        )
                    } catch (ex: Exception) {
                       
                        // When the body is not valid JSON for this type, observers still get the
                        // HTTP code and reason phrase, but data is null.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                data = null,
                                code = response.code(),
                                request = call.request()
                            )
                        )
                    }
                } else {
                    // The else branch covers text that fails isNotNull and posts the same
                    // data-less error as a parse failure.
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            data = null,
                            code = response.code(),
                            request = call.request()
                        )
                    )
                }

            }

        }
    }
}
