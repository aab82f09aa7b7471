/*
 * Maps the outcome of a Retrofit call for ListChatResponse onto a caller-owned LiveData of
 * Resource. A transport failure becomes an error with code 0. A response that passes the success
 * check becomes a success holding the body and status. Any other response has its error body read
 * once and parsed with Gson into a ListChatResponse, which is attached to the error when parsing
 * succeeds. Each posted value also carries the call's request.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.chat.ListChatResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListChatCallback(
     private val dataResponse: MutableLiveData<Resource<ListChatResponse>>
): Callback<ListChatResponse>{

    override fun onFailure(call: Call< ListChatResponse>, t: Throwable) {
        // There is no HTTP status here, so 0 is passed. A null message turns into the text "null".
        dataResponse.postValue(Resource.error(
            msg = t.message.toString(), code = 0, data = null, request = call.request()
        ))
    }
    override fun onResponse(
        call: Call< ListChatResponse>,
        response: Response< ListChatResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            // A null body posts nothing, so observers see no update for this call.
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
            // A non-successful response without an error body also posts nothing.
            response.errorBody()?.let {
                val errorMessage = it.string()

                dataResponse.run {
                    if (errorMessage.isNotNull()) {
                        try {
                            // A fresh Gson is created on each error. Parse exceptions fall through
                            // to the catch, which drops the data but keeps the status.
                            val errorResponse = Gson().fromJson(errorMessage, ListChatResponse::class.java)

                            postValue(
                                Resource.error(
                                    msg = response.message(),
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
