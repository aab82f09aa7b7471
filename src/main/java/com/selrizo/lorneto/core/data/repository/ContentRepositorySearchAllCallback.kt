/*
 * Turns the result of a Retrofit search-all call into a Resource posted on the supplied LiveData.
 * onFailure posts an error with code 0. onResponse posts success with the body when
 * isSuccessAndNotNull passes. Otherwise it reads the error body and tries to parse it as a
 * SearchAllResponse, so the posted error can carry the server's data. Each Resource includes the
 * request taken from call.request().
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.content.search.SearchAllResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ContentRepositorySearchAllCallback(
    private val dataResponse: MutableLiveData<Resource<SearchAllResponse>>
) : Callback<SearchAllResponse> {
    override fun onFailure(call: Call<SearchAllResponse>, t: Throwable) {
        // No HTTP status exists for a transport failure, so the code is 0; a missing exception
        // message becomes the text "null".
        dataResponse.postValue(Resource.error(t.message.toString(), code = 0, data = null, request = call.request()))
    }

    override fun onResponse(
        call: Call<SearchAllResponse>,
        response: Response<SearchAllResponse>
    ) {
        // Only the extension check decides success here. The status code itself is not compared,
        // so any response passing isSuccessAndNotNull goes to the success branch.
        when (response.isSuccessAndNotNull()) {
            true -> {
                when (val data = response.body()) {
                    null -> {}

                    else -> {
                        dataResponse.postValue(
                            Resource.success(
                                data = data,
                                code = response.code(),
                                request = call.request()
                            )
                        )
                    }
                }
            }

            false -> {
                when (val errorBody = response.errorBody()) {
                    // When the response is not successful and has no error body, nothing is posted
                    // and observers keep their last value.
                    null -> {}
                    else -> {
                        // string() consumes and closes the error body, so its text is read once
                        // here and reused below.
                        when (val errorString = errorBody.string()) {
                            else -> {
                                when (errorString.isNotNull()) {
                                    true -> {
                                        try {
                                            // For example, a 400 response whose body is JSON in
                                            // the SearchAllResponse shape is posted as an error.
                                            // That error has the parsed object as data and
                                            // response.message() as msg.
                                            val data = Gson().fromJson(
                                                errorString,
                                                SearchAllResponse::class.java
                                            )
                                            dataResponse.postValue(
                                                Resource.error(
                                                    msg = response.message(),
                                                    code = response.code(),
                                                    data = data,
                                                    request = call.request()
                                                )
                                            )
                                        } catch (e: Exception) {
                                            // Text that Gson cannot parse as SearchAllResponse
                                            // throws; the error is then posted with null data.
                                            dataResponse.postValue(
                                                Resource.error(
                                                    msg = response.message(),
                                                    code = response.code(),
                                                    data = null,
                                                    request = call.request()
                                                )
                                            )
                                        }
                                    }

                                    false -> {
                                        dataResponse.postValue(
                                            Resource.error(
                                                msg = response.message(),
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
            }
        }
    }
}
