/*
 * ApiHelper gathers the app's backend requests, remote-config fetches and many typed reads and
 * writes of a secure key-value store. Request methods mostly follow one path: build a form around
 * getBaseForm (version, device ids, user id, city, location and FCM token, all read from the
 * store), post it through MainViewModel or ContentViewModel with tokenGlobal, observe the returned
 * LiveData on the given activity or lifecycle owner, and pass each emission to handleApiCallback
 * with a failure side and a success side. The store is the state these methods share:
 * getTokenCallback writes TOKEN_GLOBAL, which tokenGlobal reads for later requests, and the
 * location setters feed dataLocation, which getBaseForm reads. The getters read the store again on
 * every access, so the helper caches nothing itself. Remote-config fetches go through
 * FirebaseRemoteConfigViewModel, and the companion object's parsers store the raw config and hand
 * the parsed object on.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import android.content.Context
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigDetailPoin
import com.selrizo.lorneto.core.data.local.entity.CustomeCourierConfig
import com.selrizo.lorneto.core.data.local.entity.DataInfoDetailPoin
import com.selrizo.lorneto.core.data.local.entity.PaymentQRISConfig
import com.selrizo.lorneto.core.data.local.entity.ServiceFoodConfig
import com.selrizo.lorneto.core.data.local.entity.ServiceRideCarConfig
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.ui.viewmodel.LocalViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.dialogAlertButtonNoTitle
import com.selrizo.lorneto.core.data.response.lorneto.HelperRegister
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toJsonObject
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.PrefKey
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LifecycleOwner
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.CheckoutCourierForm
import com.selrizo.lorneto.core.data.form.CheckoutDestinationForm
import com.selrizo.lorneto.core.data.form.CheckoutForm
import com.selrizo.lorneto.core.data.form.CheckoutMerchantForm
import com.selrizo.lorneto.core.data.form.CreateOrderForm
import com.selrizo.lorneto.core.data.form.CreateOrderRideHailingForm
import com.selrizo.lorneto.core.data.local.entity.CourierDestination
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.local.entity.ServiceMenuConfig
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutCourierResponse
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataPesanan
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.dialogCheckAsGuest
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.utils.Transport
import androidx.lifecycle.Observer
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.form.CarCekOngkirForm
import com.selrizo.lorneto.core.data.form.CheckoutRideDestination
import com.selrizo.lorneto.core.data.form.CheckoutRideDetailOrder
import com.selrizo.lorneto.core.data.form.CheckoutShopForm
import com.selrizo.lorneto.core.data.form.DataCartShopItem
import com.selrizo.lorneto.core.data.form.DataDestinationForm
import com.selrizo.lorneto.core.data.form.RideCarCekOngkirForm
import com.selrizo.lorneto.core.data.form.RideCekOngkirForm
import com.selrizo.lorneto.core.data.response.ride.CarCekOngkirResponse
import com.selrizo.lorneto.core.data.response.ride.RideCarCekOngkirResponse
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkirResponse
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutShopResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.selrizo.lorneto.core.data.form.AutoCompleteForm
import com.selrizo.lorneto.core.data.form.AutoCompleteShopForm
import com.selrizo.lorneto.core.data.form.BaseForm
import com.selrizo.lorneto.core.data.form.CreateOrderCarForm
import com.selrizo.lorneto.core.data.form.CreateOrderCourierForm
import com.selrizo.lorneto.core.data.form.CreateOrderShopForm
import com.selrizo.lorneto.core.data.form.OauthTokenForm
import com.selrizo.lorneto.core.data.local.entity.AreaOperasionalConfig
import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.google.android.gms.maps.model.LatLng
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import com.selrizo.lorneto.core.data.form.CheckUserScForm
import com.selrizo.lorneto.core.data.form.InfoOrderHistoryForm
import com.selrizo.lorneto.core.data.local.entity.ExtraBonusPoinConfig
import com.selrizo.lorneto.core.data.response.chat.CountChatResponse
import com.selrizo.lorneto.core.data.response.content.notification.ListUmumNotification
import com.selrizo.lorneto.core.data.response.speedcash.DataCheckUserSc
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.ResponseCode
import kotlinx.coroutines.delay
import com.selrizo.lorneto.core.data.local.entity.BoardingCreatePostEntity
import com.selrizo.lorneto.core.data.local.entity.BoardingNftEntity
import com.selrizo.lorneto.core.data.local.entity.CustomeBoardingEntity
import com.selrizo.lorneto.core.data.local.entity.CustomeGoogleAccount
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.FaqEntity
import com.selrizo.lorneto.core.data.local.entity.HeadCartOrder
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.selrizo.lorneto.core.data.response.lorneto.DataCheckoutShop
import com.selrizo.lorneto.core.data.response.lorneto.DataCourierItem
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.utils.POPUP_BANNER
import com.selrizo.lorneto.core.data.form.EncryptForm
import com.selrizo.lorneto.core.data.form.InfoOrderCourierForm
import com.selrizo.lorneto.core.data.form.InfoOrderForm
import com.selrizo.lorneto.core.data.form.NftDeleteForm
import com.selrizo.lorneto.core.data.form.ProfileUpdateForm
import com.selrizo.lorneto.core.data.local.entity.BannerPopupPromoHome
import com.selrizo.lorneto.core.data.local.entity.CustomeHostConfig
import com.selrizo.lorneto.core.data.local.entity.HomeEntity
import com.selrizo.lorneto.core.data.response.DataEncryptItem
import com.selrizo.lorneto.core.data.response.content.interest.ListInterest
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderCourierResponse
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.data.form.ListAddressForm
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.data.form.OrderTrxActiveForm
import com.selrizo.lorneto.core.data.form.ReasonCancelForm
import com.selrizo.lorneto.core.data.form.SaldoHistoryForm
import com.selrizo.lorneto.core.data.local.entity.CustomeBannerItem
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigNft
import com.selrizo.lorneto.core.data.local.entity.CustomeNftFeeExpired
import com.selrizo.lorneto.core.data.local.entity.CustomeNftLinkShareMethod
import com.selrizo.lorneto.core.data.local.entity.CustomeShareAjakTeman
import com.selrizo.lorneto.core.data.local.entity.DefinisiListOtp
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataOrderTrx
import com.selrizo.lorneto.core.data.response.lorneto.ListSaldoHistory
import com.selrizo.lorneto.core.data.response.lorneto.ObjOrderIdItem
import com.selrizo.lorneto.core.data.response.lorneto.ReasonCancelOrderResponse
import com.selrizo.lorneto.core.utils.toDouble
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.form.CampaignData
import com.selrizo.lorneto.core.data.form.ChatRead
import com.selrizo.lorneto.core.data.form.InquiryPaymentListForm
import com.selrizo.lorneto.core.data.form.OrderTrxHistoryForm
import com.selrizo.lorneto.core.data.form.PaymentListAllForm
import com.selrizo.lorneto.core.data.form.RegisterForm
import com.selrizo.lorneto.core.data.local.entity.ConfigOtp
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.local.entity.PromoDetailRestoConfig
import com.selrizo.lorneto.core.data.response.lorneto.OrderDataHistory
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqPaymentListData
import com.selrizo.lorneto.core.data.form.ChatLogin
import com.selrizo.lorneto.core.data.response.lorneto.ProfileUpdateResponse
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherRecommendationResponse
import com.selrizo.lorneto.core.utils.HashUtils
import com.selrizo.lorneto.core.data.form.CashoutForm
import com.selrizo.lorneto.core.data.form.CreateRetryPayment
import com.selrizo.lorneto.core.data.form.DataRabbitCallback
import com.selrizo.lorneto.core.data.form.HapusPesananAktifForm
import com.selrizo.lorneto.core.data.form.SignOutForm
import com.selrizo.lorneto.core.data.response.nft.NftResponseV2
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderRepaymentResponse
import com.selrizo.lorneto.core.data.response.lorneto.HapusPesananAktifResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherShareData
import com.selrizo.lorneto.core.data.response.lorneto.cashout.CashoutResponse
import android.os.Handler
import android.os.Looper
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.models.BasePrimaryRequest
import com.selrizo.lorneto.utils.RegisteredFrom
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.Patterns
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import com.selrizo.lorneto.core.data.local.entity.ListUmumNotificationCount
import com.selrizo.lorneto.core.data.response.ListAddress
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * Holds only the constructor's view models, scope and context; every other property is a getter
 * that reads the store again. scope runs configStart's work, directRelogin, clearUserSession and
 * getNftPref. The request methods take their own Activity or LifecycleOwner for observing rather
 * than using context, and they cast that Activity to LifecycleOwner, so it must be one.
 */
class ApiHelper(
    val context: Context,
    val scope: CoroutineScope,
    val dataStoreViewModel: DataStoreViewModel,
    private val mainViewModel: MainViewModel,
    private val contentVM: ContentViewModel,
    private val firebaseRemoteConfigViewModel: FirebaseRemoteConfigViewModel,
    val localVM: LocalViewModel
) {
    /**
     * preferenceVM and mainVM return the same instances as dataStoreViewModel and mainViewModel,
     * so writes through either name reach the same store and the same requests.
     */
    val preferenceVM: DataStoreViewModel get() = dataStoreViewModel
    val mainVM: MainViewModel get() = mainViewModel

    /**
     * Starts the Play in-app review. Whatever happens (the request fails, the request completes,
     * the flow finishes or the flow fails), the DATA_ISREVIEW key is cleared, so dataIsReview goes
     * back to its "0" default afterwards. Several listeners clear the same key, so one call clears
     * it more than once.
     */
    fun showAppRate(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            val logRequest =
                "showAppRate1: ${task.isSuccessful} | ${task.isComplete}"
            // The review flow can only be launched with the ReviewInfo from a successful request,
            // so a failed request goes straight to the else branch and only clears the flag.
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo: ReviewInfo = task.result
                // launchReviewFlow needs the same activity that started the request. Its listeners
                // clear the flag again when the flow completes, fails or succeeds.
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                val logReview = "showAppRate3: $reviewInfo"

                flow.addOnCompleteListener { tasks ->
                    val logFlow =
                        "showAppRate4: ${tasks.isSuccessful} | ${tasks.isComplete}"

                    dataStoreViewModel.clearDataValue(PrefKey.DATA_ISREVIEW)
                }
                .addOnFailureListener {
                    dataStoreViewModel.clearDataValue(PrefKey.DATA_ISREVIEW)
                }.addOnSuccessListener {
                    dataStoreViewModel.clearDataValue(PrefKey.DATA_ISREVIEW)
                }

            } else {
                dataStoreViewModel.clearDataValue(PrefKey.DATA_ISREVIEW)
            }
        }
            .addOnFailureListener {
                dataStoreViewModel.clearDataValue(PrefKey.DATA_ISREVIEW)
            }
            .addOnSuccessListener {
                dataStoreViewModel.clearDataValue(PrefKey.DATA_ISREVIEW)
            }
    }

    /**
     * Each emission of the app-update config goes to checkMaintenance2, which shows the
     * maintenance dialog and calls callback(true) when app_maintenance is 1, and otherwise calls
     * callback(false). A later emission runs the check again and calls the callback again.
     */
    fun checkMaintenance(activity: Activity, callback: (allow: Boolean) -> Unit) {
        firebaseRemoteConfigViewModel.fetchBaseAppUpdate(ErrorDialogAction(activity)).observe(activity as LifecycleOwner) {
            checkMaintenance2(activity, callback, it)
        }
    }

    /**
     * Builds the courier price-check request from one pickup and any number of drop-offs and posts
     * it with tokenGlobal. The result reaches callback through CekOngkirResultHandler, and
     * showLoading decides whether handleApiCallback shows a loading overlay.
     */
    fun cekOngkirCourier(
        act: BaseActivity,
        showLoading: Boolean = true,
        origin: DataItemCourier,
        destin: List<DataItemCourier>,
        idKota: Int,
        namaKota: String,
        idNft: Int,
        idTrxPromo: Int,
        idJenisPembayaran: Int,
        isRedeem: Int,
        isSmartRouting: Int,
        callback: (CheckoutCourierResponse) -> Unit
    ) {
        // Numbers the drop-offs in list order, starting at 1: three recipients get
        // urutan_pengiriman 1, 2 and 3.
        var counter = 0

        // Shadows the parameter. Redeeming always sends transaction id 0, and otherwise only a
        // positive id is kept. For example, isRedeem 0 with idTrxPromo 57 sends 57, isRedeem 0
        // with -1 sends 0, and isRedeem 1 with 57 sends 0.
        val idTrxPromo = if (isRedeem == 1){
            0
        } else {
            if (idTrxPromo > 0){
                idTrxPromo
            } else {
                0
            }
        }

        val destinasi = mutableListOf<CourierDestination>()
        // Each destination gets the sender's coordinates as starting_point and its own coordinates
        // as titik_pengiriman, both joined as "lat,lng". Distance "0", travel time 0 and quantity
        // 0 are sent as fixed values, and the item description fills both deskripsi_barang and
        // jenis_barang.
        destin.forEach {
            counter++
            destinasi.add(
                CourierDestination(
                    nama_penerima = it.name,
                    no_telp = UIExtensions.normalizationPhone(it.phone),
                    titik_pengiriman = it.data_location.latitude + "," + it.data_location.longitude,
                    nama_tempat_pengiriman = it.data_location.title_address,
                    alamat_pengiriman = it.data_location.address,
                    detail_lokasi_pengiriman =  it.data_location.note_address,
                    deskripsi_barang =  it.detail_item,
                    urutan_pengiriman =  counter,
                    starting_point =  origin.data_location.latitude + "," + origin.data_location.longitude,
                    jarak_tempuh =  "0",
                    waktu_tempuh =  0,
                    jenis_barang =  it.detail_item,
                    catatan_barang =  it.driver_note,
                    qty_barang = 0,
                    place_id_destination =  it.data_location.place_id
                )
            )
        }

        // The pickup coordinates fill both origin and titik_penjemputan, and the pickup title,
        // address and note appear twice (as penjemputan fields and as lokasi fields). idNft goes
        // into id_promo and the adjusted transaction id into id_transaksi. The service type is
        // fixed to Transport.SEND.
        val params = CheckoutCourierForm(
            primary_credential = getBaseForm(act),
            origin = origin.data_location.latitude + "," + origin.data_location.longitude,
            place_id_origin =  origin.data_location.place_id,
            titik_penjemputan = origin.data_location.latitude + "," + origin.data_location.longitude,
            nama_tempat_penjemputan = origin.data_location.title_address,
            alamat_penjemputan = origin.data_location.address,
            detail_lokasi_penjemputan = origin.data_location.note_address,
            destination = destinasi,
            nama_lokasi = origin.data_location.title_address,
            alamat_lokasi = origin.data_location.address,
            detail_lokasi = origin.data_location.note_address,
            id_jenis_layanan = Transport.SEND.value,
            nama_kota = namaKota,
            id_kota = idKota,
            id_promo = idNft,
            id_transaksi = idTrxPromo,
            is_redeem = isRedeem,
            jenis_pembayaran = idJenisPembayaran,
            nama_pengirim = origin.name,
            no_hp_pengirim = UIExtensions.normalizationPhone(origin.phone),
            reff_id_user_partner = dataUser.id_user,
            is_smart_routing = isSmartRouting
        )


        // Uses tokenGlobal, not a passed token. The observer is tied to act, so responses stop
        // arriving once that activity is destroyed.
        val loading = mainViewModel.postCourierCekOngkir(tokenGlobal, params)
        loading.observe(act) {
            handleApiCallback(
                this,
                act,
                it,
                showLoading,
                CekOngkirRemoteCallback(),
                CekOngkirResultHandler(this, callback, act),
            )
        }

    }

    /**
     * Reads the HELPER_REGISTER JSON array and converts it to a list. If the store hands back an
     * empty or unparsable-to-null string, Gson yields null and the list is empty. The callback
     * receives whatever readData holds once the read call has returned.
     */
    fun getHelperRegister(
        callback: (listHelperRegister: List<HelperRegister>) -> Unit,
    ) {
        var readData: List<HelperRegister> = emptyList()
        dataStoreViewModel.getSecureDataValue(PrefKey.HELPER_REGISTER, "") {
            readData = Gson().fromJson(it, Array<HelperRegister>::class.java)?.toList() ?: emptyList()
        }

        callback.invoke(readData)
    }

    /**
     * Unlike most requests here, this one uses the caller's token and the map form of the base
     * credentials, and it always lets handleApiCallback show loading. NftDetailResponseCallback
     * passes whether the NFT is active, its id and its image URL to callback.
     */
    fun checkNftDetail(
        act: Activity,
        token: String,
        callback: (
            isActive: Boolean,
            idNft: Int,
            urlImage: String
        ) -> Unit,
    ) {
        val loading = contentVM.getGenerateNft(token, getMapBaseForm(act))
        loading.observe(act as LifecycleOwner) {
            handleApiCallback(
                this,
                act,
                it,
                true,
                NftDetailRemoteCallback(this, act),
                NftDetailResponseCallback(callback)
            )
        }
    }

    /**
     * Stores both courier sides in one call. An origin edit makes rawMulti's first item the sender
     * and keeps rawSaved as the recipients. A destination edit makes rawSaved's first item the
     * sender and rawMulti the recipients. The list whose first item is read must not be empty, or
     * indexing throws.
     */
    fun setLocationCourier2(isLocationOrigin: Boolean, rawMulti: List<DataItemCourier>, rawSaved: List<DataItemCourier>) {
        if (isLocationOrigin) {
            dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LOCATION_SENDER, rawMulti[0].toJson())
            dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LOCATION_RECIPIENT, rawSaved.toJson())
        } else {
            dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LOCATION_SENDER, rawSaved[0].toJson())
            dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LOCATION_RECIPIENT, rawMulti.toJson())
        }

    }

    /**
     * Creates a food order from the given DataPesanan: every cart id, the claimed NFT and its
     * transaction, the payment id and the device UUID. A "purchase_food" analytics event is logged
     * before the post.
     */
    fun checkCreateOrder(
        activity: Activity,
        lifecycle: LifecycleOwner,
        showLoading: Boolean,
        paymentId: Int,
        dataPesanan: DataPesanan,
        callback: (response: DataCreateOrderResponse) -> Unit,
    ) {

        val listCart = arrayListOf<Int>()

        // This debug log reads the stored cart order (dataCartOrder), not the dataPesanan
        // argument, so it may show a different NFT from the one sent.
        logError("yolo 4 ${dataCartOrder.nft.claimed_nft}")

        // Flattens the carts of every order group into one id list, in order. Duplicate ids are
        // kept.
        dataPesanan.pesanan.forEach {
            it.cart.forEach {
                listCart.add(it.id_cart)
            }
        }

        // Both NFT fields are converted with toString and a "0" fallback argument before going
        // into the form.
        val idNft = toString(dataPesanan.nft.claimed_nft.id_nft, "0")
        val idTransaksiNft = toString(dataPesanan.nft.id_transaksi_nft, "0")

        // An empty transaction-NFT string is replaced by "0" so the field is never sent empty. The
        // user id comes from the stored User, not from the argument.
        val params = CreateOrderForm(
            getBaseForm(activity),
            dataUser.id_user.toInt(),
            if (idTransaksiNft.isEmpty()) "0" else idTransaksiNft,
            idNft,
            listCart,
            paymentId,
            Device.getDeviceUUID(activity).toString()
        )

        FirebaseHelper.sendLogEventMap(activity, this, "purchase_food", Device.getDeviceInfoMap(activity))

        val loading =  mainViewModel.postCreateOrder(tokenGlobal, params)
        loading.observe(lifecycle){
            handleApiCallback(
                this,
                activity,
                it,
                showLoading,
                CreateOrderCallback(),
                CreateOrderResultHandler(callback, activity),
            )
        }

    }

    /**
     * Creates a ride-hailing order for a single fare quote: idOngkir is wrapped in a one-item
     * list. modeOrder is passed through unchanged, and a "purchase_ride" event is logged first.
     */
    fun checkCreateOrderRideHailing(
        activity: Activity,
        lifecycle: LifecycleOwner,
        showLoading: Boolean,
        paymentId: Int,
        idOngkir: Int,
        modeOrder: Int,
        callback: (response: DataCreateOrderResponse) -> Unit,
    ) {

        val params = CreateOrderRideHailingForm(
            getBaseForm(activity),
            arrayListOf(idOngkir), paymentId, dataUser.id_user.toInt(), Device.getDeviceUUID(activity).toString(),
            modeOrder
        )

        FirebaseHelper.sendLogEventMap(activity, this, "purchase_ride", Device.getDeviceInfoMap(activity))

        val loading =  mainViewModel.postCreateOrderRideHailing(tokenGlobal, params)
        loading.observe(lifecycle){
            handleApiCallback(
                this,
                activity,
                it,
                showLoading,
                RideHailingCallback(),
                RideHailingCreateOrderHandler(callback, activity),
            )
        }

    }

    /**
     * Builds the same form as checkCreateOrderRideHailing and logs the same "purchase_ride" event,
     * but posts to the special-ride endpoint and uses SpesialCallback and CreateOrderRideCallback
     * as handlers.
     */
    fun checkCreateOrderRideSpesial(
        activity: Activity,
        lifecycle: LifecycleOwner,
        showLoading: Boolean,
        paymentId: Int,
        idOngkir: Int,
        modeOrder: Int,
        callback: (response: DataCreateOrderResponse) -> Unit,
    ) {

        val params = CreateOrderRideHailingForm(
            getBaseForm(activity),
            arrayListOf(idOngkir), paymentId, dataUser.id_user.toInt(), Device.getDeviceUUID(activity).toString(),
            modeOrder
        )

        FirebaseHelper.sendLogEventMap(activity, this, "purchase_ride", Device.getDeviceInfoMap(activity))

        val loading =  mainViewModel.postCreateOrderRideSpesial(tokenGlobal, params)
        loading.observe(lifecycle){
            handleApiCallback(
                this,
                activity,
                it,
                showLoading,
                SpesialCallback(),
                CreateOrderRideCallback(callback, activity),
            )
        }

    }

    /**
     * Asks for a food checkout price for the given merchants and delivery address. failed runs
     * through OngkirFoodRemoteCallback when the request fails, and callback receives the
     * CheckoutResponse.
     */
    fun checkOngkirFood(
        activity: Activity,
        lifecycle: LifecycleOwner,
        showLoading: Boolean,
        jenisPembayaran: Int,
        jenisLayanan: Int,
        isRedeem: Int,
        orderId: Int,
        idNft: Int,
        idNftTrx: Int,
        namaKota: String,
        idKota: Int,
        idAddr: Int,
        destinAddr: ListAddressItem,
        dataIdNftVideo: List<Int>,
        dataMerchant: List<CheckoutMerchantForm>,
        suffixAnalytic: String,
        failed: () -> Unit,
        callback: (response: CheckoutResponse) -> Unit,
    ) {

        // The destination coordinates are sent as "lat,lng", together with the address title,
        // text, note and place id.
        val destination = CheckoutDestinationForm(
            koordinat = "${destinAddr.latitude},${destinAddr.longitude}",
            nama_lokasi = destinAddr.title_address,
            alamat = destinAddr.address,
            detail_lokasi = destinAddr.note_address,
            place_id_destination = destinAddr.place_id
        )

        val idNftToUse = idNftTrx.toInt(0)

        // Same rule as elsewhere: redeeming sends 0, and otherwise only a positive NFT transaction
        // id is kept. For example, idNftTrx 88 with isRedeem 0 sends 88.
        val idTransaksi = if (isRedeem == 1){
            0
        } else {
            if (idNftToUse > 0){
                idNftToUse
            } else {
                0
            }
        }

        // is_refresh is 1 only when the user is not redeeming and an NFT id is chosen. For
        // example, isRedeem 0 with idNft 12 gives 1, and isRedeem 1 with idNft 12 gives 0.
        val isRefresh = if (isRedeem == 1){
            0
        } else {
            if (idNft > 0){
                1
            } else {
                0
            }
        }


        val param = CheckoutForm(
            primary_credential = getBaseForm(activity),
            id_user = dataUser.id_user.toInt(),
            order_id = orderId,
            destination = destination,
            id_saved_location = idAddr,
            id_transaksi = idTransaksi,
            id_nft_video = dataIdNftVideo,
            is_refresh = isRefresh,
            merchant = dataMerchant,
            id_jenis_pembayaran = jenisPembayaran,
            id_jenis_layanan = jenisLayanan,
            is_redeem = isRedeem,
            id_kota = idKota,
            nama_kota = namaKota
        )

        // The event name carries the caller's suffix, so suffixAnalytic "food" logs
        // "purchase_food".
        FirebaseHelper.sendLogEventMap(
            activity,
            this,
            "purchase_$suffixAnalytic",
            Device.getDeviceInfoMap(activity)
        )

        val loading =  mainViewModel.postCheckout(tokenGlobal, param)
        loading.observe(lifecycle){
            handleApiCallback(
                this,
                activity,
                it,
                showLoading,
                OngkirFoodRemoteCallback(failed),
                OngkirFoodCheckoutCallback(this, callback, activity),
            )
        }

    }

    /**
     * Reads a URL string stored under the given key and logs it. It returns "" when the read
     * delivers nothing. The toString() result inside run is discarded; only data is returned.
     */
    fun baseUrlHelper(url: Preferences.Key<String>): String {
        val baseUrl = run {
            var data = ""
            dataStoreViewModel.getSecureDataValue(url, "") {
                data = it
            }.toString()
            data
        }
        logError("baseUrl: $baseUrl")

        return baseUrl
    }

    /**
     * Runs callback only when IS_LOGIN is "1". Anyone else gets the guest dialog instead, and
     * callback is not run.
     */
    fun checkAsGuestDialog(activity: Activity, cancelable: Boolean = true, callback: () -> Unit) = if (isLoginUser() == "1"){
        callback()
    } else dialogCheckAsGuest(activity, cancelable)

    /**
     * Loads the stored helper-register list and passes it, together with the account details, to
     * CheckUserEmailCallback, which decides the next step.
     */
    fun checkUserEmail(
        base: Activity,
        email: String,
        photo: String,
        name: String,
        uid: String,
        phone: String,
        token: String,
        registeredFrom: String
    ) {
        getHelperRegister(CheckUserEmailCallback(email, token, this, base, uid, photo, name, phone, registeredFrom))
    }

    /**
     * Fetches the full base remote config. For each emission it launches the two-argument
     * configStart in scope with that config and callback. Login flows wrap their request in this,
     * so the request runs only after (and once per) config emission.
     */
    fun configStart(
        activity: Activity,
        callback: () -> Unit
    ) {
        firebaseRemoteConfigViewModel.fetchBaseAll(
            ShowErrorDialogAction(activity)
        ).observe(activity as LifecycleOwner) { teams ->
            scope.launch {
                configStart(teams, callback)
            }
        }
    }

    /**
     * Requests a shop checkout price for the cart items and address. The loading overlay is always
     * off. failed runs through ShopOngkirFailureCallback, and callback gets the
     * CheckoutShopResponse.
     */
    fun checkOngkirShop(
        activity: Activity,
        lifecycle: LifecycleOwner,
        jenisPembayaran: Int,
        jenisLayanan: Int,
        isRedeem: Int,
        orderId: Int,
        idNft: Int,
        idNftTrx: Int,
        namaKota: String,
        idKota: Int,
        idAddr: Int,
        destinAddr: ListAddressItem,
        dataCart: List<DataCartShopItem>,
        suffixAnalytic: String,
        failed: () -> Unit,
        callback: (CheckoutShopResponse) -> Unit
    ) {
        val dataDestin =
            DataDestinationForm(
                destinAddr.address,
                destinAddr.title_address,
                "${destinAddr.latitude},${destinAddr.longitude}",
                destinAddr.note_address,
                destinAddr.place_id
            )

        val idNftToUse = idNftTrx.toInt(0)
        // is_refresh is 1 only when not redeeming and idNft is positive. For example, isRedeem 0
        // with idNft 5 gives 1.
        val isRefresh = if (!(isRedeem == 1) && idNft>0) 1 else 0

        // The inline transaction-id expression follows the same rule as the food checkout: 0 when
        // redeeming, otherwise the NFT transaction id if positive, else 0.
        val form = CheckoutShopForm(
            getBaseForm(activity), namaKota, jenisPembayaran.toInt(),
            idKota, isRedeem.toInt(), jenisLayanan.toInt(), dataDestin, dataUser.id_user.toInt(),
            isRefresh,
            if (isRedeem == 1) 0 else if (idNftToUse > 0) idNftToUse else 0,
            idAddr, orderId, dataCart.toMutableList()
        )

        // Logs "begin_checkout_" plus the suffix, while the food checkout logs "purchase_" plus
        // its suffix.
        FirebaseHelper.sendLogEventMap(activity,this, "begin_checkout_${suffixAnalytic}",
            Device.getDeviceInfoMap(activity))
        
        mainViewModel.postCheckoutShop(tokenGlobal, form).observe(lifecycle) { resource ->
            handleApiCallback(
                this,
                activity, resource, false,
                ShopOngkirFailureCallback(failed),
                ShopOngkirResponseCallback(this,
                    callback,
                    activity
                )
            )
        }
    }

    /**
     * Launches the session-clearing steps on the IO dispatcher in scope and returns without
     * waiting for them. gotoAuth is passed through to ClearUserSessionSteps.
     */
    suspend fun clearUserSession(activity: Activity,gotoAuth:Boolean) {
        scope.launch(Dispatchers.IO) {
            ClearUserSessionSteps(activity, this@ApiHelper, gotoAuth)
        }
    }

    /**
     * Requests a car fare for one origin and one destination. The destination carries the origin
     * as its starting point and order number 1, and loading is handed to OngkirOrderCarHandler.
     */
    suspend fun checkOngkirOrderCar(
        act: Activity,
        lifecycle: LifecycleOwner,
        loading: Boolean,
        origin: ListAddressItem,
        destin: ListAddressItem,
        idKota: Int,
        namaKota: String,
        idNft: Int,
        idTransaksi: Int,
        jenisPembayaran: Int,
        jenisLayanan: Int,
        isRedeem: Int,
        modeOrder: Int,
        callback: (CarCekOngkirResponse) -> Unit
    ) {
        logError(this,"CHECKOUT ${origin.title_address} __ ${destin.title_address}")

        val idNftToUse = idNft.toInt()
        val listDestName = listOf(
            CheckoutRideDestination(
                "${destin.latitude},${destin.longitude}",
                destin.title_address,
                destin.address,
                destin.note_address,
                1,
                "${origin.latitude},${origin.longitude}",
                destin.place_id
            )
        )

        // Redeeming forces transaction id 0, and a non-positive id also becomes 0.
        val transId: Int = if (isRedeem == 1) {
            0
        } else {
            if (idTransaksi > 0) idTransaksi else 0
        }

        // The refresh flag here depends on the transaction id, not on the NFT id. For example,
        // isRedeem 0 with idTransaksi 33 gives transId 33 and check 1, and with idTransaksi 0
        // gives 0 and 0.
        val check = if (isRedeem == 1) {
            0
        } else if (transId > 0) 1 else 0

        // The NFT id is sent only when not redeeming and positive. For example, isRedeem 1 with
        // idNft 9 sends 0.
        val idnft = if (isRedeem == 1) 0 else if (idNftToUse > 0) idNftToUse else 0

        val form = CarCekOngkirForm(
            getBaseForm(act),
            origin.address,
            CheckoutRideDetailOrder(dataUser.name, UIExtensions.normalizationPhone(dataUser.phone)),
            listDestName,
            origin.note_address,
            idKota,
            transId,
            idnft,
            check,
            jenisLayanan,
            jenisPembayaran,
            namaKota,
            origin.title_address,
            "${origin.latitude},${origin.longitude}",
            origin.place_id,
            dataUser.id_user.toInt(),
            isRedeem,
            modeOrder,
        )
        FirebaseHelper.sendLogEventMap(act, this,"begin_checkout_car",
            Device.getDeviceInfoMap(act))
        // The observer object receives every emission of the request's LiveData for as long as
        // lifecycle is active.
        mainViewModel.postCarCekOngkir(tokenGlobal, form).observe(
            lifecycle,
            Observer(OngkirOrderCarHandler(this, act, loading, callback))
        )
    }

    /**
     * Requests a combined ride or car fare, where idTransaksi may hold several NFT transaction
     * ids. The analytics event name and the handler both depend on jenisLayanan.
     */
    suspend fun checkOngkirRideCar(
        act: Activity,
        lifecycle: LifecycleOwner,
        origin: ListAddressItem,
        destin: ListAddressItem,
        idKota: Int,
        namaKota: String,
        idNft: Int,
        idTransaksi: List<Int>,
        jenisPembayaran: Int,
        jenisLayanan: Int,
        isRedeem: Int,
        modeOrder: Int,
        callback: (RideCarCekOngkirResponse) -> Unit
    ) {

        logError(this,"CHECKOUT ${origin.title_address} __ ${destin.title_address}")

        val listDestName = listOf(
            CheckoutRideDestination(
                "${destin.latitude},${destin.longitude}",
                destin.title_address,
                destin.address,
                destin.note_address,
                1,
                "${origin.latitude},${origin.longitude}",
                destin.place_id
            )
        )

        // First id greater than 0, or null if there is none
        val firstValidId = idTransaksi.firstOrNull { it > 0 }
        logError(this,"KKKKK1  $firstValidId")

        // 1 when a valid id was found, otherwise 0
        val check: Int? = if (firstValidId.isNotNull()) {
            firstValidId?.let { if (it > 0) 1 else 0 }
        } else 0

        // When redeeming or when no ids are given, the request always sends the two-item list [0,
        // 0]. Otherwise the list goes out exactly as passed, non-positive entries included.
        val transId: List<Int> = if (isRedeem == 1) {
            mutableListOf(0, 0)
        } else {
            if (idTransaksi.size > 0) idTransaksi else mutableListOf(0, 0)
        }

        // is_refresh follows check, which is 1 only when some id in the list is positive. For
        // example, [0, 45] gives check 1, is_refresh 1 and transId [0, 45]; [0] gives 0 and [0];
        // [] gives 0 and [0, 0].
        val isRefresh = if (isRedeem == 1) {
            0
        } else if (idTransaksi.size > 0) check.toString().toInt(0) else 0

        // The NFT id is kept only when not redeeming and positive.
        val idNftToUse = if (isRedeem == 1) 0 else if (idNft > 0) idNft else 0

        val form = RideCarCekOngkirForm(
            getBaseForm(act),
            origin.address,
            CheckoutRideDetailOrder(dataUser.name, UIExtensions.normalizationPhone(dataUser.phone)),
            listDestName,
            origin.note_address,
            idKota,
            transId,
            idNftToUse,
            isRefresh,
            modeOrder,
            isRedeem,
            jenisPembayaran,
            namaKota,
            origin.title_address,
            "${origin.latitude},${origin.longitude}",
            origin.place_id,
            dataUser.id_user.toInt()
        )
        // The three ride service types (RIDE, RIDE_SPESIAL and RIDE_PELAJAR) log
        // "begin_checkout_ride", and any other jenisLayanan logs "begin_checkout_car".
        FirebaseHelper.sendLogEventMap(act, this,"begin_checkout_${if (jenisLayanan != Transport.RIDE.value && jenisLayanan != Transport.RIDE_SPESIAL.value && jenisLayanan != Transport.RIDE_PELAJAR.value) "car" else "ride"}",
            Device.getDeviceInfoMap(act))
        mainViewModel.postRideCarCekOngkir(tokenGlobal, form).observe(
            lifecycle,
            Observer(CheckOngkirRideCarHandler(this, act, jenisLayanan, callback))
        )
    }

    /**
     * Requests a motorbike ride-hailing fare. It uses the same redeem, transaction and NFT rules
     * as checkOngkirOrderCar, but a RideCekOngkirForm with its own field order and the ride
     * cek-ongkir endpoint.
     */
    fun checkOngkirOrderRideHailing(
        act: Activity,
        lifecycle: LifecycleOwner,
        loading: Boolean,
        origin: ListAddressItem,
        destin: ListAddressItem,
        idKota: Int,
        namaKota: String,
        idNft: Int,
        idTransaksi: Int,
        jenisPembayaran: Int,
        jenisLayanan: Int,
        isRedeem: Int,
        modeOrder: Int,
        callback: (RideCekOngkirResponse) -> Unit
    ) {
        logError(this,"CHECKOUT ${origin.title_address} __ ${destin.title_address}")

        val idNftToUse = idNft.toInt()
        val listDestName = listOf(
            CheckoutRideDestination(
                "${destin.latitude},${destin.longitude}",
                destin.title_address,
                destin.address,
                destin.note_address,
                1,
                "${origin.latitude},${origin.longitude}",
                destin.place_id
            )
        )

        val transId: Int = if (isRedeem == 1) {
            0
        } else {
            if (idTransaksi > 0) idTransaksi else 0
        }

        // check is 1 only when not redeeming and transId is positive. For example, idTransaksi 20
        // with isRedeem 0 gives check 1.
        val check = if (isRedeem == 1) {
            0
        } else if (transId > 0) 1 else 0

        val idnft = if (isRedeem == 1) 0 else if (idNftToUse > 0) idNftToUse else 0

        val form = RideCekOngkirForm(
            getBaseForm(act),
            jenisLayanan,
            "${origin.latitude},${origin.longitude}",
            origin.place_id,
            origin.title_address,
            origin.address,
            origin.note_address,
            CheckoutRideDetailOrder(dataUser.name, UIExtensions.normalizationPhone(dataUser.phone)),
            listDestName,
            jenisPembayaran,
            dataUser.id_user.toInt(),
            namaKota,
            idKota,
            check,
            transId,
            idnft,
            isRedeem,
            modeOrder
        )
        FirebaseHelper.sendLogEventMap(act, this,"begin_checkout_ride",
            Device.getDeviceInfoMap(act))
        // loading decides whether handleApiCallback shows progress, and
        // RideHailingCekOngkirResultHandler passes the response to callback.
        mainViewModel.postRideCekOngkir(tokenGlobal, form).observe(lifecycle) { resource ->
            handleApiCallback(
                this,
                act, resource, loading,
                OngkirOrderCallback(),
                RideHailingCekOngkirResultHandler(this, callback, act)
            )
        }
    }

    /**
     * Creates a car order from one fare id. The form carries the payment id, user id, device UUID
     * and mode, and a "purchase_car" event is logged before the post. The loading overlay is
     * always off.
     */
    fun createOrderCar(
        activity: android.app.Activity, lifecycle: LifecycleOwner,
        paymentId: Int, idOngkir: Int, modeOrder: Int,
        callback: (data: DataCreateOrderResponse) -> Unit
    ) {
        val baseForm = getBaseForm(activity)
        val createOrderForm = CreateOrderCarForm(baseForm,
            arrayListOf(idOngkir),
            paymentId,
            dataUser.id_user.toInt(),
            Device.getDeviceUUID(activity).toString(),
            modeOrder
        )
        val firebaseParams = Device.getDeviceInfoMap(activity)

        FirebaseHelper.sendLogEventMap(activity, this, "purchase_car", firebaseParams)

        mainViewModel.postCreateOrderCar(tokenGlobal, createOrderForm).observe(lifecycle) {
            handleApiCallback(this@ApiHelper, activity, it, false, CreateOrderCarCallback(), CreateOrderCarResultHandler(callback, activity))
        }
    }

    /**
     * Creates a courier order. Unlike the other create-order forms, this one has no device UUID
     * but carries the service id, origin city and promo id. showProgressBar controls the overlay.
     */
    fun createOrderCourier(
        activity: android.app.Activity, lifecycle: LifecycleOwner, showProgressBar: Boolean,
        paymentId: Int, idOngkir: Int, idLayanan: Int, idKotaOrigin: Int, kotaOrigin: String,
        idPromo: Int, callback: (data: DataCreateOrderResponse) -> Unit
    ) {
        val baseForm = getBaseForm(activity)
        val createOrderForm = CreateOrderCourierForm(baseForm, paymentId, idLayanan, dataUser.id_user.toInt(), idKotaOrigin, idOngkir, idPromo, kotaOrigin)
        val firebaseParams = Device.getDeviceInfoMap(activity)

        FirebaseHelper.sendLogEventMap(activity, this, "purchase_courier", firebaseParams)

        mainViewModel.postCourierCreateOrder(tokenGlobal, createOrderForm).observe(lifecycle) {
            handleApiCallback(this@ApiHelper, activity, it, showProgressBar, CreateOrderCourierCallback(), CreateOrderCourierResultHandler(callback, activity))
        }
    }

    /**
     * Creates a shop order from a checkout id. The failure side reuses CreateOrderCallback from
     * the food order, and the success side is CreateOrderShopCallback.
     */
    fun createOrderShop(
        activity: android.app.Activity, lifecycle: LifecycleOwner, paymentId: Int,
        idCheckout: Int, callback: (data: DataCreateOrderResponse) -> Unit
    ) {
        val baseForm = getBaseForm(activity)
        val createOrderForm = CreateOrderShopForm(baseForm, paymentId, idCheckout, dataUser.id_user.toInt(), Device.getDeviceUUID(activity).toString())
        val firebaseParams = Device.getDeviceInfoMap(activity)

        FirebaseHelper.sendLogEventMap(activity, this, "purchase_shop", firebaseParams)

        mainViewModel.postShopCreateOrder(tokenGlobal, createOrderForm).observe(lifecycle) {
            handleApiCallback(this@ApiHelper, activity, it, false, CreateOrderCallback(), CreateOrderShopCallback(callback, activity))
        }
    }

    /**
     * Shows the message as a toast, then launches reloginCoroutine in scope. The method returns
     * before the relogin runs.
     */
    fun directRelogin(activity: android.app.Activity, message: String) {
        UIExtensions.showToast(activity, message)
        scope.launch {
            reloginCoroutine(activity, this@ApiHelper)
        }
    }

    /**
     * Reads the stored access token again on every access, and returns "" when nothing is
     * delivered.
     */
    val accessToken: String get() {
        var s: String = ""
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.ACCESS_TOKEN, "") {
            s = it
        }
        return s
    }

    /**
     * Prefixes the stored access token with "Bearer ", so an empty store yields "Bearer " with a
     * trailing space.
     */
    val accessTokenBearer: String get() {
        var s: String = ""
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.ACCESS_TOKEN, "") {
            s = it
        }
        return "Bearer $s"
    }

    /**
     * Requests a new access token with an OauthTokenForm built from the stored user, the stored
     * location, the FCM token and the given email and version. pass_code is sent empty. On
     * failure, AccessTokenRetryCallback gets every argument so it can repeat the call.
     */
    fun getAccessTokenCallback(
        activity: Activity,
        token: String,
        email: String,
        versionCode: Int,
        versionName: String,
        callback: (accessToken: String) -> Unit
    ) {
        val user = dataUser
        val oauthForm = OauthTokenForm(
            email = email, username = user.username, pass_code = "",
            phone_user = user.phone, nama = user.name,
            uuid = Device.getDeviceUUID(activity).toString(),
            version_name = versionName, version_code = versionCode, lat = dataLocation.latitude,
            long = dataLocation.longitude, fcm_token = fcmToken
        )
        contentVM.getAccessToken(token, oauthForm).observe(activity as LifecycleOwner) {
            handleApiCallback(
                this@ApiHelper,
                activity,
                it,
                false,
                AccessTokenRetryCallback(this, activity, email, versionCode, versionName, callback),
                TokenResponseCallback(this, activity, callback, oauthForm)
            )
        }
    }

    /**
     * Looks up saved addresses near latLng. The BaseForm is built here with latLng as its location
     * and the via text "Example User". The fields it does not name keep BaseForm's defaults, so
     * the stored user id and city are not filled in, unlike getBaseForm.
     */
    fun getAddrByLatLon(
        context: Activity,
        showProgressBar: Boolean,
        userId: Int,
        latLng: LatLng,
        callback: (ListAddressByLoonglatItem) -> Unit
    ) {
        val baseForm =
            BaseForm(
                "${latLng.latitude},${latLng.longitude}",
                version_name = versionName,
                version_code = versionCode,
                uuid = Device.getDeviceUUID(context).toString(),
                via = "Example User"
            )
        val autoCompleteForm = AutoCompleteForm(
            baseForm,
            userId,
            latitude = latLng.latitude.toString(),
            longitude = latLng.longitude.toString()
        )
        mainViewModel.postAddressByLonglats(tokenGlobal, autoCompleteForm).observe(context as LifecycleOwner) {
            handleApiCallback(
                this@ApiHelper,
                context,
                it,
                showProgressBar,
                ApiHelperGetLocalityLocationCallback(),
                AddrByLatLonCallback(callback)
            )
        }
    }

    /**
     * Returns the stored bonus-point amount as text, or "" when nothing is delivered.
     */
    fun getAppNominalBonusPoin(): String {
        var s = ""
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.BONUS_POIN, "") {
            s = it
        }
        return s
    }

    /**
     * Parses the stored area config into AreaOperasionalConfig, and returns an empty instance when
     * nothing is delivered.
     */
    val areaOperasional: AreaOperasionalConfig get() {
        var data = AreaOperasionalConfig()
        dataStoreViewModel.getSecureDataValue<AreaOperasionalConfig>(PrefKey.AREA_OPERASIONAL_CONFIG, "") {
            data = it
        }
        return data
    }

    /**
     * AUTH_TOKEN is the token getValidTokenCallback checks for users who are not logged in. It is
     * written by setAuthToken.
     */
    val authToken: String get() {
        var s: String = ""
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.AUTH_TOKEN, "") {
            s = it
        }
        return s
    }

    val countryCode: String get() {
        var s: String = ""
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.COUNTRY_CODE, "") {
            s = it
        }
        return s
    }

    /**
     * Destination search by address text near latLng. The origin, location and destination
     * variants differ only in the endpoint and the handler pair used.
     */
    fun getAutoCompleteDestination(
        context: Activity,
        showProgressBar: Boolean,
        userId: Int,
        alamat: String,
        latLng: LatLng,
        callback: (sendData: AutoCompleteResponse, keySearch: Int) -> Unit
    ) {
        val baseForm = getBaseForm(context)
        val autoCompleteForm = AutoCompleteForm(
            baseForm,
            userId,
            alamat,
            latLng.latitude.toString(),
            latLng.longitude.toString()
        )
        mainViewModel.postAutoCompleteDestination(tokenGlobal, autoCompleteForm).observe(context as LifecycleOwner) {
            handleApiCallback(
                this@ApiHelper,
                context,
                it,
                showProgressBar,
                AutoCompleteDestinationRemoteCallback(),
                AutoCompleteDestinationCallback(callback)
            )
        }
    }

    /**
     * General location search, built like getAutoCompleteDestination but posted to
     * postAutoComplete.
     */
    fun getAutoCompleteLocation(
        context: Activity,
        showProgressBar: Boolean,
        userId: Int,
        alamat: String,
        latLng: LatLng,
        callback: (sendData: AutoCompleteResponse, keySearch: Int) -> Unit
    ) {
        val baseForm = getBaseForm(context)
        val autoCompleteForm = AutoCompleteForm(
            baseForm,
            userId,
            alamat,
            latLng.latitude.toString(),
            latLng.longitude.toString()
        )
        mainViewModel.postAutoComplete(tokenGlobal, autoCompleteForm).observe(context as LifecycleOwner) {
            handleApiCallback(
                this@ApiHelper,
                context,
                it,
                showProgressBar,
                AutoCompleteLocationRemoteCallback(),
                AutoCompleteLocationCallback(callback)
            )
        }
    }

    /**
     * Origin search, built like getAutoCompleteDestination but posted to postAutoCompleteOrigin.
     */
    fun getAutoCompleteOrigin(
        context: Activity,
        showProgressBar: Boolean,
        userId: Int,
        alamat: String,
        latLng: LatLng,
        callback: (sendData: AutoCompleteResponse, keySearch: Int) -> Unit
    ) {
        val baseForm = getBaseForm(context)
        val autoCompleteForm = AutoCompleteForm(
            baseForm,
            userId,
            alamat,
            latLng.latitude.toString(),
            latLng.longitude.toString()
        )
        mainViewModel.postAutoCompleteOrigin(tokenGlobal, autoCompleteForm).observe(context as LifecycleOwner) {
            handleApiCallback(
                this@ApiHelper,
                context,
                it,
                showProgressBar,
                AutoCompleteOriginRemoteCallback(),
                AutoCompleteOriginCallback(callback)
            )
        }
    }

    /**
     * Searches shops by name near latLng with an AutoCompleteShopForm. The callback receives the
     * response and a search key.
     */
    fun getAutoCompleteShop(
        context: Activity,
        showProgressBar: Boolean,
        userId: Int,
        nama: String,
        latLng: LatLng,
        callback: (sendData: AutoCompleteResponse, keySearch: Int) -> Unit
    ) {
        val baseForm = getBaseForm(context)
        val shopForm = AutoCompleteShopForm(
            baseForm,
            userId,
            nama,
            latLng.latitude.toString(),
            latLng.longitude.toString()
        )
        mainViewModel.postAutoCompleteShop(tokenGlobal, shopForm).observe(context as LifecycleOwner) {
            handleApiCallback(
                this@ApiHelper,
                context,
                it,
                showProgressBar,
                AutoCompleteShopRemoteCallback(),
                AutoCompleteShopCallback(callback)
            )
        }
    }

    // ==========================================
    // ANCHOR : Base Form || Post
    // ==========================================

    fun getBaseForm(act: Context): BaseForm {
        // Reads the stored location once, so that id_kota and the "lat,lng" location come from the
        // same read. A fresh BaseForm is built on every call.
        val dataLocation = this.dataLocation
        val uuid = Device.getDeviceUUID(act).toString()
        // The string template turns a null ANDROID_ID into the text "null" instead of passing
        // null.
        val deviceid = "${Settings.Secure.getString(act.contentResolver, Settings.Secure.ANDROID_ID)}"
        return BaseForm().apply {
            // The version values are the stored strings. via is not set here, so it keeps
            // BaseForm's default, which getMapBaseForm then sends.
            version_name = versionName
            version_code = versionCode
            // Users with an empty id (guests or an empty store) are sent as id 0.
            id_user =
                if (isNotNull(dataUser) && dataUser.id_user.isNotEmpty()) {
                    dataUser.id_user.toInt().toInt(0)
                } else {
                    0
                }
            this.uuid = uuid
            id_kota = dataLocation.id_kota
            location = "${dataLocation.latitude},${dataLocation.longitude}"
            device_id = deviceid
            fcm_token = fcmToken
        }
    }

    // ==========================================
    // ANCHOR : Get Base URl Chat
    // ==========================================

    val baseUrlChat: String get() {
        var baseUrllChat = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.BASE_URL_ACI_CHAT, "") { value: String ->
            baseUrllChat = value
        }
        return baseUrllChat
    }

    // ==========================================
    // ANCHOR : Get Base URl Referral
    // ==========================================

    fun getBaseUrlReferal(activity: Activity): String {
        var baseUrlReferal = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.BASE_URL_ACI_REFERAL, "") { value: String ->
            baseUrlReferal = value
        }
        return baseUrlReferal
    }

    // ==========================================
    // ANCHOR : Get Bonus Point
    // ==========================================
    fun getBonusPoinConfig(): ExtraBonusPoinConfig {

        var getBonusPoin = ExtraBonusPoinConfig()
        dataStoreViewModel.getSecureDataValue<ExtraBonusPoinConfig>(PrefKey.EXTRA_BONUS_POIN_CONFIG, "") { value: ExtraBonusPoinConfig ->
            getBonusPoin = value
        }
        return getBonusPoin
    }

    // ==========================================
    // ANCHOR : Get Check Info Order
    // ==========================================
    fun getCheckInfoOrder(
        activity: Activity, lifecycle: LifecycleOwner, orderId: Int, callFailed: () -> Unit,
        callback: (InfoOrderMultirestoResponse) -> Unit,
    ) {
        // The order-info request carries the stored user id, the given order id, a fixed 0 and the
        // stored "lat,lng". callFailed runs on error, and callback gets the whole response on
        // success.
        val baseForm = getBaseForm(activity)
        val data = InfoOrderHistoryForm(
            baseForm, dataUser.id_user.toInt(), orderId.toInt(), 0,
            "${dataLocation.latitude},${dataLocation.longitude}"
        )
        mainViewModel.postInfoOrderFood(tokenGlobal, data).observe(lifecycle) { resource ->
            handleApiCallback(activity, resource, false,
                onError = {
                    callFailed.invoke()
                },
                onSuccess = { state ->
                    callback.invoke(state)
                })
        }

    }

    // ==========================================
    // ANCHOR : Get Check User SpeedCash
    // ==========================================
    fun getCheckUserSc(
        token: String,
        act: Activity,
        lifecycle: LifecycleOwner,
        noHp: String,
        callback: (DataCheckUserSc) -> Unit
    ) {
        // ==== Normalization
        val phone = UIExtensions.normalizationPhonePrefix62(noHp)
        // The phone is normalized to the 62 prefix before sending. The same normalized value is
        // reused on every retry, so it is not normalized twice.
        val data = CheckUserScForm(getBaseForm(act), phone.toString(), dataUser.id_user)
        // Observes on act, not on the lifecycle argument. An error with an empty or missing rd
        // shows nothing and calls nothing.
        mainViewModel.postCheckUserSc(token, data).observe(act as LifecycleOwner) { resource ->
            handleApiCallback(
                act,
                resource,
                false,
                onError = { state ->
                    val callRegisterSC = {
                        getCheckUserSc(tokenGlobal, act, lifecycle, phone, callback)
                    }
                    if (state != null && state.rd.isNotEmpty()) {
                            // A "user not available" code offers a two-button dialog, and only the
                            // activate button calls the check again (with tokenGlobal). Dismissing
                            // or cancelling just closes the dialog.
                            if (state?.rc == ResponseCode().user_not_available) {
                                dialogAlertButtonNoTitle(
                                    act, R.drawable.ic_ilus_general_warning, state.rd, "",
                                    "Aktifkan Sekarang", "Gagal", true,
                                    callbackCek = { it.dismiss(); callRegisterSC() },
                                    callback = { it.dismiss() },
                                    cancelCallback = { it.dismiss() }
                                )
                            } else {
                                // Any other error code with a message offers a single retry
                                // button, which repeats the check with tokenGlobal and adds
                                // another observer.
                                dialogAlertOneButton(act, R.drawable.ic_ilus_general_warning, state.rd, "", "Coba Lagi") {
                                    it.dismiss()
                                    getCheckUserSc(tokenGlobal, act, lifecycle, phone, callback)
                                }
                        }
                    }

                },
                onSuccess = { state ->
                    callback.invoke(state.data)
                }
            )
        }

    }

    // ==========================================
    // ANCHOR : Getting Config Courier
    // ==========================================
    fun getConfigCourier(activity: Activity, callback: (CustomeCourierConfig) -> Unit) {
        // parseCourierConfig stores the raw config under COURIER_CONFIG and hands the parsed
        // object to callback, for every emission.
        firebaseRemoteConfigViewModel.fetchCourierConfig(ShowErrorDialog(activity)).observe(activity as LifecycleOwner) { parseCourierConfig(this@ApiHelper,callback,it)
        } }

    // ==========================================
    // ANCHOR : Getting Config Detail Poin
    // ==========================================
    fun getConfigDetailPoin(activity: Activity,callback: (CustomeConfigDetailPoin)-> Unit){
        // parseDetailPoinConfig is the only config parser here with a try/catch: a parse failure
        // hands callback a fallback built from the activity's resources, and that fallback is not
        // stored.
        firebaseRemoteConfigViewModel.fetchDetailPoinConfig(ShowErrorDialog(activity)).observe(activity as LifecycleOwner){state -> parseDetailPoinConfig(this@ApiHelper,callback,activity,state)
        }

    }

    // ==========================================
    // ANCHOR : Getting Food Config
    // ==========================================
    fun getConfigFood(act: Activity, callback: (ServiceFoodConfig)-> Unit){
        // parseFoodConfig stores the raw JSON under FOOD_CONFIG before passing the parsed object
        // on.
        firebaseRemoteConfigViewModel.fetchFoodConfig(ShowErrorDialog(act)).observe(act as LifecycleOwner){
                state -> parseFoodConfig(this@ApiHelper,callback,state)
        }

    }

    // ==========================================
    // ANCHOR : Getting QRIS Config
    // ==========================================
    fun getConfigQRIS(activity: Activity, callback: (PaymentQRISConfig)-> Unit){
        // The QRIS config is parsed and passed on, but unlike the other service configs it is not
        // written to the store.
        firebaseRemoteConfigViewModel.fetchQRISConfig(ShowErrorDialog(activity)).observe(activity as LifecycleOwner){
                state -> parseQrisConfig(callback,state)
        }

    }

    // ==========================================
    // ANCHOR : Getting ride car Config
    // ==========================================
    fun getConfigRideCar(act: Activity, callback: (ServiceRideCarConfig)-> Unit){
        // parseRideCarConfig stores the raw config under RIDE_CAR_CONFIG and passes the parsed
        // object on.
        firebaseRemoteConfigViewModel.fetchRideCarConfig(ShowErrorDialog(act)).observe(act as LifecycleOwner){
                state -> parseRideCarConfig(this@ApiHelper,callback,state)
        }

    }

    // ==========================================
    // ANCHOR : Getting Config Shop
    // ==========================================
    fun getConfigShop(act: Activity, callback: (ServiceMenuConfig)-> Unit){
        // onConfigShopResult stores the raw config under SHOP_CONFIG and passes the parsed
        // ServiceMenuConfig on.
        firebaseRemoteConfigViewModel.fetchShopConfig(ShowErrorDialog(act)).observe(act as LifecycleOwner){state ->  onConfigShopResult(this@ApiHelper,callback,state)

        }

    }

    // ==========================================
    // ANCHOR : Getting Count Chating
    // ==========================================
    fun getCountChatting(
        act: Activity,
        userPhone: String,
        driverPhone: String,
        callbcak: (CountChatResponse) -> Unit
    ) {
        // The chat count is fetched by the two phone numbers and the map base form, with no token.
        // Errors are ignored, so callbcak runs only on success.
        val getBaseForm = getMapBaseForm(act)
        mainViewModel.getCountChat(userPhone, driverPhone, getBaseForm)
            .observe(act as LifecycleOwner) { resource ->
                handleApiCallback(act, resource, false, onError = {}, onSuccess = { success ->
                    callbcak.invoke(success)
                })
            }

    }

    // ==========================================
    // ANCHOR : Getting Cart
    // ==========================================

    fun getCountListCart(activity: Activity, callback: (Int, Int) -> Unit) {
        // Only logged-in users query the server. Everyone else gets (0, 0) at once, with no
        // request. On success the callback receives the item count and the total item price, in
        // that order.
        if (isLoginUser() == "1") {
            mainViewModel.postCountListCart(
                activity,
                tokenGlobal,
                dataUser.id_user.toInt(),
                dataLocation
            ).observe(activity as LifecycleOwner) { resource ->
                handleApiCallback(activity, resource, false,
                    onError = { },
                    onSuccess = { state ->
                        callback.invoke(state.data.jumlah_item, state.data.total_harga_item)
                    })
            }

        } else {
            callback.invoke(0, 0)
        }
    }

    // ==========================================
    // ANCHOR : Getting Notification
    // ==========================================
    fun getCountListNotification(
        activity: Activity,
        context: LifecycleOwner,
        token: String,
        callback: () -> Unit
    ) {
        // Does two things for logged-in users: it refreshes the social notification count through
        // LiveData, and it fetches up to 100 general notifications from offset 0 in a coroutine.
        // Guests get nothing, and callback never runs for them.
        if (isLoginUser() == "1") {
            contentVM.fetchSocialNotificationCount(token, getMapBaseForm(activity))
                .observe(context) { resource ->

                    handleApiCallback(
                        activity,
                        resource,
                        false,
                        onError = { state ->
                            if (state?.rc == RC().UNAUTHORIZED) {
                                // An unauthorized social-count response only refreshes the access
                                // token. The social count is not fetched again here.
                                getAccessTokenCallback(activity, authToken, dataUser.email, versionCode.toInt(), versionName) {}
                            }

                        },
                        onSuccess = { state ->
                            CountListNotificationCallback(this@ApiHelper).updateSocialNotificationCount(state, RC().SUCCESS)
                        })

                }
            context.lifecycleScope.launch {
                try {
                    val response = contentVM.fetchUmumNotification(
                        token,
                        100,
                        0,
                        getMapBaseForm(activity)
                    )
                    // After a token refresh, the recursive call loads with the new token and an
                    // empty callback, while this call still goes on to the delayed count below and
                    // runs the caller's callback.
                    if (response.rc == RC().UNAUTHORIZED) {
                        // Refresh the token, then load the notifications again with it
                        getAccessTokenCallback(
                            activity,
                            authToken,
                            dataUser.email,
                            versionCode.toInt(),
                            versionName
                        ) { newToken ->
                            getCountListNotification(activity, context, newToken) {}
                        }
                    } else if (response.rc == RC().SUCCESS) {
                        // New notifications are stored through compareListNotification, which
                        // itself waits 2000 ms before counting. A non-empty list therefore delays
                        // the callback by about 2.5 seconds in total.
                        if (response.data.list_notif.isNotEmpty()) {
                            compareListNotification(response.data.list_notif as MutableList<ListUmumNotification>)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An exception lands here and the callback runs once here; the delayed
                    // count below is skipped.
                    getCountNotification(activity) {
                        callback.invoke()
                    }
                    return@launch
                }
                // The 500 ms pause comes after any storing has finished, so the counters read
                // below reflect this run's inserts.
                delay(500)
                getCountNotification(activity) {
                    callback.invoke()
                }
            }
        }
    }

    /**
     * Adds the social counter to the general counter. For example, 3 social and 5 general give 8.
     * The context argument is not used.
     */
    fun getCountNotification(context: Context, callback: (Int) -> Unit) {
        getCounterNotificationSocial { value ->
            getCounterNotification { count ->
                callback.invoke((value ?: 0) + (count ?: 0))
            }
        }

    }

    /**
     * The default is given as the text "0" but read as an Int. callback runs with the value
     * counter holds after the read call returns.
     */
    fun getCounterActiveOrder(callback: (Int) -> Unit) {
        var counter = 0
        dataStoreViewModel.getSecureDataValue(PrefKey.COUNTER_ACTIVE_ORDER, "0") { value: Int ->
            counter = value
        }
        callback.invoke(counter)

    }

    /**
     * Reads COUNTER_NOTIFICATION, the general count that getCountNotification adds to the social
     * one.
     */
    fun getCounterNotification(callback: (Int) -> Unit) {
        var counter = 0
        dataStoreViewModel.getSecureDataValue<Int>(PrefKey.COUNTER_NOTIFICATION, "0") { counter = it }
        callback(counter)
    }

    /**
     * Reads COUNTER_NOTIFICATION_SOCIAL, the social half of the notification total.
     */
    fun getCounterNotificationSocial(callback: (Int) -> Unit) {
        var counter = 0
        dataStoreViewModel.getSecureDataValue<Int>(PrefKey.COUNTER_NOTIFICATION_SOCIAL, "0") { counter = it }
        callback(counter)
    }

    /**
     * Reads the same DATA_CEK_ONGKIR key as dataCekOngkir, but parses it as a courier item, so
     * which getter fits depends on what was last stored there.
     */
    val courierCekOngkir: DataCourierItem get() {
        var data = DataCourierItem()
        dataStoreViewModel.getSecureDataValue<DataCourierItem>(PrefKey.DATA_CEK_ONGKIR, "") { data = it }
        return data
    }

    /**
     * The three-string overload: parseCsLiveContact passes the CS phone, the live-chat value and
     * the cash-out contact from app_cs_live. Parse errors go to Crashlytics, and then the callback
     * is not called.
     */
    fun getCustomerSupport(activity: Activity, callback: (String, String, String) -> Unit) {
        firebaseRemoteConfigViewModel.fetchBaseAppUpdate(ShowErrorDialogAction2(activity))
            .observe(activity as LifecycleOwner) {
                parseCsLiveContact(callback, it)
            }
    }

    /**
     * Returns the stored create-post boarding pages, or an empty list when nothing is delivered.
     */
    fun getDataBoardingCreatePostList(): List<BoardingCreatePostEntity> {
        var data: List<BoardingCreatePostEntity> = emptyList()
        dataStoreViewModel.getSecureDataValue<List<BoardingCreatePostEntity>>(PrefKey.BOARDING_ACI_CREATE_POST, "") {
            data = it
        }
        return data
    }

    val dataBoardingList: List<CustomeBoardingEntity> get() {
        var data: List<CustomeBoardingEntity> = emptyList()
        dataStoreViewModel.getSecureDataValue<List<CustomeBoardingEntity>>(PrefKey.BOARDING_ACI, "") { data = it }
        return data
    }

    fun getDataBoardingNftList(): BoardingNftEntity {
        var data = BoardingNftEntity()
        dataStoreViewModel.getSecureDataValue<BoardingNftEntity>(PrefKey.BOARDING_ACI_NFT, "") { data = it }
        return data
    }

    /**
     * The stored food cart order. checkCreateOrder logs its claimed NFT, while the order itself
     * uses the DataPesanan argument.
     */
    val dataCartOrder: DataPesanan get() {
        var data = DataPesanan()
        dataStoreViewModel.getSecureDataValue<DataPesanan>(PrefKey.DATA_CART_ORDER, "") { data = it }
        return data
    }

    val dataCartShopOrder: DataCheckoutShop get() {
        var data = DataCheckoutShop()
        dataStoreViewModel.getSecureDataValue<DataCheckoutShop>(PrefKey.DATA_CART_SHOP_ORDER, "") { data = it }
        return data
    }

    /**
     * Parses DATA_CEK_ONGKIR as a ride fare. courierCekOngkir reads the same key as a courier
     * item.
     */
    val dataCekOngkir: RideCekOngkir get() {
        var data = RideCekOngkir()
        dataStoreViewModel.getSecureDataValue<RideCekOngkir>(PrefKey.DATA_CEK_ONGKIR, "") { data = it }
        return data
    }

    /**
     * Returns the stored list of payment deep-link strings, or an empty mutable list.
     */
    fun getDataDeepLinkApp(): MutableList<String> {
        var data: MutableList<String> = mutableListOf()
        dataStoreViewModel.getSecureDataValue<MutableList<String>>(PrefKey.DATA_DEEPLINK_PAYMENT_APP, "") {
            data = it
        }
        return data
    }

    val dataFaqOrder: MutableList<FaqEntity> get() {
        var data: MutableList<FaqEntity> = mutableListOf()
        dataStoreViewModel.getSecureDataValue<MutableList<FaqEntity>>(PrefKey.FAQ_ORDER, "") { data = it }
        return data
    }

    val dataGoogleUser: CustomeGoogleAccount get() {
        var data = CustomeGoogleAccount()
        dataStoreViewModel.getSecureDataValue<CustomeGoogleAccount>(PrefKey.DATA_USER_GOOGLE_LOGIN, "") {
            data = it
        }
        return data
    }

    val dataHomePopupPromo: MutableList<POPUP_BANNER> get() {
        var data: MutableList<POPUP_BANNER> = mutableListOf()
        dataStoreViewModel.getSecureDataValue<MutableList<POPUP_BANNER>>(PrefKey.DATA_HOME_POPUP_PROMO, "") {
            data = it
        }
        return data
    }

    /**
     * DATA_LAYANAN is written as text by setDataIDLayanan and read back here as an Int, with the
     * default "0".
     */
    val dataIDLayanan: Int get() {
        var id = 0
        dataStoreViewModel.getSecureDataValue<Int>(PrefKey.DATA_LAYANAN, "0") { id = it }
        return id
    }

    val dataIDPayment: CustomePaymentEntity get() {
        var data = CustomePaymentEntity()
        dataStoreViewModel.getSecureDataValue<CustomePaymentEntity>(PrefKey.DATA_PAYMENT, "") { data = it }
        return data
    }

    val dataIDPaymentList: MutableList<CustomePaymentEntity> get() {
        var data: MutableList<CustomePaymentEntity> = mutableListOf()
        dataStoreViewModel.getSecureDataValue<MutableList<CustomePaymentEntity>>(PrefKey.DATA_PAYMENT_LIST, "") {
            data = it
        }
        return data
    }

    /**
     * "0" is the default, and showAppRate clears the key, which brings it back to "0".
     */
    val dataIsReview: String get() {
        var data = "0"
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.DATA_ISREVIEW, "0") { data = it }
        return data
    }

    val dataListCartOrder: MutableList<HeadCartOrder> get() {
        var data: MutableList<HeadCartOrder> = mutableListOf()
        dataStoreViewModel.getSecureDataValue<MutableList<HeadCartOrder>>(PrefKey.DATA_LIST_CART_ORDER, "") {
            data = it
        }
        return data
    }

    val dataListNftVideo: String get() {
        var data = ""
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.DATA_ID_NFT_VIDEO, "") { data = it }
        return data
    }

    /**
     * The current location. getBaseForm reads it for id_kota and "lat,lng", and
     * setLocationRideFood and setLocationData write it.
     */
    val dataLocation: ListAddressItem get() {
        var data = ListAddressItem()
        dataStoreViewModel.getSecureDataValue<ListAddressItem>(PrefKey.LOCATION, "") { data = it }
        return data
    }

    val dataLocationDestin: ListAddressItem get() {
        var data = ListAddressItem()
        dataStoreViewModel.getSecureDataValue<ListAddressItem>(PrefKey.DATA_LOCATION_DESTINATION, "") {
            data = it
        }
        return data
    }

    val dataLocationItemList: MutableList<DataCartShopItem> get() {
        var data: MutableList<DataCartShopItem> = mutableListOf()
        dataStoreViewModel.getSecureDataValue<MutableList<DataCartShopItem>>(
            PrefKey.DATA_LOCATION_ITEM_LIST_SHOP, ""
        ) { data = it }
        return data
    }

    /**
     * The ride origin written by setLocationRide and setLocationRideFood. removeLocationRide
     * clears it.
     */
    val dataLocationOrigin: ListAddressItem get() {
        var data = ListAddressItem()
        dataStoreViewModel.getSecureDataValue<ListAddressItem>(PrefKey.DATA_LOCATION_ORIGIN, "") { data = it }
        return data
    }

    /**
     * Kept as one "lat,lng" text with the default "0,0". locationPeriodic splits it into a LatLng.
     */
    val dataLocationPeriodic: String get() {
        var data = "0,0"
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.LOCATION_PERIODIC, "0,0") { data = it }
        return data
    }

    /**
     * The courier recipients, written as a JSON list by the setLocationCourier methods and copied
     * by listAddRecipientCourier.
     */
    val dataLocationRecipient: MutableList<DataItemCourier> get() {
        var data: MutableList<DataItemCourier> = mutableListOf()
        dataStoreViewModel.getSecureDataValue<MutableList<DataItemCourier>>(PrefKey.DATA_LOCATION_RECIPIENT, "") {
            data = it
        }
        return data
    }

    val dataLocationRoute: List<RutePerjalananItem> get() {
        var data: List<RutePerjalananItem> = emptyList()
        dataStoreViewModel.getSecureDataValue<List<RutePerjalananItem>>(PrefKey.DATA_LOCATION_ROUTE, "") {
            data = it
        }
        return data
    }

    /**
     * The single courier sender, always stored from the first item of a list.
     */
    val dataLocationSender: DataItemCourier get() {
        var data = DataItemCourier()
        dataStoreViewModel.getSecureDataValue<DataItemCourier>(PrefKey.DATA_LOCATION_SENDER, "") { data = it }
        return data
    }

    /**
     * LOCATION_TEMP holds the location that was current before the last setLocationData or
     * setLocationRideFood call.
     */
    val dataLocationTemp: ListAddressItem get() {
        var data = ListAddressItem()
        dataStoreViewModel.getSecureDataValue<ListAddressItem>(PrefKey.LOCATION_TEMP, "") { data = it }
        return data
    }

    val dataOrderReceiver: String get() {
        var data = ""
        dataStoreViewModel.getSecureDataValue<String>(PrefKey.DATA_ORDER_PERIODIC, "") { data = it }
        return data
    }

    fun getLinkReferral(
        activity: Activity,
        nftCode: String,
        callback: (String, String) -> Unit,
    ) {
        // Fetches the NFT config, then the user's NFT detail, and ignores both results. The link
        // is built only after both succeed, from the referral base URL, "share/user-nft/" and
        // nftCode. For example, a base ending in "/" and code "AB12" give that base plus
        // "share/user-nft/AB12".
        getNftConfig(activity) { _ ->
            postNftDetail(activity, dataUser.id_user.toInt()) { _ ->
                val linkShare = "${getBaseUrlReferal(activity)}share/user-nft/$nftCode"
                // The NFT config holds no referral text per pack, so the text is empty.
                callback(linkShare, "")
            }
        }
    }

    /**
     * The phone-login account that setDataLoginAccount stores for RegisteredFrom.PHONE. The value
     * is taken from the lambda receiver (this), not from a parameter.
     */
    val dataPhoneLoginUser: CustomeGoogleAccount get() {
        var customeGoogleAccount = CustomeGoogleAccount()
        dataStoreViewModel.getSecureDataValue<CustomeGoogleAccount>(PrefKey.DATA_USER_PHONE_LOGIN, "") {
            customeGoogleAccount = this
        }
        return customeGoogleAccount
    }

    val dataUser: User get() {
        // Every call reads the store again. Methods that call dataUser twice, such as
        // getEncryptPayment, do two separate reads.
        var user = User()
        // An empty store leaves the fresh User(), so id_user is empty and getBaseForm sends id 0.
        dataStoreViewModel.getSecureDataValue<User>(PrefKey.USER, "") {
            user = this
        }
        return user
    }

    /**
     * The store default is "0", but the local starts at "". The result is whichever the read
     * delivers.
     */
    fun getFCMNeedUpdate(): String {
        var data = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.FCM_NEED_UPDATE, "0") {
            data = this
        }
        return data
    }

    /**
     * Holds "1" after setIsCheckLocation saw the location permission granted, and the "0" default
     * after it was cleared.
     */
    val isCheckLocation: String get() {
        var data = "0"
        dataStoreViewModel.getSecureDataValue(PrefKey.DATA_ISCHECKLOCATION, "0") {
            data = this
        }
        return data
    }

    fun getIsUserActivation(): String {
        var data = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.IS_USER_ACTIVATION, "") {
            data = this
        }
        return data
    }

    /**
     * Reads the host config stored under BASE_HOST_CONFIG, and returns an empty CustomeHostConfig
     * when nothing is delivered.
     */
    val hostRabbitConfig: CustomeHostConfig get() {
        var data = CustomeHostConfig()
        dataStoreViewModel.getSecureDataValue<CustomeHostConfig>(PrefKey.BASE_HOST_CONFIG, "") {
            data = this
        }
        return data
    }

    /**
     * Defaults to "1", unlike most flags here, which default to "0" or "".
     */
    fun getIsBoardingCreatePost(): String {
        var data = "1"
        dataStoreViewModel.getSecureDataValue(PrefKey.IS_BOARDING_ACI_CREATE_POST, "1") {
            data = this
        }
        return data
    }

    fun getIsSubscribeRide(): String {
        var data = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.IS_SUBSCRIBE_RIDE, "") {
            data = this
        }
        return data
    }

    fun getHomePopupPromoConfig(): BannerPopupPromoHome {
        var data = BannerPopupPromoHome()
        dataStoreViewModel.getSecureDataValue<BannerPopupPromoHome>(PrefKey.HOME_POPUP_PROMO_CONFIG, "") {
            data = this
        }
        return data
    }

    /**
     * The FCM token goes into getBaseForm, the OAuth form, the login and sign-out forms, and
     * (hashed with SHA-1) the chat login.
     */
    val fcmToken: String get() {
        var data = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.FCM_TOKEN, "") {
            data = this
        }
        return data
    }

    val homeConfig: HomeEntity get() {
        var data = HomeEntity()
        dataStoreViewModel.getSecureDataValue<HomeEntity>(PrefKey.HOME_CONFIG, "") {
            data = this
        }
        return data
    }

    val formUpdateProfile: ProfileUpdateForm get() {
        var data = ProfileUpdateForm()
        dataStoreViewModel.getSecureDataValue<ProfileUpdateForm>(PrefKey.DATA_FORM_PROFILE, "") {
            data = this
        }
        return data
    }

    val interestList: List<ListInterest> get() {
        var data: List<ListInterest> = listOf()
        dataStoreViewModel.getSecureDataValue<List<ListInterest>>(PrefKey.INTEREST, "") {
            data = this
        }
        return data
    }

    /**
     * Deletes a used NFT for a cart, fare or checkout, identified by the given ids and service.
     * showError controls the overlay. Failure is ignored, and callback runs only on success.
     */
    fun getDeleteNft(
        act: Activity,
        showError: Boolean,
        cartList: List<Int>,
        idTransaksi: Int,
        idOngkir: Int,
        idCheckout: Int,
        idJenisLayanan: Int,
        callback: () -> Unit,
    ) {
        val bodyCheckSubsNew =
            NftDeleteForm(
                getBaseForm(act),
                idTransaksi,
                cartList,
                idJenisLayanan,
                idOngkir,
                idCheckout
            )
        val data = mainViewModel.postDeleteNft(tokenGlobal, bodyCheckSubsNew)
        data.observe(act as LifecycleOwner) { resource ->
            handleApiCallback(
                this@ApiHelper,
                act,
                resource!!,
                showError,
                {},
                {
                    callback()
                }
            )
        }
    }

    /**
     * Requests an encrypted payment payload. The form carries the buyer phone normalized to 62,
     * the amounts, the order id, an empty driver phone and fromPage. Failure fetches a fresh token
     * and retries, and success hands callback the non-null data.
     */
    fun getEncryptPayment(
        token: String,
        act: Activity,
        lifecycle: LifecycleOwner,
        grossAmount: Int,
        gopayFee: Int,
        orderId: Int,
        fromPage: String,
        callback: (DataEncryptItem) -> Unit,
    ) {
        val phoneNormalization =
            UIExtensions.normalizationPhonePrefix62(dataUser.phone)
        val bodyEncrypt = EncryptForm(
            getBaseForm(act),
            phoneNormalization,
            grossAmount,
            gopayFee,
            orderId,
            "",
            fromPage,
            dataUser.name
        )
        val dataEncrypt = contentVM.postEncrypt(token, bodyEncrypt)
        dataEncrypt.observe(act as LifecycleOwner) { resource ->
            handleApiCallback(
                this@ApiHelper,
                act,
                resource!!,
                false,
                {
                    getTokenCallback(act, lifecycle) {
                        // This retry runs inside requestHandler after getNewToken. It calls the
                        // method again with tokenGlobal, so the token parameter is only used
                        // on the first attempt. Each retry builds a new request and adds another
                        // observer on act.
                        getEncryptPayment(
                            tokenGlobal,
                            act,
                            lifecycle,
                            grossAmount,
                            gopayFee,
                            orderId,
                            fromPage,
                            callback
                        )
                    }
                },
                {
                    // The success path assumes both the response and its data are present; !!
                    // throws otherwise.
                    callback(it!!.data!!)
                }
            )
        }
    }

    /**
     * Same as getEncryptPayment, except that it sends the driver's phone and the fixed page name
     * "tip". The buyer's name is read once into a local.
     */
    fun getEncryptPaymentTipDriver(
        token: String,
        act: Activity,
        lifecycle: LifecycleOwner,
        grossAmount: Int,
        gopayFee: Int,
        orderId: Int,
        noHpDriver: String,
        callback: (DataEncryptItem) -> Unit,
    ) {
        val phoneNormalization =
            UIExtensions.normalizationPhonePrefix62(dataUser.phone)
        val name = dataUser.name
        val bodyEncrypt = EncryptForm(
            getBaseForm(act),
            phoneNormalization,
            grossAmount,
            gopayFee,
            orderId,
            noHpDriver,
            "tip",
            name
        )
        val dataEncrypt = contentVM.postEncrypt(token, bodyEncrypt)
        dataEncrypt.observe(act as LifecycleOwner) { resource ->
            handleApiCallback(
                this@ApiHelper,
                act,
                resource!!,
                false,
                {
                    getTokenCallback(act, lifecycle) {
                        // The retry uses the token getTokenCallback just stored in TOKEN_GLOBAL.
                        getEncryptPaymentTipDriver(
                            tokenGlobal,
                            act,
                            lifecycle,
                            grossAmount,
                            gopayFee,
                            orderId,
                            noHpDriver,
                            callback
                        )
                    }
                },
                {
                    callback(it!!.data!!)
                }
            )
        }
    }

    /**
     * Fetches the new-user-post images with the caller's token and observes on the given owner.
     * Only new_user_post reaches callback, and errors are ignored.
     */
    fun getImageEatline(
        activity: Activity,
        context: LifecycleOwner,
        token: String,
        callback: (List<String>) -> Unit,
    ) {
        val bodyImage = getMapBaseForm(activity)
        val data = contentVM.getImageEatline(token, bodyImage)
        data.observe(context) { resource ->
            handleApiCallback(
                this@ApiHelper,
                activity,
                resource!!,
                false,
                {},
                {
                    callback(it.data.new_user_post)
                }
            )
        }
    }

    fun getInfoOrderRideHailing(
        activity: Activity,
        lifecycle: LifecycleOwner,
        orderId: Int,
        callFailed: () -> Unit,
        callback: (InfoOrderMultirestoResponse?) -> Unit,
    ) {
        // The user id comes from the stored User at call time, and the token comes from
        // tokenGlobal, not from a parameter.
        val body = InfoOrderForm(getBaseForm(activity), dataUser.id_user.toInt(), orderId)

        val data = mainViewModel.postInfoOrderRideHailing(tokenGlobal, body)
        data.observe(lifecycle) { resource ->
            handleApiCallback(
                this@ApiHelper,
                activity,
                resource!!,
                false,
                { callFailed() },
                { callback(it) }
            )
        }

    }

    /**
     * Fetches courier order info. showError controls the error display, callFailed runs on failure
     * and callback receives the full response.
     */
    fun getInfoOrderCourier(
        activity: Activity,
        lifecycle: LifecycleOwner,
        showError: Boolean,
        orderId: Int,
        callFailed: () -> Unit,
        callback: (InfoOrderCourierResponse) -> Unit,
    ) {
        val body = InfoOrderCourierForm(getBaseForm(activity), dataUser.id_user.toInt(), orderId)

        val data = mainViewModel.postInfoOrderCourier(tokenGlobal, body)
        data.observe(lifecycle) { resource ->
            handleApiCallback(
                this@ApiHelper,
                activity,
                resource!!,
                showError,
                { callFailed() },
                { callback(it) }
            )
        }

    }

    /**
     * Looks up order ids by phone number, with no token. Failures are ignored, and success passes
     * only the data object.
     */
    fun getListOrderId(context: Activity, lifecycle: LifecycleOwner, noHp:String, callback: (ObjOrderIdItem) -> Unit) {
        mainViewModel.getListOrderId(noHp, getMapBaseForm(context))
            .observe(lifecycle, Observer {
                handleApiCallback(context, it, false, { }, { data -> callback(data.data) })
            })
    }

    /**
     * Fetches the cancel reasons for a service, narrowed by filterList. The callback receives the
     * whole response.
     */
    fun getListReasonCancel(base: Activity, idJenisLayanan: Int, filterList: String, callback: (ReasonCancelOrderResponse) -> Unit) {
        val baseForm = getBaseForm(base)
        val requestBody = ReasonCancelForm(baseForm, idJenisLayanan, filterList)

        mainViewModel.postListReasonCancel(tokenGlobal, requestBody)
            .observe(base as LifecycleOwner, Observer {
                handleApiCallback(
                    base,
                    it,
                    false, { },
                    { data -> callback(data) }
                )
            })
    }

    /**
     * The saldo-history form is built field by field rather than from getBaseForm: the via text is
     * "ACI User" and the version code is the stored string converted to Int. Only
     * riwayat_transaksi reaches callback.
     */
    fun getListSaldo(
        act: Activity,
        token: String,
        limit: Int,
        filter: String,
        startDate: String,
        endDate: String,
        callback: (List<ListSaldoHistory?>?) -> Unit,
    ) {
        val listSaldoHistoryForm = SaldoHistoryForm(
            "ACI User",
            versionCode.toInt(),
            versionName,
            Device.getDeviceUUID(act).toString(),
            dataUser.id_user.toInt(),
            limit,
            start_date = startDate,
            end_date = endDate,
            filter = filter
        )

        mainViewModel.postSaldoHistory(token, listSaldoHistoryForm)
            .observe(act as LifecycleOwner, Observer {
                handleApiCallback(
                    act,
                    it,
                    false, { },
                    { data -> callback(data.data.riwayat_transaksi) }
                )
            })
    }

    fun getListsAddress(
        act: Activity,
        withOverlay: Boolean = true,
        callback: (DataListAddrResponse) -> Unit
    ) {
        // Users who are not logged in get an empty DataListAddrResponse at once, with no request.
        if (isLoginUser() != "1") {
            callback(DataListAddrResponse())
        } else {
            val baseForm = getBaseForm(act)
            val listAddr = ListAddressForm(baseForm, dataUser.id_user.toInt())
            mainViewModel.postListAddress(tokenGlobal, listAddr)
                .observe(act as LifecycleOwner, Observer {
                    handleApiCallback(
                        act,
                        it,
                        withOverlay, { },
                        { data -> callback(data.data) }
                    )
                })
        }
    }

    /**
     * Resolves latLng to an address. The BaseForm mixes latLng as location with the stored city
     * id, the given userId, ANDROID_ID and the FCM token. LocalityLocationCallback's
     * handleResponse passes the ListAddressItem to callback.
     */
    fun getLocalityLocation(
        context: Activity,
        withOverlay: Boolean,
        userId: Int,
        latLng: LatLng,
        callback: (ListAddressItem) -> Unit
    ) {
        val data = dataLocation

        val baseForm = BaseForm(
            "${latLng.latitude},${latLng.longitude}",
            versionName, versionCode,
            data.id_kota, Device.getDeviceUUID(context).toString(), "ACI User",
            userId, "${Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            )}", fcmToken
        )

        val autoCompleteForm = AutoCompleteForm(
            baseForm, userId, latitude = latLng.latitude.toString(), longitude = latLng.longitude.toString()
        )

        mainViewModel.postAddressByLonglats(tokenGlobal, autoCompleteForm)
            .observe(context as LifecycleOwner, Observer {
                handleApiCallback(
                    context,
                    it,
                    withOverlay, ApiHelperGetLocalityLocationCallback(),
                    LocalityLocationCallback(callback)::handleResponse
                )
            })
    }

    val locationPeriodic: LatLng get() {
        val data = dataLocationPeriodic.split(",")
        return LatLng(data[0].toDouble(0.0), data[1].toDouble(0.0))
    }

    fun getLoginV2(
        act: Activity,
        apiHelper: ApiHelper,
        loginForm: LoginForm,
        token: String,
        registeredFrom: String,
        isLoginWithPhone: Boolean = true,
        callback: (User, Boolean) -> Unit
    ) {
        // The login request is posted inside configStart's callback, so it runs once for each
        // config emission.
        configStart(act) {
            mainVM.postLoginV2(token, loginForm)
                .observe(act as LifecycleOwner, Observer {
                    // LoginResultHandler gets the raw resource and the form. Errors are handed on
                    // with code 0 and successes with RC SUCCESS, and the final user is passed on
                    // together with isLoginWithPhone.
                    val result = LoginResultHandler(act, apiHelper, it, registeredFrom, { user -> callback(user, isLoginWithPhone) }, loginForm)
                    handleApiCallback(
                        act,
                        it,
                        true, { res -> result.handleLoginResponse(res, 0) },
                        { res -> result.handleLoginResponse(res, RC().SUCCESS) }
                    )
                })
        } // end of config start
    }

    /**
     * The map carries seven text entries taken from getBaseForm: uuid, id_user, id_kota, location,
     * via, version_code and version_name. device_id and fcm_token are not included. A guest's
     * id_user becomes "0".
     */
    fun getMapBaseForm(ctx: Context) : MutableMap<String,String> {
        val data = getBaseForm(ctx)
        val map = mutableMapOf(
            "uuid" to data.uuid,
            "id_user" to data.id_user.toString(),
            "id_kota" to data.id_kota.toString(),
            "location" to data.location,
            "via" to data.via,
            "version_code" to data.version_code,
            "version_name" to data.version_name
        )
        return map
    }

    /**
     * Non-numeric or empty text gives 0. For example, "3" gives 3 and "" gives 0.
     */
    val maxResto: Int get() {
        var intCallback = 0
        dataStoreViewModel.getSecureDataValue(PrefKey.MAX_RESTO, "") {
            intCallback = it?.toIntOrNull() ?: 0
        }
        return intCallback
    }

    /**
     * The stored value is forced non-null with !!.
     */
    fun getNextOtp() : String {
        var stringCallback = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.NEXT_OTP, "") { stringCallback = it!! }
        return stringCallback
    }

    fun getNextOtpDestination(activity: Activity, nextOtp: Int, title: String, callback: (DefinisiListOtp) -> Unit) {
        // The step numbered nextOtp (an inactive one hands over to its next_otp); on the last step (0) the screen's
        // own entry by title. When none matches, the callback is never called.
        getOtpConfig(activity, OtpSelector(nextOtp, callback, title))
    }

    /**
     * The error action passed to the fetch only returns the activity. A config that parses is
     * stored under NFT_CONFIG before callback runs. If parsing throws, callback gets a built-in
     * default made of zero flags, a fixed base URL and empty parts, and that default is not
     * stored.
     */
    fun getNftConfig(activity: Activity, callback: (CustomeConfigNft) -> Unit) {
        firebaseRemoteConfigViewModel.fetchBaseConfigNft {
            activity
        }.observe(activity as LifecycleOwner, Observer {
            try {
                val configNft = Gson().fromJson(it.toString(), CustomeConfigNft::class.java)
                preferenceVM.setSecureDataValue(PrefKey.NFT_CONFIG, it)
                callback(configNft)
            } catch (e: Exception) {
                e.printStackTrace()
                val firebaseDefaultConfig = CustomeConfigNft(
                    "0", "0", "0", "0", "0",
                    "https://app.example/",
                    "",
                    "",
                    "",
                    CustomeBannerItem(),
                    CustomeNftFeeExpired(),
                    CustomeNftFeeExpired(),
                    CustomeNftFeeExpired(),
                    "", "", "", "", "",
                    "",
                    CustomeNftFeeExpired(),
                    CustomeNftFeeExpired(),
                    CustomeNftFeeExpired(),
                    CustomeShareAjakTeman(),
                    "",
                    CustomeNftFeeExpired(),
                    CustomeNftFeeExpired(),
                    CustomeNftLinkShareMethod(),
                    CustomeNftFeeExpired(),
                    "",
                    ""
                )
                callback(firebaseDefaultConfig)
            }
        })
    }

    fun getNftPref(activity: Activity, callback: (CustomeConfigNft) -> Unit) {
        // The stored config is read in a coroutine launched on the main thread (the callback touches views),
        // so this method returns without waiting for the callback.
        scope.launch {
            preferenceVM.getSecureDataValue(PrefKey.NFT_CONFIG, "") {
                callback(Gson().fromJson(it, CustomeConfigNft::class.java))
            }
        }
    }

    /**
     * Fetches the user's active orders with the stored user id. withOverlay controls the loading
     * display, and only the data object reaches callback.
     */
    fun getOrderActive(activity: Activity, withOverlay: Boolean, lifecycle: LifecycleOwner, callback: (DataOrderTrx) -> Unit) {
        val form = OrderTrxActiveForm(getBaseForm(activity), dataUser.id_user.toInt())
        mainViewModel.postOrderActive(tokenGlobal, form).observe(lifecycle, Observer {
            handleApiCallback(
                activity, it, withOverlay, { },
                { order -> callback(order.data) }
            )
        })
    }

    /**
     * Pages through order history with limit and offset (offset defaults to 0), sending the stored
     * location. callback receives only the data object.
     */
    fun getOrderHistory(
        activity: Activity,
        showLoading: Boolean,
        lifecycle: LifecycleOwner,
        limit: Int,
        offset: Int = 0,
        callback: ((history: OrderDataHistory) -> Unit)
    ) {
        val form = OrderTrxHistoryForm(
            primary_credential = getBaseForm(activity),
            id_user = dataUser.id_user.toInt(),
            limit = limit,
            offset = offset,
            location = "${dataLocation.latitude},${dataLocation.longitude}",
        )
        mainViewModel.postOrderHistory(tokenGlobal, form).observe(
            lifecycle, {
                handleApiCallback(
                    activity,
                    it,
                    showLoading,
                    {},
                    {
                        callback.invoke(it.data)
                    }
                )
            }
        )
    }

    /**
     * Every emission of the OTP config is parsed with Gson and passed on. A failed fetch goes to
     * ShowErrorDialogRetryAction.
     */
    fun getOtpConfig(activity: Activity, callback: (data: ConfigOtp) -> Unit) {
        val configOtp = firebaseRemoteConfigViewModel
            .fetchBaseConfigOtp(ShowErrorDialogRetryAction(activity))
        configOtp.observe(
            activity as LifecycleOwner, {
                callback(Gson().fromJson(it, ConfigOtp::class.java))
            },
        )
    }

    /**
     * Asks for the payment methods that fit a fare (ongkirId), service and city.
     * getPaymentListByGroup reuses it.
     */
    fun getPaylaterList(
        act: Activity,
        ongkirId: String,
        idLayanan: Int,
        idKota: Int,
        namaKota: String,
        callback: ((listPayment: InqPaymentListData) -> Unit)
    ) {
        val form = InquiryPaymentListForm(
            primary_credential = getBaseForm(act),
            reff_id_user_partner = dataUser.id_user,
            id_ongkir = ongkirId,
            id_jenis_layanan = idLayanan,
            id_kota = idKota,
            nama_kota = namaKota
        )
        mainViewModel.postInqPaymentList(tokenGlobal, form)
            .observe(act as LifecycleOwner, {
                handleApiCallback(
                    act, it,
                    false,
                    {},
                    {
                        callback(it.data)
                    }
                )
            })
    }

    /**
     * Lists every payment method for a city, without any fare or service filter.
     */
    fun getPaymentListAll(
        act: Activity,
        idKota: Int,
        namaKota: String,
        callback: ((paymentListAll: InqPaymentListData) -> Unit)
    ) {
        val form = PaymentListAllForm(
            primary_credential = getBaseForm(act),
            reff_id_user_partner = dataUser.id_user,
            id_kota = idKota,
            nama_kota = namaKota
        )
        mainViewModel.postPaymentListAll(tokenGlobal, form)
            .observe(act as LifecycleOwner, {
                handleApiCallback(
                    act, it,
                    false,
                    {},
                    {
                        callback(it.data)
                    }
                )
            })
    }

    /**
     * Runs getPaylaterList and passes only its payment_group list on.
     */
    fun getPaymentListByGroup(
        activity: Activity,
        ongkirId: String,
        idLayanan: Int,
        idKota: Int,
        namaKota: String,
        callback: (List<PaymentListByGroup>) -> Unit
    ) {
        getPaylaterList(
            activity, ongkirId, idLayanan, idKota, namaKota
        ) {
            callback(it.payment_group)
        }
    }

    /**
     * data starts as "0". The launched read replaces it through liveDataCallback, and the method
     * returns what data holds when it returns. The same pattern is used by the later
     * readStringValueDataStore getters.
     */
    fun getPhoneVerification(): String {
        lateinit var data: String
        data = "0"
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.OTP_PHONE_VERIFICATION,
                "",
                liveDataCallback = {
                    data = it
                }
            )
        }
        return data
    }

    /**
     * An empty stored string keeps the default PromoDetailRestoConfig. Any other text is parsed
     * with Gson.
     */
    fun getPromoDetailRestoConfig(): PromoDetailRestoConfig {
        lateinit var data: PromoDetailRestoConfig
        data = PromoDetailRestoConfig()
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.PROMO_DETAIL_RESTO_CONFIG,
                    "",
                    liveDataCallback = {
                        if (it.isNotEmpty()) data = Gson()
                            .fromJson(it, PromoDetailRestoConfig::class.java)
                    }
                )
        }
        return data
    }

    /**
     * Marks a chat as read for logged-in users. Guests get callback at once, with no request.
     */
    fun getReadChat(activity: Activity, orderId: Int, callback: () -> Unit) {
        if (isLoginUser() == "1") {
            val read = ChatRead(user_id = dataUser.id_user.toInt(), order_id = orderId)
            mainViewModel.getReadChat(tokenGlobal, read)
                .observe(activity as LifecycleOwner, {
                    handleApiCallback(
                        activity, it,
                        false,
                        {},
                        {
                            callback()
                        }
                    )
                })
        } else callback()
    }

    /**
     * The default "0" is both the local start value and the store default for REF_BANNER_CLOSE.
     */
    fun getReferralClose(): String {
        lateinit var data: String
        data = "0"
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.REF_BANNER_CLOSE,
                "0",
                liveDataCallback = {
                    data = it
                }
            )
        }
        return data
    }

    /**
     * Returns the referrer detail that setupReferrer stores under REF_DETAIL.
     */
    fun getReferrerDetail(): String {
        lateinit var data: String
        data = ""
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.REF_DETAIL,
                "",
                liveDataCallback = {
                    data = it
                }
            )
        }
        return data
    }

    fun getRegisterV2(
        act: Activity,
        name: String,
        email: String,
        username: String,
        uid: String,
        phone: String,
        token: String,
        registeredFrom: String,
        apiHelper: ApiHelper,
        callback: (user: User, version: Boolean) -> Unit
    ) {
        val param: MutableMap<String, String> = Device.getDeviceInfoMap(act)
        // The analytics map gets "via" set to the registration source before the "sign_up" event
        // is sent.
        param["via"] = registeredFrom
        FirebaseHelper.sendLogEventMap(act, apiHelper, "sign_up", param)

        lateinit var utmCampaign: String
        lateinit var utmMedium: String
        lateinit var utmSource: String
        lateinit var utmContent: String
        utmCampaign = ""
        utmMedium = ""
        utmSource = ""
        utmContent = ""

        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.UTM_CAMPAIGN, "",
                liveDataCallback = {
                    utmCampaign = it
                }
            )
        }
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.UTM_MEDIUM, "",
                liveDataCallback = {
                    utmMedium = it
                }
            )
        }
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.UTM_SOURCE, "",
                liveDataCallback = {
                    utmSource = it
                }
            )
        }
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.UTM_CONTENT, "",
                liveDataCallback = {
                    utmContent = it
                }
            )
        }

        // The campaign block is built from whatever values the four launched UTM reads have set by
        // this point. The other UTM fields are sent empty.
        val campaignPref = CampaignData(
            utm_term = "",
            utm_user_id = "",
            utm_campaign = utmCampaign,
            utm_name = "",
            utm_medium = utmMedium,
            utm_content = utmContent,
            utm_source = utmSource
        )

        // The phone fills both phone_user and auth_phone_user, and uid goes into auth_token. Root,
        // cloner and full-spec device checks are sent along.
        val form = RegisterForm(
            nama = name,
            email = email,
            phone_user = phone,
            username = username,
            auth_token = uid,
            auth_phone_user = phone,
            uuid = Device.getDeviceUUID(act).toString(),
            via = "Example User",
            version_name = versionName,
            version_code = versionCode.toInt(),
            registered_from = registeredFrom,
            campaign = campaignPref,
            client_device_spec = Device.getFullSpec(act),
            is_paralel = Device.isCloner(act),
            is_root = Device.isDeviceRooted()
        )

        mainViewModel.postRegisterV2(token, form).observe(
            act as LifecycleOwner, {
                // The second callback argument tells whether the registration succeeded.
                handleApiCallback(
                    act, it,
                    false,
                    { callback(User(), false) },
                    {
                        callback(it.data, true)
                    }
                )
            }
        )
    }

    /**
     * "0" is the default for the showcase flag. Like the other launched-read getters, it returns
     * data as it stands when the getter returns.
     */
    val showShowcase: String get() {
        lateinit var data: String
        data = "0"
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.SHOW_SHOWCASE, "0",
                    liveDataCallback = {
                        data = it
                    }
                )
        }
        return data
    }

    fun getShowTarifJujur(): String {
        lateinit var data: String
        data = ""
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.SHOW_TARIF_JUJUR, "",
                    liveDataCallback = {
                        data = it
                    }
                )
        }
        return data
    }

    val showcaseData: String get() {
        lateinit var data: String
        data = ""
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.SHOWCASE_DATA, "",
                    liveDataCallback = {
                        data = it
                    }
                )
        }
        return data
    }

    val subscribeNameRide: String get() {
        lateinit var data: String
        data = ""
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.SUBSCRIBE_NAME_RIDE, "",
                    liveDataCallback = { data = it }
                )
        }
        return data
    }

    /**
     * Reads BASE_TIMER_APP as a Long, the same key as getTimerRabbitConnection. Stored text that
     * is not numeric makes toLong throw a NumberFormatException inside the callback.
     */
    val timerPreparedResto: Long get() {
        var data: Long
        data = 0
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.BASE_TIMER_APP, "0",
                    liveDataCallback = {
                        data = it.toLong()
                    }
                )
        }
        return data
    }

    /**
     * Same key and conversion as timerPreparedResto, so both always return the same stored timer.
     */
    fun getTimerRabbitConnection(): Long {
        var data: Long
        data = 0
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.BASE_TIMER_APP, "0",
                    liveDataCallback = {
                        data = it.toLong()
                    }
                )
        }
        return data
    }

    fun getTokenCallback(
        context: Activity,
        lifecycle: LifecycleOwner,
        callback: (token: String) -> Unit
    ) {
        // Basic-auth username and password are read from the store through launched reads, then
        // passed to fetchToken.
        lateinit var username: String
        lateinit var password: String
        username = ""
        password = ""

        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.BASIC_USERNAME, "",
                liveDataCallback = {
                    username = it
                }
            )
        }
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.readStringValueDataStore(
                PrefKey.BASIC_PASSWORD, "",
                liveDataCallback = {
                    password = it
                }
            )
        }
        // The token request sends the map base form and always lets handleApiCallback show
        // loading. Errors are ignored, so callback runs only on success.
        mainViewModel.fetchToken(
            username,
            password,
            getMapBaseForm(context)
        ).observe(
            lifecycle, {
                // The token handed on is the type and the access token joined by one space, e.g.
                // token_type "Bearer" and access_token "abc123" give "Bearer abc123".
                handleApiCallback(
                    context, it,
                    true,
                    {},
                    {
                        val token = "${it.token_type} ${it.access_token}"
                        // The same token goes to TOKEN_GLOBAL so that tokenGlobal hands it to
                        // later requests.
                        dataStoreViewModel.setSecureDataValue(PrefKey.TOKEN_GLOBAL, token)
                        callback(token)
                    }
                )
            }
        )
    }

    /**
     * The token most requests here post with. getTokenCallback writes it as "type token". It
     * starts as "" and is replaced by the launched read's value.
     */
    val tokenGlobal: String get() {
        lateinit var token: String
        token = ""
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel
                .readStringValueDataStore(
                    PrefKey.TOKEN_GLOBAL, "",
                    liveDataCallback = {
                        token = it
                    }
                )
        }
        return token
    }

    /* Get Transaction ID */
    fun getTransactionId(): String {
        var transactionId = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.TRANSACTION_ID, "") {
            transactionId = it
        }
        return transactionId
    }

    /* Get UID Login Sosial Media */
    fun getUIDSosmedLogin(): String {
        var id = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.DATA_UID_LOGIN, "") {
            id = it
        }
        return id
    }

    /* Call Update Profile */
    fun getUpdateProfile(
        act: Activity,
        isBackgroundLoading: Boolean,
        form: ProfileUpdateForm,
        token: String,
        callback: (ProfileUpdateResponse) -> Unit
    ) {
        if (isLoginUser() == "1") {
            mainViewModel.postUpdateProfile(token, form).observe(act as LifecycleOwner) { response ->
                handleApiCallback(act, response, isBackgroundLoading,
                    {
                        // A retry resends the same form but with tokenGlobal instead of the token
                        // argument. Each retry re-enters this method, so it is again skipped
                        // unless the user is still logged in. A call already made with that
                        // token is not resent.
                        val retryToken = tokenGlobal
                        if (token != retryToken) getUpdateProfile(
                            act,
                            isBackgroundLoading,
                            form,
                            retryToken,
                            callback
                        )
                    },
                    { res ->
                        callback.invoke(res)
                    })
            }
        }
    }

    /* Get URL Merchant Driver */
    fun getUrlPlayStoreMerchantDriver(
        activity: Activity,
        callback: (url: String, packageName: String) -> Unit
    ) {
        // A failed fetch only logs. A config without app_merchant gives an empty object, so both
        // values reach callback as "".
        firebaseRemoteConfigViewModel.fetchBaseAppUpdate { logError(activity, "app config fetch failed") }
            .observe(activity as LifecycleOwner) { res ->
                val appMerchant = JSONObject(res.toString()).optJSONObject("app_merchant") ?: JSONObject()
                callback.invoke(
                    appMerchant.optString("url_app_merchant"),
                    appMerchant.optString("apk_name")
                )
            }
    }

    /* Get User Detail */
    fun getUserDetail(act: Activity, token: String, callback: (UserResponse) -> Unit) {
        // Fetches the stored user's details by username and id. Guests get no request and no
        // callback.
        if (isLoginUser() == "1") {
            mainViewModel.getUserDetail(
                token, dataUser.username, dataUser.id_user, getMapBaseForm(act)
            ).observe(act as LifecycleOwner) { response ->
                handleApiCallback(act, response, false,
                    {
                        // Retries with tokenGlobal, not the token that was passed in, and
                        // only if that differs from the token of this call.
                        val retryToken = tokenGlobal
                        if (token != retryToken) getUserDetail(act, retryToken, callback)
                    },
                    { res ->
                        callback.invoke(res)
                    })
            }
        }
    }

    /* Get UTM Campaign */
    val utmCampaign: String get() {
        var utmCampaign = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.UTM_CAMPAIGN, "") {
            utmCampaign = it
        }
        return utmCampaign
    }

    /* Get UTM Content */
    val utmContent: String get() {
        var utmContent = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.UTM_CONTENT, "") {
            utmContent = it
        }
        return utmContent
    }

    /* Get UTM medium */
    val utmMedium: String get() {
        var utmMedium = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.UTM_MEDIUM, "") {
            utmMedium = it
        }
        return utmMedium
    }

    /* Get UTM source */
    val utmSource: String get() {
        var utmSource = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.UTM_SOURCE, "") {
            utmSource = it
        }
        return utmSource
    }

    /* Get UUID */
    fun getUuid(activity: Activity): String = Device.getDeviceUUID(activity).toString()

    /* Get Valid Token Callback */
    fun getValidTokenCallback(
        context: Activity,
        lifecycle: LifecycleOwner,
        showApiErrorDialog: Boolean = true,
        callback: (isTokenValid: Boolean) -> Unit
    ) {
        // Logged-in users check the access token and everyone else checks the auth token. callback
        // is only ever called with true, on success; a failure leaves it uncalled.
        val tokenToCheck = if (isLoginUser() == "1") accessToken else authToken
        mainViewModel.fetchCheckToken(tokenToCheck)
            .observe(context as LifecycleOwner) { response ->
                handleApiCallback(context, response, showApiErrorDialog,
                    { },
                    {
                        callback.invoke(true)
                    })
            }
    }

    /* Get Version Code */
    val versionCode: String get() {
        var versionCode = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.VERSION_CODE, "") {
            versionCode = it
        }
        return versionCode
    }

    /* Get Version Name */
    val versionName: String get() {
        var versionCode = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.VERSION_NAME, "") {
            versionCode = it
        }
        return versionCode
    }

    /* Get Voucher Recommendation */
    fun getVoucherRecommendation(
        act: Activity,
        token: String,
        callback: (VoucherRecommendationResponse) -> Unit
    ) {
        // Fetches voucher recommendations with the caller's token. Errors are ignored.
        mainViewModel.getVoucherRecommendation(
            token, getMapBaseForm(act)
        ).observe(act as LifecycleOwner) { response ->
            handleApiCallback(act, response, false,
                { },
                { res ->
                    callback.invoke(res)
                })
        }
    }

    /* Get Guest Account Status */
    fun isGuestUser(): String {
        // The store default is "0", and the result is the delivered text.
        var isGuest = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.IS_GUEST, "0") {
            isGuest = it
        }
        return isGuest
    }

    /* Is Login User */
    fun isLoginUser(): String {
        // IS_LOGIN holds "1" for a logged-in user. Every login gate in this helper compares this
        // text to "1".
        var isLogin = ""
        dataStoreViewModel.getSecureDataValue(PrefKey.IS_LOGIN, "0") {
            isLogin = it
        }
        return isLogin
    }

    /* Get Driver Not Found */
    fun isNotFoundDriver(callback: (notFound: String) -> Unit) {
        // callback runs with "0" unless the read delivers another value first.
        var notFound = "0"
        dataStoreViewModel.getSecureDataValue(PrefKey.DATA_DRIVER_NOT_FOUND, "0") {
            notFound = it
        }
        callback(notFound)
    }

    /* Sticky Promo Join Status */
    fun joinedStickyPromo(base: Activity) {
        // Asks whether the logged-in user joined the sticky promo. Both outcomes are ignored, and
        // the loading overlay is on.
        if (isLoginUser() == "1") {
            mainViewModel.postStickyCheckJoined(base, tokenGlobal, dataUser.id_user.toInt())
                .observe(base as LifecycleOwner) { response ->
                    handleApiCallback(base, response, true,
                        { },
                        { })
                }
        }
    }

    /* List Add Courier */
    fun listAddCourier(
        isLocationOrigin: Boolean,
        item: DataItemCourier,
        dataMulti: List<DataItemCourier>,
        origin: List<DataItemCourier>,
        destin: List<DataItemCourier>
    ) {
        // An origin edit makes item the only sender and keeps destin as the recipients. A
        // destination edit keeps origin's first item as sender and uses dataMulti as the
        // recipients, so origin must not be empty then.
        val multi = if (isLocationOrigin) listDataCourier(item) else dataMulti
        val saved = if (isLocationOrigin) destin else origin
        setLocationCourier2(isLocationOrigin, multi, saved)
    }

    /* List Add Recipient Courier */
    fun listAddRecipientCourier(callback: (dataItem: MutableList<DataItemCourier>) -> Unit) {
        // Copies the stored recipients into a new list. An empty store logs a message, and the
        // callback still runs with an empty list.
        val listItem = mutableListOf<DataItemCourier>()
        val recipients = dataLocationRecipient
        if (recipients.isNotEmpty()) {
            recipients.forEach {
                listItem.add(it)
            }
        } else logError(this, "The recipient list is empty.")
        callback.invoke(listItem)
    }

    /* List Data Courier */
    fun listDataCourier(data: DataItemCourier): MutableList<DataItemCourier> {
        // Wraps a single courier item in a new mutable list, the form setLocationCourier expects.
        val listItem = mutableListOf<DataItemCourier>()
        listItem.add(data)
        return listItem
    }

    /* Login */
    fun login(
        base: Activity,
        loginForm: LoginForm,
        token: String,
        registeredFrom: String,
        callback: (userData: User) -> Unit
    ) {
        // The login UID is stored before the request is posted. Like getLoginV2, the request is
        // posted once for each config emission.
        configStart(base) {
            /* Save Data Login (UID) */
            preferenceVM.setSecureDataValue(PrefKey.DATA_UID_LOGIN, loginForm.auth_token)
            mainVM.postLogin(token, loginForm).observe(
                base as LifecycleOwner,
                Observer(LoginResourceHandler(this, base, true, this, loginForm, registeredFrom) { user, success ->
                    if (success && user != null) callback.invoke(user)
                })
            )
        }
    }

    /* Login Chat */
    fun loginChat(activity: Activity, callback: (chatId: String, chatImgUrl: String) -> Unit) {
        // The chat id comes from the normalized phone, the name fills two fields and the FCM token
        // is sent as its SHA-1 hash. On success the callback rereads the stored user for the id
        // and photo.
        val chatLogin = ChatLogin(
            UIExtensions.normalizationPathUserChat(dataUser.phone),
            dataUser.name,
            dataUser.name,
            dataUser.photo,
            "ACI USER",
            HashUtils.sha1(fcmToken),
            "", "", "", "", "", ""
        )
        mainViewModel.postLoginChat(chatLogin).observe(activity as LifecycleOwner) { response ->
            handleApiCallback(activity, response, false,
                { },
                {
                    callback.invoke(
                        UIExtensions.normalizationPathUserChat(dataUser.phone),
                        dataUser.photo
                    )
                })
        }
    }

    /* Login Chat User */
    fun loginChatUser(activity: Activity, callback: (chatId: String, chatImgUrl: String) -> Unit) {
        // Same as loginChat, except that the chat id comes from the user id instead of the phone.
        val chatLogin = ChatLogin(
            UIExtensions.normalizationPathUserChat(dataUser.id_user),
            dataUser.name,
            dataUser.name,
            dataUser.photo,
            "ACI USER",
            HashUtils.sha1(fcmToken),
            "", "", "", "", "", ""
        )
        mainViewModel.postLoginChat(chatLogin).observe(activity as LifecycleOwner) { response ->
            handleApiCallback(activity, response, false,
                { },
                {
                    callback.invoke(
                        UIExtensions.normalizationPathUserChat(dataUser.id_user),
                        dataUser.photo
                    )
                })
        }
    }

    fun loginForm(act: Activity, email: String, uid: String, phone: String, latLng: LatLng): LoginForm {
        var utmCampaign = ""
        var utmMedium = ""
        var utmSource = ""
        var utmContent = ""
        // The four UTM values are read in launched coroutines. The CampaignData below takes
        // whatever they hold when it is built.
        dataStoreViewModel.viewModelScope.launch {
            utmCampaign = dataStoreViewModel.getSecureDataValue(PrefKey.UTM_CAMPAIGN, "")
        }
        dataStoreViewModel.viewModelScope.launch {
            utmMedium = dataStoreViewModel.getSecureDataValue(PrefKey.UTM_MEDIUM, "")
        }
        dataStoreViewModel.viewModelScope.launch {
            utmSource = dataStoreViewModel.getSecureDataValue(PrefKey.UTM_SOURCE, "")
        }
        dataStoreViewModel.viewModelScope.launch {
            utmContent = dataStoreViewModel.getSecureDataValue(PrefKey.UTM_CONTENT, "")
        }
        val data = CampaignData("", "", utmCampaign, "", utmMedium, utmContent, utmSource)
        val deviceUuid = Device.getDeviceUUID(act).toString()
        val versionCode = this.versionCode.toInt()
        val latitude = latLng.latitude.toString()
        val longitude = latLng.longitude.toString()
        val fullSpec = Device.getFullSpec(act)
        val cloner = Device.isCloner(act)
        val deviceRooted = Device.isDeviceRooted()
        // The phone fills two fields, the via text is "ACI User" and the coordinates are the given
        // latLng as text. Device checks and the FCM token are included.
        return LoginForm(
            email,
            uid,
            phone,
            phone,
            deviceUuid,
            "ACI User",
            fcmToken,
            versionName,
            versionCode,
            latitude,
            longitude,
            data,
            fullSpec, cloner, deviceRooted
        )
    }

    fun payCashout(
        context: Activity,
        lifecycle: LifecycleOwner,
        transactionId: String,
        token: String,
        callback: (Boolean, CashoutResponse?) -> Unit
    ) {
        val idUser = dataUser.id_user.toInt()
        val deviceUuid = Device.getDeviceUUID(context).toString()
        // The cash-out form carries the transaction id, user id, UUID, via text and version.
        // Loading is always shown. PayCashoutCallback gets the transaction id and lifecycle for
        // its failure handling.
        val form =
            CashoutForm(getBaseForm(context), transactionId, idUser, deviceUuid, "ACI User", versionName, versionCode.toInt())
        val data = mainViewModel.postCashout(token, form)
        data.observe(lifecycle) { result ->
            handleApiCallback(
                context,
                result,
                true,
                PayCashoutCallback(this, context, lifecycle, transactionId),
                CashoutResultForwarder(callback)
            )
        }
    }

    fun postCallbackNotifUser(
        context: Activity,
        lifecycle: LifecycleOwner,
        form: DataRabbitCallback,
        callback: () -> Unit
    ) {
        // Posts the callback form with no token. NotifyUserResultHandler runs callback on success.
        val data = mainViewModel.postCallbackNotifUser(form)
        data.observe(lifecycle) { result ->
            handleApiCallback(
                context,
                result,
                false,
                NotifyUserCallback(),
                NotifyUserResultHandler(this, callback)
            )
        }
    }

    fun postCancelByUser(base: Activity, form: HapusPesananAktifForm, callback: (HapusPesananAktifResponse?) -> Unit) {
        // Cancels an order as the user with tokenGlobal. The response, possibly null, reaches
        // callback through CancelOrderResultHandler.
        val data = mainViewModel.postCancelByUser(tokenGlobal, form)
        data.observe(base as LifecycleOwner) { result ->
            handleApiCallback(
                base,
                result,
                false,
                CancelOrderCallback(),
                CancelOrderResultHandler(callback, base)
            )
        }
    }

    fun postHapusPesananAktif(base: Activity, form: HapusPesananAktifForm, callback: (HapusPesananAktifResponse?) -> Unit) {
        // Removes an active order using the same form type as postCancelByUser, but on its own
        // endpoint and with its own handlers.
        val data = mainViewModel.postHapusPesananAktif(tokenGlobal, form)
        data.observe(base as LifecycleOwner) { result ->
            handleApiCallback(
                base,
                result,
                false,
                DeleteActiveOrderCallback(),
                DeleteActiveOrderResultHandler(callback, base)
            )
        }
    }

    fun postNftDetail(act: Activity, idUser: Int, callback: (NftResponseV2) -> Unit) {
        // Fetches the NFT detail for idUser with tokenGlobal. getLinkReferral waits for this
        // before it builds the link.
        val data = mainViewModel.postNftDetail(act, tokenGlobal, idUser)
        data.observe(act as LifecycleOwner) { result ->
            handleApiCallback(
                act,
                result,
                false,
                NftDetailCallback(),
                NftDetailHandler(callback, act)
            )
        }
    }

    fun postRetryPayment(
        orderId: Int,
        activity: Activity,
        handleErrors: Boolean,
        callback: (DataCreateOrderRepaymentResponse) -> Unit
    ) {
        // Retries payment for an order only for logged-in users. Others get no request and no
        // callback.
        if (isLoginUser() == "1") {
            val payment = CreateRetryPayment(getBaseForm(activity), orderId, dataUser.id_user.toInt())
            val data = mainViewModel.postRetryPayment(tokenGlobal, payment)
            data.observe(activity as LifecycleOwner) { result ->
                handleApiCallback(
                    activity,
                    result,
                    handleErrors,
                    RetryPaymentCallback(),
                    RetryPaymentHandler(callback, activity)
                )
            }
        }
    }

    fun postSignOut(
        activity: Activity,
        token: String,
        apiHelper: ApiHelper,
        clearLocal: Boolean,
        showResult: Boolean,
        callback: () -> Unit,
    ) {
        val infoMap = Device.getDeviceInfoMap(activity)
        // The logout event is sent before the request is built, so it is logged even if the
        // request fails.
        FirebaseHelper.sendLogEventMap(activity, apiHelper, "app_logout", infoMap)
        val email = dataUser.email
        val deviceUuid = Device.getDeviceUUID(activity).toString()
        val versionCode = this.versionCode.toInt()
        val latitude = dataLocation.latitude
        val longitude = dataLocation.longitude
        val fullSpec = Device.getFullSpec(activity)
        val cloner = Device.isCloner(activity)
        val deviceRooted = Device.isDeviceRooted()
        val resultFlag = showResult
        // The sign-out form carries the stored email and location, the device checks and the FCM
        // token. clearLocal and showResult go to both handlers, and showResult also controls the
        // error display.
        val form = SignOutForm(
            email, deviceUuid, "ACI User", fcmToken, versionName, versionCode, latitude,
            longitude, fullSpec, cloner, deviceRooted
        )
        val data = mainViewModel.postLogout(token, form)
        data.observe(activity as LifecycleOwner) { result ->
            handleApiCallback(
                activity,
                result,
                resultFlag,
                SignOutCallback(this, activity, apiHelper, clearLocal, resultFlag, callback),
                SignOutHandler(callback, this, activity, clearLocal)
            )
        }
    }

    fun postVoucherShare(
        act: Activity, token: String,
        utmSource: String, utmContent: String, utmMedium: String, utmCampaign: String,
        type: String, link: String, meta_title: String, meta_desc: String, meta_image: String,
        callback: (VoucherShareData?) -> Unit
    ) {
        // Creates a voucher share link with the caller's token, page metadata and UTM values.
        val data = mainViewModel.postVoucherShare(
            act,
            token,
            link,
            meta_title,
            meta_desc,
            meta_image,
            utmSource,
            utmContent,
            utmMedium,
            utmCampaign,
            type
        )
        data.observe(act as LifecycleOwner) { result ->
            // handleApiCallback answers only the app's BaseActivity; the feed's own pages (hashtag,
            // sound) take the link of a success straight away.
            if (act !is BaseActivity) {
                // A missing response code is passed on as 0.
                if (result.status == com.selrizo.lorneto.utils.Status.SUCCESS) VoucherShareHandler(callback, act)(result.data, result.code ?: 0)
            } else handleApiCallback(
                act,
                result,
                true,
                VoucherShareCallback(),
                VoucherShareHandler(callback, act)
            )
        }
    }

    /**
     * Clears the stored payment choice, so dataIDPayment falls back to an empty entity.
     */
    fun removeDataPayment() {
        dataStoreViewModel.clearDataValue(PrefKey.DATA_PAYMENT)
    }

    fun removeLocDestination() {
        dataStoreViewModel.clearDataValue(PrefKey.DATA_LOCATION_DESTINATION)
    }

    /**
     * Clears both courier sides together.
     */
    fun removeLocationCourier() {
        dataStoreViewModel.clearDataValue(PrefKey.DATA_LOCATION_SENDER)
        dataStoreViewModel.clearDataValue(PrefKey.DATA_LOCATION_RECIPIENT)
    }

    fun removeLocationItemList() {
        dataStoreViewModel.clearDataValue(PrefKey.DATA_LOCATION_ITEM_LIST_SHOP)
    }

    /**
     * Clears both ride ends together, while removeLocDestination clears only the destination.
     */
    fun removeLocationRide() {
        dataStoreViewModel.clearDataValue(PrefKey.DATA_LOCATION_ORIGIN)
        dataStoreViewModel.clearDataValue(PrefKey.DATA_LOCATION_DESTINATION)
    }

    // Clears the stored remote keys and local notifications on the IO dispatcher.
    suspend fun clearLocalData() {
        // A new CoroutineScope is made on each call, so this work is not tied to the helper's
        // scope, and the method returns without waiting.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            localVM.clearRemoteKey()
            localVM.clearLocalNotif()
        }
    }

    /**
     * Writes the auth token inside a viewModelScope coroutine. authToken reads it back.
     */
    fun setAuthToken(token: String) {
        val authTokenKey = PrefKey.AUTH_TOKEN
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.setSecureDataValue(authTokenKey, token)
        }
    }

    fun setBoardingNft(strNft: String) {
        val boardingAciNft = PrefKey.BOARDING_ACI_NFT
        dataStoreViewModel.viewModelScope.launch {
            dataStoreViewModel.setSecureDataValue(boardingAciNft, strNft)
        }
    }

    /**
     * Stored as text so that dataIDLayanan can read it back as an Int.
     */
    fun setDataIDLayanan(idLayanan: Int) {
        dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LAYANAN, idLayanan.toString())
    }

    // fun varifikasi login
    fun setDataLoginAccount(googleAccount: CustomeGoogleAccount, registeredFrom: String) {
        // Google sign-ins go to DATA_USER_GOOGLE_LOGIN and phone sign-ins to
        // DATA_USER_PHONE_LOGIN, both as the same account JSON. Any other source writes nothing.
        if (registeredFrom == RegisteredFrom.GOOGLE.names) {
            dataStoreViewModel.setSecureDataValue(
                PrefKey.DATA_USER_GOOGLE_LOGIN,
                googleAccount.toJson()
            )
        } else if (registeredFrom == RegisteredFrom.PHONE.names)
            dataStoreViewModel.setSecureDataValue(
                PrefKey.DATA_USER_PHONE_LOGIN,
                googleAccount.toJson()
            )
    }

    /**
     * Copies getBaseForm's fields into a BasePrimaryRequest and saves it through the other
     * module's DataStoreHelper, so that module sends the same credentials.
     */
    suspend fun setDataStorePrimaryCred(act: Activity) {
        val data = getBaseForm(act)
        val baseprimary = BasePrimaryRequest(
            location = data.location,
            version_name = data.version_name,
            version_code = data.version_code,
            id_kota = data.id_kota,
            uuid = data.uuid,
            via = data.via,
            id_user = data.id_user,
            device_id = data.device_id,
            fcm_token = data.fcm_token
        )
        DataStoreHelper.setPrimaryCredential(act, baseprimary)
    }

    /**
     * A granted location permission stores "1" and a refused one clears the flag. Either way
     * callback gets the result 200 ms later on the main looper.
     */
    fun setIsCheckLocation(activity: Activity, callback: (Boolean) -> Unit) {
        val permissionHelper = PermissionHelper(activity)
        permissionHelper.checkLocationBooleanPermission { it ->
            if (it) {
                preferenceVM.setSecureDataValue(PrefKey.DATA_ISCHECKLOCATION, "1")
                Handler(Looper.getMainLooper()).postDelayed({
                    logError("ISCHECKLOC2 $isCheckLocation")
                    callback(it)
                }, 200)
            } else {
                preferenceVM.clearDataValue(PrefKey.DATA_ISCHECKLOCATION)
                Handler(Looper.getMainLooper()).postDelayed({
                    logError("ISCHECKLOC3 $isCheckLocation")
                    callback(it)
                }, 200)

            }
        }
    }

    fun setIsUserActivation() {
        dataStoreViewModel.setSecureDataValue(PrefKey.IS_USER_ACTIVATION, "1")
    }

    //set location cart courier
    fun setLocationCourier(isLocationOrigin: Boolean, rawMulti: List<DataItemCourier>) {
        // An origin edit stores only the first item as the sender. Otherwise the whole list
        // replaces the recipients.
        if (isLocationOrigin == true) {
            dataStoreViewModel.setSecureDataValue(
                PrefKey.DATA_LOCATION_SENDER,
                rawMulti[0].toJson()
            )
        } else {
            dataStoreViewModel.setSecureDataValue(
                PrefKey.DATA_LOCATION_RECIPIENT,
                rawMulti.toJson()
            )
        }
    }

    /**
     * sender must have at least one item, because only its first item is stored.
     */
    fun setLocationCourierAll(sender: List<DataItemCourier>, recipient: List<DataItemCourier>) {
        dataStoreViewModel.setSecureDataValue(
            PrefKey.DATA_LOCATION_SENDER,
            sender[0].toJson()
        )
        dataStoreViewModel.setSecureDataValue(
            PrefKey.DATA_LOCATION_RECIPIENT,
            recipient.toJson()
        )
    }

    /**
     * Stores the shop cart items as JSON under DATA_LOCATION_ITEM_LIST_SHOP, which
     * dataLocationItemList reads back.
     */
    fun setLocationItemListShop(list: List<DataCartShopItem?>) {
        dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LOCATION_ITEM_LIST_SHOP, list.toJson())
    }

    // set location cart ride
    fun setLocationRide(isLocationOrigin: Boolean, raw: ListAddressItem) {
        // Writes one ride end: the origin when isLocationOrigin is true, otherwise the
        // destination.
        if (isLocationOrigin) {
            dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LOCATION_ORIGIN, raw.toJson())
        } else {
            dataStoreViewModel.setSecureDataValue(
                PrefKey.DATA_LOCATION_DESTINATION,
                raw.toJson()
            )
        }
    }

    fun setLocationRideFood(
        isLocationOrigin: Boolean,
        new: ListAddressItem,
        before: ListAddressItem
    ) {
        // The new address becomes the current location and the old one is kept in LOCATION_TEMP,
        // before the ride end is set.
        dataStoreViewModel.setSecureDataValue(PrefKey.LOCATION, new.toJson())
        dataStoreViewModel.setSecureDataValue(PrefKey.LOCATION_TEMP, before.toJson())
        //set location source
        if (isLocationOrigin == true) {
            dataStoreViewModel.setSecureDataValue(PrefKey.DATA_LOCATION_ORIGIN, new.toJson())
        } else {
            dataStoreViewModel.setSecureDataValue(
                PrefKey.DATA_LOCATION_DESTINATION,
                new.toJson()
            )
        }
    }

    // fun multi location
    fun setLocationData(
        new: ListAddressItem,
        before: ListAddressItem
    ) {
        // Updates the current and previous location without touching the ride origin or
        // destination.
        dataStoreViewModel.setSecureDataValue(PrefKey.LOCATION, new.toJson())
        dataStoreViewModel.setSecureDataValue(PrefKey.LOCATION_TEMP, before.toJson())
    }

  // set universal link
    fun setUTMReferral(
        utmCampaign: String?,
        utmMedium: String?,
        utmSource: String?,
        utmContent: String?,
        deepLink: String?) {
        // The UTM flag is always set to "true", even when every value is null.
        dataStoreViewModel.setSecureDataValue(PrefKey.IS_DYNAMICS_LINK_UTM , "true")
        // Only the campaign is checked for the text "null", which stores "" instead. A Kotlin null
        // is not the text "null", so it passes the check and becomes "null" through toString().
        if(utmCampaign != "null")
        {
            dataStoreViewModel.setSecureDataValue(PrefKey.UTM_CAMPAIGN, utmCampaign.toString().toString("" ?: ""))
        }
        else
        {
            dataStoreViewModel.setSecureDataValue(PrefKey.UTM_CAMPAIGN, "")
        }

        // The medium, source, content and link have no "null" check. A null argument is stored as
        // the text "null" after the toString() calls.
        dataStoreViewModel.setSecureDataValue(PrefKey.UTM_MEDIUM, utmMedium.toString().toString("" ?: ""))
        dataStoreViewModel.setSecureDataValue(PrefKey.UTM_SOURCE, utmSource.toString().toString("" ?: ""))
        dataStoreViewModel.setSecureDataValue(PrefKey.UTM_CONTENT, utmContent.toString().toString("" ?: ""))
        dataStoreViewModel.setSecureDataValue(PrefKey.UTM_LINK, deepLink.toString().toString("" ?: ""))
    }

    /**
     * The parameter is non-null, so the ?: fallback never applies.
     */
    fun setVersionCode(versionCode: String)
    {
        dataStoreViewModel.setSecureDataValue(PrefKey.VERSION_CODE, versionCode ?: "")
    }

    fun setVersionName(versionName: String)
    {
        dataStoreViewModel.setSecureDataValue(PrefKey.VERSION_NAME, versionName ?: "")
    }

    // SET WISHLIST WITH POST FORM
    fun setWishlist(
        context: Activity,
        lifecycle: LifecycleOwner,
        bookmarked: Boolean,
        id_merchant: Int,
        id_produk: Int,
        callback: (Boolean, String) -> Unit
    ) {
        // Guests send user id 0. A true bookmarked adds to the wishlist and false removes from it.
        // Both paths report true and the server message, or "" when it is null, and only on
        // success.
        val id_user = if(isLoginUser() == "1") dataUser.id_user.toInt() else 0
        if (bookmarked == true) {
            mainViewModel.postSetWishlist(
                context, tokenGlobal, id_user, id_merchant, id_produk
            ).observe(lifecycle) {
                handleApiCallback(
                    context,
                    it,
                    true,
                    { }
                ) {
                    callback(true, it.message ?: "")
                }
            }
        } else {
            mainViewModel.postRemoveWishlist(
                context, tokenGlobal, id_user, id_merchant, id_produk
            ).observe(lifecycle) {
                handleApiCallback(
                    context,
                    it,
                    true,
                    { }
                ) {
                    callback(true, it.message ?: "")
                }
            }
        }
    }

       fun setupReferrer(act: Activity) {
        val refHelper =
            ReferrerHelper(act, dataStoreViewModel)

        // Stores the referrer detail from ReferrerHelper under REF_DETAIL. getReferrerDetail reads
        // it back.
        dataStoreViewModel.setSecureDataValue(
            PrefKey.REF_DETAIL,
            refHelper.referrerDetail
        )
    }

    fun shareFood(
        activity: Activity,
        id: String,
        name: String,
        datas: ProdukDetailResto,
        then: (String) -> Unit
    ) {
        val appPackage =
            "Food".lowercase(Locale.ROOT)
        // The payload is "id/name/product JSON". For example, id "7" and name "Resto" give
        // "7/Resto/{...}", which is then Base64-encoded.
        val encodeString = "$id/$name/${Gson().toJson(datas)}"
        // Link payload is Base64 without line breaks so it fits in the URL path
        val encodeId = Base64.encodeToString(encodeString.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        // The first path segment is "food", the lower-cased product type.
        val link =
            "https://share.example/$appPackage/v1/$encodeId"

        // The app name in the title depends on Device.isLorneto().
        val title = "${datas.nama_produk} dari $name bisa dipesan dari " +
                if (Device.isLorneto()) "Lumora" else "Citrana"

        // The share link is handed to then once the dynamic link is ready. The id_produk text and
        // the event name "share_food_by_link" go with it.
        com.selrizo.eatline_core.helpers.FirebaseHelper.getDynamicLinkX(
            activity,
            link,
            title,
            datas.nama_produk,
            datas.image_produk,
            datas.id_produk.toString(),
            "share_food_by_link",
            "",
            "",
            "",
            ""
        ) { shareLink -> then(shareLink) }
    }

    fun shareProfile(
        activity: Activity,
        then: (String) -> Unit
    ) {
        val dataUser = this.dataUser
        // The profile link carries the user id, Base64-encoded without line breaks.
        val encodeString = Base64.encodeToString(dataUser.id_user.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        val link =
            "https://share.example/profile/v1/$encodeString"

        val title = "Lihat Profile @${dataUser.username} di " +
                if (Device.isLorneto()) "Lumora" else "Citrana"

        com.selrizo.eatline_core.helpers.FirebaseHelper.getDynamicLinkX(
            activity,
            link,
            title,
            dataUser.name,
            dataUser.photo,
            dataUser.id_user,
            "share_profile_by_link",
            "",
            "",
            "",
            ""
        ) { shareLink -> then(shareLink) }
    }

    fun shareResto(
        activity: Activity,
        id: String,
        name: String,
        photo: String,
        then: (String) -> Unit
    ) {
        val appPackage =
            "Merchant".lowercase(Locale.ROOT)

        // The merchant id is Base64-encoded without line breaks for the "merchant" link path.
        val encodeId = Base64.encodeToString(id.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        val link =
            "https://share.example/$appPackage/v1/$encodeId"

        // Unlike the food and profile titles, this one does not depend on Device.isLorneto().
        val title = "Lihat $name di Lumora"

        // The event name is built as "share_merchant_by_link", from the same lower-cased type as
        // the link path.
        com.selrizo.eatline_core.helpers.FirebaseHelper.getDynamicLinkX(
            activity,
            link,
            title,
            name,
            photo,
            id,
            "share_${
                "Merchant".lowercase(
                    Locale.ROOT
                )
            }_by_link",
            "",
            "",
            "",
            ""
        ) { shareLink -> then(shareLink) }
    }

    fun showDirectReviewPage(activity: Activity, packages: String, apiHelper: ApiHelper) {
        // Logs "user_prepare_review_playstore", then opens the Play Store details page for the
        // given package with an ACTION_VIEW intent. startActivity throws ActivityNotFoundException
        // when no app can open the URL.
        FirebaseHelper.sendLogEventMap(
            activity,
            apiHelper,
            "user_prepare_review_playstore",
            Device.getDeviceInfoMap(activity)
        )

        val appPackageName = packages
        val url = "https://play.google.com/store/apps/details?id=$appPackageName"
        val rateIntent = Intent(Intent.ACTION_VIEW)
        rateIntent.data = Uri.parse(url)
        activity.startActivity(rateIntent)
    }

    suspend fun compareListNotification(dataSocial: MutableList<ListUmumNotification>) {
        if (dataSocial.size > 1) {
            // Sorts the caller's list in place, newest id first.
            dataSocial.sortByDescending { it.id_notif }
        }

        // New rows are stored under the logged-in user's id, or 0 for guests.
        val idUser = if (isLoginUser() == "1") dataUser.id_user.toInt() else 0

        // Store every notification that is not in the local database yet
        for (data in dataSocial) {
            // Each notification gets its own IO coroutine, which looks the id up and inserts it
            // only when absent. Existing rows keep their read state.
            CoroutineScope(Dispatchers.IO).launch {
                val existingNotif = localVM.getNotificationById(data.id_notif.toLong())
                if (existingNotif.isEmpty()) {
                    // New rows start unread and unselected, copying the transaction and cash-out
                    // fields from the server item.
                    val listUmumNotificationCount = ListUmumNotificationCount(
                        id_notif = data.id_notif.toLong(),
                        subject = data.subject,
                        content = data.content,
                        sent_at = data.sent_at,
                        content_html = data.content_html,
                        image_url = data.image_url,
                        icon = data.icon,
                        type = data.type,
                        order_id = data.order_id,
                        id_transaksi = data.id_transaksi,
                        status_transaksi = data.status_transaksi,
                        nominal_penarikan = data.nominal_penarikan,
                        nominal_admin = data.nominal_admin,
                        bank_tujuan = data.bank_tujuan,
                        nomor_rekening = data.nomor_rekening,
                        nama_rekening = data.nama_rekening,
                        metode_pembayaran = data.metode_pembayaran,
                        isSelected = false,
                        isRead = false,
                        id_user = idUser
                    )
                    localVM.insertNotificationCount(listUmumNotificationCount)
                }
            }
        }

        // Give the inserts time to finish before counting
        delay(2000)
        // After the pause, storeCounterNotification recounts for the same user id on IO. This
        // method returns without waiting for it.
        CoroutineScope(Dispatchers.IO).launch {
            storeCounterNotification(this@ApiHelper, idUser)
        }
    }

    /**
     * Receives the parsed URL with its page title, image and description, or four empty strings
     * when no URL was found.
     */
    interface ValidUrlListener {
        fun onResult(
            url: String,
            pageTitle: String,
            metaImage: String,
            metaContent: String
        )
    }

    /**
     * Finds the first web address in str with Patterns.WEB_URL. A match is reported through scope
     * with an empty title, image and description, while no match is reported at once with four
     * empty strings.
     */
    fun validUrlYoutube(str: String, listener: ValidUrlListener?, scope: LifecycleCoroutineScope) {
        val p: Pattern = Patterns.WEB_URL
        val m: Matcher = p.matcher(str)

        if (m.find()) {
            var pageTitle = ""
            var metaImage = ""
            var metaContent = ""
            // When the whole string is the match it is used as it is. Otherwise the pattern's
            // first group is taken.
            val tempUrl = if (m.group() == str) m.group() else m.group(1)

            var url = tempUrl
            if (!tempUrl.startsWith("http")) {
                url = "http://$tempUrl"
            }

            scope.launch {
                listener?.onResult(url, pageTitle, metaImage, metaContent)
            }
        } else {
            listener?.onResult("", "", "", "")
        }
    }

    /**
     * The four-string overload reads nomor_cs, droppoint, customers and mitra from the top level
     * of the app-update config. getString throws on a missing key, so that key and every later one
     * stay "": a missing droppoint keeps the phone number and empties the other three.
     */
    fun getCustomerSupport(
        activity: Activity,
        callback: (String, String, String, String) -> Unit,
    ) {
        firebaseRemoteConfigViewModel.fetchBaseAppUpdate {
            // A failed fetch shows a short toast, and no callback is made for it.
            Toast.makeText(activity, "Gagal memuat data", Toast.LENGTH_SHORT).show()
        }.observe(
            activity as LifecycleOwner
        ) { baseUrl ->
            var numberWhatsapp = ""
            var droppoint = ""
            var customers = ""
            var mitra = ""

            try {
                val jsonObject = JSONObject(baseUrl.toString())

                numberWhatsapp = jsonObject.getString("nomor_cs")
                droppoint = jsonObject.getString("droppoint")
                customers = jsonObject.getString("customers")
                mitra = jsonObject.getString("mitra")
            } catch (ex: Exception) {
                // Missing or malformed values leave the contacts empty
            }

            callback(numberWhatsapp, droppoint, customers, mitra)
        }
    }

    /**
     * Writes only one courier side: an origin edit stores item as the sender, otherwise dataMulti
     * replaces the recipients.
     */
    fun listAddCourier(
        isOrigin: Boolean,
        item: DataItemCourier,
        dataMulti: List<DataItemCourier>
    ) {
        if (isOrigin) {
            val listDataCourier = listDataCourier(item)
            setLocationCourier(isOrigin, listDataCourier)
        } else {
            val listDataCourier = dataMulti
            setLocationCourier(isOrigin, listDataCourier)
        }
    }

    /**
     * The five-string overload reads role_active last but passes it first. Any missing earlier key
     * therefore leaves role_active "" as well.
     */
    fun getCustomerSupport(
        activity: Activity,
        callback: (String, String, String, String, String) -> Unit,
    ) {
        firebaseRemoteConfigViewModel.fetchBaseAppUpdate {
            Toast.makeText(activity, "Gagal memuat data", Toast.LENGTH_SHORT).show()
        }.observe(
            activity as LifecycleOwner
        ) { baseUrl ->
            var numberWhatsapp = ""
            var droppoint = ""
            var customers = ""
            var mitra = ""
            var roleActive = ""

            try {
                val jsonObject = JSONObject(baseUrl.toString())

                numberWhatsapp = jsonObject.getString("nomor_cs")
                droppoint = jsonObject.getString("droppoint")
                customers = jsonObject.getString("customers")
                mitra = jsonObject.getString("mitra")
                roleActive = jsonObject.getString("role_active")
            } catch (ex: Exception) {
                // Missing or malformed values leave the contacts empty
            }

            callback(roleActive, numberWhatsapp, droppoint, customers, mitra)
        }
    }

    /**
     * The overload for ListAddress values writes the same two keys through preferenceVM, which is
     * the same store instance.
     */
    fun setLocationRide(isLocationOrigin: Boolean, raw: ListAddress) {
        if (isLocationOrigin) {
            preferenceVM.setSecureDataValue(PrefKey.DATA_LOCATION_ORIGIN, raw.toJson())
        } else {
            preferenceVM.setSecureDataValue(PrefKey.DATA_LOCATION_DESTINATION, raw.toJson())
        }
    }

    /**
     * The parsers turn the raw remote-config value into text with toString() before reading it.
     */
    companion object {

        /**
         * Reads the nested app_cs_live object. On any exception the error goes to Crashlytics and
         * text is not called at all.
         */
        fun parseCsLiveContact(text: (String, String, String) -> Unit, sData: Any) {
            try {
                val data = jsonToMap(sData.toString())
                val csLive = toJsonObject(toJson(data["app_cs_live"]))

                text(
                    toString(csLive["no_hp"].toString(), ""),
                    toString(csLive["live_chat"].toString(), ""),
                    toString(csLive["cashout_viucash"], "")
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Parse with order text message
        fun parseCsLiveWithOrderText(text: (String, String, String, String) -> Unit, sData: Any) {
            try {
                val data = jsonToMap(sData.toString())
                val csLive = toJsonObject(toJson(data["app_cs_live"]))

                text(
                    toString(csLive["no_hp"].toString(), ""),         // noCS
                    toString(csLive["live_chat"].toString(), ""),     // chatCS
                    toString(csLive["cashout_viucash"], ""),          // csCashout
                    toString(csLive["text_msg_order"].toString(), "") // textMsgOrder
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Adds the blocked-SpeedCash message as a fifth value to the four of
         * parseCsLiveWithOrderText.
         */
        fun parseCsLiveFull(text: (String, String, String, String, String) -> Unit, sData: Any) {
            try {
                val data = jsonToMap(sData.toString())
                val csLive = toJsonObject(toJson(data["app_cs_live"]))

                text(
                    toString(csLive["no_hp"].toString(), ""),                 // noCS
                    toString(csLive["live_chat"].toString(), ""),             // chatCS
                    toString(csLive["cashout_viucash"], ""),                  // csCashout
                    toString(csLive["text_msg_order"].toString(), ""),        // textMsgOrder
                    toString(csLive["text_msg_blocked_speedcash"], "")        // textMsgBlockedSpeedcash
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Reads the merchant and driver registration values from the top level of the config, not
         * from app_cs_live. On failure nothing is passed on.
         */
        fun parseMerchantDriverRegister(text: (String, String) -> Unit, sData: Any) {

            try {
                val data = jsonToMap(sData.toString())

                val app_merchant_register = toString(data["app_merchant_register"].toString(), "")
                val app_driver_register = toString(data["app_driver_register"].toString(), "")

                text(
                    app_merchant_register,
                    app_driver_register
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        fun checkMaintenance2(context: Activity, callback: (Boolean) -> Unit, sData: Any) {
            val data = jsonToMap(sData.toString())

            val app_maintenance = toString(data["app_maintenance"].toString(), "0")
            var status_maintanance = 0

            // A missing value, an empty one or the text "null" all count as no maintenance. For
            // example, "1" turns maintenance on and "null" gives 0.
            if (isNull(app_maintenance) || app_maintenance.isEmpty() || app_maintenance == "null") {
                status_maintanance = 0
            } else {
                status_maintanance = app_maintenance.toInt()
            }

            val valueMaintenance = toInt(status_maintanance, 0)

            if (valueMaintenance == 1) {
                dialogAlertOneButton(
                    context,
                    R.drawable.ic_ilus_maintenance,
                    "Lagi Perbaikan Sistem nih",
                    context.resources.getString(R.string.text_subtitle_maintenance),
                    "Mengerti",
                    false,
                    callback = { context.finishAffinity() }
                )

                // callback(true) fires as soon as the dialog is shown, not after it is dismissed.
                // Dismissing it closes every activity in the task.
                callback(true)
            } else {
                callback(false)
            }
        }

        /**
         * Parses first, then stores the raw text under RIDE_CAR_CONFIG, then passes the parsed
         * config, which !! requires to be non-null.
         */
        fun parseRideCarConfig(apiHelper: ApiHelper, callback: (ServiceRideCarConfig) -> Unit, data: Any) {
            val config = Gson().fromJson(data.toString(), ServiceRideCarConfig::class.java)
            apiHelper.dataStoreViewModel.setSecureDataValue(PrefKey.RIDE_CAR_CONFIG, data.toString())
            callback(config!!)
        }

        fun parseFoodConfig(apiHelper: ApiHelper, callback: (ServiceFoodConfig) -> Unit, data: Any) {
            val config = Gson().fromJson(data.toString(), ServiceFoodConfig::class.java)
            apiHelper.dataStoreViewModel.setSecureDataValue(PrefKey.FOOD_CONFIG, data.toString())
            callback(config!!)
        }

        fun parseCourierConfig(apiHelper: ApiHelper, callback: (CustomeCourierConfig) -> Unit, data: Any) {
            val config = Gson().fromJson(data.toString(), CustomeCourierConfig::class.java)
            apiHelper.dataStoreViewModel.setSecureDataValue(PrefKey.COURIER_CONFIG, data.toString())
            callback(config!!)
        }

        /**
         * Only a successful parse is stored. The fallback has the enabled flag false and a title
         * from the app's resources.
         */
        fun parseDetailPoinConfig(apiHelper: ApiHelper, callback: (CustomeConfigDetailPoin) -> Unit, currentContext: Activity, data: Any) {
            try {
                val config = Gson().fromJson(data.toString(), CustomeConfigDetailPoin::class.java)
                apiHelper.dataStoreViewModel.setSecureDataValue(PrefKey.DETAIL_POIN_CONFIG, data.toString())
                callback(config!!)
            } catch (e: Exception) {
                // Fall back to an empty configuration when parsing fails
                val fallback = CustomeConfigDetailPoin(
                    false,
                    "",
                    currentContext.resources.getString(R.string.label_dialog_menus),
                    "",
                    "",
                    DataInfoDetailPoin(),
                    DataInfoDetailPoin(),
                    DataInfoDetailPoin()
                )
                callback(fallback)
            }
        }

        /**
         * Parses and passes on the QRIS config without storing it.
         */
        fun parseQrisConfig(callback: (PaymentQRISConfig) -> Unit, data: Any) {
            val config = Gson().fromJson(data.toString(), PaymentQRISConfig::class.java)
            callback(config!!)
        }


        /**
         * Stores the raw text under SHOP_CONFIG, then forces the nullable parse result with !!
         * before passing it on.
         */
        fun onConfigShopResult(apiHelper: ApiHelper, callback: (ServiceMenuConfig) -> Unit, data: Any) {
            val param: ServiceMenuConfig? = Gson().fromJson(data.toString(), ServiceMenuConfig::class.java)
            apiHelper.dataStoreViewModel.setSecureDataValue(PrefKey.SHOP_CONFIG, data.toString())
            callback.invoke(param!!)
        }
    }

}
