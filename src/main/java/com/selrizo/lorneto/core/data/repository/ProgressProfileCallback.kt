/*
 * Feeds the result of a Retrofit call for MissionResponse into a caller-owned LiveData of
 * Resource. Transport failures post an error with code 0. A response that passes the success check
 * posts its body. For other responses the error body is parsed with Gson into a MissionResponse.
 * Unlike a plain reason phrase, the error message then comes from that object's rd field, and the
 * HTTP reason phrase is used only when parsing throws or the text fails the extension check.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.MissionResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProgressProfileCallback(
     private val dataResponse: MutableLiveData<Resource<MissionResponse>>
): Callback<MissionResponse>{

    override fun onFailure(call: Call< MissionResponse>, t: Throwable) {
        // 0 signals that no HTTP status exists. A throwable without a message yields "null".
        dataResponse.postValue(Resource.error(
            msg = t.message.toString(), code = 0, data = null, request = call.request()
        ))
    }
    override fun onResponse(
        call: Call< MissionResponse>,
        response: Response< MissionResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            // When body() is null, nothing is posted for this call.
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
            // A missing error body means no Resource is posted at all.
            response.errorBody()?.let {
                val errorMessage = it.string()

                dataResponse.run {
                    if (errorMessage.isNotNull()) {
                        try {
                            val errorResponse = Gson().fromJson(errorMessage, MissionResponse::class.java)

                            // Any exception raised in the try, including while reading rd, leads
                            // to the catch, which falls back to the reason phrase.
                            postValue(
                                Resource.error(
                                    msg = errorResponse.rd,
                                    code = response.code(),
                                    data = errorResponse,
                                    request = call.request()
                                )
                            )
                        } catch (e: Exception) {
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
