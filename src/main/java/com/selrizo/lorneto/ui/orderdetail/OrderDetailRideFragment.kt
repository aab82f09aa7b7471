/*
 * Shows the detail screen of one ride order, filled from an order-history response that the base
 * fragment passes to getInfoHistory. That method saves the order, payment, driver and route data
 * in fields, then shows or hides views depending on whether the order is still waiting for
 * payment. It also attaches click handlers. Each handler comes from a getter that returns a
 * lambda, and these lambdas read the saved fields when they run, so getInfoHistory must have run
 * first. While payment is pending, a CountDownTimer counts down to the payment expiry; it is
 * restarted in onResume and cancelled in onPause. Repay, cancel-payment, re-order and survey
 * actions move to other screens through deep-link URIs.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.view.View
import android.webkit.URLUtil
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.response.lorneto.DataSubOrderItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.PaymentType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.adapter.order.OrderListLocationAdapter
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.DataDriverHistory
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.PembayaranHistory
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.changeStateOrder
import com.selrizo.lorneto.core.utils.getCapitalizeEachWord
import com.selrizo.lorneto.core.utils.getPaymentObjNoFilter
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.showCancelPaymentDialog
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.databinding.FragmentOrderDetailRideBinding
import com.selrizo.lorneto.loadCircle
import com.selrizo.lorneto.utils.OrderMode
import com.selrizo.lorneto.utils.STATE_ORDER
import com.selrizo.lorneto.utils.Transport
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Ride-specific subclass of OrderDetailBaseFragment that supplies its own layout, order id and
 * rendering through the overridden hooks.
 */
class OrderDetailRideFragment :
    OrderDetailBaseFragment() {

    /**
     * Assigned in getChildLayout; every other member reads it, so nothing may touch it before the
     * layout is inflated.
     */
    lateinit var binding: FragmentOrderDetailRideBinding
    /**
     * Navigation arguments; only orderId is read, through dataOrderId.
     */
    private val args by navArgs<OrderDetailRideFragmentArgs>()
    /**
     * Holds the single running countdown so that each restart can cancel the previous one; null
     * until the first countdown starts.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Parsed from expired_payment in getInfoHistory; when it is null, startRetryCountdown hides
     * the retry buttons instead of counting down.
     */
    private var expiredAt: Date? = null
    /**
     * Used as the service label in onViewUIInit and as the title query parameter of the
     * cancel-payment deep link.
     */
    private val title = "Ride"
    /**
     * Like dataHistory and dataDriverHistory, set only in getInfoHistory; reading it earlier, for
     * example from a click lambda, throws UninitializedPropertyAccessException.
     */
    lateinit var dataOrder: DataOrder
    lateinit var dataHistory: PembayaranHistory
    lateinit var dataDriverHistory: DataDriverHistory
    /**
     * Starts empty; the re-order flow searches it for the stop with urutan_pengiriman 2 and needs
     * at least one such stop.
     */
    var dataRoutes: List<RutePerjalananItem> = emptyList()

        /**
         * Each read calls requireActivity and returns a new lambda that holds that activity;
         * getPaymentObjNoFilter calls it with the resolved payment method to fill the method image
         * and text.
         */
        private val binderMethodePay: (CustomePaymentEntity) -> Unit
            get() {
                // Runs when the getter is read, not when the lambda runs, so reading the getter
                // while detached from the activity throws.
                val activity = requireActivity()
                return { paymentMethod ->
                    Glide.with(activity)
                        .load(paymentMethod.image)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivMethodePay)
                    // Fills app_text_payment_ride with the method name as the first argument and
                    // an empty string as the second, then renders the result as HTML.
                    binding.tvPayDesc.text = setCustomeTextHTML(
                        String.format(
                            activity.resources.getString(R.string.app_text_payment_ride),
                            paymentMethod.name,
                            "",
                        ),
                    )
                }
            }

        /**
         * Given to showCancelPaymentDialog; when called, it opens the cancel-payment screen by
         * deep link and then dismisses the sheet that triggered it.
         */
        private val callbackCancelPayment: (BottomSheetDialog) -> Unit
            get() {
                return { bottomSheetDialog ->
                    logError(this, "Callback => showCancelPaymentDialog")
                    // The payment's grand total as an Int, read through getGrandTotal.
                    val amountOrder = getGrandTotal(dataOrder, dataHistory)
                    // popUpTo with inclusive false keeps this detail screen on the back stack, so
                    // back from the cancel screen returns here.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.orderDetailRideFragment, false, false)
                        .build()

                    // For example, a SPESIAL_MODE order sends the RIDE_SPESIAL id, and any other
                    // mode sends the RIDE id.
                    val idLayanan = resolveServiceType(dataOrder.mode_order)
                    val titlePage = title
                    val nominalOrder = amountOrder
                    val orderID = dataOrder.order_id
                    // cancelUser and dataHistory, like image, are sent as present but empty query
                    // parameters.
                    val cancelUser = ""
                    val strDataHistory = ""

                    // The values are put into the query as they are, with no URL encoding.
                    val uri =
                        "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=$idLayanan&image=&title=$titlePage&nominalOrder=$nominalOrder&orderID=$orderID&cancelUser=$cancelUser&dataHistory=$strDataHistory".toUri()
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()

                    // Navigation happens before the sheet is dismissed.
                    findNavController().navigate(request, navOptions)
                    bottomSheetDialog.dismiss()
                }
            }

        /**
         * Asks the server for a new payment attempt on this order and shows loading until the
         * callback runs, then routes by the link type in the response.
         */
        private val buttonRepayClickListener: (View) -> Unit
            get() {
                return {
                    val activity = requireActivity()
                    showLoading()
                    apiHelper.postRetryPayment(
                        dataOrder.order_id,
                        activity,
                        false,
                    ) { response ->
                        val createOrderRepaymentResponse = response ?: return@postRetryPayment dismissLoading()
                        // Status 1 is handled as success; any other status shows the server's
                        // deskripsi as a toast.
                        if (createOrderRepaymentResponse.status == 1) {
                            // A non-empty link_type chooses between the QR and LINK flows; an
                            // empty one falls through to SpeedCash or the generic webview handler.
                            if (createOrderRepaymentResponse.data.link_type.isNotEmpty()) {
                                val linkType = createOrderRepaymentResponse.data.link_type
                                if (linkType == PaymentLinkType.QR.value) {
                                    // Packs the response into a sub-order item for the QR share
                                    // screen; url_action and nmid are passed by position, and
                                    // order_id is converted with toJson.
                                    val subOrder: DataSubOrderItem = DataSubOrderItem(
                                        order_id = createOrderRepaymentResponse.data.order_id.toJson(),
                                        createOrderRepaymentResponse.data.url_action,
                                        amount = createOrderRepaymentResponse.data.amount,
                                        transaction_expired = createOrderRepaymentResponse.data.transaction_expired,
                                        createOrderRepaymentResponse.data.nmid,
                                    )
                                    // Navigation errors, for example when no destination matches
                                    // the deep link, are printed and sent to Crashlytics instead
                                    // of crashing the screen.
                                    try {
                                        // The sub-order JSON is encoded with Uri.encode because
                                        // its braces and quotes cannot sit raw in a query; the two
                                        // ids are plain numbers.
                                        val uri =
                                            "android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${dataHistory.id_jenis_pembayaran}&serviceId=${resolveServiceType(dataOrder.mode_order)}&order=${android.net.Uri.encode(subOrder.toJson())}".toUri()
                                        val request = NavDeepLinkRequest.Builder
                                            .fromUri(uri)
                                            .build()
                                        findNavController().navigate(request)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                    }

                                } else if (linkType == PaymentLinkType.LINK.value) {
                                    // The payment activity opens only for a valid URL; any other
                                    // url_action does nothing here.
                                    if (URLUtil.isValidUrl(createOrderRepaymentResponse.data.url_action)) {
                                        val intent = OrderPaymentHelper.intentDetailPayment(
                                            activity,
                                            createOrderRepaymentResponse.data.url_action,
                                            resolveServiceType(dataOrder.mode_order),
                                            dataHistory.id_jenis_pembayaran,
                                        )
                                        // Request code 1100 is checked in onActivityResult, which
                                        // closes this screen when the payment activity returns.
                                        startActivityForResult(intent, 1100, null)
                                    }
                                }
                            } else {
                                // A SpeedCash payment with no link type goes through
                                // handleSCWebviewPayment, which gets the total as a string and the
                                // order id from the response.
                                if (dataHistory.id_jenis_pembayaran == PaymentType.SPEEDCASH.value) {
                                    try {
                                        // Passes 0 to the toString helper alongside the total.
                                        val grandTotal = getGrandTotal(dataOrder, dataHistory)
                                        OrderPaymentHelper.handleSCWebviewPayment(
                                            activity,
                                            grandTotal.toString("0"),
                                            orderId = createOrderRepaymentResponse.data.order_id.toString(),
                                            idLayanan = resolveServiceType(dataOrder.mode_order),
                                            apiHelper = apiHelper,
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                    }
                                } else {
                                    // Any other payment type hands url_action, parsed as a URI, to
                                    // the internal webview deep-link handler.
                                    val actionUri = createOrderRepaymentResponse.data.url_action.toUri()
                                    InternalDeepLink.handleWebviewCustomUri(activity, apiHelper, actionUri)
                                }
                            }
                        } else {
                            UIExtensions.showToast(activity, createOrderRepaymentResponse.deskripsi)
                        }
                        // Runs after every branch for a non-null response, including the toast
                        // branch, so loading always ends.
                        dismissLoading()
                    }
                }
            }
        /**
         * No-op handler given to the download-bill button, which both getInfoHistory branches keep
         * hidden.
         */
        private val emptyViewClickListener: (View) -> Unit
            get() {
                return {
                    /* no op */
                }
            }
        /**
         * Re-order flow. The getter takes the activity and the current route list when it is read,
         * which happens at click time in checkAsGuestDialog. The lambda it returns asks for
         * location permission, reverse-geocodes the last periodic location, fills in the origin
         * and destination, and opens the ride map picker.
         */
        private val locationPermissionGranted: () -> Unit
            get() {
                val activity = requireActivity()
                val rutePerjalanan = dataRoutes
                return {
                    PermissionHelper(activity).requestLocationPermissions { isChecked ->
                        val getTempLocationBox: List<String> = apiHelper.dataLocationPeriodic.split(",")
                        val latitudeTemp: String = getTempLocationBox[0]
                        val longitudeTemp: String = getTempLocationBox[1]

                        // Loading stays visible until the geocoding callback dismisses it inside
                        // the coroutine.
                        showLoading()
                        apiHelper.getAddrByLatLon(
                            activity,
                            false,
                            apiHelper.dataUser.id_user.toInt(),
                            LatLng(latitudeTemp.toDouble(), longitudeTemp.toDouble())
                        ) { addressItem ->
                            lifecycleScope.launchWhenResumed {
                                dismissLoading()

                                // popUpTo with inclusive true takes this detail screen off the
                                // stack, so back from the map picker does not return here.
                                val optionNaving = NavOptions.Builder()
                                    .setPopUpTo(R.id.orderDetailRideFragment, true, false)
                                    .build()

                                // The destination is the first route item with urutan_pengiriman
                                // 2.
                                val strSplitDestin = rutePerjalanan.filter { it.urutan_pengiriman == 2 }[0]
                                // titik_perjalanan is split on the comma into latitude and
                                // longitude strings, which are passed on as strings without
                                // parsing.
                                val strLokasiDestin = strSplitDestin.titik_perjalanan.split(",")

                                // Set data for location destination
                                val latLantemp = "${strLokasiDestin[0]}"
                                val lngLantemp = "${strLokasiDestin[1]}"

                                // These three logs record the full route, the chosen stop and the
                                // destination coordinates for debugging.
                                logError(
                                    this,
                                    "Location History Ride: Rute => ${rutePerjalanan.toJson()}",
                                )

                                logError(
                                    this,
                                    "Location History Ride: Rute strSplitDestin => $strSplitDestin",
                                )

                                logError(
                                    this,
                                    "Location History Ride: Destination => $latLantemp, $lngLantemp",
                                )

                                // The origin comes from the geocoded current address; its title is
                                // the locality that RouteMap takes from the address text, and it
                                // is flagged as the origin.
                                val dataCurrent = ListAddressItem(
                                    place_id = addressItem.place_id,
                                    title_address = RouteMap.getLocalityByAddress(addressItem.address),
                                    address = addressItem.address,
                                    latitude = addressItem.location.lat,
                                    longitude = addressItem.location.lng,
                                    id_kota = addressItem.id_kota,
                                    nama_kota = addressItem.nama_kota,
                                    is_location_origin = true,
                                )

                                // The destination uses the stored route's name, address and split
                                // coordinates, with an empty place_id because no geocoding happens
                                // for it.
                                val dataDestination = ListAddressItem(
                                    place_id = "",
                                    title_address = strSplitDestin.nama_lokasi,
                                    address = strSplitDestin.alamat_lokasi,
                                    latitude = latLantemp,
                                    longitude = lngLantemp,
                                    is_location_origin = false,
                                )

                                // The service id and both locations are stored in apiHelper before
                                // navigating, so the picker screen can read them.
                                apiHelper.setDataIDLayanan(resolveServiceType(dataOrder.mode_order))
                                apiHelper.setLocationRide(true, dataCurrent)
                                apiHelper.setLocationRide(false, dataDestination)
                                // Waits 100 ms after storing the locations and before navigating.
                                delay(100)
                                // The origin JSON is URL-encoded so it can be used as a single
                                // path segment of the deep link.
                                val uri = "android-app://com.selrizo.lorneto/rideLocationPickMapFragment/${dataCurrent.toJson().urlEncoder()}".toUri()
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(uri)
                                    .build()
                                findNavController().navigateSafeByDeeplink(request, optionNaving)
                            }
                        }
                    }
                }
            }
        /**
         * Opens the ride survey for this order with the driver id, removing this screen from the
         * back stack; the title comes from resources and goes into the query without encoding.
         */
        private val surveyNavigationClickListener: (View) -> Unit
            get() {
                val activity = requireActivity()
                return {
                    val options = NavOptions.Builder()
                        .setPopUpTo(R.id.orderDetailRideFragment, true, false)
                        .build()
                    val uri =
                        "android-app://com.selrizo.lorneto/surveyFragment/${dataOrder.order_id}?title=${activity.resources.getString(R.string.label_title_survey_ride)}&driverid=${dataDriverHistory.id_driver}&useNumber=false".toUri()

                    val request = NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()
                    findNavController().navigate(request, options)
                }
            }

    // Special-mode orders belong to Ride Spesial; every other mode is plain Ride.
    private fun resolveServiceType(modeOrder: Int): Int =
        if (modeOrder == OrderMode.SPESIAL_MODE.value) Transport.RIDE_SPESIAL.value else Transport.RIDE.value

    /**
     * Uses only history: grand_total_tagihan is converted by the toInt helper with the argument 0,
     * and the order parameter is not read.
     */
    private fun getGrandTotal(order: DataOrder, history: PembayaranHistory): Int =
        history.grand_total_tagihan.toInt(0)

    /**
     * Hides the retry and payment-option buttons when the payment has expired, else counts down
     * to expiry.
     */
    private fun startRetryCountdown() {
        // A countdown starts only when the expiry is in the future; a null or past expiry hides
        // both buttons at once.
        if (expiredAt != null && expiredAt!! > Date()) {
            // Cancels any running timer so that calls from getInfoHistory and onResume never leave
            // two timers writing to the same views.
            countDownTimer?.cancel()
            countDownTimer =
                object : CountDownTimer(expiredAt?.time!! - Date().time, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // For example, 3,725,000 ms left gives 1 hour, 62 − 60 = 2 minutes and
                        // 3725 − 3720 = 5 seconds, shown as 01:02:05; hours are not wrapped at 24.
                        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(hours)
                        val seconds = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                        binding.tvHoursRetry.text = String.format(Locale.getDefault(), "%02d", hours)
                        binding.tvMinutesRetry.text = String.format(Locale.getDefault(), "%02d", minutes)
                        binding.tvSecondsRetry.text = String.format(Locale.getDefault(), "%02d", seconds)
                    }

                    // When time runs out, it hides the same two buttons as the expired branch
                    // below.
                    override fun onFinish() {
                        binding.mbBtnSendRetry.gone()
                        binding.ibPaymentOption.gone()
                    }
                }.start()
        } else {
            binding.mbBtnSendRetry.gone()
            binding.ibPaymentOption.gone()
        }
    }

    /**
     * Inflates the layout, keeps the binding for the rest of the fragment and returns its root to
     * the base fragment.
     */
    override fun getChildLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOrderDetailRideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onBundleInit(act: Activity) {
        //Noop
    }

    /**
     * Rides have no merchant, so a constant "0" is returned.
     */
    override val dataMerchantId: String get() = "0"
    /**
     * This is always RIDE, even for special-mode orders, unlike resolveServiceType.
     */
    override val dataIDJenisLayanan: Int get() = Transport.RIDE.value
    /**
     * The order id to load comes from the navigation arguments.
     */
    override val dataOrderId: String get() = args.orderId

    /**
     * Called with the loaded history; it saves the four data fields first, because the views below
     * and the click lambdas read them.
     */
    override fun getInfoHistory(act: Activity, obj: InfoOrderHistoryResponse) {
        dataOrder = obj.data.data_order
        dataHistory = obj.data.pembayaran
        dataDriverHistory = obj.data.data_driver
        dataRoutes = obj.data.rute_perjalanan

        // Driver info is shown only when a driver phone number exists; the chat icon is always
        // hidden, and the reason line is shown only when the driver gave a cancel reason.
        if (dataDriverHistory.hp_driver.isNotEmpty()) {
            binding.lytBaseDetailOrder.lineInfoDriver.visible()
            binding.lytBaseDetailOrder.ivChatDriver.gone()   // a ride's detail opens no chat: the icon did nothing
            if (dataOrder.alasan_pembatalan_driver.isNotEmpty()) binding.lineInfoReason.visible() else binding.lineInfoReason.gone()
        } else {
            binding.lytBaseDetailOrder.lineInfoDriver.gone()
        }

        // Pending payment: shows the countdown, the repay button and the payment-option button,
        // and hides the re-order, refund, return and survey areas.
        if (dataOrder.state_order == STATE_ORDER().ON_WAITING_PAYMENT) {
            binding.lytRefund.clInfoRefund.gone()
            binding.lytReturn.gone()
            binding.mbBtnOrderAgain.gone()
            binding.lineTimeRetry.visible()
            binding.lineInfoSilentMode.gone()
            binding.ibPaymentOption.visible()
            // The payment-option button opens the cancel-payment dialog, which calls
            // callbackCancelPayment when confirmed.
            binding.ibPaymentOption.setOnSafeClickListener { showCancelPaymentDialog(act, callbackCancelPayment) }
            binding.mbBtnSendRetry.visible()
            binding.mbBtnSendRetry.setOnSafeClickListener(buttonRepayClickListener)
            binding.mbBtnDownloadBill.gone()
            // Removes the re-order click handler, since this branch has no re-order action.
            binding.mbBtnOrderAgain.setOnClickListener(null)
        } else {
            binding.mbBtnOrderAgain.visible()
            binding.lineTimeRetry.gone()
            binding.ibPaymentOption.gone()
            binding.mbBtnSendRetry.gone()
            binding.mbBtnDownloadBill.gone()
            binding.mbBtnDownloadBill.setOnSafeClickListener(emptyViewClickListener)
            binding.mbBtnOrderAgain.setOnSafeClickListener {
                // checkAsGuestDialog receives the re-order lambda; the getter is read on each
                // click, so it uses the route data saved at that point.
                apiHelper.checkAsGuestDialog(act, true, locationPermissionGranted)
            }
            // The tip line appears only when is_tipped is 1 and tip_driver is neither empty nor
            // "0".
            if (dataHistory.is_tipped == 1 && dataHistory.tip_driver.isNotEmpty() && dataHistory.tip_driver != "0") {
                binding.lineInfoTipDriver.visible()
                binding.tvNominalTipDriver.text = Locales.moneyNoFraction(dataHistory.tip_driver)
            } else {
                binding.lineInfoTipDriver.gone()
            }
            // The survey link appears only for successful silent-mode orders not yet surveyed.
            if (dataOrder.survey_status != 1 && dataOrder.state_order == STATE_ORDER().SUCCESS &&
                dataOrder.mode_order == OrderMode.SILENT_MODE.value) {
                binding.lineInfoSilentMode.visible()
                binding.lineInfoSilentMode.setOnSafeClickListener(surveyNavigationClickListener)
            } else {
                binding.lineInfoSilentMode.gone()
            }
            binding.lytReturn.gone()
            binding.lytRefund.clInfoRefund.gone()
            // No rating row for cancelled, failed, driver-not-found or still-searching orders; a
            // driver already reviewed gets the emoji row through disableEmoji, and any other
            // driver through enableEmoji.
            if (dataOrder.state_order == STATE_ORDER().CANCEL_BY_DRIVER ||
                dataOrder.state_order == STATE_ORDER().PAYMENT_FAILED_OR_EXPIRED ||
                dataOrder.state_order == STATE_ORDER().CANCEL_BY_USER ||
                dataOrder.state_order == STATE_ORDER().DRIVER_NOT_FOUND ||
                dataOrder.state_order == STATE_ORDER().ON_SEARCH_DRIVER) {
                binding.lytBaseDetailOrder.lineRateDriver.gone()
            } else if (dataDriverHistory.is_driver_reviewed == 1) {
                disableEmoji(act, dataOrder.order_id, dataDriverHistory, binding.lytBaseDetailOrder.lineRateDriver,
                    binding.lytBaseDetailOrder.tvTitleDetailRate, binding.lytBaseDetailOrder.rvEmojiRate, dataOrder.mode_order)
            } else {
                enableEmoji(act, dataOrder.order_id, dataDriverHistory, binding.lytBaseDetailOrder.lineRateDriver,
                    binding.lytBaseDetailOrder.tvTitleDetailRate, binding.lytBaseDetailOrder.rvEmojiRate, dataOrder.mode_order)
            }
        }
        // Both branches save the raw route list as JSON into secure preferences under
        // DATA_LOCATION_ROUTE.
        preferenceVM.setSecureDataValue(PrefKey.DATA_LOCATION_ROUTE, obj.data.rute_perjalanan.toJson())
        // changeStateOrder styles the status view first; the next line then replaces its text with
        // the status, with each word capitalised.
        binding.lytBaseDetailOrder.tvStatusOrderHistory.changeStateOrder(dataOrder.state_order, act)
        binding.lytBaseDetailOrder.tvStatusOrderHistory.text = getCapitalizeEachWord(dataOrder.status_order)
        // Reformats the server's "yyyy-MM-dd HH:mm:ss" time into "dd MMMM yyyy HH.mm" for display.
        binding.lytBaseDetailOrder.tvDateTimeHistory.text =
            FormatDateTime.parse(dataOrder.waktu_order, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy HH.mm")
        binding.lytBaseDetailOrder.tvOrderIdHistory.text = "Order ID : #" + dataOrder.order_id
        if (dataDriverHistory.foto_driver.isNotEmpty()) {
            binding.lytBaseDetailOrder.ivOrderHistory.loadCircle(dataDriverHistory.foto_driver, R.drawable.ic_user_placeholder)
        } else {
            binding.lytBaseDetailOrder.ivOrderHistory.setImageResource(R.drawable.ic_user_placeholder)
        }
        binding.lytBaseDetailOrder.tvNameDriverHistory.text = dataDriverHistory.nama_driver
        binding.lytBaseDetailOrder.tvSpecDriverHistory.text =
            dataDriverHistory.jenis_kendaraan_driver + " | " + dataDriverHistory.nopol_kendaraan_driver
        binding.tvCancelReason.text = dataOrder.alasan_pembatalan_driver
        binding.rvRouteHistory.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
        // Route stops are listed in ascending urutan_pengiriman order.
        binding.rvRouteHistory.adapter = OrderListLocationAdapter(act, obj.data.rute_perjalanan.sortedBy { it.urutan_pengiriman })
        binding.tvFee.text = Locales.moneyNoFraction(dataHistory.ongkos_kirim_final)
        binding.tvTotal.text = Locales.moneyNoFraction(dataHistory.grand_total_tagihan)
        // expiredAt must be set before startRetryCountdown is called below, because the countdown
        // reads it.
        expiredAt = FormatDateTime.parse(dataHistory.expired_payment, "yyyy-MM-dd HH:mm:ss")
        // Resolves the payment method by its id; binderMethodePay then fills in the method image
        // and description.
        getPaymentObjNoFilter(act, dataHistory.id_jenis_pembayaran, apiHelper, binderMethodePay)
        binding.tvDatetimeExpired.text =
            FormatDateTime.parse(dataHistory.expired_payment, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy, HH.mm")
        // Starts or restarts the countdown for the data just loaded; onResume starts it again
        // later.
        startRetryCountdown()
    }

    /**
     * Sets the service label, colour and icon, and sends back and customer-support clicks to
     * onClick through this fragment's listener.
     */
    override fun onViewUIInit(act: Activity) {
        binding.lytBaseDetailOrder.mbJenisLayanan.setTextColor(ContextCompat.getColor(act, R.color.p_50))
        binding.lytBaseDetailOrder.mbJenisLayanan.text = title
        binding.lytBaseDetailOrder.mbJenisLayanan.icon = ContextCompat.getDrawable(act, R.drawable.ic_home_ride)
        binding.lytBaseDetailOrder.ivBackOrderDetail.setOnClickListener(this)
        binding.mbBtnSendCs.setOnClickListener(this)
    }

    /**
     * Restarts the countdown on resume so the shown time matches the current clock after a pause.
     */
    override fun onResume() {
        super.onResume()
        startRetryCountdown()
    }

    /**
     * Stops the timer while the fragment is not visible.
     */
    override fun onPause() {
        countDownTimer?.cancel()
        super.onPause()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_order_detail -> {
                // With no previous back-stack entry, for example when opened straight from a deep
                // link, it goes to home and pops this screen; otherwise it navigates up.
                if (findNavController().previousBackStackEntry == null) {
                    val options = NavOptions.Builder().setPopUpTo(R.id.orderDetailRideFragment, true).build()
                    findNavController().navigate(R.id.action_global_mobile_nav_home, null, options)
                } else {
                    onBackPress()
                }
            }
            // Customer support is requested only when baseActivity is not null.
            R.id.mb_btn_send_cs -> baseActivity?.let { apiHelper.getCustomerSupport(it, ContactAction(it, this)) }
            else -> super.onClick(v)
        }
    }

    override fun onBackPress() {
        // Delays navigateUp until the fragment is resumed.
        lifecycleScope.launchWhenResumed { findNavController().navigateUp() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 1100 (payment screen) closes this screen for any result code.
        if (requestCode == 1100) onBackPress() else super.onActivityResult(requestCode, resultCode, data)
    }
}
