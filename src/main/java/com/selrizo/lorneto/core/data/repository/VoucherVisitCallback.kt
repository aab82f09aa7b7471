/*
 * Feeds the result of a Retrofit call for VoucherVisitResponse into the given MutableLiveData as
 * Resource success or error values. Here a parsed error body supplies the error message itself
 * through its rd value. When parsing fails, the message falls back to the HTTP reason phrase.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.VoucherVisitResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherVisitCallback(private val dataResponse: MutableLiveData<Resource<VoucherVisitResponse>>):
    Callback<VoucherVisitResponse> {
    override fun onFailure(call: Call<VoucherVisitResponse>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(
                t.message.toString(),
                0,request = call.request()
            )
        )
    }

    /**
     * Posts at most one value per response. It posts none when the response fails the success
     * check and carries no error body.
     */
    override fun onResponse(
        call: Call<VoucherVisitResponse>,
        response: Response<VoucherVisitResponse>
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
                // string() drains the body stream, so the text is read once into errorStr.
                val errorStr = errorBody.string()
                if (errorStr.isNotNull()) {
                    try {
                        val errorReponse = Gson().fromJson(errorStr, VoucherVisitResponse::class.java)
                        // The message comes from the parsed body's rd rather than
                        // response.message(). If Gson returns null, reading rd throws and the
                        // catch below posts the plain HTTP error instead.
                        dataResponse.postValue(
                            Resource.error(
                                errorReponse.rd,
                                response.code(),
                                errorReponse,
                                call.request()
                            )
                        )
                    } catch (e: Exception) {
                        // Reached on malformed JSON or a null parse. The status code and reason
                        // phrase still reach observers.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                request = call.request()
                            )
                        )
                    }

                } else {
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
