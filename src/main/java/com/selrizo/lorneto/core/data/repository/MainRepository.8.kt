package com.selrizo.lorneto.core.data.repository

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.liveData
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance.DesClient
import com.selrizo.lorneto.core.data.form.CreateRetryPayment
import com.selrizo.lorneto.core.data.form.ListRegencyForm
import com.selrizo.lorneto.core.data.form.NftPromoForm
import com.selrizo.lorneto.core.data.form.OrderReviewDriverForm
import com.selrizo.lorneto.core.data.form.OrderTrxHistoryForm
import com.selrizo.lorneto.core.data.form.RateDriverForm
import com.selrizo.lorneto.core.data.form.RateDriverTipsForm
import com.selrizo.lorneto.core.data.form.RateListForm
import com.selrizo.lorneto.core.data.form.RateMerchantForm
import com.selrizo.lorneto.core.data.form.RegisterAddressForm
import com.selrizo.lorneto.core.data.form.RegisterForm
import com.selrizo.lorneto.core.data.form.RegisterScForm
import com.selrizo.lorneto.core.data.form.RideCarCekOngkirForm
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.core.data.response.nft.NftRecommendedPromoResponse
import com.selrizo.lorneto.core.data.response.ride.RideCarCekOngkirResponse
import com.selrizo.lorneto.core.data.response.speedcash.CheckUserScResponse
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderRePaymentResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.ListRegencyResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListRemainReviewDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateListDriverRatingResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateListDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateListMerchantResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateMerchantItemResponse
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.data.response.lorneto.WishlistResponse2
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.core.helper.StoreDataHelper
import com.selrizo.lorneto.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Repository whose request functions wrap Retrofit calls and publish
 * their results through MutableLiveData.
 */
class MainRepository @Inject constructor(
    val retrofitInstance: RetrofitInstance,
    private val networkHelper: NetworkHelper,
    private val storeDataHelper: StoreDataHelper,
) {

    /**
     * pakai [UserResponse]
     */
    fun postRegister(token: String, register: RegisterForm): MutableLiveData<Resource<UserResponse>> {

        val loginResponses = MutableLiveData<Resource<UserResponse>>()

        // Each call creates a fresh LiveData and sends a new request, so callers must observe the
        // returned instance. Loading is posted first, but postValue only takes effect on the main
        // thread; a value posted right after it, as on the offline path, can replace loading
        // before any observer sees it.
        loginResponses.postValue(Resource.loading(null));
        // Connectivity is checked once, before sending. There is no retry, and a connection lost
        // after this point ends in onFailure instead.
        if (networkHelper.isNetworkConnected()) {
            // Calls on the ACI client get "Bearer " prepended here, so token is passed in bare.
            // The ACI_V2 calls in this class pass token through unchanged.
            val request = retrofitInstance.provideRetrofit(DesClient.ACI)
                .postRegister("Bearer $token",register)

            request.enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    // isSuccessful means a 2xx status. The body can still be null, for example on
                    // an empty response, and is then passed on as a success with null data.
                    if (response.isSuccessful) {
                        loginResponses.postValue(Resource.success(response.body()))
                    } else {
                        // message() is the HTTP reason phrase, not the error body. code() keeps
                        // the status so callers can tell server errors apart.
                        loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                    }
                }

                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    // Code 0 marks a failure with no HTTP status, such as a network or parsing
                    // error. A Throwable with no message yields the text "null", because toString
                    // on a null String? returns that.
                    loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                }
            })
        } else {
            // Uses the same code 0 as a failed call, so only the message tells "offline" apart
            // from a transport failure.
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return loginResponses
    }

    /**
     * Same flow, client and "Bearer " prefix as postRegister; only the endpoint called differs.
     */
    fun postRegisterV2(token: String, register: RegisterForm): MutableLiveData<Resource<UserResponse>> {

        val loginResponses = MutableLiveData<Resource<UserResponse>>()

        loginResponses.postValue(Resource.loading(null));
        if (networkHelper.isNetworkConnected()) {
            val request = retrofitInstance.provideRetrofit(DesClient.ACI)
                .postRegisterV2("Bearer $token",register)

            request.enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    if (response.isSuccessful) {
                        loginResponses.postValue(Resource.success(response.body()))
                    } else {
                        loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                    }
                }

                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                }
            })
        } else {
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return loginResponses
    }

    suspend fun postRideCarCekOngkir(
        token: String,
        data: RideCarCekOngkirForm
    ): MutableLiveData<Resource<RideCarCekOngkirResponse>> {
        val loginResponses = MutableLiveData<Resource<RideCarCekOngkirResponse>>()

        loginResponses.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            // Unlike the ACI calls, token goes out exactly as given, with no "Bearer " prefix
            // added. Although this function is suspend, it only enqueues the call and returns
            // before the response arrives; the result comes through the returned LiveData.
            val retrofit = retrofitInstance.provideRetrofits(DesClient.ACI_V2)
            val request = retrofit
                .postRideCarCekOngkir(token,data)

                request.enqueue(object : Callback<RideCarCekOngkirResponse> {
                    override fun onResponse(
                        call: Call<RideCarCekOngkirResponse>,
                        response: Response<RideCarCekOngkirResponse>
                    ) {
                        if (response.isSuccessful) {
                            loginResponses.postValue(Resource.success(response.body()))
                        } else {
                            loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<RideCarCekOngkirResponse>, t: Throwable) {
                        loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                    }
                })
            
        } else {
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return loginResponses
    }

    /**
     * [RateListForm]
     * pakai [RateListDriverResponse]
     */
    fun postRateDriverList(
        token: String,
        data: RateListForm
    ): MutableLiveData<Resource<RateListDriverResponse>> {

        val loginResponses = MutableLiveData<Resource<RateListDriverResponse>>()

        loginResponses.postValue(Resource.loading(null));
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI)
                .postRateDriverList("Bearer $token",data)
                .enqueue(object : Callback<RateListDriverResponse> {
                    override fun onResponse(
                        call: Call<RateListDriverResponse>,
                        response: Response<RateListDriverResponse>
                    ) {
                        if (response.isSuccessful) {
                            loginResponses.postValue(Resource.success(response.body()))
                        } else {
                            loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<RateListDriverResponse>, t: Throwable) {
                        loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                    }
                })
        } else {
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }


        return loginResponses
    }


    /**
     * pakai [RateListDriverRatingResponse]
     */
    fun postRateDriverListRating(token: String, data: RateListForm):MutableLiveData<Resource<RateListDriverRatingResponse>> {

        val loginResponses = MutableLiveData<Resource<RateListDriverRatingResponse>>()

        loginResponses.postValue(Resource.loading(null));
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI)
                .postRateDriverListRating("Bearer $token",data)
                .enqueue(object : Callback<RateListDriverRatingResponse> {
                    override fun onResponse(
                        call: Call<RateListDriverRatingResponse>,
                        response: Response<RateListDriverRatingResponse>
                    ) {
                        if (response.isSuccessful) {
                            loginResponses.postValue(Resource.success(response.body()))
                        } else {
                            loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<RateListDriverRatingResponse>, t: Throwable) {
                        loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                    }
                })
        } else {
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }


        return loginResponses
    }


    /**
     * [RateListForm]
     * pakai [RateListMerchantResponse]
     */
    fun postRateMerchantList(token: String, data: RateListForm):MutableLiveData<Resource<RateListMerchantResponse>> {

        val loginResponses = MutableLiveData<Resource<RateListMerchantResponse>>()

        loginResponses.postValue(Resource.loading(null));
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI)
                .postRateMerchantList("Bearer $token",data)
                .enqueue(object : Callback<RateListMerchantResponse> {
                    override fun onResponse(
                        call: Call<RateListMerchantResponse>,
                        response: Response<RateListMerchantResponse>
                    ) {
                        if (response.isSuccessful) {
                            loginResponses.postValue(Resource.success(response.body()))
                        } else {
                            loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<RateListMerchantResponse>, t: Throwable) {
                        loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                    }
                })
        } else {
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }


        return loginResponses
    }

    /**
     * [RateDriverForm]
     * pakai [BaseResponse]
     */
    fun postRatingDriver(token: String,orderId: String, data: RateDriverForm) :MutableLiveData<Resource<BaseResponse>> {

        val loginResponses = MutableLiveData<Resource<BaseResponse>>()

        loginResponses.postValue(Resource.loading(null));
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI)
                .postRatingDriver("Bearer $token",orderId,data)
                .enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        if (response.isSuccessful) {
                            loginResponses.postValue(Resource.success(response.body()))
                        } else {
                            loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                    }
                })
        } else {
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }


        return loginResponses
    }

    /**
     * [RateMerchantForm]
     * pakai [RateMerchantItemResponse]
     */
    fun postRatingMerchant(token: String,orderId: String, data: RateMerchantForm) :MutableLiveData<Resource<RateMerchantItemResponse>> {

        val loginResponses = MutableLiveData<Resource<RateMerchantItemResponse>>()

        loginResponses.postValue(Resource.loading(null));
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI)
                .postRatingMerchant("Bearer $token",orderId,data)
                .enqueue(object : Callback<RateMerchantItemResponse> {
                    override fun onResponse(
                        call: Call<RateMerchantItemResponse>,
                        response: Response<RateMerchantItemResponse>
                    ) {
                        if (response.isSuccessful) {
                            loginResponses.postValue(Resource.success(response.body()))
                        } else {
                            loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<RateMerchantItemResponse>, t: Throwable) {
                        loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                    }
                })
        } else {
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }


        return loginResponses
    }

    /**
     * [RateDriverTipsForm]
     * pakai [RateDriverResponse]
     */
    fun postRatingTipDriver(token: String,orderId: String, data: RateDriverTipsForm) :MutableLiveData<Resource<RateDriverResponse>> {

        val loginResponses = MutableLiveData<Resource<RateDriverResponse>>()

        loginResponses.postValue(Resource.loading(null));
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI)
                .postRatingTipDriver("Bearer $token",orderId,data)
                .enqueue(object : Callback<RateDriverResponse> {
                    override fun onResponse(
                        call: Call<RateDriverResponse>,
                        response: Response<RateDriverResponse>
                    ) {
                        if (response.isSuccessful) {
                            loginResponses.postValue(Resource.success(response.body()))
                        } else {
                            loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<RateDriverResponse>, t: Throwable) {
                        loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                    }
                })
        } else {
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }


        return loginResponses
    }


    /**
     * [RegisterAddressForm]
     * pakai [BaseResponseV2]
     */
    fun postRegisterAddress(token: String, form: RegisterAddressForm):  MutableLiveData<Resource<BaseResponseV2>> {
        val loginResponse = MutableLiveData<Resource<BaseResponseV2>>()

        loginResponse.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {

                // ACI_V2 call, so token is sent as given, without the "Bearer " prefix that the
                // ACI calls add.
                retrofitInstance.provideRetrofit(DesClient.ACI_V2)
                    .postRegisterAddress( token,form)
                    .enqueue(object : Callback<BaseResponseV2> {
                        override fun onResponse(call: Call<BaseResponseV2>, response: Response<BaseResponseV2>) {
                            if (response.isSuccessful) {
                                loginResponse.postValue(Resource.success(response.body()))
                            } else {
                                loginResponse.postValue(Resource.error(response.message(), response.code(), null, null))
                            }
                        }

                        override fun onFailure(call: Call<BaseResponseV2>, t: Throwable) {
                            loginResponse.postValue(Resource.error(t.message.toString(), 0, null, null))
                        }
                    })

        } else {
            loginResponse.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return loginResponse
    }




    /**
     * [RegisterScForm]
     * pakai [CheckUserScResponse]
     */
    fun postRegisterSc(
        token: String,
        form: RegisterScForm
    ):  MutableLiveData<Resource<CheckUserScResponse>> {
        val loginResponse =  MutableLiveData<Resource<CheckUserScResponse>>()

        loginResponse.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {

            retrofitInstance.provideRetrofit(DesClient.ACI)
                .postRegisterSc( "Bearer $token",form)
                .enqueue(object : Callback<CheckUserScResponse> {
                    override fun onResponse(
                        call: Call<CheckUserScResponse>,
                        response: Response<CheckUserScResponse>
                    ) {
                        if (response.isSuccessful) {
                            loginResponse.postValue(Resource.success(response.body()))
                        } else {
                            loginResponse.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<CheckUserScResponse>, t: Throwable) {
                        loginResponse.postValue(Resource.error(t.message.toString(), 0, null, null))
                    }
                })
        } else {
            loginResponse.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return loginResponse
    }


    /**
     * pakai [ListRegencyResponse]
     */
    fun postRegencyList(token: String,form: ListRegencyForm):  MutableLiveData<Resource<ListRegencyResponse>> {

        val loginResponses = MutableLiveData<Resource<ListRegencyResponse>>()

        loginResponses.postValue(Resource.loading(null));
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI)
                .postRegencyList("Bearer $token",form)
                .enqueue(object : Callback<ListRegencyResponse> {
                    override fun onResponse(
                        call: Call<ListRegencyResponse>,
                        response: Response<ListRegencyResponse>
                    ) {
                        if (response.isSuccessful) {
                            loginResponses.postValue(Resource.success(response.body()))
                        } else {
                            loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<ListRegencyResponse>, t: Throwable) {
                        loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                    }
                })
        } else {
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }


        return loginResponses
    }



    /**
     * pakai nft recomen
     */
    fun postRecommendedPromoListNft(
        token: String,
        form: NftPromoForm
    ): MutableLiveData<Resource<NftRecommendedPromoResponse>> {
        val loginResponses = MutableLiveData<Resource<NftRecommendedPromoResponse>>()

        loginResponses.postValue(Resource.loading(null));
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI_V2)
                .postRecommendedPromoListNft(token, form)
                .enqueue(object : Callback<NftRecommendedPromoResponse> {
                    override fun onResponse(
                        call: Call<NftRecommendedPromoResponse>,
                        response: Response<NftRecommendedPromoResponse>
                    ) {
                        if (response.isSuccessful) {
                            loginResponses.postValue(Resource.success(response.body()))
                        } else {
                            loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<NftRecommendedPromoResponse>, t: Throwable) {
                        loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                    }
                })
        } else {
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }


        return loginResponses
    }


    /**
     * pakai [WishlistResponse2] di [Map]
     */
    fun postRemoveWishlist(
        act: Activity,
        token: String,
        id_user: Int,
        id_merchant: Int,
        id_produk: Int


    ): MutableLiveData<Resource<WishlistResponse2>> {
        // The base form comes from storeDataHelper using the Activity. It is built before the
        // connectivity check, so it is read even when the request is never sent.
        val form = storeDataHelper.getBaseForm(act)
        // These keys are the field names in the payload sent to the endpoint, so renaming one
        // changes the request. The three ids go as plain ints, and the base form is nested under
        // primary_credential.
        val formFainal = mapOf("id_user" to id_user,
            "id_merchant" to id_merchant, "id_produk" to id_produk,"primary_credential" to form)

        val loginResponses = MutableLiveData<Resource<WishlistResponse2>>()

        loginResponses.postValue(Resource.loading(null));
        if (networkHelper.isNetworkConnected()) {
            // The map built above is the whole payload; token is sent as given, as with the other
            // ACI_V2 calls.
            retrofitInstance.provideRetrofit(DesClient.ACI_V2)
                .postRemoveWishlist(token,formFainal)
                .enqueue(object : Callback<WishlistResponse2> {
                    override fun onResponse(
                        call: Call<WishlistResponse2>,
                        response: Response<WishlistResponse2>
                    ) {
                        if (response.isSuccessful) {
                            loginResponses.postValue(Resource.success(response.body()))
                        } else {
                            loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<WishlistResponse2>, t: Throwable) {
                        loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                    }
                })
        } else {
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }


        return loginResponses
    }


    /**
     * Paging source for order history, keyed by page number. It is an inner class so that load can
     * reach the enclosing repository's retrofitInstance. Each instance holds one token and one
     * form.
     */
    inner class Repository4Old(private val accessToken: String, private val data: OrderTrxHistoryForm
    ) :
        PagingSource<Int, DataRiwayatPesananItem>() {

        override fun getRefreshKey(state: PagingState<Int, DataRiwayatPesananItem>): Int? {
            TODO("Not yet implemented")
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataRiwayatPesananItem> {
            return try {
                // A null key means the first load or a refresh, which always starts at page 1;
                // later keys come from nextKey below.
                val currentPage: Int = params.key ?: 1
                // At this point `data` is still the constructor's form; the local `data` declared
                // on the next line shadows it from then on. "Bearer " is prepended here, so
                // accessToken is held without it.
                val historyResponse = retrofitInstance.provideRetrofits(DesClient.ACI)
                    .postOderPagingHistory(token = "Bearer $accessToken", page = currentPage, formHistory =   data)
                // A missing body, or a missing data field inside it, throws here, and the catch
                // below turns that into LoadResult.Error rather than an empty page.
                val data = historyResponse.body()?.data?.data!!
                // Copies the items into a list owned by this page.
                val responseData = mutableListOf<DataRiwayatPesananItem>()
                responseData.addAll(data)
                // Page numbers step by one, so loading page 3 yields nextKey 4. Page 1 has no
                // previous key, which stops loading backwards there.
                LoadResult.Page(
                    data = responseData,
                    prevKey = if (currentPage == 1) null else -1,
                    nextKey = currentPage.plus(1)
                )

            } catch (e: Exception) {
                LoadResult.Error(e)

            }
        }
    }


    fun postRepeatOderPagingHistory(
        token: String,
        form: OrderTrxHistoryForm,
    ):
            LiveData<PagingData<DataRiwayatPesananItem>> {

        // Each call builds a new Pager, so its paging state is not shared with earlier calls.
        // pageSize only tunes how Paging schedules loads; it is not sent with the request, so each
        // page holds whatever the endpoint returns for that page number.
        return Pager(config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                runBlocking {
                    createRepeatOderPagingSource(
                        token,
                        form
                    )
                }

            }).liveData
    }

    private fun createRepeatOderPagingSource(
        token: String, form: OrderTrxHistoryForm

    ): PagingSource<Int, DataRiwayatPesananItem> =
        Repository4Old(token, form)


    /**
     * pakai [ListRemainReviewDriverResponse]
     * OrderReviewDriverForm
     */
    fun postRemainReviewDriver(
        token: String,
        data: OrderReviewDriverForm
    ): MutableLiveData<Resource<ListRemainReviewDriverResponse>> {
        val loginResponses = MutableLiveData<Resource<ListRemainReviewDriverResponse>>()

        loginResponses.postValue(Resource.loading(null));
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI_V2)
                .postRemainReviewDriver(token, data)
                .enqueue(object : Callback<ListRemainReviewDriverResponse> {
                    override fun onResponse(
                        call: Call<ListRemainReviewDriverResponse>,
                        response: Response<ListRemainReviewDriverResponse>
                    ) {
                        if (response.isSuccessful) {
                            loginResponses.postValue(Resource.success(response.body()))
                        } else {
                            loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<ListRemainReviewDriverResponse>, t: Throwable) {
                        loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                    }
                })
        } else {
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }


        return loginResponses
    }



    /**
     * pakai [CreateOrderRePaymentResponse]
     */
    fun postRetryPayment(
        token: String,
        data: CreateRetryPayment
    ): MutableLiveData<Resource<CreateOrderRePaymentResponse>> {
        val loginResponses = MutableLiveData<Resource<CreateOrderRePaymentResponse>>()

        loginResponses.postValue(Resource.loading(null));
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI_V2)
                .postRetryPayment(token, data)
                .enqueue(object : Callback<CreateOrderRePaymentResponse> {
                    override fun onResponse(
                        call: Call<CreateOrderRePaymentResponse>,
                        response: Response<CreateOrderRePaymentResponse>
                    ) {
                        if (response.isSuccessful) {
                            loginResponses.postValue(Resource.success(response.body()))
                        } else {
                            loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<CreateOrderRePaymentResponse>, t: Throwable) {
                        loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                    }
                })
        } else {
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }


        return loginResponses
    }

}
