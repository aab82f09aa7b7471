/*
 * Maps the result of a Retrofit call returning VoucherShareResponse onto Resource values in the
 * supplied MutableLiveData. onFailure covers calls that got no HTTP response, and onResponse
 * splits success from error using the response check. Every path that posts uses postValue, so it
 * may run off the main thread. Only the latest pending value reaches observers if several are
 * posted before the main thread runs.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.VoucherShareResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherShareCallback(private val dataResponse: MutableLiveData<Resource<VoucherShareResponse>>):
    Callback<VoucherShareResponse> {

    override fun onFailure(call: Call<VoucherShareResponse>, t: Throwable) {
        // Code 0 stands for the missing HTTP status, since the request never got a response. The
        // original request is attached here, as on every other path.
        dataResponse.postValue(
            Resource.error(
                t.message.toString(),
                0,request = call.request()
            )
        )
    }

    override fun onResponse(
        call: Call<VoucherShareResponse>,
        response: Response<VoucherShareResponse>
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
            val errorBody = response.errorBody()
            errorBody?.let {
                // The body can be consumed only once, so its text is kept in errorStr for both the
                // check and the parse below.
                val errorStr = errorBody.string()
                if (errorStr.isNotNull()) {
                    try {
                        val errorReponse = Gson().fromJson(errorStr, VoucherShareResponse::class.java)
                        // The parsed error body travels with the Resource, while the message still
                        // comes from the HTTP status line.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                errorReponse,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                request = call.request()
                            )
                        )
                    }

                } else {
                    // An error body whose text fails the isNotNull check yields an error with
                    // status and message only, and no parsed body.
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                        request = call.request()
                        )
                    )
                }
            }
        }
    }
}
