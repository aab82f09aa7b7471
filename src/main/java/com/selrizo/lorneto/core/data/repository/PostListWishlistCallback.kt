/*
 * Delivers the result of a wishlist list request to a LiveData as a Resource of WishlistResponse.
 * Each path builds the Resource from the same call: its request, the HTTP code (0 when the request
 * never got a response), and a message. On an HTTP error the error body is decoded with Gson into
 * WishlistResponse so server fields travel with the error. If that decoding fails, the error is
 * posted without data. A success without a body, or an error without an error body, results in no
 * post at all.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.WishlistResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Post list wishlist callback
 *
 * @property dataResponse receives the success or error resource
 */
class PostListWishlistCallback(
    private val dataResponse: MutableLiveData<Resource<WishlistResponse>>
) : Callback<WishlistResponse> {

    /**
     * A failure before any response means there is no status to report, hence code 0; a null
     * throwable message becomes the text "null".
     */
    override fun onFailure(call: Call<WishlistResponse>, t: Throwable) {
        dataResponse.postValue(
            Resource.error(
                msg = t.message.toString(),
                code = 0,
                data = null,
                request = call.request()
            )
        )
    }

    override fun onResponse(call: Call<WishlistResponse>, response: Response<WishlistResponse>) {
        // Responses failing this check, including any non-2xx status, are handled as errors below
        // instead of as successes.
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
            response.errorBody()?.let {
                // The error body is read into one string because it can be consumed only once; the
                // same text feeds the Gson parse.
                it.string().let { resp ->
                    if (resp.isNotNull()) {
                        try {
                            // Gson throws on malformed JSON; the catch then posts the error with
                            // the reason phrase and no data, so the observer still gets an update.
                            val jsonObject = Gson().fromJson(resp, WishlistResponse::class.java)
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
                        // A value rejected by isNotNull still produces an error Resource, carrying
                        // only the reason phrase and status code.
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
