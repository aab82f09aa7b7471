/*
 * Exposes the app's server calls and a few local reads to the UI through one ViewModel. Most
 * methods pass their arguments straight to MainRepository and return its result unchanged, whether
 * that is a Resource-wrapped LiveData, a callback, a paging stream or a plain value, so loading
 * and error handling come from the repository. The paging methods wrap the repository streams with
 * cachedIn(viewModelScope), so loaded pages last as long as the ViewModel. The location reads
 * collect DataStoreRepository flows in coroutines launched in viewModelScope, and checkWorkRunning
 * turns WorkManager's tag LiveData into a Flow. The only state kept between calls is the lazily
 * built dataLocation LiveData.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.form.ActivationScForm
import com.selrizo.lorneto.core.data.form.AutoCompleteForm
import com.selrizo.lorneto.core.data.form.AutoCompleteShopForm
import com.selrizo.lorneto.core.data.form.BaseForm
import com.selrizo.lorneto.core.data.form.CarCekOngkirForm
import com.selrizo.lorneto.core.data.form.CartForm
import com.selrizo.lorneto.core.data.form.CartFormV2
import com.selrizo.lorneto.core.data.form.CashoutForm
import com.selrizo.lorneto.core.data.form.ChatLogin
import com.selrizo.lorneto.core.data.form.ChatRead
import com.selrizo.lorneto.core.data.form.CheckUserScForm
import com.selrizo.lorneto.core.data.form.CheckoutCourierForm
import com.selrizo.lorneto.core.data.form.CheckoutForm
import com.selrizo.lorneto.core.data.form.CheckoutShopForm
import com.selrizo.lorneto.core.data.form.ClaimCodePromoForm
import com.selrizo.lorneto.core.data.form.CreateNearByDriverForm
import com.selrizo.lorneto.core.data.form.CreateOrderCarForm
import com.selrizo.lorneto.core.data.form.CreateOrderCourierForm
import com.selrizo.lorneto.core.data.form.CreateOrderForm
import com.selrizo.lorneto.core.data.form.CreateOrderRideHailingForm
import com.selrizo.lorneto.core.data.form.CreateOrderShopForm
import com.selrizo.lorneto.core.data.form.CreateRetryPayment
import com.selrizo.lorneto.core.data.form.DataRabbitCallback
import com.selrizo.lorneto.core.data.form.DeleteAccountForm
import com.selrizo.lorneto.core.data.form.DeleteAddressForm
import com.selrizo.lorneto.core.data.form.DetailRestoForm
import com.selrizo.lorneto.core.data.form.DriverTipForm
import com.selrizo.lorneto.core.data.form.EditAddressForm
import com.selrizo.lorneto.core.data.form.HapusPesananAktifForm
import com.selrizo.lorneto.core.data.form.InfoOrderCourierForm
import com.selrizo.lorneto.core.data.form.InfoOrderForm
import com.selrizo.lorneto.core.data.form.InfoOrderHistoryForm
import com.selrizo.lorneto.core.data.form.InfoRestoForm
import com.selrizo.lorneto.core.data.form.InquiryForm
import com.selrizo.lorneto.core.data.form.InquiryPaymentListForm
import com.selrizo.lorneto.core.data.form.InquryTarikTunaiForm
import com.selrizo.lorneto.core.data.form.ListAddressByLastOrderForm
import com.selrizo.lorneto.core.data.form.ListAddressForm
import com.selrizo.lorneto.core.data.form.ListProvinceForm
import com.selrizo.lorneto.core.data.form.ListRegencyForm
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.data.form.MisiForm
import com.selrizo.lorneto.core.data.form.NearRestoForm
import com.selrizo.lorneto.core.data.form.NftClaimForm
import com.selrizo.lorneto.core.data.form.NftDeleteForm
import com.selrizo.lorneto.core.data.form.NftPromoForm
import com.selrizo.lorneto.core.data.form.NftReffUserForm
import com.selrizo.lorneto.core.data.form.NftReffUserRegForm
import com.selrizo.lorneto.core.data.form.NftSearchForm
import com.selrizo.lorneto.core.data.form.OTPCheckForm
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.data.form.OTPSigninCheckForm
import com.selrizo.lorneto.core.data.form.OrderCheckForm
import com.selrizo.lorneto.core.data.form.OrderReviewDriverForm
import com.selrizo.lorneto.core.data.form.OrderTrxActiveForm
import com.selrizo.lorneto.core.data.form.OrderTrxHistoryForm
import com.selrizo.lorneto.core.data.form.PartPhoneForm
import com.selrizo.lorneto.core.data.form.PaymentListAllForm
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.form.ProfileUpdateForm
import com.selrizo.lorneto.core.data.form.PromoRestoForm
import com.selrizo.lorneto.core.data.form.RateDriverForm
import com.selrizo.lorneto.core.data.form.RateDriverTipsForm
import com.selrizo.lorneto.core.data.form.RateListForm
import com.selrizo.lorneto.core.data.form.RateMerchantForm
import com.selrizo.lorneto.core.data.form.ReasonCancelForm
import com.selrizo.lorneto.core.data.form.RegisterAddressForm
import com.selrizo.lorneto.core.data.form.RegisterForm
import com.selrizo.lorneto.core.data.form.RegisterScForm
import com.selrizo.lorneto.core.data.form.RideCarCekOngkirForm
import com.selrizo.lorneto.core.data.form.RideCekOngkirForm
import com.selrizo.lorneto.core.data.form.SaldoHistoryForm
import com.selrizo.lorneto.core.data.form.SignOutForm
import com.selrizo.lorneto.core.data.form.SurveyForm
import com.selrizo.lorneto.core.data.form.TarikTunaiPayForm
import com.selrizo.lorneto.core.data.form.VarianForm
import com.selrizo.lorneto.core.data.form.VoucherVisitForm
import com.selrizo.lorneto.core.data.form.jogjakita.ValidasiUserJkForm
import com.selrizo.lorneto.core.data.form.jogjakita.ValidatedUserJkForm
import com.selrizo.lorneto.core.data.repository.MainRepository
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.core.data.response.ChatResponse
import com.selrizo.lorneto.core.data.response.CheckTokenResponse
import com.selrizo.lorneto.core.data.response.ListAddressByLastOrderResponse
import com.selrizo.lorneto.core.data.response.MisiClaimResponse
import com.selrizo.lorneto.core.data.response.MisiResponse
import com.selrizo.lorneto.core.data.response.TokenResponse
import com.selrizo.lorneto.core.data.response.chat.CountChatResponse
import com.selrizo.lorneto.core.data.response.chat.HistoryChatResponse
import com.selrizo.lorneto.core.data.response.chat.ListChatResponse
import com.selrizo.lorneto.core.data.response.jogjakita.ValidasiUserJkResponse
import com.selrizo.lorneto.core.data.response.jogjakita.ValidatedUserJkResponse
import com.selrizo.lorneto.core.data.response.nft.ClaimCodePromoResponse
import com.selrizo.lorneto.core.data.response.nft.ListNftRankByOrder
import com.selrizo.lorneto.core.data.response.nft.ListNftRankByRegister
import com.selrizo.lorneto.core.data.response.nft.NftListSearchResponse
import com.selrizo.lorneto.core.data.response.nft.NftRecommendedPromoResponse
import com.selrizo.lorneto.core.data.response.nft.NftResponseV2
import com.selrizo.lorneto.core.data.response.nft.NftSearchResponse
import com.selrizo.lorneto.core.data.response.nft.PromoClaimResponse
import com.selrizo.lorneto.core.data.response.nft.StickyPromoResponse
import com.selrizo.lorneto.core.data.response.ride.CarCekOngkirResponse
import com.selrizo.lorneto.core.data.response.ride.RideCarCekOngkirResponse
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkirResponse
import com.selrizo.lorneto.core.data.response.speedcash.CheckUserScResponse
import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.core.data.response.lorneto.AddressByLonglatResponse
import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.BankResponse
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoResponse
import com.selrizo.lorneto.core.data.response.lorneto.BannerShopResponse
import com.selrizo.lorneto.core.data.response.lorneto.CartResponse
import com.selrizo.lorneto.core.data.response.lorneto.CategoryMenuResponse
import com.selrizo.lorneto.core.data.response.lorneto.CekWishlistResponse
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutCourierResponse
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutResponse
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutShopResponse
import com.selrizo.lorneto.core.data.response.lorneto.ClaimCodeResponse
import com.selrizo.lorneto.core.data.response.lorneto.ClaimVoucherResponse
import com.selrizo.lorneto.core.data.response.lorneto.ContentCounterResponse
import com.selrizo.lorneto.core.data.response.lorneto.CountCartResponse
import com.selrizo.lorneto.core.data.response.lorneto.CreateNearByDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderRePaymentResponse
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.DetailRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.DetailRestoV3Response
import com.selrizo.lorneto.core.data.response.lorneto.HapusPesananAktifResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderCourierResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.ListProvinceResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListRatingResto
import com.selrizo.lorneto.core.data.response.lorneto.ListRegencyResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListRemainReviewDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListSaldoHistory
import com.selrizo.lorneto.core.data.response.lorneto.LoginResponse
import com.selrizo.lorneto.core.data.response.lorneto.MissionResponse
import com.selrizo.lorneto.core.data.response.lorneto.NearRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.ObjOrderIdResponse
import com.selrizo.lorneto.core.data.response.lorneto.OrderTrxHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.OrderTrxResponse
import com.selrizo.lorneto.core.data.response.lorneto.ProdukRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.ProfileUpdateResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateListAllDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateListDriverRatingResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateListDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateListMerchantResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateMerchantItemResponse
import com.selrizo.lorneto.core.data.response.lorneto.RatingRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.ReasonCancelOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.SaldoHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.SaldoUpdateResponse
import com.selrizo.lorneto.core.data.response.lorneto.SurveyListingResponse
import com.selrizo.lorneto.core.data.response.lorneto.TopTierResponse
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.data.response.lorneto.VarianEditResponse
import com.selrizo.lorneto.core.data.response.lorneto.VarianResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherRecommendationResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherShareResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherVisitResponse
import com.selrizo.lorneto.core.data.response.lorneto.WishlistResponse
import com.selrizo.lorneto.core.data.response.lorneto.WishlistResponse2
import com.selrizo.lorneto.core.data.response.lorneto.cashout.CashoutResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqPaymentListResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqTarikTunaiResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InquiryResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.TarikTunaiPayResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.utils.Resource

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Holds two dependencies. mainRepository backs every network method below, and preference is read
 * only by dataLocation and getDataLocationDel. Neither is replaced after construction, so every
 * method works against the same instances for the ViewModel's whole life. The class keeps no
 * response cache of its own: apart from dataLocation, each call returns whatever object or stream
 * the repository gives it.
 */
class MainViewModel  (
    private val mainRepository: MainRepository,
    private val preference: DataStoreRepository
) : ViewModel() {

    /**
     * LiveData form of the email check. The caller observes the returned MutableLiveData for the
     * Resource result, and context, token, email and uid go to checkEmail in the same order.
     */
    fun checkUserEmail(
        context: Context,
        token: String, email: String, uid: String
    ): MutableLiveData<Resource<BaseResponse>> {
        return mainRepository.checkEmail(context, token, email, uid)
    }
    /**
     * Callback form of the same check, routed to checkEmail2 instead of checkEmail. The result
     * arrives only through callback, as a plain BaseResponse with no Resource wrapper, so this
     * form gives the caller no loading or error state to inspect.
     */
    fun checkUserEmail(
        context: Context,
        token: String, email: String, uid: String, callback: (BaseResponse) -> Unit
    ) {
        // checkEmail2 yields Unit, so returning its result is the same as just calling it, and the
        // caller gets nothing back from this overload.
        return mainRepository.checkEmail2(context, token, email, uid, callback)
    }

    /**
     * Forwards the phone check to the repository. Unlike checkUserEmail it has no uid argument and
     * no callback overload, so the returned LiveData is the only way to read the answer.
     */
    fun checkUserPhone(
        context: Context, token: String, phone: String
    ): MutableLiveData<Resource<BaseResponse>> {
        return mainRepository.checkPhone(context, token, phone)
    }

    /**
     * Same shape as checkUserPhone, with a username in place of the phone. All three user checks
     * return BaseResponse, so a caller tells them apart only by which LiveData it observes.
     */
    fun checkUsername(
        context: Context, token: String, username: String
    ): MutableLiveData<Resource<BaseResponse>> {
        return mainRepository.checkUsername(context, token, username)
    }

    /**
     * WorkManager.getInstance is looked up from the given context on every call, and every call
     * builds a separate flow. asFlow observes the LiveData only while the flow is being collected,
     * so the caller must keep collecting to keep getting state updates, and cancelling the
     * collection detaches it from WorkManager.
     */
    fun checkWorkRunning(context: Context, tag: String, ): Flow<WorkInfo> {
        // getWorkInfosByTagLiveData emits the whole list of work under this tag. Empty lists are
        // skipped, so nothing is emitted while no work is enqueued under the tag yet. When several
        // jobs share the tag, only the first one's state is seen. The flow emits again whenever
        // any of them changes.
        return WorkManager.getInstance(context).getWorkInfosByTagLiveData(tag).asFlow()
            .filter { it.isNotEmpty() }
            .map { it.first() }
    }

    /**
     * Expression-bodied pass-through. The declared type is LiveData rather than MutableLiveData,
     * so through this type callers can observe the result but not post values into it.
     */
    fun fetchCheckToken(token: String): LiveData<Resource<CheckTokenResponse>> =
        mainRepository.getCheckToken(token)

    /**
     * LiveData overload of the token request. form is a map of request fields that goes to
     * getToken as given, next to token and secret.
     */
    fun fetchToken(
        token: String, secret: String, form: Map<String, String>
    ): LiveData<Resource<TokenResponse>> =
        mainRepository.getToken(token, secret, form)
    /**
     * Callback overload of fetchToken, chosen by Kotlin from the extra callback argument. Both
     * overloads call a repository method named getToken, so the repository offers both shapes
     * under that name.
     */
    fun fetchToken(
        token: String, secret: String,
        form: Map<String, String>, callback: (TokenResponse) -> Unit) {
        mainRepository.getToken(
            token, secret, form, callback)
    }

    /**
     * The food, home and shop banner requests take the same token, city id and credential map.
     * idKota is passed through untouched, so the city id is not checked here.
     */
    fun getBannerFood(
        token: String, idKota: Int, primary: Map<String, String>
    ):MutableLiveData<Resource<BannerPromoResponse>> {
        return mainRepository.getBannerFood(token, idKota, primary)
    }

    /**
     * Same arguments and response type as getBannerFood but routed to getBannerHome, so a screen
     * chooses its banner set only by which method it calls.
     */
    fun getBannerHome(token: String, idKota: Int, primary: Map<String, String>): MutableLiveData<Resource<BannerPromoResponse>> {
        return mainRepository.getBannerHome(token, idKota, primary)
    }

    /**
     * Differs from the other two banner calls in its response type, BannerShopResponse, so shop
     * banners are parsed into a separate type from the food and home ones.
     */
    fun getBannerShop(token: String, idKota: Int, primary: Map<String, String>): MutableLiveData<Resource<BannerShopResponse>> {
        return mainRepository.getBannerShop( token, idKota, primary )
    }

    /**
     * Takes only the token, with no credential map, unlike the banner and chat calls around it.
     */
    fun getContentCounter(token: String): MutableLiveData<Resource<ContentCounterResponse>> {
        return mainRepository.getContentCounter(token)
    }

    /**
     * Takes no token. The chat count is requested with userPhone and friendPhone plus the
     * credential map alone.
     */
    fun getCountChat(
        userPhone: String, friendPhone: String, primary: Map<String, String>
    ): MutableLiveData<Resource<CountChatResponse>> {
        return mainRepository.getCountChat(userPhone, friendPhone, primary)
    }

    /**
     * by lazy builds this once, on first access, so the coroutine below starts when a caller first
     * reads dataLocation, not when the ViewModel is created. Later reads return the same
     * MutableLiveData and launch nothing more.
     */
    val dataLocation: MutableLiveData<String> by lazy {
        val resultPref: MutableLiveData<String> = MutableLiveData()
        // Launched in viewModelScope, so the collection runs until the ViewModel is cleared, not
        // until the caller stops observing. One collector and one LiveData serve every observer
        // of this ViewModel, so all of them see each stored location at once.
        viewModelScope.launch {
            // The LiveData holds no value for at least these 300 ms, so observers receive nothing
            // before then.
            delay(300)
            // Reads PrefKey.LOCATION, not the LOCATION_DELETE key that getDataLocationDel uses.
            val keyprefLocation = PrefKey.LOCATION

            // A location written here reaches the observers at once, so one that starts observing right after the
            // write (home, back from the location sheet) gets the new location, not the one before it.
            merge(preference.getValueFlow(
                preference.getDataStore(), keyprefLocation, ""
            ), preference.written.filter { it.first == keyprefLocation }.map { (it.second ?: "") as String }).map { preference.secretKeySpec?.let { k -> preference.security.decryptAES(it, k) } }.distinctUntilChanged().collect {
                // Each emission is the decrypted text when preference.secretKeySpec is set. When
                // it is not set the let block is skipped and the value is null, so observers must
                // accept null here. Because distinctUntilChanged runs before this step, a text
                // equal to the previous one is not set again, for example when the same location
                // comes from both the written stream and the stored value. Setting value directly
                // works because viewModelScope runs on the main dispatcher.
                resultPref.value = it
            }
        }
        // Returned at once and still empty. Values arrive only after the 300 ms delay and the
        // first emission of the merged flow.
        resultPref
    }

    /**
     * Unlike dataLocation this is a plain function, so every call creates a new MutableLiveData
     * and launches a new collector that runs until the ViewModel is cleared. A screen that calls
     * it twice has two collectors feeding two objects, so callers should keep the object from a
     * single call.
     */
    fun getDataLocationDel(): MutableLiveData<String> {
        val resultPref: MutableLiveData<String> = MutableLiveData()
        viewModelScope.launch {
            // Same 300 ms wait as dataLocation, so the returned LiveData stays empty for at least
            // that long.
            delay(300)

            val keyprefLocation = PrefKey.LOCATION_DELETE

            // Only the stored DataStore value is read here. There is no merge with
            // preference.written, no decryption and no distinctUntilChanged, so the observer gets
            // the raw stored text, and nothing here drops a repeat of the same text.
            preference.getValueFlow(
                preference.getDataStore(), keyprefLocation, ""
            ).collect {
                // Assigning value directly is allowed because the coroutine runs on
                // viewModelScope's main dispatcher.
                resultPref.value = it
            }
        }
        return resultPref
    }

    /**
     * All six arguments are forwarded in order. type, key, uuid_chat and phone are not checked
     * here, so an empty or wrong string reaches the repository as it is.
     */
    fun getHistoryChat(
        token: String, type: String, key: String, uuid_chat: String, phone: String, primary: Map<String, String>
    ): MutableLiveData<Resource<HistoryChatResponse>> {
        return mainRepository.getHistoryChat(token,type, key,uuid_chat,phone,primary)
    }

    fun getListBank(token: String, primary: Map<String, String>): MutableLiveData<Resource<BankResponse>> {
        return mainRepository.getListBank(token, primary)
    }

    /**
     * Like getHistoryChat but without type and phone, so besides the token the list is chosen only
     * by key and uuid_chat.
     */
    fun getListChat(
        token: String, key: String, uuid_chat: String, primary: Map<String, String>): MutableLiveData<Resource<ListChatResponse>> {
        return mainRepository.getListChat(token,key,uuid_chat,primary)
    }

    /**
     * Looks up order ids by noHp and the credential map, without a token.
     */
    fun getListOrderId(noHp: String, primary: Map<String, String>): MutableLiveData<Resource<ObjOrderIdResponse>> {
        return mainRepository.getListOrderId(noHp, primary)

    }

    /**
     * Offset-based rating list. The caller keeps track of limit and offset and passes both
     * unchanged; getRatingPagingResto below is the paged alternative, which needs neither.
     */
    fun getListRating(
        token: String, id_merchant: Int, filter: String, sort: String,
    limit: Int, offset: Int, primary: Map<String, String>
    ) :MutableLiveData<Resource<RatingRestoResponse>> {
        return mainRepository.getListRating(
            token, id_merchant, filter, sort, limit, offset,primary
        )
    }

    /**
     * Fixes the page size at limit = 10 and passes named arguments, so only token, merchant,
     * category and credentials vary per call. cachedIn(viewModelScope) keeps loaded pages only on
     * the LiveData this call returns. Calling the method again builds a separate stream with its
     * own cache, so the caller should keep the first result.
     */
    fun getProdukRestoPaging(
        token: String, id_merchant: Int, category: Int, primary: Map<String, String>
    ): LiveData<PagingData<DataProdukResto>> =
        mainRepository.postProdukRestoPaging(token, id_merchant, category = category, limit = 10, credential = primary)
            .cachedIn(viewModelScope)

    fun getProgressProfile(token: String, map: Map<String, String>): MutableLiveData<Resource<MissionResponse>> {
        return mainRepository.getProgressProfile(token, map)
    }
    /**
     * Paged counterpart of getListRating. No limit or offset is given here, so page size and
     * position are decided inside the repository's paging stream.
     */
    fun getRatingPagingResto(
        token: String, id_merchant: Int, filter: String, sort: String,
        primary: Map<String, String>
    ):LiveData<PagingData<ListRatingResto>> {
        return mainRepository.getRatingPagingResto(token, id_merchant, filter, sort, primary)
            .cachedIn(viewModelScope)
    }

    /**
     * Sends a ChatRead form with the token. The result uses the generic BaseResponseV2 type, which
     * this class also returns for address, survey and nft-delete calls.
     */
    fun getReadChat(token: String, form: ChatRead): MutableLiveData<Resource<BaseResponseV2>> {
        return mainRepository.getReadChat(token, form)
    }

    /**
     * Read side of the silent-mode survey, taking a plain map. postSurveySilentMode near the end
     * of the class sends a SurveyForm instead.
     */
    fun getSurveySilentMode(
        token: String, map: Map<String, String>): MutableLiveData<Resource<SurveyListingResponse>> {
        return mainRepository.getSurveySilentMode(token, map)
    }

    /**
     * Identifies the user by both username and userid. Both are strings, so a numeric id must
     * already be text when it is passed.
     */
    fun getUserDetail(
        token: String, username: String, userid: String, primary: Map<String, String>
    ): MutableLiveData<Resource<UserResponse>> {
        return mainRepository.getUserDetail(token, username, userid, primary)
    }

    /**
     * Like getProgressProfile, takes a plain map rather than a form class as its request body.
     */
    fun getVoucherRecommendation(
        token: String, map: Map<String, String>): MutableLiveData<Resource<VoucherRecommendationResponse>> {
        return mainRepository.getVoucherRecommendation(token, map)
    }

    /**
     * postActiveSc, postCheckUserSc and postRegisterSc all yield CheckUserScResponse, so code that
     * reads that shared type has to know which of the three calls produced it.
     */
    fun postActiveSc(token: String, form: ActivationScForm): MutableLiveData<Resource<CheckUserScResponse>> {
        return mainRepository.postActiveSc(token, form)
    }


    /**
     * Adds an item described by CartForm. Editing goes through postEditCart with CartFormV2 and
     * removal through postDeleteCart, and all three return AddToCartResponse.
     */
    fun postAddToCart(token: String, cart: CartForm): MutableLiveData<Resource<AddToCartResponse>> {
        return mainRepository.postAddToCart(token, cart)
    }

    /**
     * Re-adds an order from history using a plain map instead of a CartForm. The result is
     * BaseResponseV2, not AddToCartResponse.
     */
    fun postAddToCartFromHistory(
        token: String, form: Map<String, String>): MutableLiveData<Resource<BaseResponseV2>> {
        return mainRepository.postAddToCartFromHistory(token, form)
    }

    /**
     * The reverse lookup from coordinates reuses AutoCompleteForm, the same form as the
     * autocomplete searches. postEatlineAddressByLonglats is the form of this lookup that returns
     * the response directly.
     */
    fun postAddressByLonglats(
        token: String, form: AutoCompleteForm): MutableLiveData<Resource<AddressByLonglatResponse>> {
        return mainRepository.postAddressByLonglats(token, form)
    }

    fun postAllRecommended(
        token: String, resto: PreferensiRestoForm
    ): MutableLiveData<Resource<NearRestoResponse>> {
        return mainRepository.postAllRecommended(token, resto)
    }

    /**
     * postAutoComplete, postAutoCompleteOrigin and postAutoCompleteDestination take the same form
     * and return the same type. They differ only in the repository method they call.
     */
    fun postAutoComplete(
        token: String, form: AutoCompleteForm
    ): MutableLiveData<Resource<AutoCompleteResponse>> {
        return mainRepository.postAutoComplete(token, form)
    }

    fun postAutoCompleteDestination(
        token: String, form: AutoCompleteForm): MutableLiveData<Resource<AutoCompleteResponse>> {
        return mainRepository.postAutoCompleteDestination(token, form)
    }

    fun postAutoCompleteOrigin(
        token: String, form: AutoCompleteForm): MutableLiveData<Resource<AutoCompleteResponse>> {
        return mainRepository.postAutoCompleteOrigin(token, form)
    }

    /**
     * The shop search has its own AutoCompleteShopForm but shares AutoCompleteResponse with the
     * other autocomplete calls.
     */
    fun postAutoCompleteShop(
        token: String, form: AutoCompleteShopForm
    ): MutableLiveData<Resource<AutoCompleteResponse>> {
        return mainRepository.postAutoCompleteShop(token, form)
    }

    /**
     * Sends the DataRabbitCallback form with no token.
     */
    fun postCallbackNotifUser(form: DataRabbitCallback): MutableLiveData<Resource<BaseResponseV2>> {
        return mainRepository.postCallbackNotifUser(form)
    }

    /**
     * Takes the same HapusPesananAktifForm and returns the same HapusPesananAktifResponse as
     * postHapusPesananAktif, but calls postCancelByUser in the repository. Matching types do not
     * make the two calls the same; the caller picks the repository method it needs.
     */
    fun postCancelByUser(
        token: String, form: HapusPesananAktifForm): MutableLiveData<Resource<HapusPesananAktifResponse>> {
        return mainRepository.postCancelByUser(token, form)
    }

    /**
     * Declared suspend even though it returns LiveData, so it can only be called from a coroutine
     * or another suspend function. postRideCarCekOngkir has the same shape, while
     * postRideCekOngkir is not suspend.
     */
    suspend fun postCarCekOngkir(
        token: String, form: CarCekOngkirForm): MutableLiveData<Resource<CarCekOngkirResponse>> {
        return mainRepository.postCarCekOngkir(token, form)
    }

    fun postCashout(
        token: String, form: CashoutForm): MutableLiveData<Resource<CashoutResponse>> {
        return mainRepository.postCashout(token, form)
    }

    /**
     * The category menu takes the generic BaseForm rather than a dedicated form type.
     */
    fun postCategoryMenu(
        token: String, form: BaseForm): MutableLiveData<Resource<CategoryMenuResponse>> {
        return mainRepository.postCategoryMenu(token, form)
    }

    /**
     * Methods that take an Activity pass it to the repository as given. This class does not store
     * the Activity, so whatever the repository does with it decides how long it is held.
     */
    fun postCekProdukWishlist(act: Activity, token: String, id_user: Int, id_merchant:Int, id_produk: Int)
    : MutableLiveData<Resource<CekWishlistResponse>> {
        return mainRepository.postCekProdukWishlist(act, token, id_user, id_merchant, id_produk)
    }

    fun postCheckUserSc(
        token: String, form: CheckUserScForm): MutableLiveData<Resource<CheckUserScResponse>> {
        return mainRepository.postCheckUserSc(token, form)
    }

    /**
     * Checkout comes in three calls: postCheckout, postCheckoutShop and postCourierCekOngkir. Each
     * has its own form and response types.
     */
    fun postCheckout(
        token: String, data: CheckoutForm
    ): MutableLiveData<Resource<CheckoutResponse>> {
        return mainRepository.postCheckout(token, data)
    }

    fun postCheckoutShop(
        token: String, data: CheckoutShopForm): MutableLiveData<Resource<CheckoutShopResponse>> {
        return mainRepository.postCheckoutShop(token, data)
    }

    /**
     * Claims by numeric promo id. postSearchCode further down returns the same ClaimCodeResponse
     * when a code is looked up by its text.
     */
    fun postClaimCode(act: Activity, token: String, id_promo_nft: Int)
    : MutableLiveData<Resource<ClaimCodeResponse>> {
        return mainRepository.postClaimCode(act, token, id_promo_nft)
    }

    /**
     * NFT claim with NftClaimForm, answered with PromoClaimResponse. postClaimPromoCode is a
     * separate call with its own form and response.
     */
    fun postClaimNFT(token: String, form: NftClaimForm): MutableLiveData<Resource<PromoClaimResponse>> {
        return mainRepository.postClaimNFT(token, form)
    }

    fun postClaimPromoCode(
        token: String, form: ClaimCodePromoForm): MutableLiveData<Resource<ClaimCodePromoResponse>> {
        return mainRepository.postClaimPromoCode(token, form)
    }

    /**
     * latlon is a whole ListAddressItem, not two numbers. postListCart takes the same argument
     * list and returns CartResponse instead of a count.
     */
    fun postCountListCart(act: Activity, token: String, id_user: Int, latlon: ListAddressItem,) : MutableLiveData<Resource<CountCartResponse>> {
        return mainRepository.postCountListCart(act, token, id_user, latlon)
    }
    fun postCourierCekOngkir(
        token: String, form: CheckoutCourierForm): MutableLiveData<Resource<CheckoutCourierResponse>> {
        return mainRepository.postCourierCekOngkir(token, form)
    }

    fun postCourierCreateOrder(
        token: String, form: CreateOrderCourierForm): MutableLiveData<Resource<CreateOrderResponse>> {
        return mainRepository.postCourierCreateOrder(token, form)
    }

    /**
     * postCreateOrder and its car, ride-hailing, ride-spesial, courier and shop variants all
     * return CreateOrderResponse. Each goes to its own repository method, so the caller must pick
     * the method that matches the service being ordered.
     */
    fun postCreateOrder(
        token: String, form: CreateOrderForm): MutableLiveData<Resource<CreateOrderResponse>> {
        return mainRepository.postCreateOrder(token, form)
    }

    fun postCreateOrderCar(
        token: String, form: CreateOrderCarForm): MutableLiveData<Resource<CreateOrderResponse>> {
        return mainRepository.postCreateOrderCar(token, form)
    }

    fun postCreateOrderRideHailing(
        token: String, form: CreateOrderRideHailingForm): MutableLiveData<Resource<CreateOrderResponse>> {
        return mainRepository.postCreateOrderRideHailing(token, form)
    }
    /**
     * Uses the same CreateOrderRideHailingForm as postCreateOrderRideHailing; only the repository
     * method differs, so one form object can be sent to either.
     */
    fun postCreateOrderRideSpesial(
        token: String, form: CreateOrderRideHailingForm
    ): MutableLiveData<Resource<CreateOrderResponse>> {
        return mainRepository.postCreateOrderRideSpesial(token, form)
    }

    /**
     * Address delete, edit and register each have their own form, and all three return
     * BaseResponseV2.
     */
    fun postDeleteAddress(
        token: String, form: DeleteAddressForm): MutableLiveData<Resource<BaseResponseV2>> {
        return mainRepository.postDeleteAddress(token, form)
    }

    fun postDeleteCart(act: Activity, token: String, id_cart: Int): MutableLiveData<Resource<AddToCartResponse>> {
        return mainRepository.postDeleteCart(act, token, id_cart)
    }

    fun postDeleteNft(token: String, form: NftDeleteForm): MutableLiveData<Resource<BaseResponseV2>> {
        return mainRepository.postDeleteNft(token, form)
    }

    fun postDetailCartByProduk(
        act: Activity, token: String, id_user: Int, id_merchant: Int, id_produk: Int
    )
    : MutableLiveData<Resource<VarianEditResponse>> {
        return mainRepository.postDetailCartByProduk(act, token, id_user, id_merchant, id_produk)
    }

    fun postDetailResto(token: String, resto: DetailRestoForm): MutableLiveData<Resource<DetailRestoV3Response>> {
        return mainRepository.postDetailResto(token, resto)
    }
    /**
     * Suspends for as long as the repository call does and returns nothing. The callback is
     * wrapped in a new lambda that only calls it, so the repository gets a different function
     * object with the same behaviour.
     */
    suspend fun postEatlineDetailResto(token:String, resto: DetailRestoForm,callback: ((DetailRestoResponse) -> Unit)) {
        mainRepository.postEatlineDetailResto(token, resto, { callback(it) })
    }

    /**
     * Sends kode, url and the city's id and name in one call. postDistributorPromoCheck below
     * needs only the Activity and token.
     */
    fun postDistributorPromo(act: Activity, token: String, kode:String, url:String, id_kota:Int, nama_kota:String)
    : MutableLiveData<Resource<ClaimVoucherResponse>> {
        return mainRepository.postDistributorPromo(act, token, kode, url, id_kota, nama_kota)
    }
    fun postDistributorPromoCheck(act: Activity, token: String)
    : MutableLiveData<Resource<ClaimVoucherResponse>> {
        return mainRepository.postDistributorPromoCheck(act, token)
    }

    /**
     * Neither LiveData nor suspend: the caller gets the AddressByLonglatResponse as the return
     * value of a plain call and waits for it on its own thread.
     */
    fun postEatlineAddressByLonglats(token: String, form: AutoCompleteForm): AddressByLonglatResponse {
        return mainRepository.postEatlineAddressByLonglats(token, form)
    }

    /**
     * Same direct-return shape as postEatlineAddressByLonglats, here for autocomplete results.
     */
    fun postEatlineAutoComplete(token: String, form: AutoCompleteForm): AutoCompleteResponse {
        return mainRepository.postEatlineAutoComplete(token, form)
    }

    fun postEditAddress(
        token: String, form: EditAddressForm): MutableLiveData<Resource<BaseResponseV2>> {
        return mainRepository.postEditAddress(token, form)
    }

    /**
     * The only method in this class that uses CartFormV2.
     */
    fun postEditCart(token: String, cart: CartFormV2): MutableLiveData<Resource<AddToCartResponse>> {
        return mainRepository.postEditCart(token, cart)
    }
    /**
     * The return type is inferred from postPreferensiForyou with cachedIn applied.
     * postJastipPagingResto, postNearPagingResto, postPreferensiPagingResto, postPromoPagingResto
     * and postTopRatingPagingResto are built the same way, so each call again returns a separately
     * cached stream.
     */
    fun postForyouPagingResto(
        token: String, form: PreferensiRestoForm
    )= mainRepository
        .postPreferensiForyou(token, form)
        .cachedIn(viewModelScope)

    /**
     * Takes the same PreferensiRestoForm as the paged preference streams but returns a single
     * TopTierResponse instead of pages.
     */
    fun postGroupRestoTopTier(
        token: String, resto: PreferensiRestoForm
    ): MutableLiveData<Resource<TopTierResponse>> {
        return mainRepository.postGroupRestoTopTier(token, resto)
    }

    fun postHapusPesananAktif(
        token: String, form: HapusPesananAktifForm
    ): MutableLiveData<Resource<HapusPesananAktifResponse>> {
        return mainRepository.postHapusPesananAktif(token, form)
    }

    /**
     * postInfoHistoryRideHailing and postInfoOrderRideHailing both take InfoOrderForm. The first
     * returns InfoOrderHistoryResponse and the second InfoOrderMultirestoResponse.
     */
    fun postInfoHistoryRideHailing(
        token: String, form: InfoOrderForm
    ): MutableLiveData<Resource<InfoOrderHistoryResponse>> {
        return mainRepository.postInfoHistoryRideHailing(token, form)
    }

    fun postInfoOrderCourier(token: String, form: InfoOrderCourierForm): MutableLiveData<Resource<InfoOrderCourierResponse>> {
        return mainRepository.postInfoOrderCourier(token, form)
    }

    /**
     * postInfoOrderFood and postInfoOrderHistory share InfoOrderHistoryForm but return different
     * types, InfoOrderMultirestoResponse and InfoOrderHistoryResponse.
     */
    fun postInfoOrderFood(
        token: String, form: InfoOrderHistoryForm
    ): MutableLiveData<Resource<InfoOrderMultirestoResponse>> {
        return mainRepository.postInfoOrderFood(token, form)
    }

    fun postInfoOrderHistory(token: String, form: InfoOrderHistoryForm): MutableLiveData<Resource<InfoOrderHistoryResponse>> {
        return mainRepository.postInfoOrderHistory(token, form)
    }

    fun postInfoOrderRideHailing(
        token: String, form: InfoOrderForm
    ): MutableLiveData<Resource<InfoOrderMultirestoResponse>> {
        return mainRepository.postInfoOrderRideHailing(token, form)
    }

    /**
     * The info request has its own InfoRestoForm, separate from the DetailRestoForm used by
     * postDetailResto.
     */
    fun postInfoResto(token: String, form: InfoRestoForm): MutableLiveData<Resource<InfoRestoResponse>> {
        return mainRepository.postInfoResto(token, form)
    }

    /**
     * postInqPaymentList and postPaymentListAll both return InqPaymentListResponse, built from
     * different forms.
     */
    fun postInqPaymentList(
        token: String, form: InquiryPaymentListForm
    ): MutableLiveData<Resource<InqPaymentListResponse>> {
        return mainRepository.postInqPaymentList(token, form)
    }

    /**
     * Separate from postPayTarikTunai, which has its own form and response types. The two calls
     * share nothing here.
     */
    fun postInqTarikTunai(
        token: String, form: InquryTarikTunaiForm
    ): MutableLiveData<Resource<InqTarikTunaiResponse>> {
        return mainRepository.postInqTarikTunai(token, form)
    }

    fun postInquiry(token: String, form: InquiryForm): MutableLiveData<Resource<InquiryResponse>> {
        return mainRepository.postInquiry(token, form)
    }

    /**
     * Calls the repository's postPagingPagingResto with a PromoRestoForm and caches the stream in
     * viewModelScope like the other paging methods.
     */
    fun postJastipPagingResto(token: String, resto: PromoRestoForm)= mainRepository
        .postPagingPagingResto(token, resto)
        .cachedIn(viewModelScope)

    /**
     * The full address list and the last-order address list use separate forms and response types.
     */
    fun postListAddress(token: String, form: ListAddressForm): MutableLiveData<Resource<ListAddressResponse>> {
        return mainRepository.postListAddress(token, form)
    }

    fun postListAddressByLastOrder(
        token: String, form: ListAddressByLastOrderForm): MutableLiveData<Resource<ListAddressByLastOrderResponse>> {
        return mainRepository.postListAddressByLastOrder(token, form)
    }

    fun postListCart(act: Activity, token: String, id_user: Int, latlon: ListAddressItem,)
    : MutableLiveData<Resource<CartResponse>> {
        return mainRepository.postListCart(act, token, id_user, latlon)
    }

    /**
     * Fetches cancel reasons with a ReasonCancelForm. The cancel itself goes through
     * postCancelByUser or postHapusPesananAktif.
     */
    fun postListReasonCancel(
        token: String, form: ReasonCancelForm
    ): MutableLiveData<Resource<ReasonCancelOrderResponse>> {
        return mainRepository.postListReasonCancel(token, form)
    }

    /**
     * Sends latitude and longitude as two strings here, while the cart calls take a
     * ListAddressItem for location.
     */
    fun postListWishlist(act: Activity, token: String, id_user: Int, latitude: String, longitude: String)
    : MutableLiveData<Resource<WishlistResponse>> {
        return mainRepository.postListWishlist(act, token, id_user, latitude, longitude)
    }

    /**
     * postLogin and postLoginV2 take the same LoginForm and return LoginResponse; only the
     * repository method differs, as with postRegister and postRegisterV2.
     */
    fun postLogin(token: String, login: LoginForm): MutableLiveData<Resource<LoginResponse>> {
        return mainRepository.postLogin(token, login)
    }

    /**
     * Chat login sends only the ChatLogin form, with no token.
     */
    fun postLoginChat(form: ChatLogin): MutableLiveData<Resource<ChatResponse>> {
        return mainRepository.postLoginChat(form)
    }

    fun postLoginV2(token: String, login: LoginForm): MutableLiveData<Resource<LoginResponse>> {
        return mainRepository.postLoginV2(token, login)
    }

    /**
     * Logout returns the plain BaseResponse, like the user checks at the top of the class.
     */
    fun postLogout(token: String, logout: SignOutForm): MutableLiveData<Resource<BaseResponse>> {
        return mainRepository.postLogout(token, logout)
    }

    /**
     * The mission list and mission claim share MisiForm. The claim returns MisiClaimResponse and
     * the list returns MisiResponse.
     */
    fun postMissionClaim(
        token: String, form: MisiForm): MutableLiveData<Resource<MisiClaimResponse>> {
        return mainRepository.postMissionClaim(token, form)
    }

    fun postMissionList(
        token: String, form: MisiForm): MutableLiveData<Resource<MisiResponse>> {
        return mainRepository.postMissionList(token, form)
    }

    fun postNearByDriver(
        token: String, form: CreateNearByDriverForm
    ): MutableLiveData<Resource<CreateNearByDriverResponse>> {
        return mainRepository.postNearByDriver(token, form)
    }

    /**
     * Takes a PromoRestoForm, not a NearRestoForm, yet returns NearRestoResponse like
     * postNearResto. postPromoResto and postAllRecommended return that type as well.
     */
    fun postNearMerchant(token: String, resto: PromoRestoForm): MutableLiveData<Resource<NearRestoResponse>> {
        return mainRepository.postNearMerchant(token, resto)
    }

    /**
     * Paged form of postNearResto using the same NearRestoForm.
     */
    fun postNearPagingResto(
        token: String, resto: NearRestoForm
    )= mainRepository
        .postNearPagingResto(token, resto)
        .cachedIn(viewModelScope)

    fun postNearResto(token: String, resto: NearRestoForm): MutableLiveData<Resource<NearRestoResponse>> {
        return mainRepository.postNearResto(token, resto)
    }

    fun postNftDetail(act: Activity, token: String, id_user: Int)
    : MutableLiveData<Resource<NftResponseV2>> {
        return mainRepository.postNftDetail(act, token, id_user)
    }
    /**
     * Referral rankings by order and by registration have separate forms and item types, and both
     * streams are cached in viewModelScope.
     */
    fun postNftReffOrderPaging(
        token: String, form: NftReffUserForm
    ): LiveData<PagingData<ListNftRankByOrder>> = mainRepository
        .postNftReffOrderPaging(token, form)
        .cachedIn(viewModelScope)

    fun postNftReffRegPaging(
        token: String, form: NftReffUserRegForm
    ): LiveData<PagingData<ListNftRankByRegister>> = mainRepository
        .postNftReffRegPaging(token, form)
        .cachedIn(viewModelScope)

    /**
     * Active and historical orders use separate forms, OrderTrxActiveForm and OrderTrxHistoryForm,
     * and separate response types.
     */
    fun postOrderActive(
        token: String, form: OrderTrxActiveForm
    ): MutableLiveData<Resource<OrderTrxResponse>> {
        return mainRepository.postOrderActive(token, form)
    }

    /**
     * The order check returns the plain BaseResponse.
     */
    fun postOrderCheck(
        token: String, form: OrderCheckForm
    ): MutableLiveData<Resource<BaseResponse>> {
        return mainRepository.postOrderCheck(token, form)
    }

    fun postOrderHistory(
        token: String, form: OrderTrxHistoryForm
    ): MutableLiveData<Resource<OrderTrxHistoryResponse>> {
        return mainRepository.postOrderHistory(token, form)
    }

    /**
     * The Call, Sms and Wa requests take OTPReqForm and return OTPResponse, and the matching
     * checks take OTPCheckForm and return UserResponse. The sign-in variants further down keep
     * OTPReqForm for requests but use OTPSigninCheckForm for checks.
     */
    fun postOtpCallCheck(
        token: String, form: OTPCheckForm
    ): MutableLiveData<Resource<UserResponse>> {
        return mainRepository.postOtpCallCheck(token, form)
    }

    fun postOtpCallRequest(
        token: String, form: OTPReqForm
    ): MutableLiveData<Resource<OTPResponse>> {
        return mainRepository.postOtpCallRequest(token, form)
    }

    fun postOtpSmsCheck(
        token: String, form: OTPCheckForm
    ): MutableLiveData<Resource<UserResponse>> {
        return mainRepository.postOtpSmsCheck(token, form)
    }
    fun postOtpSmsRequest(
        token: String, form: OTPReqForm
    ): MutableLiveData<Resource<OTPResponse>> {
        return mainRepository.postOtpSmsRequest(token, form)
    }

    fun postOtpWaCheck(
        token: String, form: OTPCheckForm
    ): MutableLiveData<Resource<UserResponse>> {
        return mainRepository.postOtpWaCheck(token, form)
    }

    fun postOtpWaRequest(
        token: String, form: OTPReqForm
    ): MutableLiveData<Resource<OTPResponse>> {
        return mainRepository.postOtpWaRequest(token, form)
    }

    /**
     * Returns UserResponse, the same type the OTP checks return.
     */
    fun postPartPhone(
        token: String, form: PartPhoneForm
    ): MutableLiveData<Resource<UserResponse>> {
        return mainRepository.postPartPhone(token, form)
    }

    fun postPayTarikTunai(
        token: String, form: TarikTunaiPayForm
    ): MutableLiveData<Resource<TarikTunaiPayResponse>> {
        return mainRepository.postPayTarikTunai(token, form)
    }

    fun postPaymentListAll(
        token: String, form: PaymentListAllForm
    ): MutableLiveData<Resource<InqPaymentListResponse>> {
        return mainRepository.postPaymentListAll(token, form)
    }

    /**
     * Same cached paging shape as postForyouPagingResto, but backed by the repository's
     * postPreferensiResto.
     */
    fun postPreferensiPagingResto(
        token: String, form: PreferensiRestoForm
    )= mainRepository
        .postPreferensiResto(token, form)
        .cachedIn(viewModelScope)

    /**
     * Suspends until the repository call finishes and passes an empty search string as the last
     * argument. searchProdukResto is the same repository call with the caller's text, so the two
     * differ only in that argument.
     */
    suspend fun getProdukResto(act: Activity, token: String, id_merchant: Int, category: Int, limit: Int, offset: Int) =
        mainRepository.getProdukResto(act, token, id_merchant, category, limit, offset, "")

    suspend fun searchProdukResto(act: Activity, token: String, id_merchant: Int, search: String, category: Int, limit: Int, offset: Int) =
        mainRepository.getProdukResto(act, token, id_merchant, category, limit, offset, search)

    /**
     * LiveData form of the product list in which search defaults to an empty string and may be
     * left out. primary comes before search here, matching the repository call's argument order.
     */
    fun postProdukResto(
        token: String, id_merchant: Int, category: Int,
        limit: Int, offset: Int, primary: Map<String, String>, search: String = ""
    ): MutableLiveData<Resource<ProdukRestoResponse>> {
        return mainRepository.postProdukResto(
            token, id_merchant, category, limit, offset, primary,
        search)
    }

    /**
     * Paged promo list, while postPromoResto below returns a single NearRestoResponse for the same
     * PromoRestoForm.
     */
    fun postPromoPagingResto(
        token: String, resto: PromoRestoForm
    )= mainRepository
        .postPromoPagingResto(token, resto)
        .cachedIn(viewModelScope)

    fun postPromoResto(token: String, resto: PromoRestoForm): MutableLiveData<Resource<NearRestoResponse>> {
        return mainRepository.postPromoResto(token, resto)
    }

    /**
     * Province and regency lists have separate forms and response types.
     */
    fun postProvinceList(
        token: String, form: ListProvinceForm): MutableLiveData<Resource<ListProvinceResponse>> {
        return mainRepository.postProvinceList(token, form)
    }

    /**
     * The four rate list calls share RateListForm and differ only in the repository method and
     * response type.
     */
    fun postRateDriverAllList(
        token: String, form: RateListForm): MutableLiveData<Resource<RateListAllDriverResponse>> {
        return mainRepository.postRateDriverAllList(token, form)
    }

    fun postRateDriverList(
        token: String, form: RateListForm): MutableLiveData<Resource<RateListDriverResponse>> {
        return mainRepository.postRateDriverList(token, form)
    }

    fun postRateDriverListRating(
        token: String, form: RateListForm): MutableLiveData<Resource<RateListDriverRatingResponse>> {
        return mainRepository.postRateDriverListRating(token, form)
    }

    fun postRateMerchantList(
        token: String, form: RateListForm): MutableLiveData<Resource<RateListMerchantResponse>> {
        return mainRepository.postRateMerchantList(token, form)
    }

    /**
     * The driver rating, tip rating and tip calls take orderId as a separate string next to the
     * form, so the same form contents can be sent for any order.
     */
    fun postRatingDriver(
        token: String, orderId: String, form: RateDriverForm
    ): MutableLiveData<Resource<BaseResponse>> {
        return mainRepository.postRatingDriver(token, orderId, form)
    }

    fun postRatingMerchant(
        token: String, orderId: String, form: RateMerchantForm): MutableLiveData<Resource<RateMerchantItemResponse>> {
        return mainRepository.postRatingMerchant(token, orderId, form)
    }

    fun postRatingTipDriver(
        token: String, orderId: String, form: RateDriverTipsForm): MutableLiveData<Resource<RateDriverResponse>> {
        return mainRepository.postRatingTipDriver(token, orderId, form)
    }

    fun postRecommendedPromoListNft(
        token: String, form: NftPromoForm): MutableLiveData<Resource<NftRecommendedPromoResponse>> {
        return mainRepository.postRecommendedPromoListNft(token, form)
    }

    fun postRegencyList(
        token: String, form: ListRegencyForm): MutableLiveData<Resource<ListRegencyResponse>> {
        return mainRepository.postRegencyList(token, form)
    }

    /**
     * postRegister and postRegisterV2 take the same RegisterForm and return UserResponse; only the
     * repository method differs.
     */
    fun postRegister(
        token: String, register: RegisterForm): MutableLiveData<Resource<UserResponse>> {
        return mainRepository.postRegister(token, register)
    }

    fun postRegisterAddress(
        token: String, form: RegisterAddressForm): MutableLiveData<Resource<BaseResponseV2>> {
        return mainRepository.postRegisterAddress(token, form)
    }

    fun postRegisterSc(
        token: String, form: RegisterScForm): MutableLiveData<Resource<CheckUserScResponse>> {
        return mainRepository.postRegisterSc(token, form)
    }

    fun postRegisterV2(token: String, register: RegisterForm): MutableLiveData<Resource<UserResponse>> {
        return mainRepository.postRegisterV2(token, register)
    }

    /**
     * Lists pending driver reviews with an OrderReviewDriverForm and returns
     * ListRemainReviewDriverResponse.
     */
    fun postRemainReviewDriver(
        token: String, form: OrderReviewDriverForm
    ): MutableLiveData<Resource<ListRemainReviewDriverResponse>> {
        return mainRepository.postRemainReviewDriver(token, form)
    }

    /**
     * Wishlist set and remove take the same Activity, token, user, merchant and product ids and
     * both return WishlistResponse2. postCekProdukWishlist takes the same ids and returns
     * CekWishlistResponse.
     */
    fun postRemoveWishlist(act: Activity, token: String, id_user: Int, id_merchant: Int, id_produk:Int)
    : MutableLiveData<Resource<WishlistResponse2>> {
        return mainRepository.postRemoveWishlist(act, token, id_user, id_merchant, id_produk)
    }

    /**
     * History items come as a cached paging stream of DataRiwayatPesananItem, while
     * postOrderHistory returns a single OrderTrxHistoryResponse from the same form type.
     */
    fun postRepeatOderPagingHistory(
        token: String, form: OrderTrxHistoryForm
    ): LiveData<PagingData<DataRiwayatPesananItem>> = mainRepository
        .postRepeatOderPagingHistory(token, form)
        .cachedIn(viewModelScope)

    /**
     * The retry form is CreateRetryPayment, and its response type is separate from
     * CreateOrderResponse.
     */
    fun postRetryPayment(token: String, form: CreateRetryPayment): MutableLiveData<Resource<CreateOrderRePaymentResponse>> {
        return mainRepository.postRetryPayment(token, form)
    }

    suspend fun postRideCarCekOngkir(
        token: String, form: RideCarCekOngkirForm
    ): MutableLiveData<Resource<RideCarCekOngkirResponse>> {
        return mainRepository.postRideCarCekOngkir(token, form)
    }

    /**
     * Not suspend, unlike postRideCarCekOngkir and postCarCekOngkir, so it can be called outside a
     * coroutine.
     */
    fun postRideCekOngkir(
        token: String, form: RideCekOngkirForm
    ): MutableLiveData<Resource<RideCekOngkirResponse>> {
        return mainRepository.postRideCekOngkir(token, form)
    }

    fun postSaldoHistory(
        token: String, form: SaldoHistoryForm): MutableLiveData<Resource<SaldoHistoryResponse>> {
        return mainRepository.postSaldoHistory(token, form)
    }

    /**
     * All ten parameters go to the repository in the same order. The caller chooses limit here,
     * unlike getProdukRestoPaging, which fixes it at 10.
     */
    fun postSaldoHistoryPaging(
        token: String, via: String, version_code: Int,
        version_name: String, uuid: String, id_user: Int, start_date: String,
        end_date: String, filter: String, limit: Int
    ): LiveData<PagingData<ListSaldoHistory>> = mainRepository
        .postSaldoHistoryPaging(
            token, via, version_code, version_name, uuid, id_user, start_date, end_date, filter,
            limit
        )
        .cachedIn(viewModelScope)

    /**
     * Calls the repository's postUpdateSaldo, whose name puts the words the other way round; the
     * arguments keep their order.
     */
    fun postSaldoUpdate(
        token: String, id_user: Int, uuid: String, via: String,
        version_code: Int, version_name: String
    ): MutableLiveData<Resource<SaldoUpdateResponse>> {
        return mainRepository.postUpdateSaldo(
            token, id_user, uuid, via, version_code, version_name
        )
    }

    //search
    fun postSearchCode(act: Activity,token: String, kode: String): MutableLiveData<Resource<ClaimCodeResponse>> {
        // Looks a code up by its text kode. The result type is the same ClaimCodeResponse that
        // postClaimCode returns.
        return mainRepository.postSearchCode(act, token, kode)
    }

    /**
     * Only idLayanan comes from the caller. The repository's next two arguments are the fixed
     * values 50 and 0 on every call.
     */
    fun postSearchListNFT(act: Activity,token: String, idLayanan: Int): MutableLiveData<Resource<NftListSearchResponse>> {
        return mainRepository.postSearchListNFT(act, token, idLayanan, 50, 0)
    }
    fun postSearchNFT(token: String, form: NftSearchForm): MutableLiveData<Resource<NftSearchResponse>> {
        return mainRepository.postSearchNFT(token, form)
    }

    /**
     * Paged stream of ListProductItem, cached in viewModelScope like the merchant lists.
     */
    fun postSemurahResto(token: String, form: PreferensiRestoForm): LiveData<PagingData<ListProductItem>> = mainRepository
        .postSemurahResto(token, form)
        .cachedIn(viewModelScope)


    fun postSetWishlist(act: Activity, token: String, id_user: Int, id_merchant: Int, id_produk: Int)
    : MutableLiveData<Resource<WishlistResponse2>> {
        return mainRepository.postSetWishlist(act, token, id_user, id_merchant, id_produk)
    }

    /**
     * The shop order uses CreateOrderShopForm and returns the shared CreateOrderResponse.
     */
    fun postShopCreateOrder(
        token: String, form: CreateOrderShopForm): MutableLiveData<Resource<CreateOrderResponse>> {
        return mainRepository.postShopCreateOrder(token, form)
    }

    /**
     * Sign-in checks take OTPSigninCheckForm and sign-in requests take OTPReqForm, mirroring the
     * Call, Sms and Wa pairs above.
     */
    fun postSigninOtpCallCheck(
        token: String, form: OTPSigninCheckForm): MutableLiveData<Resource<UserResponse>> {
        return mainRepository.postSigninOtpCallCheck(token, form)
    }

    fun postSigninOtpCallRequest(
        token: String, form: OTPReqForm): MutableLiveData<Resource<OTPResponse>> {
        return mainRepository.postSigninOtpCallRequest(token, form)
    }

    fun postSigninOtpSmsCheck(
        token: String, form: OTPSigninCheckForm): MutableLiveData<Resource<UserResponse>> {
        return mainRepository.postSigninOtpSmsCheck(token, form)
    }
    fun postSigninOtpSmsRequest(
        token: String, form: OTPReqForm
    ): MutableLiveData<Resource<OTPResponse>> {
        return mainRepository.postSigninOtpSmsRequest(token, form)
    }

    fun postSigninOtpWaCheck(
        token: String, form: OTPSigninCheckForm): MutableLiveData<Resource<UserResponse>> {
        return mainRepository.postSigninOtpWaCheck(token, form)
    }

    fun postSigninOtpWaRequest(
        token: String, form: OTPReqForm): MutableLiveData<Resource<OTPResponse>> {
        return mainRepository.postSigninOtpWaRequest(token, form)
    }

    /**
     * All three sticky calls return StickyPromoResponse. Applying an upline needs both upline_id
     * and id_user, the joined check needs only id_user, and the search needs only the code.
     */
    fun postStickyAppliedUpline(
        act: Activity, token: String, upline_id: Int, id_user: Int
    )
    : MutableLiveData<Resource<StickyPromoResponse>> {
        return mainRepository.postStickyAppliedUpline(act, token, upline_id, id_user)
    }
    fun postStickyCheckJoined(
        act: Activity, token: String, id_user: Int)
    : MutableLiveData<Resource<StickyPromoResponse>> {
        return mainRepository.postStickyCheckJoined(act, token, id_user)
    }

    fun postStickySearchUpline(act: Activity, token: String, kode: String)
    : MutableLiveData<Resource<StickyPromoResponse>> {
        return mainRepository.postStickySearchUpline(act, token, kode)
    }

    fun postSurveySilentMode(token: String, form: SurveyForm): MutableLiveData<Resource<BaseResponseV2>> {
        return mainRepository.postSurveySilentMode(token, form)
    }

    /**
     * Sends a DriverTipForm with orderId as a separate argument and returns the plain
     * BaseResponse, unlike postRatingTipDriver, which returns RateDriverResponse.
     */
    fun postTipDriver(
        token: String, orderId: String, form: DriverTipForm
    ): MutableLiveData<Resource<BaseResponse>> {
        return mainRepository.postTipDriver(token, orderId, form)
    }

    /**
     * Same cached paging shape as the other preference streams, backed by postTopRatingResto.
     */
    fun postTopRatingPagingResto(
        token: String, form: PreferensiRestoForm
    )= mainRepository
        .postTopRatingResto(token, form)
        .cachedIn(viewModelScope)

    fun postUpdateProfile(
        token: String, form: ProfileUpdateForm): MutableLiveData<Resource<ProfileUpdateResponse>> {
        return mainRepository.postUpdateProfile(token, form)
    }

    /**
     * The varian update returns the full CartResponse rather than AddToCartResponse.
     */
    fun postUpdateVarian(
        act: Activity, token: String, id_user: Int, id_cart: Int, id_produk: Int)
    : MutableLiveData<Resource<CartResponse>> {
        return mainRepository.postUpdateVarian(act, token, id_user, id_cart, id_produk)
    }

    /**
     * Account deactivation takes a DeleteAccountForm and returns the plain BaseResponse.
     */
    fun postUserNonactive(
        token: String, form: DeleteAccountForm): MutableLiveData<Resource<BaseResponse>> {
        return mainRepository.postUserNonactive(token, form)
    }

    /**
     * postValidasiUserJK and postValidatedUserJK each have their own form and response types, and
     * nothing in this class makes callers use them in a fixed order.
     */
    fun postValidasiUserJK(
        token: String, form: ValidasiUserJkForm): MutableLiveData<Resource<ValidasiUserJkResponse>> {
        return mainRepository.postValidasiUserJK(token, form)
    }

    fun postValidatedUserJK(
        token: String, form: ValidatedUserJkForm): MutableLiveData<Resource<ValidatedUserJkResponse>> {
        return mainRepository.postValidatedUserJK(token, form)
    }

    /**
     * Calls the repository's postVarian; this method's name differs, but the arguments pass
     * through unchanged.
     */
    fun postVarianByProduct(
        token: String, varian: VarianForm): MutableLiveData<Resource<VarianResponse>> {
        return mainRepository.postVarian(token, varian)
    }

    /**
     * The ten text arguments after the token go through in the same order. Because every one is a
     * String, swapping two of them, such as utm_source and utm_medium, would still compile and
     * send the wrong values.
     */
    fun postVoucherShare(
        act: Activity, token: String, link:String, meta_title : String, meta_desc: String, meta_image: String
        , utm_source : String, utm_content:String, utm_medium:String, utm_campaign:String, type: String): MutableLiveData<Resource<VoucherShareResponse>> {
        return mainRepository.postVoucherShare(act, token, link, meta_title, meta_desc, meta_image
            , utm_source, utm_content, utm_medium, utm_campaign, type)
    }

    /**
     * Takes a VoucherVisitForm and returns VoucherVisitResponse, without the Activity argument
     * that postVoucherShare needs.
     */
    fun postVoucherVisit(
        token: String, form: VoucherVisitForm): MutableLiveData<Resource<VoucherVisitResponse>> {
        return mainRepository.postVoucherVisit(token, form)
    }

}
