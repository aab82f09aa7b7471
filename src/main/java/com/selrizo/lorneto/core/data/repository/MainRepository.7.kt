package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.ListProvinceForm
import com.selrizo.lorneto.core.data.form.OTPCheckForm
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.data.form.PartPhoneForm
import com.selrizo.lorneto.core.data.form.PaymentListAllForm
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.form.PromoRestoForm
import com.selrizo.lorneto.core.data.form.RateListForm
import com.selrizo.lorneto.core.data.form.TarikTunaiPayForm
import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.ListProvinceResponse
import com.selrizo.lorneto.core.data.response.lorneto.NearRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.ProdukRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateListAllDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqPaymentListResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.TarikTunaiPayResponse
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.utils.Resource
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps Retrofit calls in LiveData of Resource. Every non-paging method checks connectivity first
 * and makes no request when offline. Each call builds a new LiveData and starts a new request;
 * nothing is cached or shared between calls.
 */
class MainRepository(
    private val retrofitInstance: RetrofitInstance,
    private val networkHelper: NetworkHelper,
) {



    fun postOtpCallCheck(token: String,
                         form: OTPCheckForm
    ): MutableLiveData<Resource<UserResponse>> {
        val data = MutableLiveData<Resource<UserResponse>>()
        // postValue hands the value to the main thread later. If several posts happen before it
        // runs, only the last one is delivered. On the offline path, loading and the error are
        // posted back to back from the calling thread, so observers may see only the error and
        // never the loading state.
        data.postValue(Resource.loading(null))
        // The connectivity check is a snapshot taken before the request. A connection lost after
        // this point surfaces through onFailure, not through the offline branch.
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postOtpCallCheck("Bearer $token",
               form
            ).enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    // body() is null for non-2xx responses and for empty bodies. Both cases take
                    // the else branch, whose error carries no body.
                    val value = response.body()
                    // The error fallback uses response.message(), the HTTP reason phrase, and it
                    // may be empty. The HTTP status code is still forwarded for observers to
                    // branch on.
                    if (response.isSuccessful && value != null) {
                        // Only response_code "00" counts as success. Every other code, including
                        // 39, 40, 82 and 83, produces the same error result, even when the HTTP
                        // call itself succeeded. The body is attached to the error, so an observer
                        // that needs to tell these cases apart must read value.response_code
                        // itself.
                        when (value.response_code) {
                            "00" -> data.postValue(Resource.success(value,response.code()))
                            "39" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "40" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "82" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "83" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            else -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                        }
                    } else data.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null,
                            null
                        )
                    )
                }

                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    // Status 0 marks errors where no HTTP response exists, as in a transport
                    // failure or no connectivity. t.message can be null, so the throwable's
                    // toString is used instead to keep the message non-null.
                    data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                }
            })
        } else data.postValue(
            Resource.error(
                "No internet connection",
                0,
                null,
                null
            )
        )
        // The value arrives later through postValue, so callers must observe the returned LiveData
        // rather than read its value right away.
        return data
    }


    /**
     * Same mapping as postOtpCallCheck: only response_code "00" is success, and other codes become
     * errors that carry the body.
     */
    fun postOtpCallRequest(token: String,
                           form: OTPReqForm
    ): MutableLiveData<Resource<OTPResponse>> {
        val data = MutableLiveData<Resource<OTPResponse>>()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postOtpCallRequest("Bearer $token",
               form
            ).enqueue(object : Callback<OTPResponse> {
                override fun onResponse(call: Call<OTPResponse>, response: Response<OTPResponse>) {
                    val value = response.body()
                    if (response.isSuccessful && value != null) {
                        when (value.response_code) {
                            "00" -> data.postValue(Resource.success(value,response.code()))
                            "39" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "40" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "82" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "83" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            else -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                        }
                    } else data.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null,
                            null
                        )
                    )
                }

                override fun onFailure(call: Call<OTPResponse>, t: Throwable) {
                    data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                }
            })
        } else data.postValue(
            Resource.error(
                "No internet connection",
                0,
                null,
                null
            )
        )
        return data
    }



    /**
     * Same result mapping as postOtpCallCheck; only the endpoint differs.
     */
    fun postOtpSmsCheck(token: String,
                        form: OTPCheckForm
    ): MutableLiveData<Resource<UserResponse>> {
        val data = MutableLiveData<Resource<UserResponse>>()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postOtpSmsCheck("Bearer $token",
                form
            ).enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    val value = response.body()
                    if (response.isSuccessful && value != null) {
                        when (value.response_code) {
                            "00" -> data.postValue(Resource.success(value,response.code()))
                            "39" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "40" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "82" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "83" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            else -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                        }
                    } else data.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null,
                            null
                        )
                    )
                }

                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                }
            })
        } else data.postValue(
            Resource.error(
                "No internet connection",
                0,
                null,
                null
            )
        )
        return data
    }


    /**
     * Same result mapping as postOtpCallRequest; only "00" yields success.
     */
    fun postOtpSmsRequest(token: String,
                          form: OTPReqForm
    ): MutableLiveData<Resource<OTPResponse>> {
        val data = MutableLiveData<Resource<OTPResponse>>()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postOtpSmsRequest("Bearer $token",
               form
            ).enqueue(object : Callback<OTPResponse> {
                override fun onResponse(call: Call<OTPResponse>, response: Response<OTPResponse>) {
                    val value = response.body()
                    if (response.isSuccessful && value != null) {
                        when (value.response_code) {
                            "00" -> data.postValue(Resource.success(value,response.code()))
                            "39" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "40" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "82" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "83" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            else -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                        }
                    } else data.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null,
                            null
                        )
                    )
                }

                override fun onFailure(call: Call<OTPResponse>, t: Throwable) {
                    data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                }
            })
        } else data.postValue(
            Resource.error(
                "No internet connection",
                0,
                null,
                null
            )
        )
        return data
    }


    /**
     * Same result mapping as postOtpCallCheck; only the endpoint differs.
     */
    fun postOtpWaCheck(token: String,
                        form: OTPCheckForm
    ): MutableLiveData<Resource<UserResponse>> {
        val data = MutableLiveData<Resource<UserResponse>>()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postOtpWaCheck("Bearer $token",
               form
            ).enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    val value = response.body()
                    if (response.isSuccessful && value != null) {
                        when (value.response_code) {
                            "00" -> data.postValue(Resource.success(value,response.code()))
                            "39" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "40" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "82" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "83" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            else -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                        }
                    } else data.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null,
                            null
                        )
                    )
                }

                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                }
            })
        } else data.postValue(
            Resource.error(
                "No internet connection",
                0,
                null,
                null
            )
        )
        return data
    }


    /**
     * Same result mapping as postOtpCallRequest; only "00" yields success.
     */
    fun postOtpWaRequest(token: String,
                          form: OTPReqForm
    ): MutableLiveData<Resource<OTPResponse>> {
        val data = MutableLiveData<Resource<OTPResponse>>()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postOtpWaRequest("Bearer $token",
               form
            ).enqueue(object : Callback<OTPResponse> {
                override fun onResponse(call: Call<OTPResponse>, response: Response<OTPResponse>) {
                    val value = response.body()
                    if (response.isSuccessful && value != null) {
                        when (value.response_code) {
                            "00" -> data.postValue(Resource.success(value,response.code()))
                            "39" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "40" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "82" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            "83" -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                            else -> data.postValue(
                                Resource.error(
                                    value.response_message ?: response.message(),response.code(),value,null
                                )
                            )
                        }
                    } else data.postValue(
                        Resource.error(
                            response.message(),
                            response.code(),
                            null,
                            null
                        )
                    )
                }

                override fun onFailure(call: Call<OTPResponse>, t: Throwable) {
                    data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                }
            })
        } else data.postValue(
            Resource.error(
                "No internet connection",
                0,
                null,
                null
            )
        )
        return data
    }


    fun postPagingPagingResto(
        token: String,
        resto: PromoRestoForm
    ): LiveData<PagingData<ListProductItem>> {
        // Both sizes are 20, so the first load fetches one normal page. Without initialLoadSize,
        // Paging defaults to three times pageSize, which would be 60 items on the first load.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                runBlocking {
                    // The factory runs once per paging generation, again after every refresh or
                    // invalidation, and must return a new source each time. runBlocking blocks
                    // whichever thread calls the factory until loadPagingPagingResto returns.
                    loadPagingPagingResto(this@MainRepository,token,resto)
                }
            }, initialKey = null
        ).liveData
    }


    /**
     * Unlike the OTP methods, this one treats any HTTP-successful non-null body as success,
     * whatever its response_code.
     */
    fun postPartPhone(token: String,
                    form: PartPhoneForm
    ): MutableLiveData<Resource<UserResponse>> {
        val data = MutableLiveData<Resource<UserResponse>>()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postPartPhone(
                "Bearer $token",
                form
            ).enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    val value = response.body()
                    if (response.isSuccessful && value != null) {
                        // Success here depends only on HTTP status and a non-null body. Any
                        // response_code inside the body is not checked, so a server-side rejection
                        // returned with HTTP 2xx still arrives as a success.
                        data.postValue(Resource.success(value, response.code()))
                    } else data.postValue(
                        Resource.error(response.message(), response.code(), null, null)
                    )
                }

                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                }
            })
        } else data.postValue(
            Resource.error(
                "No internet connection",
                0,
                null,
                null
            )
        )
        return data
    }

    /**
     * Success means HTTP 2xx with a body; any response_code inside the body is left for the
     * observer to check.
     */
    fun postPayTarikTunai(token: String,
                      form: TarikTunaiPayForm
    ): MutableLiveData<Resource<TarikTunaiPayResponse>> {
        val data = MutableLiveData<Resource<TarikTunaiPayResponse>>()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postPayTarikTunai("Bearer $token",
               form
            ).enqueue(object : Callback<TarikTunaiPayResponse> {
                override fun onResponse(call: Call<TarikTunaiPayResponse>, response: Response<TarikTunaiPayResponse>) {
                    val value = response.body()
                    if (response.isSuccessful && value != null) {
                        data.postValue(Resource.success(value, response.code()))
                    } else data.postValue(
                        Resource.error(response.message(), response.code(), null, null)
                    )
                }

                override fun onFailure(call: Call<TarikTunaiPayResponse>, t: Throwable) {
                    data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                }
            })
        } else data.postValue(
            Resource.error(
                "No internet connection",
                0,
                null,
                null
            )
        )
        return data
    }

    /**
     * Uses the ACI_V2 client, so the token goes out without the "Bearer " prefix.
     */
    fun postPaymentListAll(token: String,
                           form: PaymentListAllForm
    ): MutableLiveData<Resource<InqPaymentListResponse>> {
        val data = MutableLiveData<Resource<InqPaymentListResponse>>()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            // ACI_V2 calls send the token unprefixed, unlike the ACI calls in this class that
            // prepend "Bearer ". Callers must pass whatever form of the token this client expects.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postPaymentListAll(
                token,
                form
            ).enqueue(object : Callback<InqPaymentListResponse> {
                override fun onResponse(call: Call<InqPaymentListResponse>, response: Response<InqPaymentListResponse>) {
                    val value = response.body()
                    if (response.isSuccessful && value != null) {
                        data.postValue(Resource.success(value, response.code()))
                    } else data.postValue(
                        Resource.error(response.message(), response.code(), null, null)
                    )
                }

                override fun onFailure(call: Call<InqPaymentListResponse>, t: Throwable) {
                    data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                }
            })
        } else data.postValue(
            Resource.error(
                "No internet connection",
                0,
                null,
                null
            )
        )
        return data
    }

    /**
     * A new Pager is built per call, so each call starts paging from the first page. Both sizes
     * are 20, so no enlarged first load takes place.
     */
    fun postPreferensiForyou(
        token: String,
        form: PreferensiRestoForm
    ): LiveData<PagingData<ListProductItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                runBlocking {
                    // runBlocking holds the calling thread until loadPreferensiForyou returns a
                    // source; this happens again on every refresh.
                    loadPreferensiForyou(this@MainRepository,token,form)
                }
            }, initialKey = null
        ).liveData
    }

    /**
     * Same paging setup as postPreferensiForyou, with 20 items per load and no placeholders, but
     * backed by loadPreferensiResto.
     */
    fun postPreferensiResto(
        token: String,
        form: PreferensiRestoForm
    ): LiveData<PagingData<ListProductItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                runBlocking {
                    loadPreferensiResto(this@MainRepository,token,form)
                }
            }, initialKey = null
        ).liveData
    }

    /**
     * limit and offset are sent as given, with no validation; paging is left to the caller here,
     * unlike postProdukRestoPaging.
     */
    fun postProdukResto(
        token: String,
        idMerchant: Int,
        category: Int,
        limit: Int,
        offset: Int,
        credential: Map<String, Any>,
        search: String

    ): MutableLiveData<Resource<ProdukRestoResponse>> {
        val data = MutableLiveData<Resource<ProdukRestoResponse>>()
        // These keys are the request body's field names as sent. The credential map is nested
        // under "primary_credential" rather than merged in, so renaming a key changes the request
        // body.
        val map = mapOf<String, Any>(
            "id_merchant" to idMerchant,
            "category" to category,
            "primary_credential" to credential,
            "limit" to limit,
            "offset" to offset,
            "search_text" to search
        )
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            // ACI_V2 endpoint: the token is sent unprefixed, and the body is the map above rather
            // than a form class.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postProdukResto(
                token,
                map
            ).enqueue(object : Callback<ProdukRestoResponse> {
                override fun onResponse(call: Call<ProdukRestoResponse>, response: Response<ProdukRestoResponse>) {
                    val value = response.body()
                    if (response.isSuccessful && value != null) {
                        data.postValue(Resource.success(value, response.code()))
                    } else data.postValue(
                        Resource.error(response.message(), response.code(), null, null)
                    )
                }

                override fun onFailure(call: Call<ProdukRestoResponse>, t: Throwable) {
                    data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                }
            })
        } else data.postValue(
            Resource.error(
                "No internet connection",
                0,
                null,
                null
            )
        )
        return data
    }

    /**
     * Loads 10 items per page; the limit parameter travels to the loader alongside that size.
     */
    fun postProdukRestoPaging(
        token: String,
        idMerchant: Int,
        category: Int,
        limit: Int,
        credential: Map<String, Any>
    ): LiveData<PagingData<DataProdukResto>> {
        // initialLoadSize equals pageSize, so the first load is 10 items instead of the default
        // 30, which is three times pageSize.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                runBlocking {
                    // The Pager loads 10 items per page, while limit is passed to the loader as a
                    // separate argument; the config does not derive from it. The factory blocks
                    // its calling thread as in postPagingPagingResto, and offset is not passed, so
                    // paging position comes from the loader.
                    loadProdukRestoPaging(this@MainRepository,token,idMerchant,category,limit,credential)
                }
            }, initialKey = null
        ).liveData
    }

    /**
     * Same Pager shape as postPagingPagingResto, with 20 items per load, but the source comes from
     * loadPromoPagingResto.
     */
    fun postPromoPagingResto(
        token: String,
        resto: PromoRestoForm
    ): LiveData<PagingData<ListProductItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                runBlocking {
                    // Blocks the thread that invokes the factory until loadPromoPagingResto
                    // returns.
                    loadPromoPagingResto(this@MainRepository,token,resto)
                }
            }, initialKey = null
        ).liveData
    }

    /**
     * ACI_V2 call with the same form type as the promo paging methods. It returns one response,
     * not a paged stream.
     */
    fun postPromoResto(
        token: String,
        resto: PromoRestoForm
    ): MutableLiveData<Resource<NearRestoResponse>> {
        val data = MutableLiveData<Resource<NearRestoResponse>>()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            // The token is sent without the "Bearer " prefix, as in the other ACI_V2 calls.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postPromoResto(
                token,
                resto
            ).enqueue(object : Callback<NearRestoResponse> {
                override fun onResponse(call: Call<NearRestoResponse>, response: Response<NearRestoResponse>) {
                    val value = response.body()
                    if (response.isSuccessful && value != null) {
                        data.postValue(Resource.success(value, response.code()))
                    } else data.postValue(
                        Resource.error(response.message(), response.code(), null, null)
                    )
                }

                override fun onFailure(call: Call<NearRestoResponse>, t: Throwable) {
                    data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                }
            })
        } else data.postValue(
            Resource.error(
                "No internet connection",
                0,
                null,
                null
            )
        )
        return data
    }

    /**
     * ACI client with "Bearer " prepended. Success means HTTP 2xx with a non-null body;
     * response_code is not checked.
     */
    fun postProvinceList(token: String, form: ListProvinceForm): MutableLiveData<Resource<ListProvinceResponse>> {
        val data = MutableLiveData<Resource<ListProvinceResponse>>()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .postProvinceList(
                    "Bearer $token",
                    form
                ).enqueue(object : Callback<ListProvinceResponse> {
                    override fun onResponse(call: Call<ListProvinceResponse>, response: Response<ListProvinceResponse>) {
                        val value = response.body()
                        if (response.isSuccessful && value != null) {
                            data.postValue(Resource.success(value, response.code()))
                        } else data.postValue(
                            Resource.error(response.message(), response.code(), null, null)
                        )
                    }

                    override fun onFailure(call: Call<ListProvinceResponse>, t: Throwable) {
                        data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                    }
                })
        } else data.postValue(
            Resource.error(
                "No internet connection",
                0,
                null,
                null
            )
        )
        return data
    }

    /**
     * The form parameter is named data, so the LiveData is named result here. Otherwise this
     * follows the same pattern as postProvinceList.
     */
    fun postRateDriverAllList(token: String, data: RateListForm): MutableLiveData<Resource<RateListAllDriverResponse>> {
        val result = MutableLiveData<Resource<RateListAllDriverResponse>>()
        result.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .postRateDriverAllList(
                    "Bearer $token",
                    data
                ).enqueue(object : Callback<RateListAllDriverResponse> {
                    override fun onResponse(call: Call<RateListAllDriverResponse>, response: Response<RateListAllDriverResponse>) {
                        val value = response.body()
                        if (response.isSuccessful && value != null) {
                            result.postValue(Resource.success(value, response.code()))
                        } else result.postValue(
                            Resource.error(response.message(), response.code(), null, null)
                        )
                    }

                    override fun onFailure(call: Call<RateListAllDriverResponse>, t: Throwable) {
                        result.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                    }
                })
        } else result.postValue(
            Resource.error(
                "No internet connection",
                0,
                null,
                null
            )
        )
        return result
    }
}
