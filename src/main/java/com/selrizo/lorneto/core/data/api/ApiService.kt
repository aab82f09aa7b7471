/*
 * Declares the Retrofit contract the app uses to reach its HTTP backend: each abstract method maps
 * to one relative endpoint, and Retrofit's create() turns the interface into a proxy that builds
 * the request from the annotations and parses the reply. Each method sends its credential in
 * exactly one of two headers, authorization or api-token, and a few methods send none. Most
 * methods return Call<T>, which sends nothing until the caller runs execute() or enqueue(). The
 * suspend variants send at once inside a coroutine and hand back the parsed body. Several paths
 * are bound by more than one method with different forms or response types, so the server sees the
 * same URL while the client body or parsing differs.
 */
package com.selrizo.lorneto.core.data.api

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
import com.selrizo.lorneto.core.data.form.SaldoUpdateForm
import com.selrizo.lorneto.core.data.form.SignOutForm
import com.selrizo.lorneto.core.data.form.SurveyForm
import com.selrizo.lorneto.core.data.form.SurveyInstallListForm
import com.selrizo.lorneto.core.data.form.SurveyInstallSubmitForm
import com.selrizo.lorneto.core.data.form.TarikTunaiPayForm
import com.selrizo.lorneto.core.data.form.VarianForm
import com.selrizo.lorneto.core.data.form.VoucherVisitForm
import com.selrizo.lorneto.core.data.form.jogjakita.ValidasiUserJkForm
import com.selrizo.lorneto.core.data.form.jogjakita.ValidatedUserJkForm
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
import com.selrizo.lorneto.core.data.response.nft.NftListSearchResponse
import com.selrizo.lorneto.core.data.response.nft.NftRankByOrder
import com.selrizo.lorneto.core.data.response.nft.NftRankByRegister
import com.selrizo.lorneto.core.data.response.nft.NftRecommendedPromoResponse
import com.selrizo.lorneto.core.data.response.nft.NftResponseV2
import com.selrizo.lorneto.core.data.response.nft.NftSearchResponse
import com.selrizo.lorneto.core.data.response.nft.PromoClaimResponse
import com.selrizo.lorneto.core.data.response.nft.StickyPromoResponse
import com.selrizo.lorneto.core.data.response.ride.CarCekOngkirResponse
import com.selrizo.lorneto.core.data.response.ride.RideCarCekOngkirResponse
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkirResponse
import com.selrizo.lorneto.core.data.response.ride.RidePerjalananKebaikanResponse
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
import com.selrizo.lorneto.core.data.response.lorneto.DetailRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.DetailRestoV3Response
import com.selrizo.lorneto.core.data.response.lorneto.HapusPesananAktifResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderCourierResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListProvinceResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListRegencyResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListRemainReviewDriverResponse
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
import com.selrizo.lorneto.core.data.response.lorneto.SurveyInstallListResponse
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

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface ApiService {

    @FormUrlEncoded
    @POST("oauth/token")
    fun getToken(@Header("authorization") token: String,@Field("grant_type") grantType:String,@FieldMap primary_credential: Map<String,String>): Call<TokenResponse>

    @POST("oauth/check")
    fun getCheckToken(@Header("authorization") token: String): Call<CheckTokenResponse>



    /**
     * Each entry of the query map becomes one URL-encoded query parameter. A map {k=v} turns the
     * request into poin/list-bank?k=v, and an empty map sends the bare path.
     */
    @GET("poin/list-bank")
    fun getListBank(@Header("authorization") token: String,@QueryMap primary_credential: Map<String,String>): Call<BankResponse>


    /**
     * Same pattern as getListBank: the token goes in the authorization header, the map entries go
     * in the query string, and the reply is parsed into UserResponse.
     */
    @GET("user/detail")
    fun getUserDetail(@Header("authorization") token: String,@QueryMap primary_credential: Map<String,String>): Call<UserResponse>


    /**
     * Uses the header name Authorization with a capital A. HTTP header names are case-insensitive,
     * so this is the same header as the lowercase authorization used elsewhere and expects the
     * same kind of token.
     */
    @GET("user/progress-profile")
    fun getProgressProfile(@Header("Authorization") token: String,@QueryMap data: Map<String,String>): Call<MissionResponse>


    /**
     * Has no parameter besides the header, so every call hits the same URL and the reply can vary
     * only with the token.
     */
    @GET("user/content-counter")
    fun getContentCounter(@Header("Authorization") token: String): Call<ContentCounterResponse>


    /**
     * Sends no credential header at all. The argument named id_order fills the {no_hp} path
     * segment. Retrofit URL-encodes it, so a value containing a slash is sent as %2F and stays one
     * segment; the query map is appended after it.
     */
    @GET("get-order-id/{no_hp}")
    fun getListOrderId(@Path("no_hp") id_order: String,@QueryMap primary_credential: Map<String,String>): Call<ObjOrderIdResponse>


    /**
     * Shares the path poin/cashout/validate with postPayTarikTunai. The two methods differ only in
     * the form serialised as the body and in the class the reply is parsed into, so a change to
     * the server contract of this path affects both.
     */
    @POST("poin/cashout/validate")
    fun postCashout(@Header("authorization") token: String, @Body form: CashoutForm): Call<CashoutResponse>

    /**
     * Second binding of poin/cashout/validate. Use it when the caller holds a TarikTunaiPayForm
     * and needs the reply as a TarikTunaiPayResponse.
     */
    @POST("poin/cashout/validate")
    fun postPayTarikTunai(@Header("authorization") token: String, @Body form: TarikTunaiPayForm): Call<TarikTunaiPayResponse>

    /**
     * Mirrors the validate pair: poin/cashout/inq is also bound by postInqTarikTunai, which uses a
     * different form and response class.
     */
    @POST("poin/cashout/inq")
    fun postInquiry(@Header("authorization") token: String, @Body form: InquiryForm): Call<InquiryResponse>

    /**
     * URL and header are identical to postInquiry; only the InquryTarikTunaiForm body and the
     * InqTarikTunaiResponse parsing differ.
     */
    @POST("poin/cashout/inq")
    fun postInqTarikTunai(@Header("authorization") token: String, @Body form: InquryTarikTunaiForm): Call<InqTarikTunaiResponse>


    /**
     * The Int id_user is converted with toString into the path, so 15 produces poin/15/update. The
     * form goes in the body and the token in the authorization header.
     */
    @POST("poin/{id_user}/update")
    fun postUpdateSaldo(@Header("authorization") token: String, @Path("id_user") id_user: Int,@Body form: SaldoUpdateForm): Call<SaldoUpdateResponse>


    /**
     * Callback-style binding that returns a Call. A single Call instance can run only once, so a
     * retry needs clone() before executing again.
     */
    @POST("poin/history")
    fun postSaldoHistory(@Header("authorization") token: String, @Body form: SaldoHistoryForm): Call<SaldoHistoryResponse>
    /**
     * Suspend binding of the same history endpoint. It returns the parsed body directly instead of
     * a status. An HTTP error code surfaces as HttpException and a network failure as IOException,
     * so the calling coroutine must handle both.
     */
    @POST("poin/history")
    suspend fun postSaldoHistoryPaging(@Header("authorization") token: String, @Body form: SaldoHistoryForm): SaldoHistoryResponse



    /**
     * Switches to the api-token header, the second credential scheme in this interface. The caller
     * must pass the token that this header expects; nothing here converts one scheme into the
     * other.
     */
    @POST("u6/order/list-payment")
    fun postPaymentListAll(@Header("api-token") token: String, @Body form: PaymentListAllForm): Call<InqPaymentListResponse>

    /**
     * Hits a different path from postPaymentListAll but parses into the same
     * InqPaymentListResponse, so both results can go through the same handling.
     */
    @POST("u6/order/inquiry-payment")
    fun postInqPaymentList(@Header("api-token") token: String, @Body form: InquiryPaymentListForm): Call<InqPaymentListResponse>



    /**
     * Call binding of the promo list. The suspend binding below posts the same PromoRestoForm to
     * the same path and returns NearRestoResponse directly.
     */
    @POST("b2/resto/promo")
    fun postPromoResto(@Header("api-token") token: String,@Body resto: PromoRestoForm): Call<NearRestoResponse>
    /**
     * Suspend form: the request is sent when the coroutine calls it, and any failure is thrown
     * rather than returned.
     */
    @POST("b2/resto/promo")
    suspend fun postPromoPagingResto(@Header("api-token") token: String,@Body resto: PromoRestoForm): NearRestoResponse

    /**
     * The jastip, shop, top-rating and top-tier lists all parse into NearRestoResponse, so one
     * response model serves all four. jastip and shop take PromoRestoForm, while top-rating and
     * top-tier take PreferensiRestoForm.
     */
    @POST("b2/resto/jastip")
    suspend fun postJastipPagingResto(@Header("api-token") token: String,@Body resto: PromoRestoForm): NearRestoResponse

    @POST("b2/resto/shop")
    suspend fun postShopPagingResto(@Header("api-token") token: String,@Body resto: PromoRestoForm): NearRestoResponse

    @POST("b2/resto/top-rating")
    suspend fun postTopRatingPagingResto(@Header("api-token") token: String,@Body resto: PreferensiRestoForm): NearRestoResponse

    /**
     * Unlike postGroupRestoTopTier further down, this top-tier call parses into NearRestoResponse
     * rather than TopTierResponse.
     */
    @POST("b2/resto/top-tier")
    suspend fun postTopTierResto(@Header("api-token") token: String,@Body resto: PreferensiRestoForm): NearRestoResponse



    // detail resto
    @POST("b2/resto/detail-resto")
    suspend fun postDetailResto3(@Header("api-token") token: String,@Body resto: DetailRestoForm): DetailRestoV3Response
    /**
     * Call binding of the b3 detail path. postDetailResto3 just above posts to the b2 path but
     * parses into the same DetailRestoV3Response. postDetailResto2 posts to that same b2 path
     * again and parses into DetailRestoResponse instead. The model a caller receives therefore
     * depends on the method chosen, not only on the path.
     */
    @POST("b3/resto/detail-resto")
    fun postDetailResto(@Header("api-token") token: String,@Body resto: DetailRestoForm): Call<DetailRestoV3Response>
    /**
     * Same b2 path and form as postDetailResto3; only the response class differs, so the two
     * models must both stay compatible with what that endpoint returns.
     */
    @POST("b2/resto/detail-resto")
    suspend fun postDetailResto2(@Header("api-token") token: String,@Body resto: DetailRestoForm): DetailRestoResponse
    /**
     * Takes the PreferensiRestoForm used by the preferensi lists but parses into TopTierResponse
     * instead of NearRestoResponse.
     */
    @POST("b3/resto/group-resto-top-tier")
    fun postGroupRestoTopTier(@Header("api-token") token: String,@Body resto: PreferensiRestoForm): Call<TopTierResponse>
    /**
     * One of the few merchant calls that authenticates with the authorization header instead of
     * api-token.
     */
    @POST("merchant/info")
    fun postInfoResto(@Header("authorization") token: String,@Body resto: InfoRestoForm): Call<InfoRestoResponse>
    /**
     * The body is a free-form map, and its entries are serialised as given. The caller must
     * therefore spell the server's field names itself, with no typed form to catch a misspelled
     * key.
     */
    @POST("b3/resto/produk-resto")
    fun postProdukResto(@Header("api-token") token: String,@Body data: Map<String,@JvmSuppressWildcards Any>): Call<ProdukRestoResponse>
    /**
     * Suspend twin of postProdukResto, taking the same map body and returning ProdukRestoResponse
     * directly.
     */
    @POST("b3/resto/produk-resto")
    suspend fun postProdukRestoPaging(@Header("api-token") token: String,@Body data: Map<String,@JvmSuppressWildcards Any>): ProdukRestoResponse


    // varian produk b2
    @POST("b2/varian/get-varian-by-produk")
    fun postVarianByProduct(@Header("api-token") token: String,@Body form: VarianForm): Call<VarianResponse>

    /**
     * First of three bindings of u2/history-order/riwayat-pesanan. This one returns the parsed
     * body and throws on any non-2xx status.
     */
    @POST("u2/history-order/riwayat-pesanan")
    suspend fun postHistoryPagingOrder(@Header("api-token") token: String, @Body resto: OrderTrxHistoryForm): OrderTrxHistoryResponse
    /**
     * Adds page as a query parameter, so page = 2 sends riwayat-pesanan?page=2 with the form still
     * in the body. Returning Response<T> means an HTTP error does not throw. The caller reads
     * isSuccessful, code() and body(), and body() is null on an error status.
     */
    @POST("u2/history-order/riwayat-pesanan")
    suspend fun postOderPagingHistory(@Header("api-token") token: String, @Query("page") page: Int, @Body formHistory: OrderTrxHistoryForm): Response<OrderTrxHistoryResponse>
    /**
     * Call-based binding of the same history request, without a page query parameter.
     */
    @POST("u2/history-order/riwayat-pesanan")
    fun postOrderHistory(@Header("api-token") token: String, @Body form: OrderTrxHistoryForm): Call<OrderTrxHistoryResponse>
    /**
     * Active orders come back as OrderTrxResponse, a different model from the
     * OrderTrxHistoryResponse of the history calls above.
     */
    @POST("u2/history-order/pesanan-aktif")
    fun postOrderActive(@Header("api-token") token: String, @Body form: OrderTrxActiveForm): Call<OrderTrxResponse>
    /**
     * Sends HapusPesananAktifForm and reads HapusPesananAktifResponse under the u2 prefix.
     */
    @POST("u2/history-order/hapus-pesanan-aktif")
    fun postHapusPesananAktif(@Header("api-token") token: String,@Body form: HapusPesananAktifForm): Call<HapusPesananAktifResponse>
    /**
     * Sends the same form and expects the same response class as postHapusPesananAktif, but to a
     * separate path under m2/order.
     */
    @POST("m2/order/cancel-order-by-user")
    fun postCancelByUser(@Header("api-token") token: String,@Body form: HapusPesananAktifForm): Call<HapusPesananAktifResponse>
    /**
     * Sends InfoOrderHistoryForm and parses InfoOrderMultirestoResponse. The history variant below
     * takes the same form but parses a different model.
     */
    @POST("t1/info-order-food")
    fun postInfoOrderFood(@Header("api-token") token: String, @Body form: InfoOrderHistoryForm): Call<InfoOrderMultirestoResponse>
    /**
     * Same form as postInfoOrderFood, posted to the riwayat sub-path and parsed into
     * InfoOrderHistoryResponse.
     */
    @POST("t1/info-order-food/riwayat")
    fun postInfoOrderHistory(@Header("api-token") token: String,@Body form: InfoOrderHistoryForm): Call<InfoOrderHistoryResponse>

    // konten b2
    @POST("b2/kategori-menu")
    fun postCategoryMenu(@Header("api-token") token: String,@Body form: BaseForm = BaseForm()): Call<CategoryMenuResponse>

    /**
     * Posts to b2/resto/shop, the same path, form and response class as postShopPagingResto; this
     * is the Call form of that request.
     */
    @POST("b2/resto/shop")
    fun postNearMerchant(@Header("api-token") token: String,@Body resto: PromoRestoForm): Call<NearRestoResponse>
    /**
     * Suspend binding of b2/resto/terdekat; postNearResto below is the Call binding of the same
     * path with the same NearRestoForm.
     */
    @POST("b2/resto/terdekat")
    suspend fun postNearPagingResto(@Header("api-token") token: String,@Body resto: NearRestoForm): NearRestoResponse
    @POST("b2/resto/terdekat")
    fun postNearResto(@Header("api-token") token: String,@Body resto: NearRestoForm): Call<NearRestoResponse>
    /**
     * Call binding of b2/resto/preferensi; the suspend binding follows with identical form and
     * response class.
     */
    @POST("b2/resto/preferensi")
    fun postPreferensiResto(@Header("api-token") token: String,@Body resto: PreferensiRestoForm): Call<NearRestoResponse>
    @POST("b2/resto/preferensi")
    suspend fun postPreferensiPagingResto(@Header("api-token") token: String,@Body resto: PreferensiRestoForm): NearRestoResponse
    /**
     * Suspend-only list taking PreferensiRestoForm and parsing into the shared NearRestoResponse.
     */
    @POST("b2/resto/semurah-resto")
    suspend fun postSemurahRestoPaging(@Header("api-token") token: String,@Body resto: PreferensiRestoForm): NearRestoResponse

    // auto complete
    @POST("b2/place/auto-complete")
    fun postAutoComplete(@Header("api-token") token: String,@Body form: AutoCompleteForm): Call<AutoCompleteResponse>

    /**
     * Posts to the same auto-complete path as postAutoComplete just above, as a suspend function
     * that throws on failure instead of returning a Call.
     */
    @POST("b2/place/auto-complete")
    suspend fun postEatlineAutoComplete(@Header("api-token") token: String,@Body form: AutoCompleteForm): AutoCompleteResponse

    /**
     * The destination and origin variants reuse AutoCompleteForm and AutoCompleteResponse; only
     * the path differs.
     */
    @POST("b2/place/auto-complete-destination")
    fun postAutoCompleteDestination(@Header("api-token") token: String,@Body form: AutoCompleteForm): Call<AutoCompleteResponse>

    @POST("b2/place/auto-complete-origin")
    fun postAutoCompleteOrigin(@Header("api-token") token: String,@Body form: AutoCompleteForm): Call<AutoCompleteResponse>

    /**
     * Shop auto-complete uses the b3 prefix and its own AutoCompleteShopForm, but parses into the
     * same AutoCompleteResponse as the other auto-complete calls.
     */
    @POST("b3/place/auto-complete-shop")
    fun postAutoCompleteShop(@Header("api-token") token: String,@Body form: AutoCompleteShopForm): Call<AutoCompleteResponse>

    // address b2
    @POST("b2/address/list-address")
    fun postListAddress(@Header("api-token") token: String,@Body form: ListAddressForm): Call<ListAddressResponse>

    // address b3
    @POST("b3/address/list-address-by-last-order")
    fun postListAddressByLastOrder(@Header("api-token") token: String,@Body form: ListAddressByLastOrderForm): Call<ListAddressByLastOrderResponse>

    /**
     * The address writes (register, edit and delete) each have their own form but all reply with
     * BaseResponseV2.
     */
    @POST("b2/address/register")
    fun postRegisterAddress(@Header("api-token") token: String, @Body form: RegisterAddressForm): Call<BaseResponseV2>

    @POST("b2/address/edit")
    fun postEditAddress(@Header("api-token") token: String, @Body form: EditAddressForm): Call<BaseResponseV2>

    @POST("b2/address/delete")
    fun postDeleteAddress(@Header("api-token") token: String, @Body form: DeleteAddressForm): Call<BaseResponseV2>

    /**
     * Reuses AutoCompleteForm as its body, the same form class as the auto-complete calls, and
     * parses the reply into AddressByLonglatResponse.
     */
    @POST("b2/place/get-address-by-longlat")
    fun postGetAddressByLatlon(@Header("api-token") token: String, @Body form: AutoCompleteForm): Call<AddressByLonglatResponse>

    /**
     * Suspend twin of postGetAddressByLatlon, with the same path and form.
     */
    @POST("b2/place/get-address-by-longlat")
    suspend fun postEatlineGetAddressByLatlon(@Header("api-token") token: String, @Body form: AutoCompleteForm): AddressByLonglatResponse

    // banner
    @GET("user/banner")
    fun getBannerHome(@Header("Authorization") token: String,@QueryMap primary_credential: Map<String,String>): Call<BannerPromoResponse>

    /**
     * Banner calls follow the user endpoints: Authorization header plus a query map. The shop
     * banner parses into BannerShopResponse, while home and food banners share
     * BannerPromoResponse.
     */
    @GET("user/banner-shop-user")
    fun getBannerShop(@Header("Authorization") token: String,@QueryMap primary_credential: Map<String,String>): Call<BannerShopResponse>

    @GET("user/banner-food-user")
    fun getBannerFood(@Header("Authorization") token: String,@QueryMap primary_credential: Map<String,String>): Call<BannerPromoResponse>

    // order
    @POST("b5/checkout")
    fun postCheckout(@Header("api-token") token: String, @Body form: CheckoutForm): Call<CheckoutResponse>

    /**
     * CreateOrderResponse is shared with the courier, shop, ride and car create-order calls
     * further down, so a change to that model touches all of them.
     */
    @POST("u5/order-food/create-order")
    fun postCreateOrder(@Header("api-token") token: String, @Body form: CreateOrderForm): Call<CreateOrderResponse>

    // rating
    @POST("rate/{id_order}/merchant")
    fun postRatingMerchant(@Header("authorization") token: String, @Path("id_order") id_order : String, @Body form: RateMerchantForm): Call<RateMerchantItemResponse>

    /**
     * id_order is placed once in the path and URL-encoded. The reply is the plain BaseResponse
     * rather than a rating-specific model.
     */
    @POST("rate/{id_order}/driver-with-subs")
    fun postRatingDriver(@Header("authorization") token: String, @Path("id_order") id_order : String, @Body form: RateDriverForm): Call<BaseResponse>

    /**
     * Sends rating and tip together in RateDriverTipsForm to the same {id_order} scheme and parses
     * RateDriverResponse.
     */
    @POST("rate/{id_order}/rating-with-tip")
    fun postRatingTipDriver(@Header("authorization") token: String, @Path("id_order") id_order : String, @Body form: RateDriverTipsForm): Call<RateDriverResponse>

    /**
     * Tip-only call on the same path pattern, replying with BaseResponse.
     */
    @POST("rate/{id_order}/tip-driver")
    fun postTipDriver(@Header("authorization") token: String, @Path("id_order") id_order : String, @Body form: DriverTipForm): Call<BaseResponse>

    /**
     * The four rate list calls all send RateListForm and differ only in path and response class.
     */
    @POST("rate/merchant/list")
    fun postRateMerchantList(@Header("authorization") token: String, @Body form: RateListForm): Call<RateListMerchantResponse>

    @POST("rate/driver/list")
    fun postRateDriverList(@Header("authorization") token: String, @Body form: RateListForm): Call<RateListDriverResponse>

    @POST("rate/driver/all-rating")
    fun postRateDriverAllList(@Header("authorization") token: String, @Body form: RateListForm): Call<RateListAllDriverResponse>

    @POST("rate/driver/list-rating")
    fun postRateDriverListRating(@Header("authorization") token: String, @Body form: RateListForm): Call<RateListDriverRatingResponse>

    /**
     * The Int merchant id becomes a path segment, so 42 gives merchant/rating/42, and the query
     * map is appended after it.
     */
    @GET("merchant/rating/{id_merchant}")
    fun getRatingResto(@Header("authorization") token: String, @Path("id_merchant") idMerchant : Int, @QueryMap primary_credential: Map<String,String>): Call<RatingRestoResponse>

    /**
     * Suspend twin of getRatingResto, returning RatingRestoResponse directly and throwing on HTTP
     * or network failure.
     */
    @GET("merchant/rating/{id_merchant}")
    suspend fun getRatingRestoPaging(@Header("authorization") token: String, @Path("id_merchant") idMerchant : Int, @QueryMap primary_credential: Map<String,String>): RatingRestoResponse

    /**
     * Sends OrderReviewDriverForm with the api-token header and parses
     * ListRemainReviewDriverResponse.
     */
    @POST("b2/review/remaining-review-driver")
    fun postRemainReviewDriver(@Header("api-token") token: String, @Body form: OrderReviewDriverForm): Call<ListRemainReviewDriverResponse>


    // voucher
    @POST("voucher/visit")
    fun postVoucherVisit(@Header("authorization") token: String, @Body form: VoucherVisitForm): Call<VoucherVisitResponse>

    /**
     * Takes a raw map body, unlike postVoucherVisit which uses a typed form, so the caller chooses
     * the field names.
     */
    @POST("voucher/share")
    fun postVoucherShare(@Header("authorization") token: String, @Body form: Map<String,@JvmSuppressWildcards Any>): Call<VoucherShareResponse>

    /**
     * GET with a query map; the recommendation filters travel in the URL, not the body.
     */
    @GET("voucher/recomendations")
    fun getVoucherRecommendation(@Header("authorization") token: String,@QueryMap primary_credential: Map<String,String>): Call<VoucherRecommendationResponse>

    // wishlist b2
    @POST("b2/wishlist/cek-produk-wishlist")
    fun postCekProductWishlist(@Header("api-token") token: String, @Body data: Map<String,@JvmSuppressWildcards Any>): Call<CekWishlistResponse>

    /**
     * Listing parses into WishlistResponse, while set and delete below both parse into
     * WishlistResponse2.
     */
    @POST("b2/wishlist/get-list-wishlist")
    fun postListWishlist(@Header("api-token") token: String, @Body data: Map<String,@JvmSuppressWildcards Any>): Call<WishlistResponse>

    @POST("b2/wishlist/set-wishlist")
    fun postSetWishlist(@Header("api-token") token: String, @Body data: Map<String,@JvmSuppressWildcards Any>): Call<WishlistResponse2>

    @POST("b2/wishlist/delete-wishlist")
    fun postRemoveWishlist(@Header("api-token") token: String, @Body data: Map<String,@JvmSuppressWildcards Any>): Call<WishlistResponse2>


    /**
     * The province and regency lists sit under v2/user, use the Authorization header and take
     * typed forms.
     */
    @POST("v2/user/list-provinsi")
    fun postProvinceList(@Header("Authorization") token: String,@Body form: ListProvinceForm): Call<ListProvinceResponse>

    @POST("v2/user/list-kota")
    fun postRegencyList(@Header("Authorization") token: String,@Body form: ListRegencyForm): Call<ListRegencyResponse>




    // NFT
    @POST("misi/list")
    fun postMisiList(@Header("Authorization") token: String, @Body form: MisiForm): Call<MisiResponse>

    /**
     * Claim sends the same MisiForm as postMisiList above; only the path and response class
     * differ.
     */
    @POST("misi/claim-reward")
    fun postMisiClaim(@Header("Authorization") token: String, @Body form: MisiForm): Call<MisiClaimResponse>

    /**
     * The m2 claim takes NftClaimForm and returns PromoClaimResponse, while the m3 claim below
     * takes ClaimCodePromoForm and returns ClaimCodePromoResponse. The two are not
     * interchangeable.
     */
    @POST("m2/kode-promo/claim-code-promo")
    fun postClaimNFT(@Header("api-token") token: String, @Body form: NftClaimForm): Call<PromoClaimResponse>

    @POST("m3/kode-promo/claim-code-promo")
    fun postClaimPromoCode(@Header("api-token") token: String, @Body form: ClaimCodePromoForm): Call<ClaimCodePromoResponse>

    /**
     * Suspend calls that return the ranking models directly; order-based and register-based
     * rankings use separate forms and response classes.
     */
    @POST("m2/kode-promo/code-promo-order")
    suspend fun postPagingNftReffByOrder(@Header("api-token") token: String, @Body form: NftReffUserForm): NftRankByOrder

    @POST("m2/kode-promo/listing-user-downline")
    suspend fun postPagingNftReffByRegister(@Header("api-token") token: String, @Body form: NftReffUserRegForm): NftRankByRegister

    /**
     * Raw map body under m2/users-nft; the reply is parsed into NftResponseV2.
     */
    @POST("m2/users-nft/show")
    fun postNftDetail(@Header("api-token") token: String, @Body form: Map<String,@JvmSuppressWildcards Any>): Call<NftResponseV2>

    /**
     * Deletion replies with BaseResponseV2 rather than a promo-specific model.
     */
    @POST("m2/kode-promo/delete-code-promo")
    fun postDeleteNft(@Header("api-token") token: String, @Body form: NftDeleteForm): Call<BaseResponseV2>

    /**
     * Redeem and the m3 search further down both parse into ClaimCodeResponse.
     */
    @POST("m3/kode-promo/redeem-code")
    fun postClaimCode(@Header("api-token") token: String, @Body form: Map<String,@JvmSuppressWildcards Any>): Call<ClaimCodeResponse>

    /**
     * search-upline, check-joined-nft and applied-upline all take raw maps and parse into
     * StickyPromoResponse.
     */
    @POST("b1/promo-voucher/search-upline")
    fun postSearchUpline(@Header("api-token") token: String, @Body form: Map<String,@JvmSuppressWildcards Any>): Call<StickyPromoResponse>

    @POST("b1/promo-voucher/check-joined-nft")
    fun postCheckJoined(@Header("api-token") token: String, @Body form: Map<String,@JvmSuppressWildcards Any>): Call<StickyPromoResponse>

    @POST("b1/promo-voucher/applied-upline")
    fun postAppliedUpline(@Header("api-token") token: String, @Body form: Map<String,@JvmSuppressWildcards Any>): Call<StickyPromoResponse>

    /**
     * Posts a raw map to get-recomendation-promo. postRecommendedPromoListNft below posts a typed
     * NftPromoForm to get-recomendation-food.
     */
    @POST("b1/promo-voucher/get-recomendation-promo")
    fun postSearchListNFT(@Header("api-token") token: String, @Body form: Map<String,@JvmSuppressWildcards Any>): Call<NftListSearchResponse>

    @POST("b1/promo-voucher/get-recomendation-food")
    fun postRecommendedPromoListNft(@Header("api-token") token: String, @Body form: NftPromoForm): Call<NftRecommendedPromoResponse>

    /**
     * The m2 search takes a typed NftSearchForm, while the m3 search below takes a raw map and
     * returns a different model.
     */
    @POST("m2/kode-promo/search-code-promo")
    fun postSearchNFT(@Header("api-token") token: String, @Body form: NftSearchForm): Call<NftSearchResponse>

    @POST("m3/kode-promo/search")
    fun postSearchCode(@Header("api-token") token: String, @Body form: Map<String,@JvmSuppressWildcards Any>): Call<ClaimCodeResponse>

    /**
     * Both distributor-promo calls take raw maps and parse into ClaimVoucherResponse; the check
     * call uses a separate path under the same prefix.
     */
    @POST("u2/distributor-promo")
    fun postDistributorPromo(@Header("api-token") token: String, @Body form: Map<String,@JvmSuppressWildcards Any>): Call<ClaimVoucherResponse>

    @POST("u2/distributor-promo/check")
    fun postDistributorPromoCheck(@Header("api-token") token: String, @Body form: Map<String,@JvmSuppressWildcards Any>): Call<ClaimVoucherResponse>



    // LOGIN
    // user
    @POST("user/sign-in")
    fun postLogin(@Header("authorization") token: String,@Body login: LoginForm): Call<LoginResponse>

    /**
     * The v2 sign-in sends the same LoginForm and returns the same LoginResponse as postLogin.
     * Only the path and the header's letter case differ, and header names are case-insensitive in
     * HTTP.
     */
    @POST("v2/user/sign-in")
    fun postLoginV2(@Header("Authorization") token: String,@Body login: LoginForm): Call<LoginResponse>

    /**
     * Sign-out sends SignOutForm and reads only the generic BaseResponse.
     */
    @POST("user/sign-out")
    fun postLogout(@Header("authorization") token: String,@Body logout: SignOutForm): Call<BaseResponse>

    /**
     * Account deactivation replies with BaseResponse, like sign-out.
     */
    @POST("user/nonactive")
    fun postUserNonactive(@Header("Authorization") token: String,@Body form: DeleteAccountForm): Call<BaseResponse>


    /**
     * Both register versions take RegisterForm and return UserResponse; they differ only in path
     * and header case.
     */
    @POST("user/register")
    fun postRegister(@Header("authorization") token: String,@Body register: RegisterForm): Call<UserResponse>

    @POST("v2/user/register")
    fun postRegisterV2(@Header("Authorization") token: String,@Body register: RegisterForm): Call<UserResponse>


    /**
     * Profile update parses ProfileUpdateResponse, while the phone-only update below returns
     * UserResponse.
     */
    @POST("user/update")
    fun postUpdateProfile(@Header("Authorization") token: String,@Body form: ProfileUpdateForm): Call<ProfileUpdateResponse>

    @POST("user/update/part/phone")
    fun postPartPhone(@Header("Authorization") token: String,@Body form: PartPhoneForm): Call<UserResponse>

    /**
     * Sends OrderCheckForm with the authorization header and reads BaseResponse.
     */
    @POST("user/check/order")
    fun postOrderCheck(@Header("authorization") token: String,@Body form: OrderCheckForm): Call<BaseResponse>



    // SPEED CASH
    @POST("sc/activate")
    fun postActiveSc(@Header("authorization") token: String,@Body form: ActivationScForm): Call<CheckUserScResponse>

    /**
     * Activate, register and check all reply with CheckUserScResponse, each with its own form.
     */
    @POST("sc/register")
    fun postRegisterSc(@Header("authorization") token: String,@Body form: RegisterScForm): Call<CheckUserScResponse>

    @POST("sc/check")
    fun postCheckUserSc(@Header("authorization") token: String,@Body form: CheckUserScForm): Call<CheckUserScResponse>



    /**
     * No header is sent, so this endpoint receives only the DataRabbitCallback body.
     */
    @POST("callback-notif-user")
    fun postCallbackNotifUser(@Body form:DataRabbitCallback):Call<BaseResponseV2>
    // layanan survey
    @POST("survey/list")
    fun postSurveyInstallList(@Header("Authorization") token: String,@Body form: SurveyInstallListForm): Call<SurveyInstallListResponse>

    /**
     * Survey submission replies with BaseResponse, while the s1 survey submit below replies with
     * BaseResponseV2.
     */
    @POST("survey/submit")
    fun postSurveyInstallSubmit(@Header("Authorization") token: String,@Body form: SurveyInstallSubmitForm): Call<BaseResponse>

    /**
     * GET on the s1 prefix with the api-token header; the query map entries become URL parameters.
     */
    @GET("s1/survei/listing")
    fun getSurveySilentMode(@Header("api-token") token: String,@QueryMap data: Map<String,String>): Call<SurveyListingResponse>

    /**
     * Uses SurveyForm and the api-token header, unlike the survey/submit call above, which uses
     * the Authorization header.
     */
    @POST("s1/survei/submit")
    fun postSurveySilentMode(@Header("api-token") token: String,@Body form: SurveyForm): Call<BaseResponseV2>

    //otp
    @POST("otp/sms/send")
    fun postOtpSmsRequest(@Header("authorization") token: String, @Body form: OTPReqForm): Call<OTPResponse>

    /**
     * The sms, call and wa send calls share OTPReqForm and OTPResponse, so the path segment alone
     * picks the channel.
     */
    @POST("otp/call/send")
    fun postOtpCallRequest(@Header("authorization") token: String, @Body form: OTPReqForm): Call<OTPResponse>

    @POST("otp/wa/send")
    fun postOtpWaRequest(@Header("authorization") token: String, @Body form: OTPReqForm): Call<OTPResponse>

    /**
     * Checking a code returns UserResponse rather than OTPResponse. The call and wa checks below
     * follow the same shape.
     */
    @POST("otp/sms/check")
    fun postOtpSmsCheck(@Header("authorization") token: String, @Body form: OTPCheckForm): Call<UserResponse>

    @POST("otp/call/check")
    fun postOtpCallCheck(@Header("authorization") token: String, @Body form: OTPCheckForm): Call<UserResponse>

    @POST("otp/wa/check")
    fun postOtpWaCheck(@Header("authorization") token: String, @Body form: OTPCheckForm): Call<UserResponse>

    // signin otp (V2)
    @POST("v2/user/signin-otp/sms/send")
    fun postSigninOtpSmsRequest(@Header("Authorization") token: String, @Body form: OTPReqForm): Call<OTPResponse>

    /**
     * The v2 signin-otp send calls mirror the otp family with the same OTPReqForm, under the
     * Authorization header spelling.
     */
    @POST("v2/user/signin-otp/call/send")
    fun postSigninOtpCallRequest(@Header("Authorization") token: String, @Body form: OTPReqForm): Call<OTPResponse>

    @POST("v2/user/signin-otp/wa/send")
    fun postSigninOtpWaRequest(@Header("Authorization") token: String, @Body form: OTPReqForm): Call<OTPResponse>

    /**
     * The v2 check calls take OTPSigninCheckForm instead of the OTPCheckForm used by the otp
     * checks above, but still return UserResponse.
     */
    @POST("v2/user/signin-otp/sms/check")
    fun postSigninOtpSmsCheck(@Header("Authorization") token: String, @Body form: OTPSigninCheckForm): Call<UserResponse>

    @POST("v2/user/signin-otp/call/check")
    fun postSigninOtpCallCheck(@Header("Authorization") token: String, @Body form: OTPSigninCheckForm): Call<UserResponse>

    @POST("v2/user/signin-otp/wa/check")
    fun postSigninOtpWaCheck(@Header("Authorization") token: String, @Body form: OTPSigninCheckForm): Call<UserResponse>

    /**
     * Named get but sent as POST with a map body; Retrofit follows the annotation, not the method
     * name.
     */
    @POST("user/check/phone")
    fun getCheckUserPhone(@Header("authorization") token: String, @Body form: Map<String,@JvmSuppressWildcards Any>): Call<BaseResponse>

    /**
     * Same POST-with-map shape as the phone check, on the username path.
     */
    @POST("user/check/username")
    fun getCheckUsername(@Header("authorization") token: String, @Body form: Map<String,@JvmSuppressWildcards Any>): Call<BaseResponse>

    /**
     * Suspend twin of getCheckUserEmail below. It returns BaseResponse directly and throws on HTTP
     * errors.
     */
    @POST("user/check/email")
    suspend fun getCheckUserEmail2(@Header("authorization") token: String, @Body form: Map<String,@JvmSuppressWildcards Any>): BaseResponse

    @POST("user/check/email")
    fun getCheckUserEmail(@Header("authorization") token: String, @Body form: Map<String,@JvmSuppressWildcards Any>): Call<BaseResponse>


    /**
     * Posts ChatRead with the api-token header and reads BaseResponseV2.
     */
    @POST("chat-read")
    fun getReadChat(@Header("api-token") token: String,@Body form: ChatRead): Call<BaseResponseV2>


    /**
     * POST without a body, so Retrofit sends an empty body and only the api-token header
     * identifies the caller.
     */
    @POST("u7/perjalanan-kebaikan")
    fun postPerjalananKebaikan(@Header("api-token") token: String): Call<RidePerjalananKebaikanResponse>

    /**
     * Listing and variant update both reply with the full CartResponse and take raw map bodies.
     */
    @POST("b2/cart/get-list-cart")
    fun postListCart(@Header("api-token") token: String,@Body data: Map<String,@JvmSuppressWildcards Any>): Call<CartResponse>

    @POST("b2/cart/update-varian")
    fun postUpdateVarian(@Header("api-token") token: String,@Body data: Map<String,@JvmSuppressWildcards Any>): Call<CartResponse>

    /**
     * Add, edit and delete all return AddToCartResponse. Add takes CartForm, edit takes
     * CartFormV2, and delete takes a raw map.
     */
    @POST("b2/cart/add-to-cart")
    fun postAddToCart(@Header("api-token") token: String,@Body form: CartForm): Call<AddToCartResponse>

    @POST("b2/cart/edit-cart")
    fun postEditCart(@Header("api-token") token: String,@Body form: CartFormV2): Call<AddToCartResponse>

    @POST("b2/cart/delete-from-cart")
    fun postDeleteCart(@Header("api-token") token: String,@Body form: Map<String,@JvmSuppressWildcards Any>): Call<AddToCartResponse>

    /**
     * The body is Map<String, String> rather than the Map<String, Any> of the other cart calls, so
     * only string values can be sent.
     */
    @POST("b2/cart/add-to-cart-from-history")
    fun postAddToCartFromHistory(@Header("api-token") token: String,@Body form: Map<String,String>): Call<BaseResponseV2>

    /**
     * Parses into VarianEditResponse, the model used when editing a cart line's variant.
     */
    @POST("b2/cart/cart-detail-by-produk")
    fun postDetailCartByProduk(@Header("api-token") token: String,@Body form: Map<String,@JvmSuppressWildcards Any>): Call<VarianEditResponse>

    /**
     * Returns CountCartResponse from a raw map body.
     */
    @POST("b2/cart/count-list-cart")
    fun postCountListCart(@Header("api-token") token: String,@Body data: Map<String,@JvmSuppressWildcards Any>): Call<CountCartResponse>

    /**
     * The courier fare check and courier create-order below use separate forms; create-order
     * shares CreateOrderResponse with the other order types.
     */
    @POST("u5/order-kurir/cek-ongkir")
    fun postCourierCekOngkir(@Header("api-token") token: String,@Body form: CheckoutCourierForm): Call<CheckoutCourierResponse>

    @POST("u5/order-kurir/create-order")
    fun postCourierCreateOrder(@Header("api-token") token: String,@Body form: CreateOrderCourierForm): Call<CreateOrderResponse>

    /**
     * Ride-hailing info reuses InfoOrderMultirestoResponse and, in the next call,
     * InfoOrderHistoryResponse, the same classes as the food info calls, with InfoOrderForm as the
     * body.
     */
    @POST("u2/info-order")
    fun postInfoOrderRideHailing(@Header("api-token") token: String,@Body form: InfoOrderForm): Call<InfoOrderMultirestoResponse>

    @POST("u2/info-order/riwayat")
    fun postInfoHistoryRideHailing(@Header("api-token") token: String,@Body form: InfoOrderForm): Call<InfoOrderHistoryResponse>

    /**
     * Courier detail uses its own form and parses InfoOrderCourierResponse.
     */
    @POST("u5/order-kurir/detail-order")
    fun postInfoOrderCourier(@Header("api-token") token: String,@Body form: InfoOrderCourierForm): Call<InfoOrderCourierResponse>

    /**
     * Shop create-order and shop checkout below use separate forms and separate response classes.
     */
    @POST("u5/order-shop/create-order")
    fun postShopCreateOrder(@Header("api-token") token: String,@Body form: CreateOrderShopForm): Call<CreateOrderResponse>

    @POST("u5/order-shop/checkout")
    fun postCheckoutShop(@Header("api-token") token: String,@Body form: CheckoutShopForm): Call<CheckoutShopResponse>

    /**
     * Retry payment sends CreateRetryPayment and parses CreateOrderRePaymentResponse, not the
     * CreateOrderResponse of first-time creation.
     */
    @POST("u2/order-food/retry-payment")
    fun postRetryPayment(@Header("api-token") token: String,@Body form: CreateRetryPayment): Call<CreateOrderRePaymentResponse>

    /**
     * Cancel reasons come from the m2 prefix and use ReasonCancelForm.
     */
    @POST("m2/order/list-reason-cancel")
    fun postListReasonCancel(@Header("api-token") token: String,@Body form: ReasonCancelForm): Call<ReasonCancelOrderResponse>

    /**
     * Both ride create-order calls take CreateOrderRideHailingForm; only the path differs.
     */
    @POST("u5/order-ride/create-order")
    fun postCreateOrderRideHailing(@Header("api-token") token: String,@Body form: CreateOrderRideHailingForm): Call<CreateOrderResponse>

    @POST("u6/order-ride-with-pride/create-order")
    fun postCreateOrderRideSpesial(@Header("api-token") token: String,@Body form: CreateOrderRideHailingForm): Call<CreateOrderResponse>

    /**
     * Nearby-driver listing parses CreateNearByDriverResponse from a CreateNearByDriverForm body.
     */
    @POST("u5/order-ride-car/list-driver-sekitar")
    fun postNearByDriver(@Header("api-token") token: String,@Body form: CreateNearByDriverForm): Call<CreateNearByDriverResponse>

    /**
     * The ride, ride-car and car fare checks each use a distinct form and response class, so their
     * results cannot be swapped.
     */
    @POST("u5/order-ride/cek-ongkos-kirim")
    fun postCekOngkir(@Header("api-token") token: String,@Body form: RideCekOngkirForm): Call<RideCekOngkirResponse>

    @POST("u7/order-ride-car/cek-ongkos-kirim")
    fun postRideCarCekOngkir(@Header("api-token") token: String,@Body form: RideCarCekOngkirForm): Call<RideCarCekOngkirResponse>

    @POST("u5/order-car/cek-ongkir")
    fun postCarCekOngkir(@Header("api-token") token: String,@Body form: CarCekOngkirForm) : Call<CarCekOngkirResponse>

    /**
     * Car create-order returns the shared CreateOrderResponse.
     */
    @POST("u5/order-car/create-order")
    fun postCreateOrderCar(@Header("api-token") token: String,@Body form: CreateOrderCarForm) : Call<CreateOrderResponse>

    @POST("m2/order-progres/report-order-user")
    @Multipart
    fun postUploadTwibbon(
            @Header("api-token") token: String,
            @Part("id_user") idUser: RequestBody,
            @Part("id_ongkir") idOngkir: RequestBody,
            @Part("id_jenis_layanan") idJenisLayanan: RequestBody,
            @Part fileEvidence: MultipartBody.Part
    ):Call<BaseResponseV2>

    /**
     * No header is sent, so only the ChatLogin body reaches the server.
     */
    @POST("api_chat/login")
    fun postLoginChat(@Body form: ChatLogin): Call<ChatResponse>

    /**
     * GET with only a query map and no header; all input travels in the URL.
     */
    @GET("api_chat/badge/detail")
    fun getCountChat(@QueryMap primary_credential: Map<String,String>): Call<CountChatResponse>

    /**
     * Chat list and room history use the authorization header with query maps.
     */
    @GET("chat/list")
    fun getChatList(
            @Header("authorization") token: String,
            @QueryMap primary_credential:Map<String,String>):Call<ListChatResponse>

    /**
     * type fills the {type} path segment URL-encoded, and the query map is appended, giving
     * chat/room/x?k=v for type x and map {k=v}.
     */
    @GET("chat/room/{type}")
    fun getChatHistory(
            @Header("authorization") token: String,
            @Path("type") type:String,
            @QueryMap primary_credential:Map<String,String>):Call<HistoryChatResponse>

    // jogja kita
    @POST("user/validasi-user-jk")
    fun postValidasiUserJK(@Header("authorization") token: String,@Body form: ValidasiUserJkForm): Call<ValidasiUserJkResponse>

    /**
     * Separate call from postValidasiUserJK, with its own ValidatedUserJkForm and
     * ValidatedUserJkResponse on a different path.
     */
    @POST("user/validated-user-jk")
    fun postValidatedUserJK(@Header("authorization") token: String,@Body form: ValidatedUserJkForm): Call<ValidatedUserJkResponse>

}
