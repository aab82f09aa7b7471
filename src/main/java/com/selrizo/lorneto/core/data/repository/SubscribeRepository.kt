/*
 * Wraps the subscription endpoints of the ACI_V2 Retrofit client for two kinds of callers. Four
 * methods create a new MutableLiveData per call and post a loading state. They then check
 * connectivity through NetworkHelper, enqueue the Retrofit call, and turn its callback into one
 * success or error Resource. Two suspend methods skip all of that and return the decoded body
 * directly, leaving every failure to the calling coroutine. No state is shared between calls apart
 * from the two injected dependencies, so each LiveData belongs only to the call that created it.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.form.SubscribeEditTripForm
import com.selrizo.lorneto.core.data.form.SubscribeListTripForm
import com.selrizo.lorneto.core.data.form.SubscribeOrderPendingForm
import com.selrizo.lorneto.core.data.form.SubscribeRegisterForm
import com.selrizo.lorneto.core.data.form.SubscribeTarifCekForm
import com.selrizo.lorneto.core.data.form.SubscribeTarifListForm
import com.selrizo.lorneto.core.data.response.lorneto.OrderSubscribePendingResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeEditTripResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeListTripResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeRegisterResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeTarifCekResponse
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeTarifListResponse
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds only the injected Retrofit provider and connectivity helper. Each method fetches the
 * service again through provideRetrofit, so calls do not depend on one another or on the order
 * they are made in.
 */
class SubscribeRepository constructor(
    private val retrofitInstance: RetrofitInstance,
    private val networkHelper: NetworkHelper
) {
    /**
     * Returns at once with a LiveData that the caller observes. The outcome arrives later from
     * Retrofit's callback, so the returned object is the only handle to the result.
     */
    fun postSubscribeEditTrip(
        token: String,
        form: @JvmSuppressWildcards SubscribeEditTripForm
    ): MutableLiveData<Resource<SubscribeEditTripResponse>> {
        val responseModel = MutableLiveData<Resource<SubscribeEditTripResponse>>()
        // postValue hands the value to the main thread later, and LiveData delivers only the
        // latest pending value. When the offline error below is posted right after this, an
        // observer may see just the error and never this loading state.
        responseModel.postValue(Resource.loading(null))
        // The connectivity check runs once, before enqueueing. A network that drops after this
        // point shows up through onFailure instead.
        if (networkHelper.isNetworkConnected()) {
            // enqueue runs the request off the calling thread and invokes the callback later,
            // which is why every result is posted rather than set.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postSubscribeEditTrip(token, form).enqueue(object :
                    Callback<SubscribeEditTripResponse> {
                    override fun onResponse(
                        call: Call<SubscribeEditTripResponse>,
                        response: Response<SubscribeEditTripResponse>
                    ) {
                        // This branch is the only one that yields success. Resource.success
                        // carries the body, the HTTP status and the originating request, so
                        // observers can tell which call produced it.
                        if (response.isSuccessAndNotNull()) {
                            response.body()?.let {
                                responseModel.postValue(Resource.success(it, response.code(), call.request()))
                            }
                        } else {
                            // string() reads the OkHttp body and closes it, so the body can be
                            // consumed only once; the text is kept in errorString and reused for
                            // parsing. When errorBody() is null, the elvis branch at the end posts
                            // an error with the status and no payload.
                            response.errorBody()?.let { errorBody ->
                                val errorString = errorBody.string()
                                if (errorString.isNotNull()) {
                                    // The error body is decoded into the same type as a success,
                                    // so a server error payload with that shape keeps its fields
                                    // for the observer. Example: a 400 whose body is a JSON object
                                    // yields error(message, 400, parsedObject, request). A body
                                    // that is not a JSON object makes Gson throw
                                    // JsonSyntaxException, which is a JsonParseException, so
                                    // responseApi becomes null.
                                    val responseApi =
                                        try {
                                            Gson().fromJson(
                                                errorString,
                                                SubscribeEditTripResponse::class.java
                                            )
                                        } catch (e: JsonParseException) {
                                            null
                                        }
                                    // The error Resource keeps the HTTP reason phrase from
                                    // response.message() and the real status code, unlike the
                                    // failure and offline paths, which use 0.
                                    responseModel.postValue(
                                        Resource.error(
                                            response.message(), response.code(), responseApi,
                                            call.request()
                                        )
                                    )
                                } else {
                                    responseModel.postValue(
                                        Resource.error(
                                            response.message(),
                                            response.code(),
                                            null,
                                            call.request()
                                        )
                                    )
                                }
                            } ?: responseModel.postValue(
                                Resource.error(response.message(), response.code(), null, call.request())
                            )
                        }
                    }

                    // Reached when there is no HTTP response at all, such as a timeout, a DNS or
                    // I/O failure, or a cancelled call; code 0 marks that there is no status. If
                    // the throwable has no message, toString() on the null gives the text "null".
                    override fun onFailure(call: Call<SubscribeEditTripResponse>, t: Throwable) {
                        responseModel.postValue(
                            Resource.error(
                                t.message.toString(), 0, null,
                                call.request()
                            )
                        )
                    }
                })
        } else {
            // No request was built, so the request field is null and the code is 0. Observers must
            // not assume a request is present on every error.
            responseModel.postValue(Resource.error("No internet connection", 0, null, null))
        }
        // Returned before any network result exists, so callers must keep observing rather than
        // read the value once.
        return responseModel
    }

    /**
     * Unlike the LiveData methods, this does no connectivity check and no Resource wrapping.
     * Retrofit's suspend support returns the decoded body on a 2xx status and throws HttpException
     * otherwise, and I/O errors propagate as exceptions, so the caller's coroutine must catch
     * them.
     */
    suspend fun postSubscribeListTrip(
        token: String,
        data: @JvmSuppressWildcards SubscribeListTripForm
    ): SubscribeListTripResponse =
        retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
            .postSubscribeListTrip(token, data)

    /**
     * Same direct coroutine path as postSubscribeListTrip: the order-pending form goes straight to
     * the service, and the body comes back with any failure thrown to the caller.
     */
    suspend fun postSubscribeOrderPending(
        token: String,
        data: @JvmSuppressWildcards SubscribeOrderPendingForm
    ): OrderSubscribePendingResponse =
        retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
            .postSubscribeOrderPending(token, data)

    /**
     * Registration uses the same LiveData flow as postSubscribeEditTrip: loading first, then a
     * single success or error Resource. The error body is decoded into SubscribeRegisterResponse
     * when it parses.
     */
    fun postSubscribeRegister(
        token: String,
        form: @JvmSuppressWildcards SubscribeRegisterForm
    ): MutableLiveData<Resource<SubscribeRegisterResponse>> {
        val responseModel = MutableLiveData<Resource<SubscribeRegisterResponse>>()
        responseModel.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postSubscribeRegister(token, form).enqueue(object : Callback<SubscribeRegisterResponse> {
                    override fun onResponse(
                        call: Call<SubscribeRegisterResponse>,
                        response: Response<SubscribeRegisterResponse>
                    ) {
                        if (response.isSuccessAndNotNull()) {
                            response.body()?.let {
                                responseModel.postValue(Resource.success(it, response.code(), call.request()))
                            }
                        } else {
                            response.errorBody()?.let { errorBody ->
                                val errorString = errorBody.string()
                                if (errorString.isNotNull()) {
                                    val responseApi =
                                        try {
                                            // A well-formed JSON object that lacks some fields
                                            // still parses; Gson leaves the absent fields at their
                                            // defaults, so observers may get a partly filled error
                                            // payload.
                                            Gson().fromJson(
                                                errorString,
                                                SubscribeRegisterResponse::class.java
                                            )
                                        } catch (e: JsonParseException) {
                                            null
                                        }
                                    responseModel.postValue(
                                        Resource.error(
                                            response.message(), response.code(), responseApi,
                                            call.request()
                                        )
                                    )
                                } else {
                                    responseModel.postValue(
                                        Resource.error(
                                            response.message(),
                                            response.code(),
                                            null,
                                            call.request()
                                        )
                                    )
                                }
                            } ?: responseModel.postValue(
                                Resource.error(response.message(), response.code(), null, call.request())
                            )
                        }
                    }

                    // Same failure mapping as the other callbacks: status 0, a null payload, and
                    // the request that failed, so observers can tell which call it was.
                    override fun onFailure(call: Call<SubscribeRegisterResponse>, t: Throwable) {
                        responseModel.postValue(
                            Resource.error(
                                t.message.toString(), 0, null,
                                call.request()
                            )
                        )
                    }
                })
        } else {
            responseModel.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return responseModel
    }

    /**
     * The tariff check follows the same enqueue-and-post sequence. It differs only in the type of
     * the decoded body, including the parsed error payload.
     */
    fun postSubscribeTarifCek(
        token: String,
        form: @JvmSuppressWildcards SubscribeTarifCekForm
    ): MutableLiveData<Resource<SubscribeTarifCekResponse>> {
        val responseModel = MutableLiveData<Resource<SubscribeTarifCekResponse>>()
        responseModel.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postSubscribeTarifCek(token, form).enqueue(object : Callback<SubscribeTarifCekResponse> {
                    override fun onResponse(
                        call: Call<SubscribeTarifCekResponse>,
                        response: Response<SubscribeTarifCekResponse>
                    ) {
                        if (response.isSuccessAndNotNull()) {
                            response.body()?.let {
                                responseModel.postValue(Resource.success(it, response.code(), call.request()))
                            }
                        } else {
                            response.errorBody()?.let { errorBody ->
                                val errorString = errorBody.string()
                                if (errorString.isNotNull()) {
                                    val responseApi =
                                        try {
                                            Gson().fromJson(
                                                errorString,
                                                SubscribeTarifCekResponse::class.java
                                            )
                                        } catch (e: JsonParseException) {
                                            null
                                        }
                                    responseModel.postValue(
                                        Resource.error(
                                            response.message(), response.code(), responseApi,
                                            call.request()
                                        )
                                    )
                                } else {
                                    responseModel.postValue(
                                        Resource.error(
                                            response.message(),
                                            response.code(),
                                            null,
                                            call.request()
                                        )
                                    )
                                }
                            } ?: responseModel.postValue(
                                Resource.error(response.message(), response.code(), null, call.request())
                            )
                        }
                    }

                    override fun onFailure(call: Call<SubscribeTarifCekResponse>, t: Throwable) {
                        responseModel.postValue(
                            Resource.error(
                                t.message.toString(), 0, null,
                                call.request()
                            )
                        )
                    }
                })
        } else {
            responseModel.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return responseModel
    }

    /**
     * The tariff list is the last LiveData variant. Each call creates its own LiveData, so two
     * requests running at once never overwrite each other's results.
     */
    fun postSubscribeTarifList(
        token: String,
        form: @JvmSuppressWildcards SubscribeTarifListForm
    ): MutableLiveData<Resource<SubscribeTarifListResponse>> {
        val responseModel = MutableLiveData<Resource<SubscribeTarifListResponse>>()
        responseModel.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postSubscribeTarifList(token, form).enqueue(object : Callback<SubscribeTarifListResponse> {
                    override fun onResponse(
                        call: Call<SubscribeTarifListResponse>,
                        response: Response<SubscribeTarifListResponse>
                    ) {
                        // Example trace: a 200 that passes the extension check posts success(body,
                        // 200, request). A 500 with a JSON error body goes to the else branch and
                        // posts error(message, 500, parsed, request).
                        if (response.isSuccessAndNotNull()) {
                            response.body()?.let {
                                responseModel.postValue(Resource.success(it, response.code(), call.request()))
                            }
                        } else {
                            response.errorBody()?.let { errorBody ->
                                val errorString = errorBody.string()
                                if (errorString.isNotNull()) {
                                    val responseApi =
                                        try {
                                            Gson().fromJson(
                                                errorString,
                                                SubscribeTarifListResponse::class.java
                                            )
                                        } catch (e: JsonParseException) {
                                            null
                                        }
                                    responseModel.postValue(
                                        Resource.error(
                                            response.message(), response.code(), responseApi,
                                            call.request()
                                        )
                                    )
                                } else {
                                    responseModel.postValue(
                                        Resource.error(
                                            response.message(),
                                            response.code(),
                                            null,
                                            call.request()
                                        )
                                    )
                                }
                            } ?: responseModel.postValue(
                                Resource.error(response.message(), response.code(), null, call.request())
                            )
                        }
                    }

                    override fun onFailure(call: Call<SubscribeTarifListResponse>, t: Throwable) {
                        responseModel.postValue(
                            Resource.error(
                                t.message.toString(), 0, null,
                                call.request()
                            )
                        )
                    }
                })
        } else {
            // The offline message is a fixed English string rather than a server message, and it
            // arrives with no request and no payload.
            responseModel.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return responseModel
    }
}
