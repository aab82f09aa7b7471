/*
 * Runs the checkout screen for ride and car orders. It draws the route on the map, asks for fare
 * quotes for each vehicle, and lets the user pick a vehicle, promo, payment method, bonus points
 * and silent mode, then places the order and opens the payment flow. setupUi calls addNft, which
 * loads the user and the car config, registers listeners for results coming back from the promo
 * and payment screens, then calls loadCheckout. A new screen asks for quotes through
 * showCarPriority; updateOngkirData stores the returned options, and parseInitData, bindCheckout
 * and setPayment render them. Fields such as ongkirData, idLayanan, paymentId, redeemMode and
 * orderMode are the state every step reads, and several of them are mirrored into apiHelper.
 */
package com.lorneto.ride.ui

import android.widget.LinearLayout
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.ClaimCodePromoForm
import com.selrizo.lorneto.core.data.form.OrderCheckForm
import com.selrizo.lorneto.core.data.local.entity.CustomeIdPromo
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.DataVehiclePriority
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.local.entity.ServiceRideCarConfig
import com.selrizo.lorneto.core.data.local.entity.TwibbonConfig
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.data.response.ride.PerjalananKebaikanItem
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Imagery
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.dialogPerjalananBaik
import com.selrizo.lorneto.core.utils.getPaymentIsActiveByOngkir
import com.selrizo.lorneto.core.utils.getPaymentList
import com.selrizo.lorneto.core.utils.getPaymentObj
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.kickToSplash
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.navigateSafeByDirections
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.setOnSafeSwitchListener
import com.selrizo.lorneto.core.utils.toBoolean
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.traceScreenLoadTime
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.HomeType
import com.selrizo.lorneto.utils.OrderMode
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.Transport
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.lorneto.ride.R
import com.lorneto.ride.adapter.RideDetailPromoAdapter
import com.lorneto.ride.adapter.checkout.RideServiceFeeAdapter
import com.lorneto.ride.adapter.checkout.RideVehiclePriorityAdapter
import com.lorneto.ride.databinding.FragmentRideCheckoutBinding
import com.lorneto.ride.isRides
import kotlinx.coroutines.runBlocking
import java.util.Timer
import java.util.TimerTask

/**
 * Callback objects such as CekOngkirHandler, CheckoutVehicleCallback and UserOrderCheckCallback
 * are built with this fragment as an argument, so they act on the state held in the fields below.
 */
class RideCheckoutFragment : RideBaseFragment() {
    /**
     * Read from the navigation args in setupUi. onBack uses it to choose between jumping to the
     * location screen and a plain navigateUp. onBack sets it back to false after using it, so a
     * later back press goes up normally.
     */
    private var isFlagClose = false
    /**
     * Redemption flag sent with every quote request and passed to the promo and payment list
     * screens; 1 means redeem, 0 means not. addNft sets it, applyPromo and resetPromo change it,
     * and changeVehicle copies it from the chosen quote's is_redeem.
     */
    var redeemMode = 0
    /**
     * OrderMode value sent with each quote. changeVehicle sets SPESIAL_MODE for special and
     * pelajar rides and NORMAL_MODE otherwise, so a silent-mode choice is replaced whenever the
     * vehicle changes. The silent-mode dialog sets SILENT_MODE.
     */
    private var orderMode = 0
    /**
     * Sets the promo area's alpha in setPayment and whether the bonus-point switch is checked in
     * switchBonusPoin. applyPromo and resetPromo change it, and loadCheckout sets it from
     * show_bonus_poin_toggle on a new screen.
     */
    private var isRedeemApplied = false // auto redeem atau klik oleh user
    lateinit var binding: FragmentRideCheckoutBinding
    /**
     * Behaviour of the vehicle panel at the bottom. setupUi configures it twice: once before
     * layout and once after the coordinator has been measured.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var serviceFeeAdapter: RideServiceFeeAdapter
    private lateinit var rideVehiclePriorityAdapter: RideVehiclePriorityAdapter

    /**
     * Created once in setupUi and reused. showConfirmOrder and showSpesialDialog set a new content
     * view on each call rather than building a new dialog.
     */
    private lateinit var dialogConfirmOrder: BottomSheetDialog
    private lateinit var dialogSpesialOrder: BottomSheetDialog
    /**
     * Started in onAttach and handed to traceScreenLoadTime in onViewCreated. onAttach always runs
     * before onViewCreated, so this lateinit is set by the time it is read.
     */
    private lateinit var loadTrace: Trace

    val args: RideCheckoutFragmentArgs by navArgs()

    /**
     * Quote for the service chosen now. Order placement, the promo and payment navigation, the
     * special-ride deep link and the SPEEDCASH payment amount all read it.
     */
    var ongkirData = RideCekOngkir()
    /**
     * Ride-kind quotes, in the order ride, spesial, pelajar, as rebuilt by updateOngkirData.
     * setCheckedOngkir sets their is_selected flags.
     */
    var ongkirList = mutableListOf<RideCekOngkir>()
    var carOngkir = RideCekOngkir()
    /**
     * Payment groups rebuilt in setPayment, with the chosen method marked through
     * ReturnObj.paymentByIdBayar. They are serialised to the payment list screen and passed back
     * into getPaymentList on the next bind.
     */
    private var paymentList: List<PaymentListByGroup> = mutableListOf()
    /**
     * Starts as cash. It is forced to cash for special services, and getPaymentObj overwrites it
     * with the resolved method's value.
     */
    var paymentId = PaymentType.CASH.value
    /**
     * NFT and transaction ids passed to showCarPriority each time changeVehicle or a toggle asks
     * for a new quote.
     */
    var idPromo = CustomeIdPromo()
    /**
     * Becomes "1" only when setupUi gets a bundle from onSaveInstanceState. setupUi then sends the
     * user to the splash screen instead of loading the checkout again.
     */
    private var stateAfterOrder = "0"
    /**
     * Service id of the chosen vehicle. It is first read from apiHelper when the fragment is
     * constructed and read again in setupUi; changeVehicle and userOrderCheck write it back to
     * apiHelper so both copies agree.
     */
    var idLayanan = apiHelper.dataIDLayanan
    /**
     * Debounce timer shared by the silent-mode and bonus-point toggles. Each toggle cancels it and
     * creates a new one, because a cancelled Timer cannot schedule again, so only the last toggle
     * within delayMillis leads to a quote. onDestroyView cancels it.
     */
    private var silentTimer = Timer()
    private val delayMillis: Long = 300

    /**
     * Serialised as dataPromo when the promo list screen is opened.
     */
    var promoData = DataRideListNftItem()
    /**
     * Filled by addNft from the user detail request. bindCheckout reads its poin and saldo_jk when
     * no payment method is stored yet.
     */
    private var userData = User()
    /**
     * Ride and car config from addNft. It supplies the special and pelajar dialog content and the
     * twibbon data.
     */
    var carConfig = ServiceRideCarConfig()
    /**
     * Content for the dialog that handleCreateOrder shows after a successful RIDE order.
     */
    var perjalananBaik = PerjalananKebaikanItem()

    /**
     * Worked out once, when the fragment is constructed, from the initial idLayanan, so it keeps
     * its value after changeVehicle. Any id other than the three ride kinds, such as
     * Transport.CAR.value, gives "checkout_car".
     */
    val pageName = when (idLayanan) {
        Transport.RIDE.value -> "checkout_ride"
        Transport.RIDE_SPESIAL.value -> "checkout_ride_spesial"
        Transport.RIDE_PELAJAR.value -> "checkout_ride_pelajar"
        else -> "checkout_car"
    }

    /**
     * Takes the first home menu entry whose service is "ride". If there is no such entry, the type
     * is null, the comparison fails and the result is false.
     */
    fun getRideEnabled(): Boolean =
        apiHelper.homeConfig.menu.firstOrNull { it.service == "ride" }?.type == HomeType.AVAILABLE.value

    fun isCarEnabled(): Boolean =
        apiHelper.homeConfig.menu.firstOrNull { it.service == "car" }?.type == HomeType.AVAILABLE.value

    /**
     * True for the spesial and pelajar ride kinds. The code below always pays these in cash and
     * disables the silent mode, bonus point and payment choices for them.
     */
    fun isSpecialService(id: Int): Boolean =
        id == Transport.RIDE_SPESIAL.value || id == Transport.RIDE_PELAJAR.value

    /**
     * True only for the quote of the service currently held in idLayanan, and only if that quote
     * is available and marked selected by setCheckedOngkir.
     */
    fun isSelectedVehicle(vehicle: Int, ongkir: RideCekOngkir): Boolean =
        ongkir.is_available.status && ongkir.is_selected && idLayanan == vehicle

    /**
     * Same check without is_selected; filteringVehicle uses it for the car entry, whose quote is
     * not in ongkirList.
     */
    fun isAvailableVehicle(vehicle: Int, ongkir: RideCekOngkir): Boolean =
        ongkir.is_available.status && idLayanan == vehicle

    /**
     * Half the display height in whole pixels. For example, 2340 px gives (2340 * 50) / 100 =
     * 1170. If baseActivity is null, the metrics stay at zero and the result is 0.
     */
    private fun windowHeightHalf(): Int {
        val metrics = DisplayMetrics()
        baseActivity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val deviceHeight = metrics.heightPixels
        return (deviceHeight * 50) / 100
    }

    /**
     * Clears the map, places one marker at each end of the route, and fits the camera to both
     * points once the map has loaded.
     */
    private fun showFullMapRoute(
        act: Activity,
        latLonOrigin: LatLng,
        latLonDestin: LatLng
    ) {
        mMap.clear()
        mMap.addMarker(
            MarkerOptions()
                .position(latLonOrigin)
                .icon(
                    Imagery.bitmapDescriptorFromVector(
                        act,
                        R.drawable.ic_pickmap_destination
                    )
                )
        )
        mMap.addMarker(
            MarkerOptions()
                .position(latLonDestin)
                .icon(
                    Imagery.bitmapDescriptorFromVector(
                        act,
                        R.drawable.ic_pickmap_now
                    )
                )
        )

        // Smallest box that holds both points, used to frame the route.
        val builder = LatLngBounds.Builder()
        builder.include(latLonOrigin)
        builder.include(latLonDestin)
        val bounds = builder.build()

        // Mendapatkan ukuran layar
        val displayWidth = act.resources.displayMetrics.widthPixels
        val displayHeight = act.resources.displayMetrics.heightPixels

        // The camera moves only in the map-loaded callback, because newLatLngBounds without a size
        // needs the map to have its dimensions. The padding is set before moveCamera so the route
        // fits above the bottom panel. For example, a 2000 px tall display gives a bottom padding
        // of 800 px.
        mMap.setOnMapLoadedCallback {
            val cu = CameraUpdateFactory.newLatLngBounds(bounds, 100) // Padding 100px di sekitarnya
            mMap.setPadding(100, 500, 100, (displayHeight * 0.4).toInt()) // Padding tambahan untuk bagian bawah
            mMap.moveCamera(cu)
        }
    }

    /**
     * Builds one DataVehiclePriority for each ride quote plus one for the car, and hands back only
     * the enabled entries. Special services are always enabled; other rides and the car follow the
     * home menu config. Entries whose id is -1 are dropped before filtering.
     */
    fun filteringVehicle(
        rideList: List<RideCekOngkir>,
        car: RideCekOngkir,
        callback: (List<DataVehiclePriority>) -> Unit
    ) {
        val fullList = mutableListOf<DataVehiclePriority>()
        // For ride quotes, the selected flag comes from isSelectedVehicle, so it is true only for
        // the ride kind held in idLayanan.
        fullList.addAll(rideList.map { ongkir ->
            DataVehiclePriority(
                ongkir.id_jenis_layanan,
                if (isSpecialService(ongkir.id_jenis_layanan)) true else getRideEnabled(),
                isSelectedVehicle(ongkir.id_jenis_layanan, ongkir),
                ongkir
            )
        })

        // The car entry counts as selected whenever idLayanan is the car's id and its quote is
        // available; is_selected is not checked for it.
        fullList.add(
            DataVehiclePriority(
                car.id_jenis_layanan,
                isCarEnabled(),
                isAvailableVehicle(car.id_jenis_layanan, car),
                car
            )
        )

        // remove list DataVehiclePriority dengan idService == -1
        fullList.removeAll { it.id_layanan == -1 }

        // Sorts by service id, ascending when the current service is a ride kind and descending
        // otherwise. Disabled entries are removed before sorting.
        val fullService = when {
            isRides(idLayanan) -> {
                fullList.filter { it.is_enable }.sortedBy { it.id_layanan }.toMutableList()
            }
            else -> {
                fullList.filter { it.is_enable }.sortedByDescending { it.id_layanan }.toMutableList()
            }
        }
        // Runs synchronously, so the caller gets the list before filteringVehicle returns.
        callback(fullService)
    }

    /**
     * Observes with the activity as lifecycle owner, so the result can arrive after this view is
     * gone. PerjalananBaikCallback gets this fragment; perjalananBaik is what handleCreateOrder
     * later shows.
     */
    fun getPerjalananBaik(act: Activity, token: String) {
        mainSlaveVM.postPerjalananKebaikan(token).observe(act as LifecycleOwner) { resource ->
            handleApiCallback(act, resource, false, PerjalananBaikRemoteCallback(), PerjalananBaikCallback(this))
        }
    }

    /**
     * Builds a promo claim form from the stored payment method, the given transaction ids and the
     * user id (0 if it cannot be parsed). On the other path the loading indicator is dismissed;
     * the response is passed to callback together with serviceId.
     */
    fun claimNft(
        act: Activity,
        dataList: DataRideListNftItem,
        idOngkir: List<Int>,
        serviceId: Int,
        callback: (Any?, Int) -> Unit
    ) {
        val form = ClaimCodePromoForm(
            apiHelper.getBaseForm(act),
            emptyList(),
            0,
            serviceId,
            apiHelper.dataIDPayment.value,
            idOngkir.toMutableList(),
            apiHelper.dataUser.id_user.toInt(0),
            dataList.id_promo
        )
        mainVM.postClaimPromoCode(apiHelper.tokenGlobal, form).observe(act as LifecycleOwner) { resource ->
            handleApiCallback(act, resource, false, { dismissLoading() }) { response: Any? ->
                callback(response, serviceId)
            }
        }
    }

    /**
     * Stores the service id in apiHelper before posting, so the stored service matches the one
     * being ordered. UserOrderCheckCallback and CheckoutResultCallback both receive the service
     * id, payment id and quote they need to carry the order on.
     */
    fun userOrderCheck(act: Activity, token: String, idLayanan: Int, idPembayaran: Int, ongkir: RideCekOngkir) {
        apiHelper.setDataIDLayanan(idLayanan)
        val email = apiHelper.dataUser.email
        val baseForm = apiHelper.getBaseForm(act)
        val orderCheckForm = OrderCheckForm(baseForm, email)
        mainVM.postOrderCheck(token, orderCheckForm).observe(act as LifecycleOwner) { resource ->
            handleApiCallback(act, resource, true, UserOrderCheckCallback(this, act, idLayanan, idPembayaran, ongkir), CheckoutResultCallback(this, idLayanan, act, ongkir, idPembayaran))
        }
    }

    /**
     * Status 1 counts as success. Any other status shows order.deskripsi in an alert whose button
     * navigates back out of checkout. dismissLoading runs right away on both paths, even while the
     * ride dialog is still open.
     */
    fun handleCreateOrder(idJenisPembayaran: Int, idJenisLayanan: Int, order: DataCreateOrderResponse, act: Activity) {
        if (order.status == 1) {
            FirebaseHelper.sendLogEventMap(
                act,
                apiHelper,
                "purchase",
                Device.getDeviceInfoMap(act).apply {
                    put("page", pageName)
                    put("status", "purchase_ride")
                }
            )
            // Clears the stored periodic order once a purchase succeeds.
            preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
            // For a plain RIDE order, the perjalananBaik dialog comes first and the payment
            // redirect runs from its callback. Every other service goes straight to the payment
            // redirect.
            if (idJenisLayanan == Transport.RIDE.value) {
                dialogPerjalananBaik(act, perjalananBaik) {
                    redirectPayment(idJenisPembayaran, idJenisLayanan, order, act)
                }
            } else {
                redirectPayment(idJenisPembayaran, idJenisLayanan, order, act)
            }
            dismissLoading()
        } else {
            dialogAlertOneButton(
                act,
                com.selrizo.lorneto.core.R.drawable.ic_ilus_general_warning,
                "Informasi",
                order.deskripsi,
                "Kembali",
                false
            ) { dialog: BottomSheetDialog ->
                findNavController().navigateUp()
                dialog.dismiss()
            }
            dismissLoading()
        }
    }

    /**
     * Tried in this order: the cash flag on the stored payment method (not on idJenisPembayaran),
     * then a non-empty link_type, then SPEEDCASH, and otherwise the order's url_action as a
     * webview link. A link_type that is neither QR nor a valid LINK URL does nothing.
     */
    fun redirectPayment(idJenisPembayaran: Int, idJenisLayanan: Int, order: DataCreateOrderResponse, act: Activity) {
        if (apiHelper.dataIDPayment.is_cash == "1") {
            // Opens the ongoing-order activity by class name, because it lives in the main app
            // package rather than this module.
            val intent = Intent()
                .setClassName("com.selrizo.lorneto", "com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity")
            intent.putExtras(
                OrderPaymentHelper.intentCashToOngoingOrder(
                    order.data.order_id,
                    idJenisPembayaran,
                    idJenisLayanan
                )
            )
            act.startActivity(intent)
        } else if (order.data.link_type.isNotEmpty()) {
            val linkType = order.data.link_type
            if (linkType == PaymentLinkType.QR.value) {
                try {
                    // The order JSON is passed through Uri.encode so its characters survive as a
                    // single query parameter value.
                    val uri = ("android-app://com.selrizo.lorneto/sharePaymentQris?paymentType="
                            + apiHelper.dataIDPayment.value + "&serviceId=" + idJenisLayanan + "&order="
                            + android.net.Uri.encode(order.data.toJson())).toUri()
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()
                    findNavController().navigate(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else if (linkType == PaymentLinkType.LINK.value && URLUtil.isValidUrl(order.data.url_action)) {
                // Request code 1100 ties the payment activity's result to onActivityResult below.
                startActivityForResult(
                    OrderPaymentHelper.intentDetailPayment(act, order.data.url_action, idJenisLayanan, idJenisPembayaran),
                    1100,
                    null
                )
            }
        } else if (idJenisPembayaran == PaymentType.SPEEDCASH.value) {
            try {
                OrderPaymentHelper.handleSCWebviewPayment(
                    act,
                    ongkirData.grand_total.toString("0"),
                    order.data.order_id,
                    idJenisLayanan,
                    apiHelper
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            InternalDeepLink.handleWebviewCustomUri(act, apiHelper, order.data.url_action.toUri())
        }
    }

    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentRideCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Restores stateAfterOrder, shows the two addresses, sets up the panel, dialogs and buttons,
     * then hands off to addNft, which loads the rest.
     */
    override fun setupUi(act: BaseActivity, savedInstanceState: Bundle?) {
        stateAfterOrder = savedInstanceState?.getString("state_after_order", "0") ?: "0"

        idLayanan = apiHelper.dataIDLayanan
        isFlagClose = args.isFlagClose.toBoolean(false)

        val destin = apiHelper.dataLocationDestin
        val origin = apiHelper.dataLocationOrigin

        binding.tvOrigin.text = origin.title_address
        binding.tvDestination.text = destin.title_address

        binding.icon3.setAnimation(R.raw.lottie_location_marker)
        binding.icon3.playAnimation()

        // The first height passed in is half the window, because the coordinator has no size yet.
        // doOnLayout then passes the coordinator's measured height once layout has run.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutMapBottom.lineVehicleCheckout)
        resetBehaviorBottomSheet(
            binding.layoutMapBottom.lineVehicleCheckout,
            bottomSheetBehavior,
            true,
            BottomSheetBehavior.STATE_COLLAPSED,
            windowHeightHalf()
        )
        binding.coordinator.doOnLayout { coordinator ->
            resetBehaviorBottomSheet(
                binding.layoutMapBottom.lineVehicleCheckout,
                bottomSheetBehavior,
                true,
                BottomSheetBehavior.STATE_COLLAPSED,
                coordinator.measuredHeight
            )
        }

        dialogConfirmOrder = BottomSheetDialog(act, R.style.BottomSheetDialogNoBorder)
        dialogSpesialOrder = BottomSheetDialog(act, R.style.BottomSheetDialogFullEdge)

        // Returning true marks every touch that reaches the panel itself as handled, so it does
        // not fall through to the map behind it. Child views get their touches before this
        // listener does.
        binding.layoutMapBottom.lineVehicleCheckout.setOnTouchListener { _, _ ->
            true
        }

        // The camera move is wrapped in setOnMapLoadedCallback. It centres on the stored
        // destination at zoom 16 and logs a tap event first.
        binding.fabLocation.setOnSafeClickListener {
            mMap.setOnMapLoadedCallback {
                val loc = apiHelper.dataLocationDestin
                FirebaseHelper.sendLogEventMap(
                    act,
                    apiHelper,
                    "user_single_tap",
                    Device.getDeviceInfoMap(act).apply {
                        put("status", "ride_move_map_camera_to_my_location")
                        put("page", pageName)
                    }
                )
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(loc.latitude.toDouble(), loc.longitude.toDouble()), 16f
                    )
                )
            }
        }

        binding.fabBack.setOnClickListener {
            onBack()
        }

        // Runs after the car config has loaded. Each key is a result another screen writes into
        // this entry's savedStateHandle. The try block keeps a findNavController failure from
        // stopping the loading steps below it.
        addNft(act) {
            try {
                findNavController().currentBackStackEntry?.savedStateHandle?.run {
                    getLiveData<String>("cekOngkir").observe(viewLifecycleOwner) { CekOngkirHandler(this@RideCheckoutFragment, act)(it) }
                    getLiveData<String>("applyPromo").observe(viewLifecycleOwner) { RideNftItemCallback(this@RideCheckoutFragment, act)(it) }
                    getLiveData<String>("backPromo").observe(viewLifecycleOwner) { BackPromoCallback(this@RideCheckoutFragment, act)(it) }
                    getLiveData<Boolean>("onBackCheckoutPayment").observe(viewLifecycleOwner) { OnBackPaymentCallback(this@RideCheckoutFragment, act)(it) }
                    getLiveData<String>("applyPayment").observe(viewLifecycleOwner) { PaymentResultCallback(this@RideCheckoutFragment, act)(it) }
                    getLiveData<String>("applyRedeem").observe(viewLifecycleOwner) { RedeemResultCallback(this@RideCheckoutFragment)(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // The value of redeemMode is captured now; setPayment calls initPromoClick again later
            // with the current value.
            initPromoClick(redeemMode)
            updateMoreButton(act, ongkirData)
            // "1" means the state was restored from a saved bundle, so the user is sent to the
            // splash screen instead of getting a new quote.
            if (stateAfterOrder == "1") {
                kickToSplash(act)
            } else {
                loadCheckout(act)
            }
        }
    }

    override fun getMapIdView(): Int = R.id.pick_maps_location_checkout

    /**
     * Coordinates that cannot be parsed become 0.0.
     */
    override fun actionOnMapReady(act: BaseActivity) {
        val origin = apiHelper.dataLocationOrigin
        val destin = apiHelper.dataLocationDestin
        showFullMapRoute(
            act,
            LatLng(origin.latitude.toDouble(0.0), origin.longitude.toDouble(0.0)),
            LatLng(destin.latitude.toDouble(0.0), destin.longitude.toDouble(0.0))
        )
    }

    /**
     * Starts two requests. callback waits only for the car config, so userData can still hold its
     * default when the first bind happens.
     */
    fun addNft(act: Activity, callback: () -> Unit) {
        apiHelper.getUserDetail(act, apiHelper.accessToken) { user: UserResponse ->
            userData = user.data
        }

        apiHelper.getConfigRideCar(act) { data: ServiceRideCarConfig ->
            carConfig = data
            // Example: if the current quote has is_redeem 1, redeemMode is 1. Otherwise, if
            // show_bonus_poin_toggle is true, it is auto_apply_bonus_poin converted to Int. If the
            // toggle is hidden, it is 0.
            redeemMode = if (ongkirData.is_redeem == 1) {
                ongkirData.is_redeem
            } else {
                if (data.show_bonus_poin_toggle) {
                    data.auto_apply_bonus_poin.toInt()
                } else {
                    0
                }
            }
            callback()
        }
    }

    /**
     * Turns bonus redemption on. The deduction text shows only when the quote has a discount above
     * zero and is_redeem is 1. The promo area is dimmed to 0.6 and stops taking clicks.
     */
    fun applyPromo() {
        redeemMode = 1
        val isPotongan = ongkirData.diskon_potongan_user.toInt() > 0
        when {
            isPotongan -> {
                when (ongkirData.is_redeem) {
                    1 -> {
                        binding.layoutMapBottom.tvPotonganSaldo.visible()
                    }
                    else -> {
                        binding.layoutMapBottom.tvPotonganSaldo.gone()
                    }
                }
            }
            else -> {
                binding.layoutMapBottom.tvPotonganSaldo.gone()
            }
        }
        binding.layoutMapBottom.lytPromo.alpha = 0.6F
        binding.layoutMapBottom.lytPromo.isClickable = false
        isRedeemApplied = true
    }

    /**
     * Reverses applyPromo: redemption off, deduction text hidden, promo area fully opaque and
     * clickable again.
     */
    fun resetPromo() {
        redeemMode = 0
        binding.layoutMapBottom.tvPotonganSaldo.gone()
        binding.layoutMapBottom.lytPromo.alpha = 1f
        binding.layoutMapBottom.lytPromo.isClickable = true
        isRedeemApplied = false
    }

    /**
     * An NFT id counts only when it is non-empty and not "0". applyPromo then decides for itself
     * whether the deduction text stays visible.
     */
    fun popUpNft() {
        if (ongkirData.id_nft.isNotEmpty() && ongkirData.id_nft != "0") {
            if (ongkirData.auto_redeem_promo.status) {
                binding.layoutMapBottom.tvPotonganSaldo.visible()
                applyPromo()
            } else {
                binding.layoutMapBottom.tvPotonganSaldo.gone()
                resetPromo()
            }
        } else {
            binding.layoutMapBottom.tvPotonganSaldo.gone()
            resetPromo()
        }
    }

    /**
     * Menghitung ulang ongkir untuk layanan yang sedang dipilih.
     *
     * @param act Activity yang digunakan untuk UI dan pemanggilan API.
     * @param idTrxNftRide ID transaksi NFT untuk ride.
     * @param idNftRide ID NFT untuk ride.
     * @param idTrxNftCar ID transaksi NFT untuk car.
     * @param idNftCar ID NFT untuk car.
     * @param isShowShimmer Tampilkan shimmer dan nonaktifkan tombol order selama memuat.
     */
    fun showCarPriority(
        act: Activity,
        idTrxNftRide: Int = 0,
        idNftRide: Int = 0,
        idTrxNftCar: Int = 0,
        idNftCar: Int = 0,
        isShowShimmer: Boolean,
    ) {
        // The shimmer stays up and the order button stays disabled until setPayment's
        // getPaymentObj callback hides the shimmer and sets the button again.
        if (isShowShimmer) {
            showShimmer()
            setActiveButton(act, false)
        }
        val destin = apiHelper.dataLocationDestin
        val origin = apiHelper.dataLocationOrigin
        var idNft = 0
        // In this call and in setPayment, the first lambda of checkIsIdLayanan is taken for ride
        // kinds and the second for the car, so idNft is the matching NFT id. Any other branch
        // leaves it at 0; both transaction ids are always sent.
        OrderPaymentHelper.checkIsIdLayanan(
            idLayanan,
            { idNft = idNftRide },
            { idNft = idNftCar },
            {},
            {},
            {}
        )
        // The quote request blocks the calling thread while it is issued. The result is only
        // applied through updateOngkirData, which waits until the fragment is resumed;
        // OngkirResponseHandler also clears isNewCreated, so a checkout shown again (back from
        // the promo or payment list) keeps its quote instead of asking one without the promo.
        runBlocking {
            // Sends the redeemMode, orderMode and paymentId held at this moment, so callers must
            // set those fields before calling.
            apiHelper.checkOngkirRideCar(
                act,
                act as LifecycleOwner,
                origin,
                destin,
                origin.id_kota,
                origin.nama_kota,
                idNft,
                mutableListOf(idTrxNftRide, idTrxNftCar),
                paymentId,
                idLayanan,
                redeemMode,
                orderMode
            ) { vehicle -> OngkirResponseHandler(this@RideCheckoutFragment, act, this).showOngkirOptions(vehicle) }
        }
    }

    /**
     * Waits until the fragment is resumed, then stores all four quotes. For a ride kind,
     * ongkirData is the quote whose id matches idLayanan; for example, RIDE_PELAJAR picks
     * finalRidePelajar. If none matches, finalRide is used. callback runs only after these fields
     * are set.
     */
    fun updateOngkirData(
        finalRide: RideCekOngkir,
        finalRideSpesial: RideCekOngkir,
        finalRidePelajar: RideCekOngkir,
        finalCar: RideCekOngkir,
        callback: () -> Unit
    ) {
        lifecycleScope.launchWhenResumed {
            ongkirList = mutableListOf(finalRide, finalRideSpesial, finalRidePelajar)
            setCheckedOngkir(idLayanan)
            carOngkir = finalCar
            ongkirData = if (isRides(idLayanan)) {
                ongkirList.firstOrNull { it.id_jenis_layanan == idLayanan } ?: finalRide
            } else {
                finalCar
            }
            callback()
        }
    }

    /**
     * Creates a new adapter on every call, so the list is replaced rather than merged.
     */
    fun parseInitData(act: Activity, rideList: List<RideCekOngkir>, car: RideCekOngkir) {
        filteringVehicle(rideList, car) { fullService ->
            rideVehiclePriorityAdapter = RideVehiclePriorityAdapter(act, CheckoutVehicleCallback(this, act))
            binding.layoutMapBottom.rvVehiclePriority.apply {
                layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
                rideVehiclePriorityAdapter.addList(fullService)
                adapter = rideVehiclePriorityAdapter
            }
        }
    }

    /**
     * Choosing RIDE_SPESIAL or RIDE_PELAJAR forces SPESIAL_MODE and cash. Other rides use
     * NORMAL_MODE and the stored payment method. The car always uses NORMAL_MODE and the stored
     * payment method. redeemMode is copied from the chosen quote, then a new quote with shimmer is
     * requested.
     */
    fun changeVehicle(act: Activity, data: DataVehiclePriority) {
        if (isRides(data.id_layanan)) {
            setCheckedOngkir(data.id_layanan)
            orderMode = when {
                isSpecialService(data.id_layanan) -> OrderMode.SPESIAL_MODE.value
                else -> OrderMode.NORMAL_MODE.value
            }

            paymentId = when {
                isSpecialService(data.id_layanan) -> PaymentType.CASH.value
                else -> apiHelper.dataIDPayment.value
            }

            idLayanan = data.id_layanan
            apiHelper.setDataIDLayanan(idLayanan)
        } else {
            orderMode = OrderMode.NORMAL_MODE.value
            idLayanan = Transport.CAR.value

            paymentId = apiHelper.dataIDPayment.value
            apiHelper.setDataIDLayanan(idLayanan)
        }
        redeemMode = data.data_ongkir.is_redeem
        showCarPriority(act, idPromo.id_trx_nft_ride, idPromo.id_nft_ride, idPromo.id_trx_nft_car, idPromo.id_nft_car, true)
    }

    /**
     * Inflates a new view each time. The dialog is shown only if the activity is not finishing and
     * the dialog is not already showing.
     */
    fun showConfirmOrder(act: Activity) {
        val view = layoutInflater.inflate(R.layout.widget_confirm_order, null)
        dialogConfirmOrder.setCancelable(true)
        dialogConfirmOrder.setContentView(view)
        if (!act.isFinishing) {
            if (!dialogConfirmOrder.isShowing) {
                dialogConfirmOrder.show()
            }
        }
        dialogConfirmOrder.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val mbConfirmOrder = view.findViewById<MaterialButton>(R.id.mb_btn_order)
        val mbConfirmCencel = view.findViewById<MaterialButton>(R.id.mb_btn_cek)
        val ivServiceOrder = view.findViewById<ImageView>(R.id.iv_service_order)
        val tvSubTitleService = view.findViewById<TextView>(R.id.tv_subtitle_service)
        val tvTitleService = view.findViewById<TextView>(R.id.tv_title_service)

        ivServiceOrder.setImageResource(R.drawable.ic_ilusi_confirm_order)
        tvTitleService.text = "Pastikan tujuanmu sudah sesuai ya!!"
        tvSubTitleService.text = "Pesanan yang sudah dibayar tidak dapat dibatalkan. Driver akan langsung meluncur ke titik penjemputan."

        mbConfirmCencel.setOnClickListener { dialogConfirmOrder.dismiss() }

        // The lambda reads idLayanan, paymentId and ongkirData when it runs, so it sends whatever
        // was current at the time of the click, after the phone-state permission request
        // completes.
        mbConfirmOrder.setOnSafeClickListener {
            dialogConfirmOrder.dismiss()
            PermissionHelper(act).requestPhoneStatePermission {
                userOrderCheck(act, apiHelper.tokenGlobal, idLayanan, paymentId, ongkirData)
            }
        }
    }

    /**
     * Menampilkan dialog khusus untuk layanan Spesial atau Pelajar.
     *
     * @param act Activity yang memanggil dialog.
     * @param message Daftar poin yang akan ditampilkan.
     * @param img URL gambar untuk ditampilkan dalam dialog.
     * @param title Judul yang ditampilkan.
     * @param footerMsg Pesan footer.
     */
    fun showSpesialDialog(act: Activity, message: List<String>, img: String, title: String, footerMsg: String) {
        // Used instead of showConfirmOrder for spesial and pelajar rides; its accept button
        // continues through the twibbon screen.
        val view = layoutInflater.inflate(R.layout.widget_ride_info_spesial, null)
        dialogSpesialOrder.setCancelable(true)
        dialogSpesialOrder.setContentView(view)
        if (!act.isFinishing && !dialogSpesialOrder.isShowing) {
            dialogSpesialOrder.show() // Tampilkan dialog
        }

        val mbAllow = view.findViewById<MaterialButton>(R.id.mb_allow) // Tombol "Mengerti"
        val rvSpesialEvent = view.findViewById<RecyclerView>(R.id.rv_spesial_event) // List poin
        val tvTitleEvent = view.findViewById<TextView>(R.id.tv_title_event)
        val ivService = view.findViewById<ImageView>(R.id.iv_event)
        val tvSpesialFooter = view.findViewById<TextView>(R.id.tv_spesial_footer)
        val ivBack = view.findViewById<ImageView>(R.id.iv_back)

        // Setup RecyclerView untuk menampilkan poin
        val rideDetailPromoAdapter = RideDetailPromoAdapter(act, "", mutableListOf())
        rvSpesialEvent?.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
        rvSpesialEvent?.adapter = rideDetailPromoAdapter
        rideDetailPromoAdapter.insertData(message.toMutableList())

        tvTitleEvent?.text = act.resources.getString(R.string.text_all_cdata, title).setCustomeTextHTML()
        ivService?.load(act, img)
        tvSpesialFooter?.text = footerMsg.setCustomeTextHTML()

        // Tombol "Mengerti" untuk navigasi ke TwibbonFragment
        mbAllow?.setOnSafeClickListener {
            dialogSpesialOrder.dismiss()

            // Any service id other than RIDE_SPESIAL gets the pelajar twibbon config.
            val dataTwibbon: TwibbonConfig = if (idLayanan == Transport.RIDE_SPESIAL.value) {
                carConfig.twibbon_config
            } else {
                carConfig.twibbon_config_pelajar
            }

            // The twibbon config and the current quote are URL-encoded JSON in the query, so the
            // next screen gets the full order context.
            val deeplinkUri = ("android-app://com.selrizo.lorneto/twibbonFragment/" + idLayanan
                    + "?idBayar=" + paymentId + "&dataTwibbon="
                    + urlEncoder(dataTwibbon.toJson()) + "&dataOngkir="
                    + urlEncoder(ongkirData.toJson())).toUri()

            val request = NavDeepLinkRequest.Builder
                .fromUri(deeplinkUri)
                .build()
            findNavController().navigateSafeByDeeplink(request)
        }

        ivBack?.setOnSafeClickListener {
            dialogSpesialOrder.dismiss()
        }

        // Konfigurasi bottom sheet penuh layar
        val bottomSheet = dialogSpesialOrder.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // findViewById on a view returns that view itself when its id matches, so sheet is the
        // same frame found on the line above.
        val sheet = bottomSheet?.findViewById<View>(R.id.design_bottom_sheet)
        if (sheet != null) {
            val sheetBehavior = BottomSheetBehavior.from(sheet)
            val layoutParams = sheet.layoutParams
            // MATCH_PARENT height, together with no drag, no hide and the expanded state, keeps
            // the sheet full-screen.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT // Penuh layar
            sheet.layoutParams = layoutParams
            sheetBehavior.isDraggable = false // Nonaktifkan drag
            sheetBehavior.isHideable = false // Nonaktifkan sembunyi
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED // Buka penuh
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through the back button or a switch
     * change.
     */
    fun dialogSilentMode(act: Activity, modeOrder: Int) {
        val dialog = BottomSheetDialog(act, R.style.BottomSheetDialogNoBorder)
        val view = layoutInflater.inflate(R.layout.dialog_perjalanan_tenang, null)
        dialog.setCancelable(false)
        dialog.setContentView(view)
        dialog.show()
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val swSilentMode = view.findViewById<MaterialSwitch>(R.id.sw_silent_mode)
        val tvInfo = view.findViewById<TextView>(R.id.tv_travel_info)
        val mbBack = view.findViewById<MaterialButton>(R.id.btn_back)

        mbBack.setOnSafeClickListener {
            dialog.dismiss()
        }

        tvInfo.text = act.resources.getString(R.string.text_info_silent_mode).setCustomeTextHTML()
        tvInfo.setOnSafeClickListener {
            showInfoSilentModeDialog(
                act,
                act.resources.getString(R.string.label_silent_mode_short),
                act.resources.getString(R.string.label_title_silent_mode),
                act.resources.getString(R.string.label_content_silent_mode)
            )
        }

        // The listener is removed before isChecked is set, so setting the initial state does not
        // count as a user toggle.
        swSilentMode.setOnCheckedChangeListener(null)
        swSilentMode.isChecked = modeOrder == OrderMode.SILENT_MODE.value
        // Logs the change, schedules a new quote 300 ms later, and sets orderMode before that
        // quote runs.
        swSilentMode.setOnSafeSwitchListener(1000) { _, isChecked ->
            setSilentToggle(isChecked, "silent_mode")

            silentTimer.cancel()
            silentTimer = Timer()
            silentTimer.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread, and showCarPriority touches views
                    // and the map, so the call is moved to the UI thread.
                    act.runOnUiThread {
                        showCarPriority(
                            act,
                            idPromo.id_trx_nft_ride,
                            idPromo.id_nft_ride,
                            idPromo.id_trx_nft_car,
                            idPromo.id_nft_car,
                            true
                        )
                    }
                }
            }, delayMillis)

            // Assigned on the main thread before the scheduled task fires, so the new quote
            // already carries the new mode.
            orderMode = when {
                isChecked -> OrderMode.SILENT_MODE.value
                else -> OrderMode.NORMAL_MODE.value
            }
            dialog.dismiss()
        }
    }

    /**
     * Shows the given strings as HTML in a separate info sheet; views that are missing are skipped
     * through the safe calls.
     */
    fun showInfoSilentModeDialog(act: Activity, label: String, titles: String, message: String) {
        val dialog = BottomSheetDialog(act, R.style.BottomSheetDialog)
        dialog.setContentView(act.layoutInflater.inflate(R.layout.dialog_info_silent_mode, null))
        val tvTitle = dialog.findViewById<TextView>(com.selrizo.lorneto.core.R.id.title)
        val tvSubtitle = dialog.findViewById<TextView>(com.selrizo.lorneto.core.R.id.subtitle)
        val tvTitleSpesial = dialog.findViewById<TextView>(R.id.tv_title_spesial)
        tvTitleSpesial?.text = label.setCustomeTextHTML()
        tvTitle?.text = titles.setCustomeTextHTML()
        tvSubtitle?.text = message.setCustomeTextHTML()
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    /**
     * Shows grand_total and the list of fee categories for the quote passed in.
     */
    fun showDetailPayment(act: Activity, data: RideCekOngkir) {
        val dialog = BottomSheetDialog(act, R.style.BottomSheetDialogNoBorder)
        val view = layoutInflater.inflate(R.layout.dialog_detail_pembayaran, null)

        dialog.setCancelable(true)
        dialog.setContentView(view)
        dialog.show()
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val rvFeeService = view.findViewById<RecyclerView>(R.id.rv_fee_service)
        val tvFinalPrice = view.findViewById<TextView>(R.id.tv_final_price)

        tvFinalPrice.text = data.grand_total.toString().moneyNoFraction()
        rvFeeService.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
        serviceFeeAdapter = RideServiceFeeAdapter(act, data.kategori_biaya)
        rvFeeService.adapter = serviceFeeAdapter
    }

    /**
     * Shows the promo label, the price and the payment choice for a quote, then refreshes the more
     * button and the bonus switch.
     */
    fun bindCheckout(act: Activity, ongkir: RideCekOngkir) {
        // With a discount and is_redeem 1, a 5000 deduction is shown as -5000 formatted as money.
        // Otherwise the NFT code is shown. With no discount, the "Pakai Voucher" prompt appears in
        // the plain colour.
        if (ongkir.diskon_potongan_user.toInt() > 0) {
            binding.layoutMapBottom.tvPromoPrice.setTextColor(
                ContextCompat.getColorStateList(act, R.color.s_75)
            )
            binding.layoutMapBottom.tvPromoPrice.text = when (ongkir.is_redeem) {
                1 -> (ongkir.diskon_potongan_user.toInt() * -1).toString().moneyNoFraction()
                else -> ongkir.kode_nft
            }
        } else {
            binding.layoutMapBottom.tvPromoPrice.setTextColor(
                ContextCompat.getColorStateList(act, R.color.b_100)
            )
            binding.layoutMapBottom.tvPromoPrice.text = "Pakai Voucher"
        }

        popUpNft()

        // Special services are priced with ongkos_kirim_spesial. A total of zero or less shows
        // "GRATIS".
        val totalPrice = if (isSpecialService(ongkir.id_jenis_layanan)) ongkir.ongkos_kirim_spesial else ongkir.grand_total
        binding.layoutMapBottom.tvFinalPrice.text = if (totalPrice > 0)
            totalPrice.toString().moneyNoFraction()
        else "GRATIS"

        getPaymentList(
            act, act as LifecycleOwner, paymentList.toMutableList(), preferenceVM,
            apiHelper, ongkirData.id_ongkir.toString(), idLayanan,
            ongkirData.id_kota, ongkirData.nama_kota
        ) { listDataPayment ->
            val paymentValue = apiHelper.dataIDPayment.value
            logError("PAYMENT $paymentValue")
            // A stored payment method wins, except that special services always use cash. With
            // nothing stored: if the total is 20000 and the user has 25000 points with VIUCASH
            // active, VIUCASH is chosen. Otherwise SPEEDCASH is chosen if saldo covers the total
            // and it is active, then cash if active, and failing all of these paymentId is kept.
            if (paymentValue != 0) {
                paymentId = if (isSpecialService(ongkir.id_jenis_layanan)) {
                    PaymentType.CASH.value
                } else {
                    paymentValue
                }
                setPayment(
                    act, ongkir.is_available.status, paymentId,
                    ongkir,
                    apiHelper.dataUser.saldo_jk.regexOnlyNumber().toInt(0), listDataPayment
                )
            } else {
                val saldo = userData.saldo_jk.regexOnlyNumber().toInt(0)
                if (isSpecialService(ongkir.id_jenis_layanan)) {
                    // Layanan Spesial/Pelajar selalu tunai
                    setPayment(act, ongkir.is_available.status, PaymentType.CASH.value, ongkir, saldo, listDataPayment)
                } else if (userData.poin.regexOnlyNumber().toInt(0) >= totalPrice &&
                    getPaymentIsActiveByOngkir(listDataPayment, PaymentType.VIUCASH.value)
                ) {
                    // Prioritas 1: VIUCASH (Poin)
                    setPayment(act, ongkir.is_available.status, PaymentType.VIUCASH.value, ongkir, saldo, listDataPayment)
                } else if (saldo >= totalPrice &&
                    getPaymentIsActiveByOngkir(listDataPayment, PaymentType.SPEEDCASH.value)
                ) {
                    // Prioritas 2: SPEEDCASH (Saldo)
                    setPayment(act, ongkir.is_available.status, PaymentType.SPEEDCASH.value, ongkir, saldo, listDataPayment)
                } else if (getPaymentIsActiveByOngkir(listDataPayment, PaymentType.CASH.value)) {
                    // Prioritas 3: CASH (Tunai)
                    setPayment(act, ongkir.is_available.status, PaymentType.CASH.value, ongkir, saldo, listDataPayment)
                } else {
                    setPayment(act, ongkir.is_available.status, paymentId, ongkir, saldo, listDataPayment)
                }
            }
        }

        updateMoreButton(act, ongkir)
        switchBonusPoin(act, ongkir.is_redeem, ongkir)
    }

    /**
     * Menyesuaikan metode pembayaran yang dipilih dan tampilan saldo.
     *
     * @param act Activity untuk resources.
     * @param isAvailable Status ketersediaan layanan.
     * @param idBayar ID metode pembayaran.
     * @param ongkir Data ongkir yang berisi `grand_total`.
     * @param saldo Saldo user saat ini.
     * @param listDataPayment Daftar grup metode pembayaran.
     */
    fun setPayment(
        act: Activity,
        isAvailable: Boolean,
        idBayar: Int,
        ongkir: RideCekOngkir,
        saldo: Int,
        listDataPayment: List<PaymentListByGroup>
    ) {
        // Dims and disables both selection areas first; only available quotes turn them back on
        // below.
        hideSelectionArea()

        val groupList = listDataPayment.map { group ->
            PaymentListByGroup(
                group.group_id,
                group.group_name,
                group.payment_list.map { method ->
                    ReturnObj.paymentByIdBayar(idBayar, method)
                }.toMutableList<CustomePaymentEntity>()
            )
        }.toMutableList()

        this@RideCheckoutFragment.paymentList = groupList

        OrderPaymentHelper.checkIsIdLayanan(
            idLayanan,
            {
                // Ride branch: special services never get the payment picker, because their
                // payment is fixed to cash.
                if (ongkir.is_available.status) {
                    if (!isSpecialService(ongkir.id_jenis_layanan)) {
                        binding.layoutMapBottom.linePaymentMethode.alpha = 1f
                        initPaymentClick()
                    }
                    binding.layoutMapBottom.lytPromo.alpha = if (isRedeemApplied) 0.6f else 1f
                    initPromoClick(redeemMode)
                }
            },
            {
                if (ongkir.is_available.status) {
                    binding.layoutMapBottom.linePaymentMethode.alpha = 1f
                    initPaymentClick()
                    binding.layoutMapBottom.lytPromo.alpha = if (isRedeemApplied) 0.6f else 1f
                    initPromoClick(redeemMode)
                }
            },
            {},
            {},
            {}
        )

        // Sets the payment icon, name and shortfall text, saves the method to preferences, and
        // hides the shimmer. This is the only place the shimmer is hidden.
        getPaymentObj(act, idBayar, apiHelper) { obj ->
            paymentId = obj.value

            // Load Icon dengan Glide
            Glide.with(act)
                .load(obj.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.layoutMapBottom.ivPaymentMethode)

            // Hitung Selisih (Kurang Saldo)
            val sisaSaldo = ongkir.grand_total - saldo

            var lessPayment = act.resources.getString(
                R.string.text_kurang_saldo,
                sisaSaldo.toString().moneyNoFraction()
            )

            val saldoSekarang = act.resources.getString(
                R.string.text_saldo_sekarang,
                saldo.toString().moneyNoFraction()
            )

            val textColor: Int
            // Only SPEEDCASH depends on the balance. Example: a total of 25000 with a saldo of
            // 10000 shows a 15000 shortfall in the danger colour and disables ordering. A saldo of
            // 30000 shows the current balance and enables ordering if the service is available.
            if (idBayar == PaymentType.SPEEDCASH.value) {
                binding.layoutMapBottom.tvLessPayment.visible()

                if (saldo >= ongkir.grand_total) {
                    // Saldo cukup
                    textColor = R.color.b_100
                    setActiveButton(act, isAvailable)
                    lessPayment = saldoSekarang
                } else {
                    // Saldo kurang
                    textColor = R.color.danger_main
                    setActiveButton(act, false)
                }
            } else {
                // Payment lain: saldo tidak pengaruh ke tombol checkout
                textColor = R.color.b_100
                setActiveButton(act, isAvailable)
                binding.layoutMapBottom.tvLessPayment.gone()
                lessPayment = ""
            }

            binding.layoutMapBottom.tvLessPayment.setTextColor(
                ContextCompat.getColorStateList(act, textColor)
            )
            binding.layoutMapBottom.tvLessPayment.text = lessPayment.setCustomeTextHTML()
            binding.layoutMapBottom.tvPrice.text = obj.name

            // Simpan ke DataStore
            preferenceVM.setSecureDataValue(PrefKey.DATA_PAYMENT, obj.toJson())
            hideShimmer()
        }
    }

    /**
     * The point row shows only for users with is_redeem 1 and a positive bonus. It is dimmed for
     * special services and for unavailable quotes.
     */
    fun switchBonusPoin(act: Activity, swRedeem: Int, data: RideCekOngkir) {
        val dataUser = apiHelper.dataUser
        val bonusPoin = dataUser.bonus_poin.regexOnlyNumber().toInt()

        val clPoint = binding.layoutMapBottom.clPoint
        clPoint.visibility = if (dataUser.is_redeem == 1 && bonusPoin > 0) View.VISIBLE else View.GONE
        clPoint.alpha = if (!isSpecialService(data.id_jenis_layanan) && data.is_available.status) 1f else 0.3f

        val swApplyPoint = binding.layoutMapBottom.swApplyPoint
        // The listener is removed before isChecked is set. In the disabled branches no listener is
        // attached again, so the switch reports nothing there.
        swApplyPoint.setOnCheckedChangeListener(null)
        swApplyPoint.isChecked = isRedeemApplied && swRedeem == 1
        when {
            isSpecialService(data.id_jenis_layanan) -> {
                swApplyPoint.disable()
            }
            data.is_available.status -> {
                swApplyPoint.enable()
                // applyPromo or resetPromo runs at once, so redeemMode has changed before the
                // debounced quote reads it.
                swApplyPoint.setOnSafeSwitchListener(1000) { _, isChecked ->
                    setSilentToggle(isChecked, "bonus_point")

                    silentTimer.cancel()
                    silentTimer = Timer()
                    silentTimer.schedule(object : TimerTask() {
                        override fun run() {
                            act.runOnUiThread {
                                showCarPriority(
                                    act,
                                    idPromo.id_trx_nft_ride,
                                    idPromo.id_nft_ride,
                                    idPromo.id_trx_nft_car,
                                    idPromo.id_nft_car,
                                    true
                                )
                            }
                        }
                    }, delayMillis)

                    if (isChecked) applyPromo() else resetPromo()
                }
            }
            else -> swApplyPoint.disable()
        }

        // Both texts use ongkirData rather than the quote passed in as data.
        binding.layoutMapBottom.tvSaldoPoin.text = String.format(
            act.resources.getString(R.string.text_sisa_saldo_point),
            ongkirData.bonus_poin.moneyNoFraction(false)
        )
        binding.layoutMapBottom.tvPotonganSaldo.text = ongkirData.diskon_potongan_user.moneyNoFraction()
    }

    /**
     * The silent-mode menu is active only for available, non-special quotes; otherwise it is
     * dimmed and its listener removed.
     */
    fun updateMoreButton(act: Activity, ongkir: RideCekOngkir) {
        when {
            isSpecialService(ongkir.id_jenis_layanan) -> {
                binding.layoutMapBottom.lytMore.alpha = .3f
                binding.layoutMapBottom.lytMore.setOnClickListener(null)
            }
            ongkir.is_available.status -> {
                binding.layoutMapBottom.lytMore.alpha = 1f
                binding.layoutMapBottom.lytMore.setOnSafeClickListener { dialogSilentMode(act, ongkir.mode_order) }
            }
            else -> {
                binding.layoutMapBottom.lytMore.alpha = .3f
                binding.layoutMapBottom.lytMore.setOnClickListener(null)
            }
        }
    }

    /**
     * When active, the click handler reads ongkirData's service id at click time. Spesial and
     * pelajar open their info dialog; everything else opens the confirmation sheet.
     */
    fun setActiveButton(act: Activity, isActiveBtn: Boolean) {
        when {
            isActiveBtn -> {
                binding.layoutMapBottom.mbBtnOrderNow.apply {
                    background = AppCompatResources.getDrawable(act, R.drawable.panel_round_p50_10dp)
                    setOnSafeClickListener {
                        when (ongkirData.id_jenis_layanan) {
                            Transport.RIDE_SPESIAL.value -> {
                                showSpesialDialog(
                                    act,
                                    carConfig.ride_spesial_17.body,
                                    carConfig.ride_spesial_17.image_url,
                                    carConfig.ride_spesial_17.title,
                                    carConfig.ride_spesial_17.footer
                                )
                            }
                            Transport.RIDE_PELAJAR.value -> {
                                showSpesialDialog(
                                    act,
                                    carConfig.ride_pelajar.body,
                                    carConfig.ride_pelajar.image_url,
                                    carConfig.ride_pelajar.title,
                                    carConfig.ride_pelajar.footer
                                )
                            }
                            else -> {
                                showConfirmOrder(act)
                            }
                        }
                    }
                }
            }
            else -> {
                binding.layoutMapBottom.mbBtnOrderNow.apply {
                    background = AppCompatResources.getDrawable(act, R.drawable.panel_round_d50_10dp)
                    setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Called at the start of setPayment, so both areas stay inactive unless the quote is
     * available.
     */
    fun hideSelectionArea() {
        binding.layoutMapBottom.lytPromo.alpha = .3f
        binding.layoutMapBottom.linePaymentMethode.alpha = .3f
        binding.layoutMapBottom.lytPromo.setOnClickListener(null)
        binding.layoutMapBottom.linePaymentMethode.setOnClickListener(null)
    }

    fun showShimmer() {
        binding.layoutMapBottom.apply {
            rvVehiclePriority.gone()
            linePayment.gone()
            sflPaymentMethode.showing()
            sflVehicleMethode.showing()
        }
    }

    private fun hideShimmer() {
        binding.layoutMapBottom.apply {
            rvVehiclePriority.visible()
            linePayment.visible()
            sflPaymentMethode.stoped()
            sflVehicleMethode.stoped()
        }
    }

    /**
     * Example: checked with status "silent_mode" logs "silent_mode_included". Nothing is logged
     * when baseActivity is null.
     */
    fun setSilentToggle(checked: Boolean, status: String) {
        baseActivity?.let { act ->
            FirebaseHelper.sendLogEventMap(
                act,
                apiHelper,
                "user_toggle_setting",
                Device.getDeviceInfoMap(act).apply {
                    put("page", pageName)
                    put("status", status + "_" + (if (checked) "included" else "excluded"))
                }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 1100 comes from the LINK payment branch in redirectPayment; any result code
        // leads to onBack.
        if (requestCode == 1100) {
            if (resultCode == Activity.RESULT_OK) {
                onBack()
            } else {
                onBack()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Marks every quote whose id equals idLayanan. If none matches, every flag is cleared.
     */
    fun setCheckedOngkir(idLayanan: Int) {
        ongkirList.forEach { ongkir ->
            ongkir.is_selected = ongkir.id_jenis_layanan == idLayanan
        }
    }

    /**
     * A new screen reloads the config, takes isRedeemApplied from the bonus toggle setting and
     * asks for quotes. A screen shown again rebuilds the list from the stored quotes, with the
     * order button off until setPayment decides.
     */
    fun loadCheckout(act: Activity) {
        binding.tvOrigin.setOnClickListener(this)
        binding.tvDestination.setOnClickListener(this)
        binding.icon2.setOnClickListener(this)
        binding.icon4.setOnClickListener(this)

        when {
            isNewCreated -> {
                apiHelper.getConfigRideCar(act) { data: ServiceRideCarConfig ->
                    isRedeemApplied = data.show_bonus_poin_toggle
                    showCarPriority(act, isShowShimmer = true)
                }

                // Starts at the same time as the config request, so the dialog data for a ride
                // order is loaded in the background.
                getPerjalananBaik(act, apiHelper.tokenGlobal)
            }
            else -> {
                setActiveButton(act, false)
                parseInitData(act, ongkirList, carOngkir)
                bindCheckout(act, ongkirData)
            }
        }
    }

    /**
     * popUpTo with inclusive false removes everything above checkout but keeps checkout itself, so
     * the promo screen's result comes back to this entry's savedStateHandle.
     */
    fun initPromoClick(isRedeem: Int) {
        binding.layoutMapBottom.lytPromo.setOnSafeClickListener {
            val optionsBuild = NavOptions.Builder()
                .setPopUpTo(R.id.rideCheckoutFragment, false)
                .build()
            findNavController().navigate(
                R.id.action_rideCheckoutFragment_to_ridePromoListFragment,
                bundleOf(
                    "dataOngkir" to ongkirData.toJson(),
                    "dataPromo" to promoData.toJson(),
                    "isRedeem" to isRedeem
                ),
                optionsBuild
            )
        }
    }

    /**
     * Same back stack handling as the promo click; the current payment groups and redeemMode go
     * with it.
     */
    fun initPaymentClick() {
        binding.layoutMapBottom.linePaymentMethode.setOnClickListener {
            val optionsBuild = NavOptions.Builder()
                .setPopUpTo(R.id.rideCheckoutFragment, false)
                .build()
            findNavController().navigate(
                R.id.action_rideCheckoutFragment_to_ridePaymentListFragment,
                bundleOf(
                    "dataOngkir" to ongkirData.toJson(),
                    "dataPaymentList" to paymentList.toJson(),
                    "isRedeem" to redeemMode
                ),
                optionsBuild
            )
        }
    }

    /**
     * The trace name comes from the class name, giving "ridecheckoutfragment_loadtime".
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        loadTrace = FirebasePerformance.startTrace("${
            RideCheckoutFragment::class.java.simpleName.lowercase()
        }_loadtime")
    }

    /**
     * The stored payment method is removed right away, but navigation waits until the fragment is
     * resumed. With isFlagClose set, it goes to the location screen with "0.0" coordinates and
     * removes checkout from the back stack. Otherwise it leaves flags in the previous entry's
     * savedStateHandle and navigates up.
     */
    fun onBack() {
        apiHelper.removeDataPayment()
        lifecycleScope.launchWhenResumed {
            logError("CHCK $isFlagClose")
            if (isFlagClose) {
                isFlagClose = false
                val optionsBuild = NavOptions.Builder()
                    .setPopUpTo(R.id.rideCheckoutFragment, true)
                    .build()
                findNavController().navigateSafeByDirections(
                    RideCheckoutFragmentDirections
                        .actionRideCheckoutFragmentToLocationFragment(
                            "0.0",
                            "0.0",
                            null,
                            null,
                            false,
                            false
                        ),
                    optionsBuild
                )
            } else {
                val prevIdView = findNavController().previousBackStackEntry?.destination?.id
                // setDataAll is set only when the previous entry is the location screen;
                // isLocationOrigin is cleared whatever the previous screen is.
                if (prevIdView == R.id.locationFragment) {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("setDataAll", true)
                }
                findNavController().previousBackStackEntry?.savedStateHandle?.set("isLocationOrigin", "")
                findNavController().navigateUp()
            }
        }
    }

    override fun onBackPress() {
        onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity?.let { StatusBar.changeToLightStatusBar(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.traceScreenLoadTime(loadTrace)
    }

    /**
     * Cancels any pending debounced quote, so showCarPriority does not run against a destroyed
     * view.
     */
    override fun onDestroyView() {
        silentTimer.cancel()
        super.onDestroyView()
    }

    /**
     * Always writes "1", so a fragment recreated from this bundle goes to the splash screen in
     * setupUi.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state_after_order", "1")
    }

    override fun onCameraMoveStart(act: BaseActivity, p0: Int) {
        initMapGestureAnalyticsHelper(act, pageName)
        mapGestureAnalyticsHelper?.onStartMove(p0)
    }

    override fun onCameraMove(act: BaseActivity) {
        initMapGestureAnalyticsHelper(act, pageName)
        // Passes 0f while the camera is moving; onCameraMoveCancel passes the actual zoom.
        mapGestureAnalyticsHelper?.processAnalytics(0f)
    }

    override fun onCameraMoveCancel(act: BaseActivity) {
        initMapGestureAnalyticsHelper(act, pageName)
        mapGestureAnalyticsHelper?.processAnalytics(mMap.cameraPosition.zoom)
    }

    /**
     * Both address taps open the location screen at the origin coordinates and remove checkout
     * from the back stack. The origin tap passes the origin as JSON and the destination tap passes
     * the destination. Any other view id goes to super.onClick.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_origin, R.id.icon2 -> {
                val locOrigin = apiHelper.dataLocationOrigin
                logError(locOrigin.toString())

                val optionsBuild = NavOptions.Builder()
                    .setPopUpTo(R.id.rideCheckoutFragment, true)
                    .build()

                findNavController().navigateSafeByDirections(
                    RideCheckoutFragmentDirections
                        .actionRideCheckoutFragmentToLocationFragment(
                            locOrigin.latitude,
                            locOrigin.longitude,
                            locOrigin.toJson(),
                            null,
                            true,
                            true
                        ),
                    optionsBuild
                )
            }
            R.id.tv_destination, R.id.icon4 -> {
                val locOrigin = apiHelper.dataLocationOrigin
                val locDestin = apiHelper.dataLocationDestin
                logError(locDestin.toString())

                val optionsBuild = NavOptions.Builder()
                    .setPopUpTo(R.id.rideCheckoutFragment, true)
                    .build()

                findNavController().navigateSafeByDirections(
                    RideCheckoutFragmentDirections
                        .actionRideCheckoutFragmentToLocationFragment(
                            locOrigin.latitude,
                            locOrigin.longitude,
                            locDestin.toJson(),
                            null,
                            true,
                            true
                        ),
                    optionsBuild
                )
            }
            else -> super.onClick(v)
        }
    }
}
