/*
 * Maps each outcome of a cancel-reason list request to a Resource of ReasonCancelOrderResponse and
 * posts it to the LiveData passed in. Network failures post an error with code 0. Successful
 * responses post their body as a success with the HTTP code. Error responses have their error body
 * parsed into the same response type and attached to the error, falling back to no data when
 * parsing fails. Nothing is posted when a success lacks a body or an error lacks an error body.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ReasonCancelOrderResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostListReasonCancelCallback(
    private val dataResponse: MutableLiveData<Resource<ReasonCancelOrderResponse>>
) : Callback<ReasonCancelOrderResponse> {

    /**
     * Code 0 marks that no server status was received; the throwable's message, or "null" if it
     * has none, becomes the error text.
     */
    override fun onFailure(call: Call<ReasonCancelOrderResponse>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(
                msg = t.message.toString(),
                code = 0,
                data = null,
                request = call.request()
            )
        )
    }

    override fun onResponse(call: Call<ReasonCancelOrderResponse>, response: Response<ReasonCancelOrderResponse>) {
        // Only when this check passes is the body treated as a success; every other response goes
        // to the error-body branch.
        if (response.isSuccessAndNotNull()) {
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(
                        data = it,
                        request = call.request(),
                        code = response.code()
                    )
                )
            }
        } else {
            // If the response has no error body, this branch posts nothing and the observer is
            // never told of the failure.
            response.errorBody()?.let {
                it.string().let { resp ->
                    if (resp.isNotNull()) {
                        try {
                            // Parsing the error body into the success type lets observers read
                            // server fields from an error; a parse failure drops into the catch.
                            val jsonObject = Gson().fromJson(resp, ReasonCancelOrderResponse::class.java)
                            dataResponse.postValue(
                                Resource.error(
                                    msg = response.message(),
                                    data = jsonObject,
                                    request = call.request(),
                                    code = response.code()
                                )
                            )
                        } catch (e: Exception) {
                            dataResponse.postValue(
                                Resource.error(
                                    msg = response.message(),
                                    data = null,
                                    request = call.request(),
                                    code = response.code()
                                )
                            )
                        }
                    } else {
                        // When the text read fails the isNotNull check, the error is still posted
                        // with the HTTP reason phrase and no data.
                        dataResponse.postValue(
                            Resource.error(
                                msg = response.message(),
                                data = null,
                                request = call.request(),
                                code = response.code()
                            )
                        )
                    }
                }
            }
        }
    }
}
