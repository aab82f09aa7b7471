/*
 * Maps the result of a cart-edit Retrofit call onto a caller-owned LiveData of
 * Resource<AddToCartResponse>. A network failure becomes an error with code 0 and the exception
 * message. An HTTP response becomes a success holding the body, or an error holding the HTTP
 * message, the status code and, where Gson can parse it, the error body as an AddToCartResponse.
 * Each result includes the request that produced it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class PostEditCartCallback(private val dataResponse: MutableLiveData<Resource<AddToCartResponse>>) :
    retrofit2.Callback<AddToCartResponse> {
    /**
     * No HTTP exchange completed, so 0 is posted as the code. A null throwable message becomes the
     * string "null" through toString.
     */
    override fun onFailure(call: Call<AddToCartResponse>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(
                t.message.toString(),
                0,
                data = null,
                request = call.request()
            )
        )

    }

    /**
     * Each branch posts at most one value. postValue is usable off the main thread and delivers to
     * observers on it.
     */
    override fun onResponse(
        call: Call<AddToCartResponse>,
        response: Response<AddToCartResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            // A null body in this branch results in nothing being posted.
            response.body()?.let { data ->
                dataResponse.postValue(
                    Resource.success(
                        data = data,
                        code = response.code(),
                        request = call.request()
                    )
                )
            }
        } else {
            // When errorBody() is null, nothing is posted and observers keep whatever value they
            // last saw.
            response.errorBody()?.run {
                // The error body stream can only be consumed once, so its text is captured here
                // and used for both the check and the parse.
                this.string().run {
                    if (this.isNotNull()) {
                        try {
                            // Parsing the error JSON into AddToCartResponse lets observers inspect
                            // server-supplied error fields through data.
                            val errorResponse = Gson().fromJson(
                                this,
                                AddToCartResponse::class.java
                            )
                            dataResponse.postValue(
                                Resource.error(
                                    msg = response.message(),
                                    code = response.code(),
                                    data = errorResponse,
                                    request = call.request()
                                )
                            )
                        } catch (e: Exception) {
                            // A parse exception still yields an error with the HTTP message and
                            // code, just without data.
                            dataResponse.postValue(
                                Resource.error(
                                    response.message(),
                                    code = response.code(),
                                    data = null,
                                    request = call.request()
                                )
                            )
                        }
                    } else {
                        // This branch posts the HTTP message and code with no data.
                        dataResponse.postValue(
                            Resource.error(
                                response.message(),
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
