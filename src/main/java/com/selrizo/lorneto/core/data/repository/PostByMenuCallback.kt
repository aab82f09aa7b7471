/*
 * Converts the result of a Retrofit call returning FoodRestoResponse into Resource values posted
 * on the LiveData handed to the constructor. onResponse chooses between success and error using
 * isSuccessAndNotNull alone. Error bodies are parsed with Gson into FoodRestoResponse so their
 * fields reach observers, and unparseable bodies yield null data. onFailure reports calls that got
 * no reply, using code 0.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.content.FoodRestoResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostByMenuCallback(private val dataResponse: MutableLiveData<Resource<FoodRestoResponse>>) :
    Callback<FoodRestoResponse> {
    override fun onResponse(
        call: Call<FoodRestoResponse>,
        response: Response<FoodRestoResponse>
    ) {
        // No specific status code is required, so any reply that passes this extension check
        // counts as a success.
        if (response.isSuccessAndNotNull()) {
            // A null body posts nothing, leaving observers on their last value.
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }

        } else {
            val errorBody = response.errorBody()
            errorBody?.let {
                // The body stream is consumed by this read, so its text is kept for the parse
                // below.
                val errorBodyString = it.string()
                if (errorBodyString.isNotNull()) {
                    try {
                        val jObjError =
                            Gson().fromJson(errorBodyString, FoodRestoResponse::class.java)

                        // The HTTP message and code come from the reply, while the data is the
                        // server's parsed error payload.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
                                response.code(),
                                jObjError,
                                call.request()
                            )
                        )
                    } catch (t: Exception) {
                        // Parsing threw, so the error is still posted but with null data.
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

    override fun onFailure(call: Call<FoodRestoResponse>, t: Throwable) {
        // Without a reply there is no status, so 0 is used and the throwable's message becomes the
        // error text.
        dataResponse.postValue(
            Resource.error(
                t.message.toString(), 0,
                null,
                call.request()
            )
        )
    }
}
