package com.selrizo.lorneto.core.data.repository

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance.DesClient
import com.selrizo.lorneto.core.data.form.BaseForm
import com.selrizo.lorneto.core.data.form.CreateOrderShopForm
import com.selrizo.lorneto.core.data.form.NftSearchForm
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.data.form.OTPSigninCheckForm
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.form.RideCekOngkirForm
import com.selrizo.lorneto.core.data.form.SaldoHistoryForm
import com.selrizo.lorneto.core.data.response.nft.NftListSearchResponse
import com.selrizo.lorneto.core.data.response.nft.NftSearchResponse
import com.selrizo.lorneto.core.data.response.nft.StickyPromoResponse
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkirResponse
import com.selrizo.lorneto.core.data.response.lorneto.ClaimCodeResponse
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.ListSaldoHistory
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.SaldoHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.data.response.lorneto.WishlistResponse2
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.core.helper.StoreDataHelper
import com.selrizo.lorneto.utils.Resource
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Repository that posts requests to the backend and exposes the results as live data.
 */
class MainRepository(
    val retrofitInstance: RetrofitInstance,
    private val networkHelper: NetworkHelper,
    private val storeDataHelper: StoreDataHelper
) {

    //    <editor-fold desc="Ongkir">
    fun postRideCekOngkir(token: String, data: RideCekOngkirForm): MutableLiveData<Resource<RideCekOngkirResponse>> {
        // Each call creates a new LiveData and a new request. Nothing is cached or shared, so two
        // calls mean two network requests, and each caller observes only its own result.
        val resultEmit = MutableLiveData<Resource<RideCekOngkirResponse>>()
        // postValue only queues the value for the main thread, and a later postValue before that
        // dispatch replaces it. When the offline branch posts its error at once, observers may see
        // only the error and never this loading state.
        resultEmit.postValue(Resource.loading(null))

        // Connectivity is checked before anything is enqueued. When the check fails, no request is
        // made and the error is posted with code 0.
        if (networkHelper.isNetworkConnected()) {
            // ACI_V2 endpoints take the token exactly as the caller passed it. Only the ACI
            // endpoints get the "Bearer " prefix added in this class, so callers pass the same
            // bare token to both kinds.
            retrofitInstance.provideRetrofit(DesClient.ACI_V2)
                .postCekOngkir(token, data)
                .enqueue(object : Callback<RideCekOngkirResponse> {
                    override fun onResponse(
                        call: Call<RideCekOngkirResponse>,
                        response: Response<RideCekOngkirResponse>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            resultEmit.postValue(Resource.success(body))
                        } else {
                            // Retrofit leaves body() null for any non-2xx reply, and also for a
                            // 2xx reply with no body, so both cases arrive here. The HTTP status
                            // code is kept so callers can tell these apart from failures with no
                            // reply, which carry code 0.
                            resultEmit.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<RideCekOngkirResponse>, t: Throwable) {
                        // Code 0 marks a failure where no HTTP reply exists, the same as the
                        // offline case below.
                        t.message?.let {
                            resultEmit.postValue(Resource.error(it, 0, null, null))
                        }
                    }
                })
        } else {
            // Offline errors use code 0, the same as transport failures, so callers can't tell
            // them apart by code alone, only by message.
            resultEmit.postValue(Resource.error("No internet connection", 0, null, null))
        }

        // This returns immediately, before the request completes. The result arrives later through
        // postValue, after the loading state.
        return resultEmit
    }
    //    </editor-fold>

    //    <editor-fold desc="Saldo History">
    fun postSaldoHistory(token: String, form: SaldoHistoryForm): MutableLiveData<Resource<SaldoHistoryResponse>> {
        val data = MutableLiveData<Resource<SaldoHistoryResponse>>()
        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            // The token is wrapped as "Bearer <token>" here, so callers pass it without the
            // prefix. Passing "Bearer x" would send "Bearer Bearer x".
            retrofitInstance.provideRetrofit(DesClient.ACI)
                .postSaldoHistory("Bearer $token", form)
                .enqueue(object : Callback<SaldoHistoryResponse> {
                    override fun onResponse(
                        call: Call<SaldoHistoryResponse>,
                        response: Response<SaldoHistoryResponse>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            data.postValue(Resource.success(body))
                        } else {
                            data.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<SaldoHistoryResponse>, t: Throwable) {
                        t.message?.let {
                            data.postValue(Resource.error(it, 0, null, null))
                        }
                    }
                })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }

    /**
     * Returns a pager whose sources come from loadSaldoHistoryPagingSource. Every argument is
     * captured once when this is called, so changing the date range or filter needs a new call,
     * not a refresh.
     */
    fun postSaldoHistoryPaging(
            token: String, via: String,
            version_code: Int,
            version_name: String,
            uuid: String,
            id_user: Int,
            start_date: String,
            end_date: String,
            filter: String,
            limit: Int): LiveData<PagingData<ListSaldoHistory>> {
        // Pager calls pagingSourceFactory again each time the current source is invalidated, so
        // every refresh builds a new source from the same captured arguments. initialLoadSize
        // would default to three times pageSize (60). Setting it to 20 makes the first load the
        // same size as later ones. With placeholders off, the list holds only loaded items, never
        // nulls.
        return Pager(
                config = PagingConfig(
                        pageSize = 20,
                        enablePlaceholders = false,
                        initialLoadSize = 20
                ),
                pagingSourceFactory = {
                    runBlocking {
                        // pagingSourceFactory is a plain, non-suspending lambda. runBlocking holds
                        // the thread that asks for a new source until this call returns.
                        loadSaldoHistoryPagingSource(
                                token, via, version_code, version_name, uuid, id_user, start_date, end_date, filter, limit
                        )
                    }
                }
        ).liveData
    }
    //    </editor-fold>

    //    <editor-fold desc="Claim Code">
    fun postSearchCode(act: Activity, token: String,
                       code: String
    ): MutableLiveData<Resource<ClaimCodeResponse>> {
        val data = MutableLiveData<Resource<ClaimCodeResponse>>()
        // The Activity is used only to read the stored base form, which is sent under
        // "primary_credential" in the request body.
        val primaryCredential: BaseForm = storeDataHelper.getBaseForm(act)

        // The map keys are the request field names and are sent as written, so renaming a key
        // changes the request.
        val payload: Map<String, Any> = mapOf(
                "code" to code,
                "primary_credential" to primaryCredential
        )

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI_V2)
                .postSearchCode(token, payload)
                .enqueue(object : Callback<ClaimCodeResponse> {
                    override fun onResponse(
                        call: Call<ClaimCodeResponse>,
                        response: Response<ClaimCodeResponse>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            data.postValue(Resource.success(body))
                        } else {
                            data.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<ClaimCodeResponse>, t: Throwable) {
                        t.message?.let {
                            data.postValue(Resource.error(it, 0, null, null))
                        }
                    }
                })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }
    //    </editor-fold>

    //    <editor-fold desc="NFT Search">
    fun postSearchListNFT(act: Activity, token: String,
                          idLayanan: Int,
                          limit: Int,
                          offset: Int
    ): MutableLiveData<Resource<NftListSearchResponse>> {
        val data = MutableLiveData<Resource<NftListSearchResponse>>()
        val primaryCredential: BaseForm = storeDataHelper.getBaseForm(act)

        // idLayanan is sent as "jenis_layanan". limit and offset pass through unchanged, so moving
        // between pages is the caller's job: for example, limit 10 and offset 20 ask for the third
        // block of ten.
        val payload: Map<String, Any> = mapOf(
                "jenis_layanan" to idLayanan,
                "limit" to limit,
                "offset" to offset,
                "primary_credential" to primaryCredential
        )

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI_V2)
                .postSearchListNFT(token, payload)
                .enqueue(object : Callback<NftListSearchResponse> {
                    override fun onResponse(
                        call: Call<NftListSearchResponse>,
                        response: Response<NftListSearchResponse>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            data.postValue(Resource.success(body))
                        } else {
                            data.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<NftListSearchResponse>, t: Throwable) {
                        t.message?.let {
                            data.postValue(Resource.error(it, 0, null, null))
                        }
                    }
                })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }
    //    </editor-fold>

    //    <editor-fold desc="NFT Search">
    fun postSearchNFT(token: String, form: NftSearchForm): MutableLiveData<Resource<NftSearchResponse>> {
        // This request sends the typed form as given. Unlike the map-based calls, it adds no
        // primary_credential here.
        val data = MutableLiveData<Resource<NftSearchResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI_V2)
                .postSearchNFT(token, form)
                .enqueue(object : Callback<NftSearchResponse> {
                    override fun onResponse(
                        call: Call<NftSearchResponse>,
                        response: Response<NftSearchResponse>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            data.postValue(Resource.success(body))
                        } else {
                            data.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<NftSearchResponse>, t: Throwable) {
                        t.message?.let {
                            data.postValue(Resource.error(it, 0, null, null))
                        }
                    }
                })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }
    //    </editor-fold>

    //    <editor-fold desc="Semurah Resto">
    fun postSemurahResto(token: String, form: PreferensiRestoForm): LiveData<PagingData<ListProductItem>> {
        // Uses the same paging setup as the saldo history pager. The token and form are captured
        // once, so a refreshed source reuses them unchanged.
        return Pager(
                config = PagingConfig(
                        pageSize = 20,
                        enablePlaceholders = false,
                        initialLoadSize = 20
                ),
                pagingSourceFactory = {
                    runBlocking {
                        loadSemurahRestoPagingSource(
                                token, form
                        )
                    }
                }
        ).liveData
    }
    //    </editor-fold>

    //    <editor-fold desc="Wishlist">
    fun postSetWishlist(act: Activity,
                        token: String,
                        id_user: Int,
                        id_merchant: Int,
                        id_produk: Int): MutableLiveData<Resource<WishlistResponse2>> {
        val data = MutableLiveData<Resource<WishlistResponse2>>()
        val primaryCredential: BaseForm = storeDataHelper.getBaseForm(act)

        // All three ids go in the body next to the stored credential. The user id is taken from
        // the caller, not from the stored base form.
        val payload: Map<String, Any> = mapOf(
                "id_user" to id_user,
                "id_merchant" to id_merchant,
                "id_produk" to id_produk,
                "primary_credential" to primaryCredential
        )

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI_V2)
                .postSetWishlist(token, payload)
                .enqueue(object : Callback<WishlistResponse2> {
                    override fun onResponse(
                        call: Call<WishlistResponse2>,
                        response: Response<WishlistResponse2>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            data.postValue(Resource.success(body))
                        } else {
                            data.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<WishlistResponse2>, t: Throwable) {
                        t.message?.let {
                            data.postValue(Resource.error(it, 0, null, null))
                        }
                    }
                })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }
    //    </editor-fold>

    //    <editor-fold desc="Send Data Order Shop">
    fun postShopCreateOrder(token: String, data: CreateOrderShopForm): MutableLiveData<Resource<CreateOrderResponse>> {
        // The parameter named data is the order form, and resultEmit is the LiveData returned to
        // the caller.
        val resultEmit = MutableLiveData<Resource<CreateOrderResponse>>()
        resultEmit.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI_V2)
                .postShopCreateOrder(token, data)
                .enqueue(object : Callback<CreateOrderResponse> {
                    override fun onResponse(
                        call: Call<CreateOrderResponse>,
                        response: Response<CreateOrderResponse>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            resultEmit.postValue(Resource.success(body))
                        } else {
                            resultEmit.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<CreateOrderResponse>, t: Throwable) {
                        t.message?.let {
                            resultEmit.postValue(Resource.error(it, 0, null, null))
                        }
                    }
                })
        } else {
            resultEmit.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return resultEmit
    }
    //    </editor-fold>

    //    <editor-fold desc="OTP">
    fun postSigninOtpCallCheck(token: String, form: OTPSigninCheckForm): MutableLiveData<Resource<UserResponse>> {
        val data = MutableLiveData<Resource<UserResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            // All six sign-in OTP calls go to the ACI client with a "Bearer " token. Call, SMS and
            // WA differ only in the endpoint used: the check calls return UserResponse, and the
            // request calls return OTPResponse.
            retrofitInstance.provideRetrofit(DesClient.ACI)
                    .postSigninOtpCallCheck("Bearer $token", form)
                    .enqueue(object : Callback<UserResponse> {
                        override fun onResponse(
                            call: Call<UserResponse>,
                            response: Response<UserResponse>
                        ) {
                            val body = response.body()
                            if (body != null) {
                                data.postValue(Resource.success(body))
                            } else {
                                data.postValue(Resource.error(response.message(), response.code(), null, null))
                            }
                        }

                        override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                            t.message?.let {
                                data.postValue(Resource.error(it, 0, null, null))
                            }
                        }
                    })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }

    /**
     * A request call asks the backend to send a code. The result is OTPResponse, not a signed-in
     * user.
     */
    fun postSigninOtpCallRequest(token: String, form: OTPReqForm): MutableLiveData<Resource<OTPResponse>> {
        val data = MutableLiveData<Resource<OTPResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI)
                    .postSigninOtpCallRequest("Bearer $token", form)
                    .enqueue(object : Callback<OTPResponse> {
                        override fun onResponse(
                            call: Call<OTPResponse>,
                            response: Response<OTPResponse>
                        ) {
                            val body = response.body()
                            if (body != null) {
                                data.postValue(Resource.success(body))
                            } else {
                                data.postValue(Resource.error(response.message(), response.code(), null, null))
                            }
                        }

                        override fun onFailure(call: Call<OTPResponse>, t: Throwable) {
                            t.message?.let {
                                data.postValue(Resource.error(it, 0, null, null))
                            }
                        }
                    })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }

    /**
     * Same flow as postSigninOtpCallCheck, through the SMS endpoint. It takes the same form type.
     */
    fun postSigninOtpSmsCheck(token: String, form: OTPSigninCheckForm): MutableLiveData<Resource<UserResponse>> {
        val data = MutableLiveData<Resource<UserResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI)
                    .postSigninOtpSmsCheck("Bearer $token", form)
                    .enqueue(object : Callback<UserResponse> {
                        override fun onResponse(
                            call: Call<UserResponse>,
                            response: Response<UserResponse>
                        ) {
                            val body = response.body()
                            if (body != null) {
                                data.postValue(Resource.success(body))
                            } else {
                                data.postValue(Resource.error(response.message(), response.code(), null, null))
                            }
                        }

                        override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                            t.message?.let {
                                data.postValue(Resource.error(it, 0, null, null))
                            }
                        }
                    })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }

    fun postSigninOtpSmsRequest(token: String, form: OTPReqForm): MutableLiveData<Resource<OTPResponse>> {
        val data = MutableLiveData<Resource<OTPResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI)
                    .postSigninOtpSmsRequest("Bearer $token", form)
                    .enqueue(object : Callback<OTPResponse> {
                        override fun onResponse(
                            call: Call<OTPResponse>,
                            response: Response<OTPResponse>
                        ) {
                            val body = response.body()
                            if (body != null) {
                                data.postValue(Resource.success(body))
                            } else {
                                data.postValue(Resource.error(response.message(), response.code(), null, null))
                            }
                        }

                        override fun onFailure(call: Call<OTPResponse>, t: Throwable) {
                            t.message?.let {
                                data.postValue(Resource.error(it, 0, null, null))
                            }
                        }
                    })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }

    /**
     * Same flow as postSigninOtpCallCheck, through the WA endpoint.
     */
    fun postSigninOtpWaCheck(token: String, form: OTPSigninCheckForm): MutableLiveData<Resource<UserResponse>> {
        val data = MutableLiveData<Resource<UserResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI)
                    .postSigninOtpWaCheck("Bearer $token", form)
                    .enqueue(object : Callback<UserResponse> {
                        override fun onResponse(
                            call: Call<UserResponse>,
                            response: Response<UserResponse>
                        ) {
                            val body = response.body()
                            if (body != null) {
                                data.postValue(Resource.success(body))
                            } else {
                                data.postValue(Resource.error(response.message(), response.code(), null, null))
                            }
                        }

                        override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                            t.message?.let {
                                data.postValue(Resource.error(it, 0, null, null))
                            }
                        }
                    })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }

    fun postSigninOtpWaRequest(token: String, form: OTPReqForm): MutableLiveData<Resource<OTPResponse>> {
        val data = MutableLiveData<Resource<OTPResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI)
                    .postSigninOtpWaRequest("Bearer $token", form)
                    .enqueue(object : Callback<OTPResponse> {
                        override fun onResponse(
                            call: Call<OTPResponse>,
                            response: Response<OTPResponse>
                        ) {
                            val body = response.body()
                            if (body != null) {
                                data.postValue(Resource.success(body))
                            } else {
                                data.postValue(Resource.error(response.message(), response.code(), null, null))
                            }
                        }

                        override fun onFailure(call: Call<OTPResponse>, t: Throwable) {
                            t.message?.let {
                                data.postValue(Resource.error(it, 0, null, null))
                            }
                        }
                    })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }
    //    </editor-fold>

    //    <editor-fold desc="Sticky Promo">
    fun postStickyAppliedUpline(act: Activity,
                                token: String,
                                upline_id: Int,
                                id_user: Int): MutableLiveData<Resource<StickyPromoResponse>> {
        val data = MutableLiveData<Resource<StickyPromoResponse>>()
        val primaryCredential: BaseForm = storeDataHelper.getBaseForm(act)

        // The parameter upline_id is sent under the key "upline_id_user_nft", not "upline_id".
        val payload: Map<String, Any> = mapOf(
                "upline_id_user_nft" to upline_id,
                "id_user" to id_user,
                "primary_credential" to primaryCredential
        )

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI_V2)
                .postAppliedUpline(token, payload)
                .enqueue(object : Callback<StickyPromoResponse> {
                    override fun onResponse(
                        call: Call<StickyPromoResponse>,
                        response: Response<StickyPromoResponse>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            data.postValue(Resource.success(body))
                        } else {
                            data.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<StickyPromoResponse>, t: Throwable) {
                        t.message?.let {
                            data.postValue(Resource.error(it, 0, null, null))
                        }
                    }
                })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }

    /**
     * The payload is read before the loading state is posted, so the stored base form is read even
     * when the device is offline.
     */
    fun postStickyCheckJoined(act: Activity,
                              token: String,
                              id_user: Int): MutableLiveData<Resource<StickyPromoResponse>> {
        val data = MutableLiveData<Resource<StickyPromoResponse>>()
        val primaryCredential: BaseForm = storeDataHelper.getBaseForm(act)

        // This sends only the user id and the stored credential. The reply uses the same
        // StickyPromoResponse type as postStickyAppliedUpline.
        val payload: Map<String, Any> = mapOf(
                "id_user" to id_user,
                "primary_credential" to primaryCredential
        )

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI_V2)
                .postCheckJoined(token, payload)
                .enqueue(object : Callback<StickyPromoResponse> {
                    override fun onResponse(
                        call: Call<StickyPromoResponse>,
                        response: Response<StickyPromoResponse>
                    ) {
                        val body = response.body()
                        if (body != null) {
                            data.postValue(Resource.success(body))
                        } else {
                            data.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<StickyPromoResponse>, t: Throwable) {
                        t.message?.let {
                            data.postValue(Resource.error(it, 0, null, null))
                        }
                    }
                })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }
    //    </editor-fold>
}
