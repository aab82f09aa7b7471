/*
 * Reports a Retrofit call answered with BaseResponseV2, here adding items to the cart from
 * history, through a Resource posted on a caller-supplied LiveData. Retrofit invokes either
 * onFailure or onResponse. The first posts an error with code 0. The second posts a success for an
 * accepted reply, or for an HTTP error it posts an error whose data comes from Gson-parsing the
 * error text. If that parse throws, the error carries null data instead.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Since the class only calls postValue on this LiveData, callbacks may arrive on any thread. If
 * several values are posted before main-thread dispatch, only the last reaches observers.
 */
class PostAddToCartFromHistoryCallback(
    private val dataResponse: MutableLiveData<Resource<BaseResponseV2>>
) : Callback<BaseResponseV2> {
    /**
     * Covers calls that got no HTTP response, such as a dropped connection. Code 0 signals the
     * missing status, and a null exception message turns into "null".
     */
    override fun onFailure(call: Call<BaseResponseV2>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(t.message.toString(), 0, null, call.request())
        )
    }

    override fun onResponse(
        call: Call<BaseResponseV2>, response: Response<BaseResponseV2>
    ) {
        // A failed extension check routes to the error body. No Resource is emitted when
        // errorBody() is null.
        if (response.isSuccessAndNotNull()) {
            // No value is posted when the check passes but body() gives null.
            response.body()?.let {
                dataResponse.postValue(
                    Resource.success(
                        it,
                        response.code(),
                        request = call.request()
                    )
                )
            }
        } else response.errorBody()?.let {
            // The body can only be read once
            val errorBody = it.string()
            if (errorBody.isNotNull()) {
                // Reusing BaseResponseV2 for the error text lets observers read server fields from
                // a failure. For example, a 409 with valid JSON posts an error with code 409 and
                // that object as data.
                try {
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            Gson().fromJson(
                                errorBody,
                                BaseResponseV2::class.java
                            ), request = call.request()
                        )
                    )
                } catch (e: Exception) {
                    // Error text Gson cannot parse, such as an HTML page, still yields an error
                    // with the message and code but no data.
                    dataResponse.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null, request = call.request()
                        )
                    )
                }

            } else {
                // Fallback for text that fails the isNotNull check, which posts the same data-less
                // error.
                dataResponse.postValue(
                    Resource.error(
                        response.message(),
                        response.code(),
                        null, request = call.request()
                    )
                )
            }
        }
    }
}
