/*
 * Wraps the app's backend calls in one repository. Nearly every method makes a MutableLiveData,
 * posts a loading Resource and checks NetworkHelper. It then enqueues a Retrofit call on the
 * service that retrofitInstance gives for a DesClient target (ACI, ACI_V2, CHAT or SERVICE) and
 * returns the LiveData at once, so the answer arrives later through a callback that posts into the
 * same object. ACI calls mostly add "Bearer " to the token, while ACI_V2 calls mostly pass it
 * unchanged, and map bodies nest the BaseForm from storeDataHelper under "primary_credential". A
 * few methods block with runBlocking or suspend instead, and the paging methods give PagingSource
 * factories to Pager and expose its LiveData.
 */
package com.selrizo.lorneto.core.data.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.data.response.CheckTokenResponse
import com.selrizo.lorneto.core.data.response.chat.CountChatResponse
import com.selrizo.lorneto.core.data.response.chat.HistoryChatResponse
import com.selrizo.lorneto.core.data.response.lorneto.BankResponse
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoResponse
import com.selrizo.lorneto.core.data.response.lorneto.BannerShopResponse
import com.selrizo.lorneto.core.data.response.lorneto.ContentCounterResponse
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.core.helper.StoreDataHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.selrizo.lorneto.core.data.form.ActivationScForm
import com.selrizo.lorneto.core.data.form.AutoCompleteForm
import com.selrizo.lorneto.core.data.form.AutoCompleteShopForm
import com.selrizo.lorneto.core.data.form.CartForm
import com.selrizo.lorneto.core.data.form.ChatRead
import com.selrizo.lorneto.core.data.form.DataRabbitCallback
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.core.data.response.TokenResponse
import com.selrizo.lorneto.core.data.response.chat.ListChatResponse
import com.selrizo.lorneto.core.data.response.speedcash.CheckUserScResponse
import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.core.data.response.lorneto.AddressByLonglatResponse
import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListRatingResto
import com.selrizo.lorneto.core.data.response.lorneto.MissionResponse
import com.selrizo.lorneto.core.data.response.lorneto.NearRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.ObjOrderIdResponse
import com.selrizo.lorneto.core.data.response.lorneto.RatingRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.SurveyListingResponse
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherRecommendationResponse
import okhttp3.Credentials
import android.app.Activity
import com.selrizo.lorneto.core.data.form.BaseForm
import com.selrizo.lorneto.core.data.form.CarCekOngkirForm
import com.selrizo.lorneto.core.data.form.CashoutForm
import com.selrizo.lorneto.core.data.form.CheckUserScForm
import com.selrizo.lorneto.core.data.form.CheckoutCourierForm
import com.selrizo.lorneto.core.data.form.CheckoutForm
import com.selrizo.lorneto.core.data.form.CheckoutShopForm
import com.selrizo.lorneto.core.data.form.ClaimCodePromoForm
import com.selrizo.lorneto.core.data.form.CreateOrderCarForm
import com.selrizo.lorneto.core.data.form.CreateOrderCourierForm
import com.selrizo.lorneto.core.data.form.CreateOrderForm
import com.selrizo.lorneto.core.data.form.CreateOrderRideHailingForm
import com.selrizo.lorneto.core.data.form.HapusPesananAktifForm
import com.selrizo.lorneto.core.data.form.NftClaimForm
import com.selrizo.lorneto.core.data.response.nft.ClaimCodePromoResponse
import com.selrizo.lorneto.core.data.response.nft.PromoClaimResponse
import com.selrizo.lorneto.core.data.response.ride.CarCekOngkirResponse
import com.selrizo.lorneto.core.data.response.lorneto.CategoryMenuResponse
import com.selrizo.lorneto.core.data.response.lorneto.CekWishlistResponse
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutCourierResponse
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutResponse
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutShopResponse
import com.selrizo.lorneto.core.data.response.lorneto.ClaimCodeResponse
import com.selrizo.lorneto.core.data.response.lorneto.CountCartResponse
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.HapusPesananAktifResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.cashout.CashoutResponse
import com.selrizo.lorneto.core.data.form.DeleteAddressForm
import com.selrizo.lorneto.core.data.form.DetailRestoForm
import com.selrizo.lorneto.core.data.form.NftDeleteForm
import com.selrizo.lorneto.core.data.response.lorneto.ClaimVoucherResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrLonglatResponse
import com.selrizo.lorneto.core.data.response.lorneto.DetailRestoV3Response
import com.selrizo.lorneto.core.data.response.lorneto.VarianEditResponse
import com.selrizo.lorneto.core.data.form.CartFormV2
import com.selrizo.lorneto.core.data.form.EditAddressForm
import com.selrizo.lorneto.core.data.form.InfoOrderCourierForm
import com.selrizo.lorneto.core.data.form.InfoOrderForm
import com.selrizo.lorneto.core.data.form.InfoOrderHistoryForm
import com.selrizo.lorneto.core.data.form.InfoRestoForm
import com.selrizo.lorneto.core.data.form.InquiryForm
import com.selrizo.lorneto.core.data.form.InquiryPaymentListForm
import com.selrizo.lorneto.core.data.form.InquryTarikTunaiForm
import com.selrizo.lorneto.core.data.form.ListAddressByLastOrderForm
import com.selrizo.lorneto.core.data.form.ListAddressForm
import com.selrizo.lorneto.core.data.response.ListAddressByLastOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataDetailResto
import com.selrizo.lorneto.core.data.response.lorneto.DetailRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderCourierResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressResponse
import com.selrizo.lorneto.core.data.response.lorneto.PromoDetailResto
import com.selrizo.lorneto.core.data.response.lorneto.TopTierResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqPaymentListResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqTarikTunaiResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InquiryResponse
import com.selrizo.lorneto.core.data.form.ChatLogin
import com.selrizo.lorneto.core.data.form.CreateNearByDriverForm
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.data.form.MisiForm
import com.selrizo.lorneto.core.data.form.NearRestoForm
import com.selrizo.lorneto.core.data.form.NftReffUserForm
import com.selrizo.lorneto.core.data.form.NftReffUserRegForm
import com.selrizo.lorneto.core.data.form.OrderCheckForm
import com.selrizo.lorneto.core.data.form.OrderTrxActiveForm
import com.selrizo.lorneto.core.data.form.OrderTrxHistoryForm
import com.selrizo.lorneto.core.data.form.PromoRestoForm
import com.selrizo.lorneto.core.data.form.ReasonCancelForm
import com.selrizo.lorneto.core.data.form.SignOutForm
import com.selrizo.lorneto.core.data.response.ChatResponse
import com.selrizo.lorneto.core.data.response.MisiClaimResponse
import com.selrizo.lorneto.core.data.response.MisiResponse
import com.selrizo.lorneto.core.data.response.nft.ListNftRankByOrder
import com.selrizo.lorneto.core.data.response.nft.ListNftRankByRegister
import com.selrizo.lorneto.core.data.response.nft.NftResponseV2
import com.selrizo.lorneto.core.data.response.lorneto.CartResponse
import com.selrizo.lorneto.core.data.response.lorneto.CreateNearByDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.LoginResponse
import com.selrizo.lorneto.core.data.response.lorneto.OrderTrxHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.OrderTrxResponse
import com.selrizo.lorneto.core.data.response.lorneto.ReasonCancelOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.WishlistResponse
import com.selrizo.lorneto.core.data.form.ListProvinceForm
import com.selrizo.lorneto.core.data.form.OTPCheckForm
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.data.form.PartPhoneForm
import com.selrizo.lorneto.core.data.form.PaymentListAllForm
import com.selrizo.lorneto.core.data.form.RateListForm
import com.selrizo.lorneto.core.data.form.TarikTunaiPayForm
import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import com.selrizo.lorneto.core.data.response.lorneto.ListProvinceResponse
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.ProdukRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateListAllDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.TarikTunaiPayResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance.DesClient
import com.selrizo.lorneto.core.data.form.CreateRetryPayment
import com.selrizo.lorneto.core.data.form.ListRegencyForm
import com.selrizo.lorneto.core.data.form.NftPromoForm
import com.selrizo.lorneto.core.data.form.OrderReviewDriverForm
import com.selrizo.lorneto.core.data.form.RateDriverForm
import com.selrizo.lorneto.core.data.form.RateDriverTipsForm
import com.selrizo.lorneto.core.data.form.RateMerchantForm
import com.selrizo.lorneto.core.data.form.RegisterAddressForm
import com.selrizo.lorneto.core.data.form.RegisterForm
import com.selrizo.lorneto.core.data.form.RegisterScForm
import com.selrizo.lorneto.core.data.form.RideCarCekOngkirForm
import com.selrizo.lorneto.core.data.response.nft.NftRecommendedPromoResponse
import com.selrizo.lorneto.core.data.response.ride.RideCarCekOngkirResponse
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderRePaymentResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.ListRegencyResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListRemainReviewDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateListDriverRatingResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateListDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateListMerchantResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateMerchantItemResponse
import com.selrizo.lorneto.core.data.response.lorneto.WishlistResponse2
import com.selrizo.lorneto.core.data.form.CreateOrderShopForm
import com.selrizo.lorneto.core.data.form.NftSearchForm
import com.selrizo.lorneto.core.data.form.OTPSigninCheckForm
import com.selrizo.lorneto.core.data.form.RideCekOngkirForm
import com.selrizo.lorneto.core.data.form.SaldoHistoryForm
import com.selrizo.lorneto.core.data.response.nft.NftListSearchResponse
import com.selrizo.lorneto.core.data.response.nft.NftSearchResponse
import com.selrizo.lorneto.core.data.response.nft.StickyPromoResponse
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkirResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListSaldoHistory
import com.selrizo.lorneto.core.data.response.lorneto.SaldoHistoryResponse
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.configs.DynamicLinkConfig
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance.DesClient.ACI
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance.DesClient.ACI_V2
import com.selrizo.lorneto.core.data.form.DeleteAccountForm
import com.selrizo.lorneto.core.data.form.DriverTipForm
import com.selrizo.lorneto.core.data.form.ProfileUpdateForm
import com.selrizo.lorneto.core.data.form.SaldoUpdateForm
import com.selrizo.lorneto.core.data.form.SurveyForm
import com.selrizo.lorneto.core.data.form.VarianForm
import com.selrizo.lorneto.core.data.form.VoucherVisitForm
import com.selrizo.lorneto.core.data.form.jogjakita.ValidasiUserJkForm
import com.selrizo.lorneto.core.data.form.jogjakita.ValidatedUserJkForm
import com.selrizo.lorneto.core.data.response.jogjakita.ValidasiUserJkResponse
import com.selrizo.lorneto.core.data.response.jogjakita.ValidatedUserJkResponse
import com.selrizo.lorneto.core.data.response.lorneto.ProfileUpdateResponse
import com.selrizo.lorneto.core.data.response.lorneto.SaldoUpdateResponse
import com.selrizo.lorneto.core.data.response.lorneto.VarianResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherShareResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherVisitResponse
import com.google.gson.Gson

// Repository that wraps the backend API calls and exposes their results.
class MainRepository (
    val retrofitInstance: RetrofitInstance,
    private val networkHelper: NetworkHelper,
    private val storeDataHelper: StoreDataHelper
) {

    /**
     * Checks an email address on the ACI user endpoint and reports the outcome through the
     * returned LiveData. The object is returned before any answer exists. CheckEmailCallback later
     * posts the result into this same instance, so callers must keep observing it rather than read
     * a value on return. The map sends the device UUID, a fixed "via" label and the stored version
     * name and code next to the email.
     */
    fun checkEmail(
        context: Context,
        token: String,
        email: String,
        uid: String
    ): MutableLiveData<Resource<BaseResponse>> {
        val liveData = MutableLiveData<Resource<BaseResponse>>()

        // auth_token carries uid here, while the token argument travels separately as the Bearer
        // value, so the two strings are not interchangeable for this endpoint.
        val hashMap = mapOf(
            "email" to email,
            "auth_token" to uid,
            "uuid" to Device.getDeviceUUID(context).toString(),
            "via" to "ACI User",
            "version_name" to storeDataHelper.versionName,
            "version_code" to storeDataHelper.versionCode.toInt()
        )

        // postValue only queues the value for the main thread. If the offline branch posts its
        // error right after, LiveData keeps only the latest pending value, so an observer may get
        // the error without ever seeing loading.
        liveData.postValue(Resource.Companion.loading(null))
        // Connectivity is checked once, before the request. A connection that drops after this
        // point does not give the "No internet connection" error; it shows up through the enqueued
        // call's failure path inside CheckEmailCallback.
        if (networkHelper.isNetworkConnected) {
            // enqueue sends the request off the calling thread and returns at once, which is what
            // lets liveData be returned before the server has answered.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getCheckUserEmail("Bearer $token", hashMap)
                .enqueue(
                    CheckEmailCallback(
                        liveData
                    )
                )
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))

        return liveData
    }

    /**
     * Blocking version of checkEmail that answers through a lambda. runBlocking holds the calling
     * thread until getCheckUserEmail2 returns or throws, so callback runs on that same thread
     * before checkEmail2 returns. There is no connectivity check here: being offline shows up as
     * the IOException handled below.
     */
    fun checkEmail2(
        context: Context,
        token: String,
        email: String,
        uid: String,
        callback: (res: BaseResponse) -> Unit
    ){
        // auth_token is the token argument itself, the same string sent in the Bearer header.
        // version_code goes through toInt(0), where checkEmail calls toInt() with no argument.
        val hashMap = mapOf(
            "email" to email,
            "auth_token" to token,
            "uuid" to Device.getDeviceUUID(context).toString(),
            "via" to "ACI User",
            "version_name" to storeDataHelper.versionName,
            "version_code" to storeDataHelper.versionCode.toInt(0)
        )

        runBlocking {
            try{
                // A suspending Retrofit call returns the parsed body only for a 2xx reply. Any
                // other status throws HttpException, and a transport failure throws IOException,
                // which is why each outcome has its own branch.
                val res = retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                    .getCheckUserEmail2("Bearer $token", hashMap)
                callback(res)
            }catch (e: IOException) {
                // No HTTP response exists in the IOException case, so the report uses status 0 and
                // a fixed endpoint label in place of a URL. The request map is serialised with
                // toJson so the report still carries the inputs.
                ErrorHelper().sendCrashlyticsError(0,
                    "IOException user/check/email",e.message.toString(),hashMap.toJson())
                e.printStackTrace()
                // The caller gets a BaseResponse built from RC().BAD and the literal "IOException"
                // instead of an exception. callback therefore runs once for each of the two
                // handled types. Any other exception type escapes runBlocking to the caller
                // without calling callback.
                callback(BaseResponse(RC().BAD, "IOException"))
            } catch (e: HttpException) {
                // The raw OkHttp response supplies the status code, the reason phrase and the
                // request URL. The URL is reported in place of a fixed label, and a 401 reply, for
                // example, reaches callback as BaseResponse(401, "Unauthorized").
                val response = e.response()?.raw() as okhttp3.Response
                val url = response.request.url
                ErrorHelper().sendCrashlyticsError(response.code,
                    "$url",e.message.toString(),hashMap.toJson())
                e.printStackTrace()
                callback(BaseResponse(response.code, response.message))
            }
        }

    }

    /**
     * Phone-number version of checkEmail. The body has phone_user and the device and version
     * fields but no auth_token, and the result is posted by CheckPhoneCallback into the returned
     * LiveData.
     */
    fun checkPhone(
        context: Context,
        token: String,
        phone: String
    ): MutableLiveData<Resource<BaseResponse>> {
        val liveData = MutableLiveData<Resource<BaseResponse>>()

        // Only the bearer token identifies the caller here; the map has no uid or auth_token
        // entry, unlike the email check.
        val hashMap = mapOf(
            "phone_user" to phone,
            "uuid" to Device.getDeviceUUID(context).toString(),
            "via" to "ACI User",
            "version_name" to storeDataHelper.versionName,
            "version_code" to storeDataHelper.versionCode.toInt()
        )

        liveData.postValue(Resource.Companion.loading(null))

        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getCheckUserPhone("Bearer $token", hashMap)
                .enqueue(
                    CheckPhoneCallback(
                        liveData
                    )
                )
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))

        return liveData
    }

    /**
     * Username version of checkPhone: the body swaps phone_user for username, and
     * CheckUsernameCallback posts the outcome. The header, loading state and offline error follow
     * the same steps as the other checks.
     */
    fun checkUsername(
        context: Context,
        token: String,
        username: String
    ): MutableLiveData<Resource<BaseResponse>> {
        val liveData = MutableLiveData<Resource<BaseResponse>>()
        val hashMap = mapOf(
            "username" to username,
            "uuid" to Device.getDeviceUUID(context).toString(),
            "via" to "ACI User",
            "version_name" to storeDataHelper.versionName,
            "version_code" to storeDataHelper.versionCode.toInt()
        )

        liveData.postValue(Resource.Companion.loading(null))

        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getCheckUsername("Bearer $token", hashMap)
                .enqueue(
                    CheckUsernameCallback(
                        liveData
                    )
                )
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))

        return liveData
    }


    /**
     * Copies primary into a new mutable map before adding id_kota, so the caller's map is never
     * changed. A key id_kota already in primary is replaced, and idKota 12 is sent as the string
     * "12".
     */
    fun getBannerFood(token: String, idKota: Int,primary: Map<String, String>): MutableLiveData<Resource<BannerPromoResponse>> {
        val liveData = MutableLiveData<Resource<BannerPromoResponse>>()
        val map = primary.toMutableMap()
        // The map value type is String, so the city id has to be stringified; a negative id such
        // as -1 is sent as "-1" without any check.
        map["id_kota"] = idKota.toString()
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getBannerFood("Bearer $token", map)
                .enqueue(GetBannerFoodCallback(liveData))
        } else liveData.postValue(
            Resource.Companion.error(
                "No internet connection",
                0,
                null,
                null
            )
        )

        return liveData
    }

    /**
     * Same map rule and BannerPromoResponse type as getBannerFood. Only the service method,
     * getBannerHome, and the callback, GetBannerHomeCallback, differ.
     */
    fun getBannerHome(token: String, idKota: Int,primary: Map<String, String>): MutableLiveData<Resource<BannerPromoResponse>> {
        val liveData = MutableLiveData<Resource<BannerPromoResponse>>()
        val map = primary.toMutableMap()
        map["id_kota"] = idKota.toString()
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getBannerHome("Bearer $token", map)
                .enqueue(GetBannerHomeCallback(liveData))
        } else liveData.postValue(
            Resource.Companion.error(
                "No internet connection",
                0,
                null,
                null
            )
        )

        return liveData
    }

    /**
     * Same id_kota copy-and-override step as the other banner calls, but the reply type is
     * BannerShopResponse and BannerShopCallback posts it.
     */
    fun getBannerShop(token: String, idKota: Int,primary: Map<String, String>): MutableLiveData<Resource<BannerShopResponse>> {
        val liveData = MutableLiveData<Resource<BannerShopResponse>>()
        val map = primary.toMutableMap()
        map["id_kota"] = idKota.toString()
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getBannerShop("Bearer $token", map)
                .enqueue(BannerShopCallback(liveData))
        } else liveData.postValue(
            Resource.Companion.error(
                "No internet connection",
                0,
                null,
                null
            )
        )

        return liveData
    }

    /**
     * Unlike the other ACI calls here, the token is passed exactly as given, with no "Bearer "
     * prefix. Whatever header format the endpoint expects has to be built by the caller.
     */
    fun getCheckToken(token: String): MutableLiveData<Resource<CheckTokenResponse>> {
        val liveData = MutableLiveData<Resource<CheckTokenResponse>>()
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getCheckToken(token)
                .enqueue(
                    CheckTokenCallback(
                        liveData
                    )
                )
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))
        return liveData
    }

    /**
     * Takes no body or map; the Bearer token is the only input, and ContentCounterCallback posts
     * the reply.
     */
    fun getContentCounter(token: String): MutableLiveData<Resource<ContentCounterResponse>> {
        val liveData = MutableLiveData<Resource<ContentCounterResponse>>()
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getContentCounter("Bearer $token")
                .enqueue(
                    ContentCounterCallback(
                        liveData
                    )
                )
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))
        return liveData
    }

    /**
     * Goes to the CHAT client with no token at all. Both phone numbers first go through
     * normalizationPhone. The user's number is then passed to normalizationPathUserChat and the
     * friend's to normalizationPathDriverChat, so swapping the two arguments changes the ids that
     * are sent.
     */
    fun getCountChat(
        userPhone: String,
        friendPhone: String,
        primary: Map<String, String>
    ): MutableLiveData<Resource<CountChatResponse>> {
        val liveData = MutableLiveData<Resource<CountChatResponse>>()
        // Both ids are declared as vals without a value and assigned inside the with block; Kotlin
        // accepts this because each is assigned exactly once on the only path through it.
        val userId: String
        val driverId: String
        // with(UIExtensions) makes that object the receiver for the block, which is what lets
        // normalizationPhone be called as an extension on the phone strings and the two path
        // helpers be called without a qualifier.
        with(UIExtensions) {
            userId = normalizationPathUserChat(userPhone.normalizationPhone())
            driverId = normalizationPathDriverChat(friendPhone.normalizationPhone())
        }
        // id_user and id_friend are written after primary is copied, so they replace any
        // same-named keys the caller put in primary.
        val map = primary.toMutableMap()
        map["id_user"] = userId
        map["id_friend"] = driverId

        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.CHAT)
                .getCountChat(map)
                .enqueue(
                    CountChatCallback(
                        liveData
                    )
                )
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))
        return liveData
    }

    /**
     * type is passed to the service as its own argument, apart from the map. key, uuid_chat and
     * phone_sender are written over a copy of primary, so they win over same-named keys there, and
     * the caller's map stays unchanged.
     */
    fun getHistoryChat(
        token: String,
        type: String,
        key: String,
        uuid_chat: String,
        phone: String,
        primary: Map<String, String>
    ): MutableLiveData<Resource<HistoryChatResponse>> {
        val liveData = MutableLiveData<Resource<HistoryChatResponse>>()
        val map = primary.toMutableMap()
        map["key"] = key
        map["uuid_chat"] = uuid_chat
        map["phone_sender"] = phone
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getChatHistory("Bearer $token", type, map)
                .enqueue(HistoryChatCallback(liveData))
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))
        return liveData
    }

    /**
     * primary is passed straight through without a copy, since nothing is added to it; the bearer
     * token is the only other input.
     */
    fun getListBank(
        token: String,
        primary: Map<String, String>
    ): MutableLiveData<Resource<BankResponse>> {
        val liveData = MutableLiveData<Resource<BankResponse>>()
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getListBank("Bearer $token", primary)
                .enqueue(BankCallback(liveData))
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))
        return liveData
    }

    /**
     * headers starts empty, receives every entry of primary and then has key and uuid_chat set.
     * The result matches getHistoryChat's copy-then-override, with no phone_sender and with type
     * left out.
     */
    fun getListChat(token: String, key: String, uuid_chat: String, primary: Map<String, String>):  MutableLiveData<Resource<ListChatResponse>> {
        val liveData: MutableLiveData<Resource<ListChatResponse>> = MutableLiveData()

        val headers: MutableMap<String, String> = mutableMapOf()
        headers.putAll(primary)
        headers["key"] = key
        headers["uuid_chat"] = uuid_chat

        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getChatList("Bearer $token", headers)
                .enqueue(ListChatCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * Goes to the SERVICE client with no token. The phone number is passed as its own argument
     * next to primary, and ListOrderIdCallback posts the ObjOrderIdResponse.
     */
    fun getListOrderId(noHp: String, primary: Map<String, String>): MutableLiveData<Resource<ObjOrderIdResponse>> {
        val liveData: MutableLiveData<Resource<ObjOrderIdResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.SERVICE)
                .getListOrderId(noHp, primary)
                .enqueue(ListOrderIdCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * Offset-based rating list. filter and sort join a copy of primary, and limit and offset are
     * stringified into it, so limit 20 and offset 40 become "20" and "40". id_merchant is passed
     * to the service as its own argument.
     */
    fun getListRating(token: String, id_merchant: Int, filter: String, sort: String, limit: Int, offset: Int, primary: Map<String, String>): MutableLiveData<Resource<RatingRestoResponse>> {
        val liveData: MutableLiveData<Resource<RatingRestoResponse>> = MutableLiveData()

        val headers: MutableMap<String, String> = mutableMapOf()
        headers.putAll(primary)
        headers["filter"] = filter
        headers["sort"] = sort
        headers["limit"] = limit.toString()
        headers["offset"] = offset.toString()

        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getRatingResto("Bearer $token", id_merchant, headers)
                .enqueue(ListRatingCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * map goes to the endpoint as given, with the Bearer token; the reply is read as
     * MissionResponse by ProgressProfileCallback.
     */
    fun getProgressProfile(token: String, map: Map<String, String>): MutableLiveData<Resource<MissionResponse>> {
        val liveData: MutableLiveData<Resource<MissionResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getProgressProfile("Bearer $token", map)
                .enqueue(ProgressProfileCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * Pages ratings with Paging 3, using MAX_ITEM (20) as both page size and first-load size, so
     * the first request is not raised to PagingConfig's default of three pages. Paging calls
     * pagingSourceFactory whenever it needs a new source, for example after a refresh.
     */
    fun getRatingPagingResto(token: String, id_merchant: Int, filter: String, sort: String, primary: Map<String, String>): LiveData<PagingData<ListRatingResto>> {
        return Pager(
            config = PagingConfig(pageSize = MAX_ITEM, enablePlaceholders = false, initialLoadSize = MAX_ITEM),
            pagingSourceFactory = {
                runBlocking {
                    // runBlocking runs getRatingPagingRestoSource inside a coroutine scope and
                    // blocks whichever thread calls the factory until it returns.
                    // this@MainRepository is needed because a plain this inside runBlocking is the
                    // CoroutineScope.
                    getRatingPagingRestoSource(this@MainRepository, token, id_merchant, filter, sort, primary)
                }
            }
        ).liveData
    }

    /**
     * SERVICE client with the token passed raw and a ChatRead body; the reply is a BaseResponseV2
     * posted by ReadChatCallback.
     */
    fun getReadChat(token: String, form: ChatRead):  MutableLiveData<Resource<BaseResponseV2>> {
        val liveData: MutableLiveData<Resource<BaseResponseV2>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.SERVICE)
                .getReadChat(token, form)
                .enqueue(ReadChatCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * ACI_V2 call with the raw token and a String map; postSurveySilentMode further down sends a
     * SurveyForm to the same area of the API.
     */
    fun getSurveySilentMode(token: String, map: Map<String, String>): MutableLiveData<Resource<SurveyListingResponse>> {
        val liveData: MutableLiveData<Resource<SurveyListingResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .getSurveySilentMode(token, map)
                .enqueue(SurveySilentModeCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * Builds an HTTP Basic credential with OkHttp's Credentials.basic, which Base64-encodes
     * "token:secret" and prefixes "Basic ". Here token is the user part and secret the password
     * part. The call asks for the client_credentials grant, and form is sent unchanged.
     */
    fun getToken(token: String, secret: String, form: Map<String, String>):  MutableLiveData<Resource<TokenResponse>> {
        val liveData: MutableLiveData<Resource<TokenResponse>> = MutableLiveData()
        val authString = Credentials.basic(token, secret)
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getToken(authString, "client_credentials", form)
                .enqueue(TokenCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * username and user (taken from userid) are written over a copy of primary before the call, so
     * they replace same-named keys there; the Bearer token goes separately.
     */
    fun getUserDetail(token: String, username: String, userid: String, primary: Map<String, String>): MutableLiveData<Resource<UserResponse>> {
        val liveData: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
        val headers: MutableMap<String, String> = mutableMapOf()
        headers.putAll(primary)
        headers["username"] = username
        headers["user"] = userid
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getUserDetail("Bearer $token", headers)
                .enqueue(UserDetailCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * map is sent as given with the Bearer token; VoucherRecommendationCallback posts the
     * VoucherRecommendationResponse.
     */
    fun getVoucherRecommendation(token: String, map: Map<String, String>): MutableLiveData<Resource<VoucherRecommendationResponse>> {
        val liveData: MutableLiveData<Resource<VoucherRecommendationResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getVoucherRecommendation("Bearer $token", map)
                .enqueue(VoucherRecommendationCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * ACI call with a Bearer token. It yields CheckUserScResponse, the same type as
     * postCheckUserSc and postRegisterSc, but through its own PostActiveScCallback.
     */
    fun postActiveSc(token: String, form: ActivationScForm):  MutableLiveData<Resource<CheckUserScResponse>> {
        val liveData: MutableLiveData<Resource<CheckUserScResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .postActiveSc("Bearer $token", form)
                .enqueue(PostActiveScCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * ACI_V2 call, so the token goes unprefixed. It returns AddToCartResponse, the same type
     * postEditCart and postDeleteCart return.
     */
    fun postAddToCart(token: String, cart: CartForm): MutableLiveData<Resource<AddToCartResponse>> {
        val liveData: MutableLiveData<Resource<AddToCartResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postAddToCart(token, cart)
                .enqueue(PostAddToCartCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * The body here is a plain String map, not a cart form, and the reply is a BaseResponseV2
     * rather than AddToCartResponse.
     */
    fun postAddToCartFromHistory(token: String, form: Map<String, String>): MutableLiveData<Resource<BaseResponseV2>> {
        val liveData: MutableLiveData<Resource<BaseResponseV2>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postAddToCartFromHistory(token, form)
                .enqueue(PostAddToCartFromHistoryCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * Posts an AutoCompleteForm to the service's postGetAddressByLatlon.
     * postEatlineAddressByLonglats takes the same form but blocks and calls
     * postEatlineGetAddressByLatlon instead.
     */
    fun postAddressByLonglats(token: String, form: AutoCompleteForm): MutableLiveData<Resource<AddressByLonglatResponse>> {
        val liveData: MutableLiveData<Resource<AddressByLonglatResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postGetAddressByLatlon(token, form)
                .enqueue( PostAddressByLonglatsCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * Calls the service's postPreferensiResto and returns a NearRestoResponse in one piece. The
     * class's own postPreferensiResto uses the same form type but pages its results through a
     * PagingSource.
     */
    fun postAllRecommended(token: String, form: PreferensiRestoForm): MutableLiveData<Resource<NearRestoResponse>> {
        val liveData: MutableLiveData<Resource<NearRestoResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postPreferensiResto(token, form)
                .enqueue(PostAllRecommendedCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * postAutoComplete, postAutoCompleteDestination and postAutoCompleteOrigin take the same
     * AutoCompleteForm and return AutoCompleteResponse. They differ only in the service method and
     * callback they use.
     */
    fun postAutoComplete(token: String,  form: AutoCompleteForm): MutableLiveData<Resource<AutoCompleteResponse>> {
        val liveData: MutableLiveData<Resource<AutoCompleteResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postAutoComplete(token, form)
                .enqueue(AutoCompleteCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * Destination variant: same form and reply type as postAutoComplete, routed to
     * postAutoCompleteDestination and AutoCompleteDestinationCallback.
     */
    fun postAutoCompleteDestination(token: String, form: AutoCompleteForm):  MutableLiveData<Resource<AutoCompleteResponse>> {
        val liveData: MutableLiveData<Resource<AutoCompleteResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postAutoCompleteDestination(token, form)
                .enqueue(AutoCompleteDestinationCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * Origin variant: same form and reply type as postAutoComplete, routed to
     * postAutoCompleteOrigin and AutoCompleteOriginCallback.
     */
    fun postAutoCompleteOrigin(token: String, form: AutoCompleteForm):  MutableLiveData<Resource<AutoCompleteResponse>> {
        val liveData: MutableLiveData<Resource<AutoCompleteResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postAutoCompleteOrigin(token, form)
                .enqueue(AutoCompleteOriginCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * The shop variant alone takes an AutoCompleteShopForm, yet it still yields the shared
     * AutoCompleteResponse type.
     */
    fun postAutoCompleteShop(token: String, form: AutoCompleteShopForm):  MutableLiveData<Resource<AutoCompleteResponse>> {
        val liveData: MutableLiveData<Resource<AutoCompleteResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postAutoCompleteShop(token, form)
                .enqueue(AutoCompleteShopCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * SERVICE client with no token at all; the whole request is the DataRabbitCallback body, and
     * the reply is a BaseResponseV2.
     */
    fun postCallbackNotifUser(form: DataRabbitCallback):  MutableLiveData<Resource<BaseResponseV2>> {
        val liveData: MutableLiveData<Resource<BaseResponseV2>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.SERVICE)
                .postCallbackNotifUser(form)
                .enqueue(CallbackNotifUserCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * Expression body: apply runs the setup on the new LiveData and returns that same object. The
     * return type is therefore inferred as MutableLiveData<Resource<CheckUserScResponse>>, and
     * this inside the block is the LiveData handed to CheckUserScCallback.
     */
    fun postCheckUserSc(token: String, form: CheckUserScForm) =
        MutableLiveData<Resource<CheckUserScResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                    .postCheckUserSc("Bearer ${token}", form)
                    .enqueue(CheckUserScCallback(this))
            } else postValue(Resource.error("No internet connection", 0, null, null))
        }

    /**
     * Same apply pattern as postCheckUserSc. The cashout form goes to ACI with a Bearer token, and
     * PostCashoutCallback posts the CashoutResponse into the returned object.
     */
    fun postCashout(token: String, form: CashoutForm) =
        MutableLiveData<Resource<CashoutResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                    .postCashout("Bearer ${token}", form)
                    .enqueue(PostCashoutCallback(this))
            } else postValue(Resource.error("No internet connection", 0, null, null))
        }

    /**
     * ACI_V2 with the raw token. postCreateOrderCar, postCreateOrderRideHailing,
     * postCourierCreateOrder and postShopCreateOrder all yield this same CreateOrderResponse type
     * from different forms.
     */
    fun postCreateOrder(token: String, data: CreateOrderForm) =
        MutableLiveData<Resource<CreateOrderResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCreateOrder(token, data)
                    .enqueue(CreateOrderCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    /**
     * Declared suspend, so it can only be called from a coroutine, and its service comes from
     * provideRetrofits rather than provideRetrofit. The answer still arrives later through
     * PostCarCekOngkirCallback, not as part of this call's result.
     */
    suspend fun postCarCekOngkir(token: String, data: CarCekOngkirForm) =
        MutableLiveData<Resource<CarCekOngkirResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI_V2)
                    .postCarCekOngkir(token, data)
                    .enqueue(PostCarCekOngkirCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    /**
     * Car-order counterpart of postCreateOrder: CreateOrderCarForm in, CreateOrderResponse out,
     * through CreateOrderCarCallback.
     */
    fun postCreateOrderCar(token: String, data: CreateOrderCarForm) =
        MutableLiveData<Resource<CreateOrderResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCreateOrderCar(token, data)
                    .enqueue(CreateOrderCarCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    /**
     * Ride-hailing order with CreateOrderRideHailingForm; postCreateOrderRideSpesial takes the
     * same form type but calls a different endpoint.
     */
    fun postCreateOrderRideHailing(token: String, data: CreateOrderRideHailingForm) =
        MutableLiveData<Resource<CreateOrderResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCreateOrderRideHailing(token, data)
                    .enqueue(CreateOrderRideHailingCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    /**
     * Checkout with CheckoutForm on ACI_V2; the shop version below uses its own form and response
     * types.
     */
    fun postCheckout(token: String, data: CheckoutForm) =
        MutableLiveData<Resource<CheckoutResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCheckout(token, data)
                    .enqueue(CheckoutCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    /**
     * Shop checkout: CheckoutShopForm in, CheckoutShopResponse out, through CheckoutShopCallback.
     */
    fun postCheckoutShop(token: String, data: CheckoutShopForm) =
        MutableLiveData<Resource<CheckoutShopResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCheckoutShop(token, data)
                    .enqueue(CheckoutShopCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    /**
     * Takes a CheckoutCourierForm and returns CheckoutCourierResponse, even though the service
     * method is named postCourierCekOngkir; postCourierCreateOrder is its paired order call.
     */
    fun postCourierCekOngkir(token: String, data: CheckoutCourierForm) =
        MutableLiveData<Resource<CheckoutCourierResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCourierCekOngkir(token, data)
                    .enqueue(CourierCekOngkirCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    /**
     * Courier order creation with CreateOrderCourierForm, returning the shared CreateOrderResponse
     * through CourierCreateOrderCallback.
     */
    fun postCourierCreateOrder(token: String, data: CreateOrderCourierForm) =
        MutableLiveData<Resource<CreateOrderResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCourierCreateOrder(token, data)
                    .enqueue(CourierCreateOrderCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    /**
     * storeDataHelper.getBaseForm(act) is read while the body is built, on the caller's thread,
     * which is why an Activity is required. The whole BaseForm is nested under primary_credential,
     * beside the user id and the coordinates taken from the chosen address item.
     */
    fun postCountListCart(act: Activity, token: String, id_user: Int, latlon: ListAddressItem) =
        MutableLiveData<Resource<CountCartResponse>>().apply {
            val primary_credential: BaseForm = storeDataHelper.getBaseForm(act)
            // mapOf<String, Any> is spelled out because the values mix an Int, a BaseForm and the
            // address coordinates; the converter serialises the nested form as an object inside
            // the body.
            val map: Map<String, Any> = mapOf<String, Any>(
                "id_user" to id_user,
                "primary_credential" to primary_credential,
                "latitude" to latlon.latitude,
                "longitude" to latlon.longitude
            )
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCountListCart(token, map)
                    .enqueue(CountListCartCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    /**
     * The whole body is the BaseForm itself, with no user or location fields, sent to ACI_V2 with
     * the raw token.
     */
    fun postCategoryMenu(token: String, form: BaseForm) =
        MutableLiveData<Resource<CategoryMenuResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCategoryMenu(token, form)
                    .enqueue(PostCategoryMenuCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }

    /**
     * Shares HapusPesananAktifForm and HapusPesananAktifResponse with postHapusPesananAktif but
     * calls the service's postCancelByUser, through PostCancelByUserCallback.
     */
    fun postCancelByUser(token: String, form: HapusPesananAktifForm) =
        MutableLiveData<Resource<HapusPesananAktifResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCancelByUser(token, form)
                    .enqueue(PostCancelByUserCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }

    /**
     * Claims with an NftClaimForm and yields PromoClaimResponse; postClaimPromoCode below claims
     * by promo code with its own form and reply types.
     */
    fun postClaimNFT(token: String, form: NftClaimForm) =
        MutableLiveData<Resource<PromoClaimResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postClaimNFT(token, form)
                    .enqueue(ClaimNftCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }

    /**
     * Promo-code claim: ClaimCodePromoForm in, ClaimCodePromoResponse out, through
     * ClaimPromoCodeCallback.
     */
    fun postClaimPromoCode(token: String, form: ClaimCodePromoForm) =
        MutableLiveData<Resource<ClaimCodePromoResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postClaimPromoCode(token, form)
                    .enqueue(ClaimPromoCodeCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }

    /**
     * Claims by numeric promo id. The body holds only id_promo_nft and the credential form, while
     * postSearchCode returns the same ClaimCodeResponse type for a code string.
     */
    fun postClaimCode(act: Activity, token: String, id_promo_nft: Int) =
        MutableLiveData<Resource<ClaimCodeResponse>>().apply {
            val primary_credential: BaseForm = storeDataHelper.getBaseForm(act)

            val map: Map<String, Any> = mapOf<String, Any>(
                "id_promo_nft" to id_promo_nft,
                "primary_credential" to primary_credential
            )
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postClaimCode(token, map)
                    .enqueue(ClaimCodeCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    /**
     * Sends the same three ids and credential as postSetWishlist and postRemoveWishlist, to the
     * service's postCekProductWishlist, and gets a CekWishlistResponse back.
     */
    fun postCekProdukWishlist(act: Activity, token: String, id_user: Int, id_merchant: Int, id_produk: Int) =
        MutableLiveData<Resource<CekWishlistResponse>>().apply {
            val primary_credential: BaseForm = storeDataHelper.getBaseForm(act)
            val map: Map<String, Any> = mapOf<String, Any>(
                "id_user" to id_user,
                "id_merchant" to id_merchant,
                "id_produk" to id_produk,
                "primary_credential" to primary_credential,
            )
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCekProductWishlist(token, map)
                    .enqueue(PostCekProdukWishlistCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }

    /**
     * Takes the same CreateOrderRideHailingForm as postCreateOrderRideHailing but calls
     * postCreateOrderRideSpesial through CreateOrderRideSpecialCallback; the LiveData is named
     * createOrder rather than being built with apply.
     */
    fun postCreateOrderRideSpesial(
        token: String,
        data: CreateOrderRideHailingForm
    ): MutableLiveData<Resource<CreateOrderResponse>> {
        val createOrder = MutableLiveData<Resource<CreateOrderResponse>>()
        createOrder.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postCreateOrderRideSpesial(token, data)
                .enqueue(CreateOrderRideSpecialCallback(createOrder))
        } else createOrder.postValue(Resource.error("No internet connection", 0, null, null))
        return createOrder
    }

    /**
     * DeleteAddressForm goes to ACI_V2 with the raw token, and the reply is a plain
     * BaseResponseV2.
     */
    fun postDeleteAddress(
        token: String,
        form: DeleteAddressForm
    ): MutableLiveData<Resource<BaseResponseV2>> {
        val deleteAddress = MutableLiveData<Resource<BaseResponseV2>>()
        deleteAddress.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDeleteAddress(token, form)
                .enqueue(DeleteAddressCallback(deleteAddress))
        } else deleteAddress.postValue(Resource.error("No internet connection", 0, null, null))
        return deleteAddress
    }

    /**
     * Deletes by cart id alone; the body is id_cart plus the credential form read from the
     * Activity, and the reply type matches postAddToCart.
     */
    fun postDeleteCart(
        act: Activity,
        token: String,
        id_cart: Int
    ): MutableLiveData<Resource<AddToCartResponse>> {
        val data = MutableLiveData<Resource<AddToCartResponse>>()
        val base_form = storeDataHelper.getBaseForm(act)
        val bodyParam = mapOf(
            "id_cart" to id_cart,
            "primary_credential" to base_form
        )
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDeleteCart(token, bodyParam)
                .enqueue(DeleteCartCallback(data))
        } else data.postValue(Resource.error("No internet connection", 0, null, null))
        return data
    }

    /**
     * NFT deletion with an NftDeleteForm, answered with a BaseResponseV2 through
     * PostDeleteNftCallback.
     */
    fun postDeleteNft(
        token: String,
        form: NftDeleteForm
    ): MutableLiveData<Resource<BaseResponseV2>> {
        val deleteNft = MutableLiveData<Resource<BaseResponseV2>>()
        deleteNft.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDeleteNft(token, form)
                .enqueue(PostDeleteNftCallback(deleteNft))
        } else deleteNft.postValue(Resource.error("No internet connection", 0, null, null))
        return deleteNft
    }

    /**
     * Returns a VarianEditResponse for one user, merchant and product combination; the credential
     * form is read from the Activity before the call.
     */
    fun postDetailCartByProduk(
        act: Activity,
        token: String,
        id_user: Int,
        id_merchant: Int,
        id_produk: Int
    ): MutableLiveData<Resource<VarianEditResponse>> {
        val data = MutableLiveData<Resource<VarianEditResponse>>()
        val base = storeDataHelper.getBaseForm(act)
        val bodyParam = mapOf(
            "primary_credential" to base,
            "id_user" to id_user,
            "id_merchant" to id_merchant,
            "id_produk" to id_produk
        )
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDetailCartByProduk(token, bodyParam)
                .enqueue(PostDetailCartByProdukCallback(data))
        } else data.postValue(Resource.error("No internet connection", 0, null, null))
        return data
    }

    /**
     * LiveData version of the restaurant detail request. postDetailResto3 and
     * postEatlineDetailResto are coroutine versions that handle errors differently.
     */
    fun postDetailResto(
        token: String,
        resto: DetailRestoForm
    ): MutableLiveData<Resource<DetailRestoV3Response>> {
        val detailResto = MutableLiveData<Resource<DetailRestoV3Response>>()
        detailResto.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDetailResto(token, resto)
                .enqueue(PostDetailRestoCallback(detailResto))
        } else detailResto.postValue(Resource.error("No internet connection", 0, null, null))
        return detailResto
    }

    /**
     * Suspending version: the awaited call either returns the body, wrapped as a success with
     * RC().SUCCESS, or throws. Only HttpException becomes an error Resource, with an empty message
     * and RC().ERROR. Any other exception, including the IOException of an offline device,
     * propagates to the calling coroutine, and there is no connectivity check first.
     */
    suspend fun postDetailResto3(
        token: String,
        resto: DetailRestoForm
    ): Resource<DetailRestoV3Response> {
        return try {
            val apiService = retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
            Resource.success(
                apiService.postDetailResto3(token, resto),
                RC().SUCCESS,
                null
            )
        } catch (throwable: HttpException) {
            Resource.error("", RC().ERROR, null, null)
        }
    }

    /**
     * Sends a distributor code and URL with the city id and name, plus the credential form, and
     * returns a ClaimVoucherResponse.
     */
    fun postDistributorPromo(
        act: Activity,
        token: String,
        kode: String,
        url: String,
        id_kota: Int,
        nama_kota: String
    ): MutableLiveData<Resource<ClaimVoucherResponse>> {
        val data = MutableLiveData<Resource<ClaimVoucherResponse>>()
        val base = storeDataHelper.getBaseForm(act)
        val bodyParam = mapOf(
            "kode_distributor" to kode,
            "url" to url,
            "id_kota" to id_kota,
            "nama_kota" to nama_kota,
            "primary_credential" to base
        )
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDistributorPromo(token, bodyParam)
                .enqueue(PostDistributorPromoCallback(data))
        } else data.postValue(Resource.error("No internet connection", 0, null, null))
        return data
    }

    /**
     * Check variant of postDistributorPromo: the body holds only the credential form, and the
     * reply type is the same ClaimVoucherResponse.
     */
    fun postDistributorPromoCheck(
        act: Activity,
        token: String
    ): MutableLiveData<Resource<ClaimVoucherResponse>> {
        val data = MutableLiveData<Resource<ClaimVoucherResponse>>()
        val bodyParam = mapOf(
            "primary_credential" to storeDataHelper.getBaseForm(act)
        )
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDistributorPromoCheck(token, bodyParam)
                .enqueue(PostDistributorPromoCheckCallback(data))
        } else data.postValue(Resource.error("No internet connection", 0, null, null))
        return data
    }

    /**
     * Blocking call that returns the response directly. runBlocking holds the calling thread until
     * the request ends. Any Exception, an offline device included since nothing checks
     * connectivity, is printed and replaced by a response wrapping an empty
     * DataListAddrLonglatResponse, so a failure and an empty result look the same to the caller.
     */
    fun postEatlineAddressByLonglats(
        token: String,
        form: AutoCompleteForm
    ): AddressByLonglatResponse {
        return try {
            runBlocking {
                val apiService = retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                apiService.postEatlineGetAddressByLatlon(token, form)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AddressByLonglatResponse(
                DataListAddrLonglatResponse()
            )
        }
    }

    /**
     * Blocking autocomplete with the same failure rule as postEatlineAddressByLonglats: any
     * Exception yields an AutoCompleteResponse around an empty DataCompleteResponse instead of an
     * error.
     */
    fun postEatlineAutoComplete(
        token: String,
        form: AutoCompleteForm
    ): AutoCompleteResponse {
        return try {
            runBlocking {
                val apiService = retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                apiService.postEatlineAutoComplete(token, form)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AutoCompleteResponse(
                DataCompleteResponse()
            )
        }
    }

    /**
     * Suspends until the call ends and always answers through callback, never by return value.
     * Success gives the body; an IOException or HttpException gives an empty DataDetailResto
     * holding an empty PromoDetailResto. Any other exception propagates. Both handled failures are
     * also reported through ErrorHelper with the form serialised by toJson.
     */
    suspend fun postEatlineDetailResto(token: String, resto: DetailRestoForm, callback: (DetailRestoResponse) -> Unit) {
        try {
            val response = retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDetailResto2(token, resto)
            callback(response)
        } catch (e: IOException) {
            // The network branch reports status 0 and a fixed endpoint label, because no HTTP
            // response exists to take a code or URL from.
            ErrorHelper().sendCrashlyticsError(0, "IOException b2/detail-resto", e.message.toString(), resto.toJson())
            e.printStackTrace()
            // On failure the caller still gets an empty detail
            callback(DetailRestoResponse(DataDetailResto(promo = PromoDetailResto())))
        } catch (e: HttpException) {
            // The HTTP branch takes the real status and request URL from the raw OkHttp response,
            // so a 404 is reported with code 404 and the URL that was called.
            val raw = e.response()?.raw() as okhttp3.Response
            val url = raw.request.url
            ErrorHelper().sendCrashlyticsError(raw.code, url.toString(), e.message.toString(), resto.toJson())
            e.printStackTrace()
            callback(DetailRestoResponse(DataDetailResto(promo = PromoDetailResto())))
        }
    }

    /**
     * apply makes this the LiveData that is returned, and that same object is given to
     * PostEditAddressCallback; form is passed by name to the service method.
     */
    fun postEditAddress(token: String, form: EditAddressForm): MutableLiveData<Resource<BaseResponseV2>> {
        return MutableLiveData<Resource<BaseResponseV2>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postEditAddress(token, form = form)
                    .enqueue(PostEditAddressCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * Takes CartFormV2, not the CartForm used by postAddToCart, yet returns the same
     * AddToCartResponse type.
     */
    fun postEditCart(token: String, cart: CartFormV2): MutableLiveData<Resource<AddToCartResponse>> {
        return MutableLiveData<Resource<AddToCartResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postEditCart(token, form = cart)
                    .enqueue(PostEditCartCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * PreferensiRestoForm in, TopTierResponse out, through PostGroupRestoTopTierCallback on
     * ACI_V2.
     */
    fun postGroupRestoTopTier(token: String, form: PreferensiRestoForm): MutableLiveData<Resource<TopTierResponse>> {
        return MutableLiveData<Resource<TopTierResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postGroupRestoTopTier(token, form)
                    .enqueue(PostGroupRestoTopTierCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * Same form and reply types as postCancelByUser but a different endpoint,
     * postHapusPesananAktif.
     */
    fun postHapusPesananAktif(token: String, form: HapusPesananAktifForm): MutableLiveData<Resource<HapusPesananAktifResponse>> {
        return MutableLiveData<Resource<HapusPesananAktifResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postHapusPesananAktif(token, form)
                    .enqueue(PostHapusPesananAktifCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * Form and reply types cross over among the four order-info calls. This one and
     * postInfoOrderRideHailing take InfoOrderForm, while postInfoOrderFood and
     * postInfoOrderHistory take InfoOrderHistoryForm. This one and postInfoOrderHistory return
     * InfoOrderHistoryResponse, while the other two return InfoOrderMultirestoResponse.
     */
    fun postInfoHistoryRideHailing(token: String, data: InfoOrderForm): MutableLiveData<Resource<InfoOrderHistoryResponse>> {
        return MutableLiveData<Resource<InfoOrderHistoryResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postInfoHistoryRideHailing(token, data)
                    .enqueue(PostInfoHistoryRideHailingCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * Courier order info uses its own form and reply types, InfoOrderCourierForm and
     * InfoOrderCourierResponse.
     */
    fun postInfoOrderCourier(token: String, data: InfoOrderCourierForm): MutableLiveData<Resource<InfoOrderCourierResponse>> {
        return MutableLiveData<Resource<InfoOrderCourierResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postInfoOrderCourier(token, data)
                    .enqueue(PostInfoOrderCourierCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * InfoOrderHistoryForm in, InfoOrderMultirestoResponse out; it shares the form with
     * postInfoOrderHistory and the reply type with postInfoOrderRideHailing.
     */
    fun postInfoOrderFood(token: String, data: InfoOrderHistoryForm): MutableLiveData<Resource<InfoOrderMultirestoResponse>> {
        return MutableLiveData<Resource<InfoOrderMultirestoResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postInfoOrderFood(token, data)
                    .enqueue(PostInfoOrderFoodCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * InfoOrderHistoryForm in, InfoOrderHistoryResponse out; it shares the reply type with
     * postInfoHistoryRideHailing.
     */
    fun postInfoOrderHistory(token: String, data: InfoOrderHistoryForm): MutableLiveData<Resource<InfoOrderHistoryResponse>> {
        return MutableLiveData<Resource<InfoOrderHistoryResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postInfoOrderHistory(token, data)
                    .enqueue(PostInfoOrderHistoryCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * InfoOrderForm in, InfoOrderMultirestoResponse out; it shares the form with
     * postInfoHistoryRideHailing.
     */
    fun postInfoOrderRideHailing(token: String, data: InfoOrderForm): MutableLiveData<Resource<InfoOrderMultirestoResponse>> {
        return MutableLiveData<Resource<InfoOrderMultirestoResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postInfoOrderRideHailing(token, data)
                    .enqueue(PostInfoOrderRideHailingCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * Goes to ACI with a Bearer token, unlike the restaurant detail calls, which use ACI_V2 with
     * the raw token.
     */
    fun postInfoResto(token: String, form: InfoRestoForm): MutableLiveData<Resource<InfoRestoResponse>> {
        return MutableLiveData<Resource<InfoRestoResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                    .postInfoResto("Bearer $token", form)
                    .enqueue(PostInfoRestoCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * ACI_V2 payment list. postPaymentListAll returns the same InqPaymentListResponse from a
     * PaymentListAllForm.
     */
    fun postInqPaymentList(token: String, form: InquiryPaymentListForm): MutableLiveData<Resource<InqPaymentListResponse>> {
        return MutableLiveData<Resource<InqPaymentListResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postInqPaymentList(token, form)
                    .enqueue(InqPaymentListCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * ACI with a Bearer token. postPayTarikTunai further down sends the matching pay form and
     * returns TarikTunaiPayResponse.
     */
    fun postInqTarikTunai(token: String, form: InquryTarikTunaiForm): MutableLiveData<Resource<InqTarikTunaiResponse>> {
        return MutableLiveData<Resource<InqTarikTunaiResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                    .postInqTarikTunai("Bearer $token", form)
                    .enqueue(InqTarikTunaiCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * InquiryForm to ACI with a Bearer token, answered with InquiryResponse through
     * InquiryCallback.
     */
    fun postInquiry(token: String, form: InquiryForm): MutableLiveData<Resource<InquiryResponse>> {
        return MutableLiveData<Resource<InquiryResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                    .postInquiry("Bearer $token", form)
                    .enqueue(InquiryCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * ListAddressForm in, ListAddressResponse out, on ACI_V2 with the raw token.
     */
    fun postListAddress(token: String, form: ListAddressForm): MutableLiveData<Resource<ListAddressResponse>> {
        return MutableLiveData<Resource<ListAddressResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postListAddress(token, form)
                    .enqueue(ListAddressCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * ListAddressByLastOrderResponse comes from the response package root, not the lorneto
     * subpackage the other address response uses.
     */
    fun postListAddressByLastOrder(token: String, form: ListAddressByLastOrderForm): MutableLiveData<Resource<ListAddressByLastOrderResponse>> {
        return MutableLiveData<Resource<ListAddressByLastOrderResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postListAddressByLastOrder(token, form)
                    .enqueue(ListAddressByLastOrderCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /* Others */
    fun postListCart(
        act: Activity,
        token: String,
        id_user: Int,
        latlon: ListAddressItem
    ): MutableLiveData<Resource<CartResponse>> {
        // Same four keys as postCountListCart. Here the map, and with it the getBaseForm read, is
        // built before the LiveData exists; the latitude and longitude come from the chosen
        // ListAddressItem.
        val params = mapOf(
            "id_user" to id_user,
            "primary_credential" to storeDataHelper.getBaseForm(act),
            "latitude" to latlon.latitude,
            "longitude" to latlon.longitude
        )

        val data: MutableLiveData<Resource<CartResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            // The reply is a full CartResponse; postUpdateVarian returns the same type after
            // changing a cart line.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postListCart(token, params).enqueue(
                PostListCartCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }

        return data
    }

    /**
     * ReasonCancelForm in, ReasonCancelOrderResponse out, on ACI_V2 with the raw token.
     */
    fun postListReasonCancel(
        token: String,
        form: ReasonCancelForm
    ): MutableLiveData<Resource<ReasonCancelOrderResponse>> {

        val data: MutableLiveData<Resource<ReasonCancelOrderResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postListReasonCancel(token, form).enqueue(
                PostListReasonCancelCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }

        return data
    }

    /**
     * Post to Wishlist
     */
    fun postListWishlist(
        act: Activity,
        token: String,
        id_user: Int,
        latitude: String,
        longitude: String
    ): MutableLiveData<Resource<WishlistResponse>> {
        // latitude and longitude arrive here as Strings from the caller and are sent as given,
        // whereas the cart calls take them from a ListAddressItem.
        val base = storeDataHelper.getBaseForm(act)
        val params = mapOf(
            "id_user" to id_user,
            "latitude" to latitude,
            "longitude" to longitude,
            "primary_credential" to base
        )

        val data: MutableLiveData<Resource<WishlistResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postListWishlist(token, params).enqueue(
                PostListWishlistCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }

        return data
    }

    /**
     * Login on ACI. The header is built by string concatenation, which gives the same "Bearer
     * <token>" value as the templates used elsewhere.
     */
    fun postLogin(
        token: String,
        login: LoginForm
    ): MutableLiveData<Resource<LoginResponse>> {
        val data: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postLogin(
                "Bearer "+token, login).enqueue(
                PostLoginCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    /**
     * Chat login goes to the CHAT client with only the ChatLogin body and no token; the reply type
     * is ChatResponse.
     */
    fun postLoginChat(
        form: ChatLogin
    ): MutableLiveData<Resource<ChatResponse>> {
        val data: MutableLiveData<Resource<ChatResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.CHAT).postLoginChat(
                form).enqueue(
                PostLoginChatCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    /**
     * Same LoginForm and LoginResponse as postLogin but calls postLoginV2 on the service, through
     * PostLoginV2Callback.
     */
    fun postLoginV2(
        token: String,
        login: LoginForm
    ): MutableLiveData<Resource<LoginResponse>> {
        val data: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postLoginV2(
                "Bearer "+token, login).enqueue(
                PostLoginV2Callback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    /**
     * SignOutForm with a Bearer token, answered with a plain BaseResponse through
     * PostLogoutCallback.
     */
    fun postLogout(
        token: String,
        logout: SignOutForm
    ): MutableLiveData<Resource<BaseResponse>> {
        val data: MutableLiveData<Resource<BaseResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postLogout(
                "Bearer "+token, logout).enqueue(
                PostLogoutCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    /**
     * Claim and list share MisiForm and the ACI client. This one calls postMisiClaim and yields
     * MisiClaimResponse.
     */
    fun postMissionClaim(
        token: String,
        form: MisiForm
    ): MutableLiveData<Resource<MisiClaimResponse>> {
        val data: MutableLiveData<Resource<MisiClaimResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postMisiClaim(
                "Bearer "+token, form).enqueue(
                PostMissionClaimCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    /**
     * Same MisiForm as postMissionClaim, sent to postMisiList; the reply is MisiResponse.
     */
    fun postMissionList(
        token: String,
        form: MisiForm
    ): MutableLiveData<Resource<MisiResponse>> {
        val data: MutableLiveData<Resource<MisiResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postMisiList(
                "Bearer "+token, form).enqueue(
                PostMissionListCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    /**
     * The body parameter is named data, so the LiveData is named result. The form goes to ACI_V2
     * with the raw token.
     */
    fun postNearByDriver(
        token: String,
        data: CreateNearByDriverForm
    ): MutableLiveData<Resource<CreateNearByDriverResponse>>{
        val result: MutableLiveData<Resource<CreateNearByDriverResponse>> = MutableLiveData()
        result.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postNearByDriver(
                token, data).enqueue(
                PostNearByDriverCallback(result)
            )
        } else {
            result.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return result
    }

    /**
     * Takes the same PromoRestoForm as postPromoResto but calls postNearMerchant; both return
     * NearRestoResponse.
     */
    fun postNearMerchant(
        token : String,
        resto: PromoRestoForm
    ): MutableLiveData<Resource<NearRestoResponse>> {
        val data: MutableLiveData<Resource<NearRestoResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postNearMerchant(token, resto).enqueue(
                PostNearMerchantCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    /**
     * Pages nearby restaurants ten at a time, with the first load also set to 10. The source comes
     * from postNearPagingRestoSource, built with this repository inside runBlocking each time
     * Paging asks for a new one.
     */
    fun postNearPagingResto(
        token: String,
        resto: NearRestoForm
    ): LiveData<PagingData<ListProductItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                runBlocking {
                    postNearPagingRestoSource(this@MainRepository, token, resto)
                }
            }
        ).liveData
    }

    /**
     * Non-paged version: NearRestoForm in, one NearRestoResponse out.
     */
    fun postNearResto(
        token : String,
        resto: NearRestoForm
    ): MutableLiveData<Resource<NearRestoResponse>> {
        val data: MutableLiveData<Resource<NearRestoResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postNearResto(token, resto).enqueue(
                PostNearRestoCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    /**
     * user_id is stringified, so id 42 is sent as "42", while other bodies in this class keep
     * id_user as a number. The credential form is read from the Activity.
     */
    fun postNftDetail(
        act: Activity,
        token: String,
        id_user : Int,
    ): MutableLiveData<Resource<NftResponseV2>> {
        val params = mapOf(
            "user_id" to id_user.toString(),
            "primary_credential" to storeDataHelper.getBaseForm(act)
        )

        val data: MutableLiveData<Resource<NftResponseV2>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postNftDetail(token, params).enqueue(
                PostNftDetailCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }

        return data
    }

    /**
     * NFT referral ranking by order, 20 items per page and for the first load. The source builder
     * receives this repository, the token and the form.
     */
    fun postNftReffOrderPaging(
        token: String,
        form: NftReffUserForm
    ): LiveData<PagingData<ListNftRankByOrder>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                runBlocking{
                    postNftReffOrderPagingSource(this@MainRepository, token, form)
                }
            }
        ).liveData
    }

    /**
     * Registration-ranking counterpart with the same page sizes. Its source comes from
     * postNftReffRegPagingSource instead.
     */
    fun postNftReffRegPaging(
        token: String,
        form: NftReffUserRegForm
    ): LiveData<PagingData<ListNftRankByRegister>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
               runBlocking {
                  postNftReffRegPagingSource(this@MainRepository, token, form)
               }
            }
        ).liveData
    }

    /**
     * OrderTrxActiveForm in, OrderTrxResponse out, on ACI_V2 with the raw token.
     */
    fun postOrderActive(
        token : String,
        data: OrderTrxActiveForm
    ): MutableLiveData<Resource<OrderTrxResponse>>{
        val result: MutableLiveData<Resource<OrderTrxResponse>> = MutableLiveData()
        result.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postOrderActive(
                token, data).enqueue(
                OrderActiveCallback(result)
            )
        } else {
            result.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return result
    }

    /**
     * ACI with a Bearer token, answered with a plain BaseResponse through OrderCheckCallback.
     */
    fun postOrderCheck(
        token: String,
        form: OrderCheckForm
    ): MutableLiveData<Resource<BaseResponse>> {
        val data: MutableLiveData<Resource<BaseResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postOrderCheck(
                "Bearer "+token, form).enqueue(
                OrderCheckCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    /**
     * Order history as a single response; postRepeatOderPagingHistory pages the same form type
     * through Repository4Old.
     */
    fun postOrderHistory(
        token: String,
        data: OrderTrxHistoryForm
    ): MutableLiveData<Resource<OrderTrxHistoryResponse>>{
        val result: MutableLiveData<Resource<OrderTrxHistoryResponse>> = MutableLiveData()
        result.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postOrderHistory(
                token, data).enqueue(
                OrderHistoryCallback(result)
            )
        } else {
            result.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return result
    }

    /**
     * Checks an OTP sent by call. The callback is written inline instead of as a named class, so
     * the reply code handling is visible here and repeated in the five other postOtp methods
     * below.
     */
    fun postOtpCallCheck(token: String,
                         form: OTPCheckForm
    ): MutableLiveData<Resource<UserResponse>> {
        val data = MutableLiveData<Resource<UserResponse>>()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postOtpCallCheck("Bearer $token",
               form
            ).enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    val value = response.body()
                    // A non-2xx status or a missing body skips the code check and posts an error
                    // with the HTTP reason phrase, the status and no data.
                    if (response.isSuccessful && value != null) {
                        // The code is turned into text and padded to two digits, so 0 becomes "00"
                        // and counts as success, and 7 becomes "07". Only "00" is a success. "39",
                        // "40", "82", "83" and every other code post the same error, which keeps
                        // the parsed body as data and uses value.rd as the message unless it is
                        // empty, then the HTTP reason phrase.
                        when (value.rc.toString().padStart(2, '0')) {
                            "00" -> data.postValue(Resource.success(value,response.code()))
                            "39" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "40" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "82" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "83" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            else -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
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
                    // t.message ?: t.toString() always gives non-null text, even for throwables
                    // without a message; status 0 marks that no HTTP response was received.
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
     * Requests an OTP by call, with the same reply code handling as postOtpCallCheck but an
     * OTPResponse body.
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
                        when (value.rc.toString().padStart(2, '0')) {
                            "00" -> data.postValue(Resource.success(value,response.code()))
                            "39" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "40" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "82" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "83" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            else -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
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
     * SMS version of postOtpCallCheck: same OTPCheckForm, same padded-code rule, and UserResponse
     * as the body.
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
                        when (value.rc.toString().padStart(2, '0')) {
                            "00" -> data.postValue(Resource.success(value,response.code()))
                            "39" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "40" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "82" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "83" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            else -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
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
     * SMS OTP request, with the same code handling as postOtpCallRequest.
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
                        when (value.rc.toString().padStart(2, '0')) {
                            "00" -> data.postValue(Resource.success(value,response.code()))
                            "39" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "40" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "82" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "83" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            else -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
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
     * WhatsApp-channel check: same form, body type and code rule as postOtpCallCheck, through the
     * service's postOtpWaCheck.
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
                        when (value.rc.toString().padStart(2, '0')) {
                            "00" -> data.postValue(Resource.success(value,response.code()))
                            "39" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "40" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "82" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "83" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            else -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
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
     * WhatsApp-channel request, mirroring postOtpCallRequest through the service's
     * postOtpWaRequest.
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
                        when (value.rc.toString().padStart(2, '0')) {
                            "00" -> data.postValue(Resource.success(value,response.code()))
                            "39" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "40" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "82" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            "83" -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
                                )
                            )
                            else -> data.postValue(
                                Resource.error(
                                    value.rd.ifEmpty { response.message() },response.code(),value,null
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
     * initialKey null lets the PagingSource from postPagingResto choose its own first key. Pages
     * and the first load are both 20 items.
     */
    fun postPagingPagingResto(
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
                    postPagingResto(token,resto)
                }
            }, initialKey = null
        ).liveData
    }

    /**
     * No reply code is inspected here: any 2xx reply with a body is a success carrying the status,
     * unlike the OTP calls, which look at value.rc.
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
     * Cash withdrawal payment on ACI with a Bearer token. Success needs both a 2xx status and a
     * non-null body.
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
     * ACI_V2 with the raw token. The reply type is the same InqPaymentListResponse that
     * postInqPaymentList returns.
     */
    fun postPaymentListAll(token: String,
                           form: PaymentListAllForm
    ): MutableLiveData<Resource<InqPaymentListResponse>> {
        val data = MutableLiveData<Resource<InqPaymentListResponse>>()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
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
     * For-you listing paged by 20 with initialKey null. The source comes from
     * createForyouPagingSource with the token and form.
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
                    createForyouPagingSource(token,form)
                }
            }, initialKey = null
        ).liveData
    }

    /**
     * Same form type and page sizes as postPreferensiForyou, with its source from
     * createPreferensiPagingSource.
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
                    createPreferensiPagingSource(token,form)
                }
            }, initialKey = null
        ).liveData
    }

    /**
     * Single-page product list. credential is a ready-made map from the caller rather than a
     * getBaseForm(act) read, so this method needs no Activity. limit and offset go in the body as
     * numbers.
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
        // Key order does not matter to the body; search_text and category are sent exactly as
        // given, with no trimming.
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

    /** One page of a merchant's products (search "" for all), read in the caller's coroutine; a failed call gives an empty list.
     *  The base form is read on the main thread, as for the other calls. */
    suspend fun getProdukResto(
        act: Activity, token: String, idMerchant: Int, category: Int, limit: Int, offset: Int, search: String
    ): List<DataProdukResto> = try {
        // The map is evaluated in order, so getBaseForm runs first, and
        // withContext(Dispatchers.Main) switches only for that read, then returns to the caller's
        // dispatcher for the request. .data takes the product list out of the response body. Any
        // exception in either step is printed and ends in the empty list.
        retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postProdukRestoPaging(
            token, mapOf(
                "id_merchant" to idMerchant, "category" to category, "primary_credential" to withContext(Dispatchers.Main) { storeDataHelper.getBaseForm(act) },
                "limit" to limit, "offset" to offset, "search_text" to search
            )
        ).data
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    /**
     * Pages products ten at a time. limit is handed to createProdukRestoPagingSource apart from
     * the PagingConfig size of 10, and nothing here ties the two values together.
     */
    fun postProdukRestoPaging(
        token: String,
        idMerchant: Int,
        category: Int,
        limit: Int,
        credential: Map<String, Any>
    ): LiveData<PagingData<DataProdukResto>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                runBlocking {
                    createProdukRestoPagingSource(token,idMerchant,category,limit,credential)
                }
            }, initialKey = null
        ).liveData
    }

    /**
     * Promo listing paged by 20 from createPromoPagingSource. postPromoResto below fetches the
     * same form type as one response.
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
                    createPromoPagingSource(token,resto)
                }
            }, initialKey = null
        ).liveData
    }

    /**
     * Non-paged promo list. Success needs a 2xx status and a body, and the reply shares
     * NearRestoResponse with the nearby-restaurant calls.
     */
    fun postPromoResto(
        token: String,
        resto: PromoRestoForm
    ): MutableLiveData<Resource<NearRestoResponse>> {
        val data = MutableLiveData<Resource<NearRestoResponse>>()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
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
     * ListProvinceForm with a Bearer token. postRegencyList further down takes a ListRegencyForm
     * on the same client.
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
     * RateListForm in, RateListAllDriverResponse out. postRateDriverList and
     * postRateDriverListRating take the same form type but return other types.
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

    /**
     * pakai [UserResponse]
     */
    fun postRegister(token: String, register: RegisterForm): MutableLiveData<Resource<UserResponse>> {

        // Only isSuccessful decides the outcome here, so a 2xx reply with a null body still posts
        // success with null data. Unlike the calls above, the status code is not passed to
        // success.
        val loginResponses = MutableLiveData<Resource<UserResponse>>()

        loginResponses.postValue(Resource.loading(null));
        if (networkHelper.isNetworkConnected()) {
            val request = retrofitInstance.provideRetrofit(DesClient.ACI)
                .postRegister("Bearer $token",register)

            request.enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                    if (response.isSuccessful) {
                        loginResponses.postValue(Resource.success(response.body()))
                    } else {
                        loginResponses.postValue(Resource.error(response.message(), response.code(), null, null))
                    }
                }

                override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                    // t.message.toString() turns a missing message into the text "null", where
                    // other methods fall back to t.toString().
                    loginResponses.postValue(Resource.error(t.message.toString(), 0, null, null))
                }
            })
        } else {
            loginResponses.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return loginResponses
    }

    /**
     * Same flow and types as postRegister, through the service's postRegisterV2.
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

    /**
     * Declared suspend and built on provideRetrofits, like postCarCekOngkir. The reply still
     * arrives through the anonymous callback, which judges success by isSuccessful alone.
     */
    suspend fun postRideCarCekOngkir(
        token: String,
        data: RideCarCekOngkirForm
    ): MutableLiveData<Resource<RideCarCekOngkirResponse>> {
        val loginResponses = MutableLiveData<Resource<RideCarCekOngkirResponse>>()

        loginResponses.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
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
            // Driver rating list through ACI with a Bearer token. A 2xx reply posts success even
            // if the body is null.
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
            // Same RateListForm as postRateDriverList, sent to postRateDriverListRating, which
            // yields RateListDriverRatingResponse.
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
            // Merchant-side list on the same form type, answered with RateListMerchantResponse.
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
            // orderId is passed to the service as its own argument beside the form, so one form
            // can be sent for any order. The reply is a plain BaseResponse.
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
            // Merchant rating for one order: orderId is a separate argument, and the reply is
            // RateMerchantItemResponse.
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
            // Tip-with-rating variant for one order; the reply type is RateDriverResponse, not the
            // BaseResponse of postRatingDriver.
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

                // ACI_V2 with the raw token. Success is judged by isSuccessful alone, so a 2xx
                // reply with an empty body posts success with null data.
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

            // ACI with a Bearer token. The reply type matches postCheckUserSc and postActiveSc.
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
            // ListRegencyForm with a Bearer token, the follow-on to postProvinceList on the same
            // client.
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
            // NftPromoForm on ACI_V2 with the raw token, answered with
            // NftRecommendedPromoResponse.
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
        // Reads the credential form first, then builds the body from the three ids; the keys match
        // postSetWishlist and postCekProdukWishlist.
        val form = storeDataHelper.getBaseForm(act)
        val formFainal = mapOf("id_user" to id_user,
            "id_merchant" to id_merchant, "id_produk" to id_produk,"primary_credential" to form)

        val loginResponses = MutableLiveData<Resource<WishlistResponse2>>()

        loginResponses.postValue(Resource.loading(null));
        if (networkHelper.isNetworkConnected()) {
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
     * Order-history PagingSource on the ACI client. Each load asks the service's
     * postOderPagingHistory for one page number, using the stored form and a Bearer token. As an
     * inner class it reads retrofitInstance from the enclosing repository, so each instance is
     * tied to one MainRepository.
     */
    inner class Repository4Old(private val accessToken: String, private val data: OrderTrxHistoryForm
    ) :
        PagingSource<Int, DataRiwayatPesananItem>() {

        override fun getRefreshKey(state: PagingState<Int, DataRiwayatPesananItem>): Int? {
            TODO("Not yet implemented")
        }

        /**
         * Any exception, whether an HTTP or network failure or a missing field hitting the !! on
         * the list, becomes LoadResult.Error. Paging then shows a load error state instead of the
         * app crashing.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataRiwayatPesananItem> {
            return try {
                // A null key means the first load, which starts at page 1; later loads receive the
                // nextKey computed for the page before.
                val currentPage: Int = params.key ?: 1
                // The local val data is declared on the next line and is not yet in scope, so
                // formHistory here is the constructor's form. params.loadSize is not passed, so
                // the page length is set by the server.
                val historyResponse = retrofitInstance.provideRetrofits(DesClient.ACI)
                    .postOderPagingHistory(token = "Bearer $accessToken", page = currentPage, formHistory =   data)
                val data = historyResponse.body()?.data?.data_riwayat_pesanan!!
                val responseData = mutableListOf<DataRiwayatPesananItem>()
                responseData.addAll(data)
                // Page numbers step by one, so loading a non-empty page 3 yields nextKey 4, and an
                // empty page ends paging. Page 1 has no previous key, which stops loading
                // backwards there.
                LoadResult.Page(
                    data = responseData,
                    prevKey = if (currentPage == 1) null else -1,
                    nextKey = if (responseData.isEmpty()) null else currentPage.plus(1)
                )

            } catch (e: Exception) {
                LoadResult.Error(e)

            }
        }
    }

    /**
     * pageSize is 20 with no initialLoadSize, so PagingConfig's default of three pages (60) is
     * what the first load asks for. The load above never forwards that size.
     */
    fun postRepeatOderPagingHistory(
        token: String,
        form: OrderTrxHistoryForm,
    ):
            LiveData<PagingData<DataRiwayatPesananItem>> {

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

    /**
     * Returns a new Repository4Old on each call. Paging needs a fresh PagingSource after every
     * invalidation, so this factory must not cache or reuse one.
     */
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
            // ACI_V2 with the raw token and an OrderReviewDriverForm; success is judged by
            // isSuccessful alone.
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
            // CreateRetryPayment in, CreateOrderRePaymentResponse out, on ACI_V2 with the raw
            // token.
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

    //    <editor-fold desc="Ongkir">
    fun postRideCekOngkir(token: String, data: RideCekOngkirForm): MutableLiveData<Resource<RideCekOngkirResponse>> {
        val resultEmit = MutableLiveData<Resource<RideCekOngkirResponse>>()
        resultEmit.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI_V2)
                .postCekOngkir(token, data)
                .enqueue(object : Callback<RideCekOngkirResponse> {
                    override fun onResponse(
                        call: Call<RideCekOngkirResponse>,
                        response: Response<RideCekOngkirResponse>
                    ) {
                        // Retrofit returns a null body for any non-2xx status, so testing the body
                        // alone also rules out HTTP errors. The error branch then carries the
                        // status, for example 500, and its reason phrase. Success here omits the
                        // status code.
                        val body = response.body()
                        if (body != null) {
                            resultEmit.postValue(Resource.success(body))
                        } else {
                            resultEmit.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<RideCekOngkirResponse>, t: Throwable) {
                        resultEmit.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                    }
                })
        } else {
            resultEmit.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return resultEmit
    }

    //    </editor-fold>

    //    <editor-fold desc="Saldo History">
    fun postSaldoHistory(token: String, form: SaldoHistoryForm): MutableLiveData<Resource<SaldoHistoryResponse>> {
        val data = MutableLiveData<Resource<SaldoHistoryResponse>>()
        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(DesClient.ACI)
                .postSaldoHistory("Bearer $token", form)
                .enqueue(object : Callback<SaldoHistoryResponse> {
                    override fun onResponse(
                        call: Call<SaldoHistoryResponse>,
                        response: Response<SaldoHistoryResponse>
                    ) {
                        // Same body-only rule as postRideCekOngkir, on ACI with a Bearer token.
                        val body = response.body()
                        if (body != null) {
                            data.postValue(Resource.success(body))
                        } else {
                            data.postValue(Resource.error(response.message(), response.code(), null, null))
                        }
                    }

                    override fun onFailure(call: Call<SaldoHistoryResponse>, t: Throwable) {
                        data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                    }
                })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }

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
        // Takes the credential fields one by one instead of a form. All ten values are passed
        // positionally to createSaldoHistoryPagingSource, so their order there has to match this
        // list. Pages and the first load are both 20 items.
        return Pager(
                config = PagingConfig(
                        pageSize = 20,
                        enablePlaceholders = false,
                        initialLoadSize = 20
                ),
                pagingSourceFactory = {
                    runBlocking {
                        createSaldoHistoryPagingSource(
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
        val primaryCredential: BaseForm = storeDataHelper.getBaseForm(act)

        // Looks up a claim code by text; the reply type matches postClaimCode, which claims by
        // numeric id.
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
                        data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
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

        // idLayanan is sent under jenis_layanan, and limit and offset go as numbers, so the caller
        // does its own offset paging.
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
                        data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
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
        val data = MutableLiveData<Resource<NftSearchResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            // NftSearchForm on ACI_V2 with the raw token; a reply with a body posts success,
            // anything else posts the status and reason phrase.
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
                        data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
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
        // Each new source comes from a MainRepositoryPostSemurahRestoCallback built with this
        // repository, the token and the form. That object is then invoked with the runBlocking
        // CoroutineScope as its argument, and the result of the call is the source.
        return Pager(
                config = PagingConfig(
                        pageSize = 20,
                        enablePlaceholders = false,
                        initialLoadSize = 20
                ),
                pagingSourceFactory = {
                    runBlocking {
                        MainRepositoryPostSemurahRestoCallback(this@MainRepository,
                                token, form
                        )(this)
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

        // Same three ids and credential as postRemoveWishlist; only the service method differs.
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
                        data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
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
        val resultEmit = MutableLiveData<Resource<CreateOrderResponse>>()
        resultEmit.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            // Shop orders go through the service's postShopCreateOrder and share
            // CreateOrderResponse with the other order calls; success needs only a non-null body.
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
                        resultEmit.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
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
            // Sign-in OTP check by call. Success carries the status code, and failures keep
            // whatever the server's error body can be parsed into.
            retrofitInstance.provideRetrofit(DesClient.ACI)
                    .postSigninOtpCallCheck("Bearer $token", form)
                    .enqueue(object : Callback<UserResponse> {
                        override fun onResponse(
                            call: Call<UserResponse>,
                            response: Response<UserResponse>
                        ) {
                            val body = response.body()
                            if (body != null) {
                                data.postValue(Resource.success(body, response.code()))
                            } else {
                                // A null body means a non-2xx reply, so the error body is read as
                                // text and parsed by Gson into a UserResponse, letting the caller
                                // see the server's fields. runCatching turns malformed JSON into
                                // null data instead of a crash. OkHttp lets an error body be read
                                // only once, so nothing else may consume it first.
                                data.postValue(Resource.error(response.message(), response.code(),
                                    response.errorBody()?.string()?.let { runCatching { Gson().fromJson(it, UserResponse::class.java) }.getOrNull() }, null))
                            }
                        }

                        override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                            data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                        }
                    })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }

    fun postSigninOtpCallRequest(token: String, form: OTPReqForm): MutableLiveData<Resource<OTPResponse>> {
        val data = MutableLiveData<Resource<OTPResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            // Sign-in OTP request by call. Unlike the check variants, the error body is not
            // parsed, so failures carry no data, and success omits the status code.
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
                            data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                        }
                    })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }

    fun postSigninOtpSmsCheck(token: String, form: OTPSigninCheckForm): MutableLiveData<Resource<UserResponse>> {
        val data = MutableLiveData<Resource<UserResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            // SMS version of postSigninOtpCallCheck, with the same parse of the error body into
            // UserResponse on failure.
            retrofitInstance.provideRetrofit(DesClient.ACI)
                    .postSigninOtpSmsCheck("Bearer $token", form)
                    .enqueue(object : Callback<UserResponse> {
                        override fun onResponse(
                            call: Call<UserResponse>,
                            response: Response<UserResponse>
                        ) {
                            val body = response.body()
                            if (body != null) {
                                data.postValue(Resource.success(body, response.code()))
                            } else {
                                data.postValue(Resource.error(response.message(), response.code(),
                                    response.errorBody()?.string()?.let { runCatching { Gson().fromJson(it, UserResponse::class.java) }.getOrNull() }, null))
                            }
                        }

                        override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                            data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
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
            // SMS version of postSigninOtpCallRequest; failures carry only the status and reason
            // phrase.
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
                            data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                        }
                    })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }

    fun postSigninOtpWaCheck(token: String, form: OTPSigninCheckForm): MutableLiveData<Resource<UserResponse>> {
        val data = MutableLiveData<Resource<UserResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()) {
            // WhatsApp-channel version of postSigninOtpCallCheck, with the same error-body
            // parsing.
            retrofitInstance.provideRetrofit(DesClient.ACI)
                    .postSigninOtpWaCheck("Bearer $token", form)
                    .enqueue(object : Callback<UserResponse> {
                        override fun onResponse(
                            call: Call<UserResponse>,
                            response: Response<UserResponse>
                        ) {
                            val body = response.body()
                            if (body != null) {
                                data.postValue(Resource.success(body, response.code()))
                            } else {
                                data.postValue(Resource.error(response.message(), response.code(),
                                    response.errorBody()?.string()?.let { runCatching { Gson().fromJson(it, UserResponse::class.java) }.getOrNull() }, null))
                            }
                        }

                        override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                            data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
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
            // WhatsApp-channel version of postSigninOtpCallRequest; failures carry no data.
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
                            data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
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

        // The upline id is sent under upline_id_user_nft next to the user's own id, and the
        // credential form is read from the Activity first.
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
                        data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                    }
                })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }

    fun postStickyCheckJoined(act: Activity,
                              token: String,
                              id_user: Int): MutableLiveData<Resource<StickyPromoResponse>> {
        val data = MutableLiveData<Resource<StickyPromoResponse>>()
        val primaryCredential: BaseForm = storeDataHelper.getBaseForm(act)

        // Only the user id and credential are sent. The reply type matches postStickyAppliedUpline
        // and postStickySearchUpline.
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
                        data.postValue(Resource.error(t.message ?: t.toString(), 0, null, null))
                    }
                })
        } else {
            data.postValue(Resource.error("No internet connection", 0, null, null))
        }

        return data
    }

    //    </editor-fold>

    fun postStickySearchUpline(
        act: Activity,
        token: String,
        kode: String
    ): MutableLiveData<Resource<StickyPromoResponse>> {
        val data = MutableLiveData<Resource<StickyPromoResponse>>()

        val credential = storeDataHelper.getBaseForm(act)

        // The code is sent under kode_ref. The brace-less if/else works because each branch is one
        // expression statement.
        val form = mapOf(
            "kode_ref" to kode,
            "primary_credential" to credential
        )

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI_V2)
                .postSearchUpline(token, form)
                .enqueue(StickySearchUplineCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postSurveySilentMode(
        token: String,
        data: SurveyForm
    ): MutableLiveData<Resource<BaseResponseV2>> {
        val apiData = MutableLiveData<Resource<BaseResponseV2>>()

        apiData.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            // ACI_V2 with the raw token; SurveyForm in, BaseResponseV2 out through
            // PostSurveySilentModeCallback.
            retrofitInstance.provideRetrofit(ACI_V2)
                .postSurveySilentMode(token, data)
                .enqueue(PostSurveySilentModeCallback(apiData))
        else
            apiData.postValue(Resource.error("No internet connection", 0, null, null))

        return apiData
    }

    fun postTipDriver(
        token: String,
        orderId: String,
        data: DriverTipForm
    ): MutableLiveData<Resource<BaseResponse>> {
        val apiData = MutableLiveData<Resource<BaseResponse>>()

        apiData.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            // orderId goes to the service as its own argument beside the tip form, with a Bearer
            // token on ACI.
            retrofitInstance.provideRetrofit(ACI)
                .postTipDriver("Bearer ${token}", orderId, data)
                .enqueue(TipDriverCallback(apiData))
        else
            apiData.postValue(Resource.error("No internet connection", 0, null, null))

        return apiData
    }

    /**
     * Expression-bodied pager with 20 items per page and for the first load; the source comes from
     * topRatingPagingSource, run inside runBlocking on each request.
     */
    fun postTopRatingResto(
        token: String,
        form: PreferensiRestoForm
    ): LiveData<PagingData<ListProductItem>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            initialLoadSize = 20
        ),
        pagingSourceFactory = {
            runBlocking {
                topRatingPagingSource(
                    token,
                    form
                )
            }
        }
    ).liveData

    fun postUpdateProfile(
        token: String,
        form: ProfileUpdateForm
    ): MutableLiveData<Resource<ProfileUpdateResponse>> {
        val data = MutableLiveData<Resource<ProfileUpdateResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            // ProfileUpdateForm with a Bearer token on ACI, answered with ProfileUpdateResponse.
            retrofitInstance.provideRetrofit(ACI)
                .postUpdateProfile("Bearer $token", form)
                .enqueue(UpdateProfileCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postUpdateSaldo(
        token: String,
        id_user: Int,
        uuid: String,
        via: String,
        version_code: Int,
        version_name: String
    ): MutableLiveData<Resource<SaldoUpdateResponse>> {
        val data = MutableLiveData<Resource<SaldoUpdateResponse>>()

        // SaldoUpdateForm takes its values by position in the order uuid, via, version_name,
        // version_code, id_user, which differs from this method's parameter order. id_user is also
        // passed to the service separately.
        val form = SaldoUpdateForm(uuid, via, version_name, version_code, id_user)

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI)
                .postUpdateSaldo("Bearer $token", id_user, form)
                .enqueue(SaldoUpdateCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postUpdateVarian(
        act: Activity,
        token: String,
        id_user: Int,
        id_cart: Int,
        id_produk: Int
    ): MutableLiveData<Resource<CartResponse>> {
        val data = MutableLiveData<Resource<CartResponse>>()

        val credential = storeDataHelper.getBaseForm(act)

        // Changes the product on an existing cart line; the reply is the same full CartResponse
        // that postListCart returns.
        val form = mapOf(
            "id_user" to id_user,
            "id_cart" to id_cart,
            "id_produk" to id_produk,
            "primary_credential" to credential
        )

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI_V2)
                .postUpdateVarian(token, form)
                .enqueue(CartUpdateCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postUserNonactive(
        token: String,
        form: DeleteAccountForm
    ): MutableLiveData<Resource<BaseResponse>> {
        val data = MutableLiveData<Resource<BaseResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            // DeleteAccountForm with a Bearer token on ACI; the reply is a plain BaseResponse.
            retrofitInstance.provideRetrofit(ACI)
                .postUserNonactive("Bearer $token", form)
                .enqueue(UserNonactiveCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postValidasiUserJK(
        token: String,
        form: ValidasiUserJkForm
    ): MutableLiveData<Resource<ValidasiUserJkResponse>> {
        val data = MutableLiveData<Resource<ValidasiUserJkResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            // ValidasiUserJkForm with a Bearer token on ACI, answered with ValidasiUserJkResponse.
            retrofitInstance.provideRetrofit(ACI)
                .postValidasiUserJK("Bearer $token", form)
                .enqueue(ValidasiUserJkCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postValidatedUserJK(
        token: String,
        form: ValidatedUserJkForm
    ): MutableLiveData<Resource<ValidatedUserJkResponse>> {
        val data = MutableLiveData<Resource<ValidatedUserJkResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            // Companion call to postValidasiUserJK with its own form and reply types.
            retrofitInstance.provideRetrofit(ACI)
                .postValidatedUserJK("Bearer $token", form)
                .enqueue(ValidatedUserJkCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postVarian(
        token: String,
        varian: VarianForm
    ): MutableLiveData<Resource<VarianResponse>> {
        val data = MutableLiveData<Resource<VarianResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            // VarianForm goes to the service's postVarianByProduct on ACI_V2; VarianCallback posts
            // a VarianResponse.
            retrofitInstance.provideRetrofit(ACI_V2)
                .postVarianByProduct(token, varian)
                .enqueue(VarianCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    /**
     * Builds a share-link request for the backend from a remote config entry plus the caller's
     * metadata. Empty utm_source and utm_medium fall back to the config values, and the fallback
     * URLs get a decoded post id for eatline post links. It is sent to ACI with the token as
     * given, without the "Bearer " prefix used by the other ACI calls.
     */
    fun postVoucherShare(
        act: Activity,
        token: String,
        link: String,
        meta_title: String,
        meta_desc: String,
        meta_image: String,
        utm_source: String,
        utm_content: String,
        utm_medium: String,
        utm_campaign: String,
        type: String
    ): MutableLiveData<Resource<VoucherShareResponse>> {
        val data = MutableLiveData<Resource<VoucherShareResponse>>()

        // The whole link setup comes from one config string, "dynamic_link_config", parsed by Gson
        // into DynamicLinkConfig. Every field read below depends on that parse.
        val dl = FirebaseHelper.getStringConfig("dynamic_link_config")
        val dlConfig = Gson().fromJson(dl, DynamicLinkConfig::class.java)

        val credential = storeDataHelper.getBaseForm(act)

        // The three fallback URLs, one for Android, one for iOS and one for other platforms, are
        // sent unchanged unless postLink holds.
        val afl = dlConfig.pagelink_fallback_url
        val ifl = dlConfig.pagelink_fallback_url_ios
        val ofl = dlConfig.pagelink_fallback_url_other

        // These stay empty unless the link is an eatline post link. The others send the raw config
        // fallback URLs.
        var aflUrl = ""
        var iflUrl = ""
        var oflUrl = ""

        // For eatline post links the fallback URLs carry the decoded eatline id (hashtag and sound
        // pages share as "eatline" too, with no post id in their link)
        val postLink = type == "eatline" && link.contains("/eatline/v1/")
        if (postLink) {
            // The text after "/eatline/v1/" is the encoded id.
            val encodedEatlineId = Utility.getUrlAfterPath(link, "/eatline/v1/")
            val eatlineId = Utility.decodeEatlineId(encodedEatlineId)

            // The same decoded id goes into all three fallback URLs through Utility.updateUrl, so
            // the platforms land on the same post.
            aflUrl = Utility.updateUrl(afl, eatlineId)
            iflUrl = Utility.updateUrl(ifl, eatlineId)
            oflUrl = Utility.updateUrl(ofl, eatlineId)
        }

        // efr is "1" when forced_redirect is true and "0" otherwise. si uses meta_image unless it
        // is blank, so whitespace falls back to the config image. utm_source and utm_medium use
        // isEmpty, so a whitespace value is kept. pt and at repeat the resolved source and medium,
        // and ct repeats utm_campaign.
        val form = mapOf(
            "link" to link,
            "apn" to dlConfig.android_package,
            "afl" to if (postLink) aflUrl else afl,
            "ibi" to dlConfig.ios_package,
            "isi" to dlConfig.appstore_id,
            "ifl" to if (postLink) iflUrl else ifl,
            "ofl" to if (postLink) oflUrl else ofl,
            "efr" to (if (dlConfig.forced_redirect) 1 else 0).toString(),
            "st" to meta_title,
            "sd" to meta_desc,
            "si" to if (meta_image.isNotBlank()) meta_image else dlConfig.pagelink_meta_image,
            "utm_source" to if (utm_source.isEmpty()) dlConfig.utm_source else utm_source,
            "utm_medium" to if (utm_medium.isEmpty()) dlConfig.utm_medium else utm_medium,
            "utm_content" to utm_content,
            "utm_campaign" to utm_campaign,
            "pt" to (if (utm_source.isEmpty()) dlConfig.utm_source else utm_source),
            "at" to (if (utm_medium.isEmpty()) dlConfig.utm_medium else utm_medium),
            "ct" to utm_campaign,
            "type" to type,
            "primary_credential" to credential
        )

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI)
                .postVoucherShare(token, form)
                .enqueue(VoucherShareCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postVoucherVisit(
        token: String,
        form: VoucherVisitForm
    ): MutableLiveData<Resource<VoucherVisitResponse>> {
        val data = MutableLiveData<Resource<VoucherVisitResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI)
                .postVoucherVisit("Bearer $token", form)
                .enqueue(VoucherVisitCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    /**
     * Callback version of getToken: the same Basic credential and grant, but no LiveData and no
     * loading state. When offline nothing is sent and callback is never called, and how failures
     * reach callback is up to TokenFunctionCallback.
     */
    fun getToken(
        token: String,
        secret: String,
        form: Map<String, String>,
        callback: (TokenResponse) -> Unit
    ) {
        val credential = Credentials.basic(token, secret)
        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI)
                .getToken(credential, "client_credentials", form)
                .enqueue(TokenFunctionCallback(callback))
    }

    companion object {
        /**
         * Page size and first-load size for getRatingPagingResto only; the other pagers in this
         * class hard-code their own sizes of 10 or 20.
         */
        private const val MAX_ITEM = 20
    }

}
