/*
 * Relays the result of a request to delete an active order, carried as HapusPesananAktifResponse,
 * to a caller-provided LiveData of Resource values. Failures without a response are reported with
 * code 0 and the throwable's message. For a received response, onResponse posts a success with the
 * body, or an error whose data is the Gson-parsed error body when parsing works. Otherwise the
 * error's data is null. The request from call.request() is included each time.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.lorneto.HapusPesananAktifResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class PostHapusPesananAktifCallback(private val dataResponse: MutableLiveData<Resource<HapusPesananAktifResponse>>) :
    retrofit2.Callback<HapusPesananAktifResponse> {
    /**
     * There is no HTTP status for this path, so 0 is used as the code. toString maps a null
     * message to "null".
     */
    override fun onFailure(call: Call<HapusPesananAktifResponse>, t: Throwable) {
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
     * postValue lets this run on any thread while observers receive the value on the main thread.
     * Only one value is posted per branch.
     */
    override fun onResponse(
        call: Call<HapusPesananAktifResponse>,
        response: Response<HapusPesananAktifResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            // If body() yields null, this branch posts no value.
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
            // If there is no error body, no Resource is posted, leaving observers without a result
            // for the call.
            response.errorBody()?.run {
                // The body text is read a single time because string() consumes the underlying
                // stream.
                this.string().run {
                    if (this.isNotNull()) {
                        try {
                            // The server's error payload is decoded into HapusPesananAktifResponse
                            // so its fields reach observers via data. msg remains the HTTP reason
                            // phrase.
                            val errorResponse = Gson().fromJson(
                                this,
                                HapusPesananAktifResponse::class.java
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
                            // Any exception thrown while decoding leads to an error with the same
                            // message and code but no data.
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
                        // Lacking usable error text, the error carries only the HTTP message and
                        // status code.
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
