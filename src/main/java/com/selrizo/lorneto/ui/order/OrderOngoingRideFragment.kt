/*
 * Drives the ride order tracking screen through the same base hooks as the courier screen, but the
 * service id comes from the nav args, and getTransportType turns the order's mode into the
 * idJenisLayanan sent in every cancel link and in the fare check. getInfoOrderData fills
 * pembayaran, summaryOrder and routeList, which the fee rows, the cancel navigation and reOrder
 * read afterwards; before it runs they hold empty defaults. The waiting-payment branch makes the
 * payment block the bottom sheet and starts a countdown to the expiry date, which onResumeData
 * restarts and onDestroyView cancels. handleOrderRide takes a re-order result and, when an order
 * was created, switches orderId to it.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.utils.dialogAlertOneButton

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.order.OrderListLocationAdapter
import com.selrizo.lorneto.closeChatting
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataSummaryItem
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.Pembayaran
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.getPaymentObj
import com.selrizo.lorneto.core.utils.getPaymentObjNoFilter
import com.selrizo.lorneto.core.utils.loadPlaceholderError
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.stateTransactionLottie
import com.selrizo.lorneto.core.utils.stateTransportLottie
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.databinding.FragmentOrderOngoingRideBinding
import com.selrizo.lorneto.service.RabbitService
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.utils.OrderMode
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.STATE_ORDER
import com.selrizo.lorneto.utils.Transaction
import com.selrizo.lorneto.utils.Transport
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Tracks an ongoing ride order (ride, special ride or student ride). It follows the car screen,
 * with the ride helpers of this package for the clicks, payment and re-order callbacks.
 */
class OrderOngoingRideFragment : OrderOngoingBaseFragment() {

    /**
     * Source of orderId, driverString and idLayanan, read lazily on first access.
     */
    val navArgs: OrderOngoingRideFragmentArgs by navArgs()

    /**
     * Assigned in getChildLayout; every view access in this class depends on that having run,
     * since an unassigned lateinit throws.
     */
    lateinit var binding: FragmentOrderOngoingRideBinding

    /**
     * Replaced by collapseSheet and by the waiting-payment branch, so the behaviour
     * handlingViewBottomSheet registers on is whichever was stored when it ran.
     */
    lateinit var bottomSheetBehaviour: BottomSheetBehavior<LinearLayout>

    /**
     * Current payment countdown, passed back into startWaitingCountdown on each restart and
     * cancelled in onDestroyView.
     */
    private var paymentTimer: CountDownTimer? = null

    /**
     * Payment deadline from expired_payment, null until getInfoOrderData parses it.
     */
    private var expiredDate: Date? = null

    /**
     * Stops of the loaded order, used for the location list and for the title in both
     * cancel-payment links.
     */
    private var routeList = listOf<RutePerjalananItem>()

    var orderTime = ""

    /**
     * Default Pembayaran() until getInfoOrderData runs; the fee rows, cancel links and reOrder all
     * read from it.
     */
    var pembayaran: Pembayaran = Pembayaran()

    /**
     * Default DataSummaryItem() until getInfoOrderData runs; its mode_order feeds getTransportType
     * wherever a service id is built.
     */
    var summaryOrder: DataSummaryItem = DataSummaryItem()

    override val analyticsPageName = "ongoing_order_ride"

    /**
     * Read from the nav args on each access, so it reflects the service the screen was opened with
     * rather than the order's mode.
     */
    override val dataIDJenisLayanan: Int
        get() = navArgs.idLayanan

    override fun getDataOrderIdArgs() = navArgs.orderId

    override fun getDataDriverArgs() = navArgs.driverString

    /**
     * The special mode is the special ride; otherwise the service the screen was opened for decides
     * between the student ride and the plain ride.
     */
    fun getTransportType(modeOrder: Int): Int = when {
        // The first matching branch wins: SPESIAL_MODE yields RIDE_SPESIAL even when layananId is
        // RIDE_PELAJAR.
        modeOrder == OrderMode.SPESIAL_MODE.value -> Transport.RIDE_SPESIAL.value
        layananId == Transport.RIDE_PELAJAR.value -> Transport.RIDE_PELAJAR.value
        else -> Transport.RIDE.value
    }

    /**
     * Shows the loading shimmer; reOrder turns it on and handleOrderRide turns it off.
     */
    override fun showShimInit() {
        binding.lytOngoing.linePrepareLoading.linePrepareLoading.visible()
        binding.lytOngoing.linePrepareLoading.layoutPreparedOngoing.shimmerPreparedOngoing.showing()
    }

    override fun hideShimInit() {
        binding.lytOngoing.linePrepareLoading.linePrepareLoading.gone()
        binding.lytOngoing.linePrepareLoading.layoutPreparedOngoing.shimmerPreparedOngoing.stoped()
    }

    override fun getRefreshMapIdButton(): MaterialButton = binding.lineMultiple.mbRefresh

    /**
     * Inflates with attachToRoot false and keeps the binding for all later view access.
     */
    override fun getChildLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOrderOngoingRideBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The selected flag lets the status text scroll if its layout uses marquee, which only runs on
     * a selected or focused TextView.
     */
    override fun actionOnMapReady() {
        binding.lineMultiple.tvPreparedStateStatus.isSelected = true
        binding.mbBack.setOnClickListener(this)
    }

    /**
     * Redraws the driver card from the base fragment's driver fields; every listener is replaced
     * on each call.
     */
    override fun actionOnMapAlways(act: BaseActivity) {
        act.runOnUiThread {
            binding.lineMultiple.lineStatusOrderOngoing.visible()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_point_pick_up)
            binding.lineMultiple.tvPreparedStateStatus.text = orderStatus
            binding.lineMultiple.tvPreparedStateTime.text = "Perkiraan sampai pukul $etaMin - $etaMax"
            binding.lineMultiple.ivDriverPhoto.setOnSafeClickListener(PreviewImageClick(this))
            binding.lineMultiple.ivDriverPhoto.loadPlaceholderError(R.drawable.ic_user_placeholder, fotoProfil, true)
            binding.lineMultiple.tvDriverName.text = namaDriver
            binding.lineMultiple.tvDriverInfoVehicle.text = "$jenisKendaraan | $nopol"
            binding.lineMultiple.tvRateValueDriver.text = getRatingValue(ratingDriver)
            binding.lineMultiple.rbGreetingRating.rating = ratingDriver
            binding.lineMultiple.lineChatWithDriver.setOnSafeClickListener(ChatClick(this, act))
            binding.lineMultiple.mbDriverCall.setOnSafeClickListener(DialPhoneClick(this, act))
            // The unread chat count is shown only while orderIdNow matches this order; otherwise
            // the badge is gone.
            if (orderIdNow == orderId) {
                UIExtensions.conditionNotBlinkText(act, binding.lineMultiple.flCounterChat, binding.lineMultiple.tvCounterChat, unread)
            } else {
                binding.lineMultiple.flCounterChat.gone()
            }
            // Stars appear only for a rating above 0.
            if (ratingDriver > 0f) binding.lineMultiple.rbGreetingRating.visible() else binding.lineMultiple.rbGreetingRating.gone()
            binding.lineMultiple.lytTipDriver.mbTipDriver.setOnSafeClickListener(TipDriverClick(this))
            // validCancelOrder 0 shows a working cancel button; any other value hides it.
            setCancelButton(act, binding.lineMultiple.mbCancelOrder, validCancelOrder)
        }
    }

    /**
     * Skipped when baseActivity is null.
     */
    override fun reOrderAgain() {
        baseActivity?.let { reOrder(it) }
    }

    /**
     * Restarts the payment countdown; with no deadline loaded yet it passes null on.
     */
    override fun onResumeData() {
        startPaymentCountdown()
    }

    /**
     * Stops the countdown before the views go away, so it no longer updates them.
     */
    override fun onDestroyView() {
        paymentTimer?.cancel()
        paymentTimer = null
        super.onDestroyView()
    }

    /**
     * Makes the sheet the bottom sheet and gives it a peek of a third of the root height plus 500
     * px, once the root has been laid out.
     */
    private fun collapseSheet(sheet: LinearLayout, draggable: Boolean, hideable: Boolean?) {
        // Keeps bottomSheetBehaviour on the sheet last collapsed.
        bottomSheetBehaviour = collapseOngoingSheet(binding.clOngoingRide, sheet, draggable, hideable)
    }

    /**
     * Driver found: driver info and tip shown, the search, prepare and waiting-payment blocks
     * hidden, and refresh wired to this fragment.
     */
    override fun visibleDriverOngoing(act: BaseActivity, latlonDriver: LatLng, state: String, isFirstPosition: Boolean) {
        act.runOnUiThread {
            binding.lineStateDriver.lineSearchCancelDriver.gone()
            binding.lineMultiple.lineStateDriverInfo.visible()
            binding.lineMultiple.lytTipDriver.lineTipDriver.visible()
            // The tracking row is visible only with a non-empty link from summaryOrder.
            binding.lineMultiple.lineInfoTracking.visibility = if (summaryOrder.link_tracking_order.isEmpty()) View.GONE else View.VISIBLE
            binding.linePrepare.linePrepareState.gone()
            binding.lineMultiple.lineMultipleStateRide.visible()
            binding.lineMultiple.tvPreparedStateTime.visible()
            binding.lineWaitingPayment.lineMultipleState.gone()
            binding.lineMultiple.mbRefresh.visible()
            binding.lineMultiple.mbRefresh.setOnClickListener(this)
            // Destination marker during ON_DELIVERY, pick-up marker for every other state.
            binding.lineMultiple.ivPreparedState.setImageResource(
                if (state == STATE_ORDER().ON_DELIVERY) R.drawable.ic_point_destination else R.drawable.ic_point_pick_up
            )
            // Only the first driver position collapses the sheet; later updates keep the position
            // the user left it in.
            if (isFirstPosition) collapseSheet(binding.lineMultiple.lineMultipleStateRide, true, null)
        }
    }

    /**
     * Searching for a driver: animation on, ETA hidden, sheet collapsed on each call.
     */
    override fun visibleDriverSearching(act: BaseActivity) {
        act.runOnUiThread {
            stateTransactionLottie(act, binding.linePrepare.lavStateOrder, Transaction.DRIVER_SEARCH.value)
            binding.lineStateDriver.lineSearchCancelDriver.gone()
            binding.linePrepare.linePrepareState.visible()
            binding.lineMultiple.lineMultipleStateRide.visible()
            binding.lineMultiple.mbRefresh.visible()
            binding.lineMultiple.mbRefresh.setOnClickListener(this)
            binding.lineMultiple.tvPreparedStateTime.gone()
            binding.lineWaitingPayment.lineMultipleState.gone()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)
            collapseSheet(binding.lineMultiple.lineMultipleStateRide, true, null)
        }
    }

    /**
     * The ride sheet is hidden while isWaiting and shown otherwise; either way the status text is
     * set and the sheet collapsed.
     */
    override fun visibleOrderExpired(act: BaseActivity, status: String, isWaiting: Boolean) {
        act.runOnUiThread {
            stateTransactionLottie(act, binding.linePrepare.lavStateOrder, Transaction.WAITING_PAYMENT.value)
            binding.lineStateDriver.lineSearchCancelDriver.gone()
            binding.linePrepare.linePrepareState.visible()
            if (isWaiting) binding.lineMultiple.lineMultipleStateRide.gone() else binding.lineMultiple.lineMultipleStateRide.visible()
            binding.lineMultiple.mbRefresh.gone()
            binding.lineMultiple.tvPreparedStateTime.gone()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_credit_card)
            binding.lineMultiple.tvPreparedStateStatus.text = status
            collapseSheet(binding.lineMultiple.lineMultipleStateRide, true, null)
        }
    }

    /**
     * Pads the map by the sheet height when it is expanded and by the status block otherwise, and
     * fits the route and the driver into view on every state change.
     */
    override fun handlingViewBottomSheet() {
        // Blocks whose measured heights set the map's bottom padding.
        val sheet = binding.lineMultiple.lineMultipleStateRide
        val status = binding.lineMultiple.lineStateStatusOrder
        var sheetHeight = 0
        var statusHeight = 0
        // Each listener keeps a third of its block's height after every layout pass; both values
        // stay 0 until the first pass, and the listeners are never removed.
        sheet.viewTreeObserver.addOnGlobalLayoutListener { sheetHeight = sheet.height / 3 }
        status.viewTreeObserver.addOnGlobalLayoutListener { statusHeight = status.height / 3 }
        bottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val builder = LatLngBounds.Builder()
                // Points are "lat,lng" strings; a part that does not convert falls back to the 0.0
                // passed in, and a point without a comma throws at geo[1].
                apiHelper.dataLocationRoute.forEach { loc ->
                    val geo = loc.titik_perjalanan.split(",")
                    builder.include(LatLng(geo[0].toDouble(0.0), geo[1].toDouble(0.0)))
                }
                // Always adding the driver keeps the builder non-empty, since build() throws on an
                // empty one.
                builder.include(LatLng(latDriver, lonDriver))
                // Bottom padding switches with the sheet, e.g. a 600 px status block gives 200 px
                // when not expanded, and an expanded 1200 px sheet gives 400 px; the top stays 100
                // px.
                mMap.setPadding(0, 100, 0, if (newState == BottomSheetBehavior.STATE_EXPANDED) sheetHeight else statusHeight)
                // moveCamera with newLatLngBounds throws if the map view has not been laid out
                // yet.
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * First match wins: statusDriver 1 or type 2, then SUCCESS, then statusBayar 1, then
     * statusBayar 0 during ON_PAYMENT_PROCESSING, else the searching layout without a resend.
     */
    override fun checkSearchOrCancelDriver(act: BaseActivity) {
        act.runOnUiThread {
            if (statusDriver == 1 || type == 2) {
                closeChatting(act, orderStatus)
                if (act is MainActivity) act.cancelDialog()
                // Sends 1 if statusDriver matched, otherwise type, which is 2 here.
                navigateToCancelDriver(if (statusDriver == 1) statusDriver else type)
            } else if (stateOrder == STATE_ORDER().SUCCESS) {
                // A finished order clears the periodic order data and sets the review flag to "1"
                // before leaving.
                preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                preferenceVM.setSecureDataValue(PrefKey.DATA_ISREVIEW, "1")
                // Plain launch starts right away instead of waiting for the resumed state, as the
                // courier screen's launchWhenResumed does.
                lifecycleScope.launch { NavigateUpCoroutine(this@OrderOngoingRideFragment).execute() }
            } else if (statusBayar == 1) {
                visibleOrderExpired(act, orderStatus)
            } else if (statusBayar == 0 && stateOrder == STATE_ORDER().ON_PAYMENT_PROCESSING) {
                // A fresh order fetch is passed to getInfoOrderData, which redraws for the new
                // state.
                getInfoOrder(act, orderId.toInt(), false) { obj -> getInfoOrderData(act, obj) }
            } else {
                holdOnPrepare(act, false, true)
            }
        }
    }

    /**
     * Copies the order into fields first, then builds the waiting-payment sheet for
     * ON_WAITING_PAYMENT and the full detail otherwise.
     */
    override fun getInfoOrderData(act: BaseActivity, obj: InfoOrderMultirestoResponse) {
        act.runOnUiThread {
            pembayaran = obj.data.pembayaran
            summaryOrder = obj.data.summary_order
            orderTime = obj.data.summary_order.waktu_order
            routeList = obj.data.rute_perjalanan
            // The payment object for this payment type goes to SaveOrderPaymentCallback with this
            // fragment.
            getPaymentObj(act, pembayaran.id_jenis_pembayaran, apiHelper, SaveOrderPaymentCallback(this))
            dismissLoading()
            // The route is stored as JSON in secure preferences under DATA_LOCATION_ROUTE.
            preferenceVM.setSecureDataValue(PrefKey.DATA_LOCATION_ROUTE, obj.data.rute_perjalanan.toJson())
            // Pattern yyyy-MM-dd HH:mm:ss; the countdown below runs to this date.
            expiredDate = FormatDateTime.parse(pembayaran.expired_payment, "yyyy-MM-dd HH:mm:ss")
            // The grand total as an Int, with 0 passed as the fallback; both payment listeners get
            // this value.
            val nominalOrder = pembayaran.grand_total_tagihan.toInt(0)
            if (summaryOrder.state_order == STATE_ORDER().ON_WAITING_PAYMENT) {
                getPaymentObjNoFilter(act, pembayaran.id_jenis_pembayaran, apiHelper) { objP ->
                    binding.lineWaitingPayment.ivPaymentLogo.loadPlaceholderError(R.drawable.ic_credit_card, objP.image, false)
                    binding.lineWaitingPayment.tvPaymentTitle.text = objP.name
                }
                // The amount due, and below it the deadline shown as day, full month name, year
                // and hour.minute.
                binding.lineWaitingPayment.tvTotalPayRetry.text = Locales.moneyNoFraction(pembayaran.grand_total_tagihan)
                binding.lineWaitingPayment.tvPreparedStateTime.text = FormatDateTime.format(FormatDateTime.parse(pembayaran.expired_payment, "yyyy-MM-dd HH:mm:ss"), "dd MMMM yyyy, HH.mm")
                binding.lineWaitingPayment.ibPaymentOption.setOnSafeClickListener(CancelPaymentClickListener(this, obj, act, nominalOrder))
                binding.lineWaitingPayment.mbBtnSendRetry.setOnSafeClickListener(RetryPaymentClickListener(this, act, nominalOrder))
                binding.lineMultiple.lineMultipleStateRide.gone()
                binding.lineWaitingPayment.lineMultipleState.visible()
                startPaymentCountdown()
                // From here the payment block is the bottom sheet.
                bottomSheetBehaviour = BottomSheetBehavior.from(binding.lineWaitingPayment.lineMultipleState)
                binding.clOngoingRide.addOnLayoutChangeListener(BottomSheetLayoutChangeListener(this))
                // Forces a layout pass so the listener just added is called for it.
                binding.clOngoingRide.requestLayout()
            } else {
                // Any other state gets the full detail: stops, fee rows, promos, FAQ, tracking,
                // tip, silent-mode card and cancel button.
                openDriverProfile(act, binding.lineMultiple.lineRateDriver, R.id.orderOngoingRideFragment, obj.data.summary_order)
                binding.lineMultiple.rvListLocationOrder.layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
                // Stops are sorted by ascending urutan_pengiriman, so stop 1 leads.
                binding.lineMultiple.rvListLocationOrder.adapter = OrderListLocationAdapter(act, routeList.sortedBy { it.urutan_pengiriman })
                getPaymentObjNoFilter(act, pembayaran.id_jenis_pembayaran, apiHelper, PaymentItemBinder(act, this))
                binding.lineMultiple.tvOrderId.text = "Order ID : #${summaryOrder.order_id}"
                binding.lineMultiple.tvOrderDatetime.text = FormatDateTime.orderDateTime(summaryOrder.waktu_order)
                // A fee converting to 0 or less shows "GRATIS"; the total uses the same rule.
                binding.lineMultiple.tvFee.text =
                    if (pembayaran.ongkos_kirim.toInt() > 0) Locales.moneyNoFraction(pembayaran.ongkos_kirim) else "GRATIS"
                binding.lineMultiple.tvFeePlatform.text = Locales.moneyNoFraction(pembayaran.biaya_platform)
                binding.lineMultiple.tvFeeService.text = Locales.moneyNoFraction(pembayaran.biaya_layanan.toString())
                // diskon_nft is negated so the discount shows as a negative amount, e.g. 5000
                // becomes -5000 before formatting; the same value goes into both promo rows.
                binding.lineMultiple.tvPromoNft.text = Locales.moneyNoFraction((pembayaran.diskon_nft * -1).toString())
                binding.lineMultiple.tvPromoPoint.text = Locales.moneyNoFraction((pembayaran.diskon_nft * -1).toString())
                binding.lineMultiple.tvTotal.text =
                    if (pembayaran.grand_total_tagihan.toInt() > 0) Locales.moneyNoFraction(pembayaran.grand_total_tagihan) else "GRATIS"
                // The platform row shows only for a fee above 0, the service row only for
                // biaya_layanan above 0.
                if (pembayaran.biaya_platform.toInt() > 0) binding.lineMultiple.lytPlatform.visible() else binding.lineMultiple.lytPlatform.gone()
                if (pembayaran.biaya_layanan > 0) binding.lineMultiple.lytService.visible() else binding.lineMultiple.lytService.gone()
                // With diskon_nft above 0, is_redeem 0 shows the NFT promo row and any other value
                // the point row, so at most one of the two is visible.
                if (pembayaran.diskon_nft > 0 && pembayaran.is_redeem == 0) binding.lineMultiple.lytPromoNft.visible() else binding.lineMultiple.lytPromoNft.gone()
                if (pembayaran.diskon_nft > 0 && pembayaran.is_redeem != 0) binding.lineMultiple.lytPromoPoint.visible() else binding.lineMultiple.lytPromoPoint.gone()
                // The savings line appears only when grand_total_diskon is above 0.
                if (pembayaran.grand_total_diskon > 0) {
                    binding.lineMultiple.tvHemat.text =
                        "Selamat, kamu hemat ${Locales.moneyNoFraction(pembayaran.grand_total_diskon.toString())}"
                    binding.lineMultiple.tvHemat.visible()
                } else {
                    binding.lineMultiple.tvHemat.gone()
                }
                binding.lineWaitingPayment.lineMultipleState.gone()
                binding.lineMultiple.lineMultipleStateRide.visible()
                binding.lineMultiple.lytFaq.rvFaq.adapter = faqOrderAdapter
                binding.lineMultiple.lytFaq.mbBtnSendCs.setOnSafeClickListener { openCustomerSupport(act) }
                binding.lineMultiple.lineInfoTracking.visibility =
                    if (summaryOrder.link_tracking_order.isNotEmpty()) View.VISIBLE else View.GONE
                // Shares the tracking link as plain text through the system chooser.
                binding.lineMultiple.mbShareTracking.setOnSafeClickListener {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, summaryOrder.link_tracking_order)
                    }
                    act.startActivity(Intent.createChooser(shareIntent, null))
                }
                val tip = binding.lineMultiple.lytTipDriver
                shareTipDriver(
                    act, pembayaran.is_tipped, tip.tvTitleTipDriver, tip.tvSubtitleTipDriver, tip.mbTipDriver,
                    tip.ivShareTip, tip.lineTipDriver, pembayaran.tip_driver
                )
                // The silent-mode card shows only for orders in SILENT_MODE.
                if (summaryOrder.mode_order == OrderMode.SILENT_MODE.value) {
                    binding.lineMultiple.mcvSilentMode.visible()
                } else {
                    binding.lineMultiple.mcvSilentMode.gone()
                }
                // Uses the order's own valid_cancel_order.
                setCancelButton(act, binding.lineMultiple.mbCancelOrder, summaryOrder.valid_cancel_order)
            }
        }
    }

    /**
     * An empty live link sends a message through sendingMsgWA to the support number; a valid URL
     * opens WebviewActivity; anything else shows an invalid-URL snackbar.
     */
    private fun openCustomerSupport(act: BaseActivity) {
        apiHelper.getCustomerSupport(act) { hp, live, _, textMsgOrder ->
            if (live.isEmpty()) {
                UIExtensions.sendingMsgWA(
                    act, UIExtensions.normalizationPhonePrefix62(hp),
                    textMsgOrder.replace("#order_id", summaryOrder.order_id.toString()), apiHelper
                )
            } else if (URLUtil.isValidUrl(live)) {
                startActivity(
                    Intent(act, com.selrizo.profile.activities.WebviewActivity::class.java)
                        .putExtras(com.selrizo.profile.activities.WebviewActivity.sendBundle(live))
                        .putExtra("analytics_page", "support_center")
                )
            } else {
                UIExtensions.showSnackBar(act, "Url tidak valid")
            }
        }
    }

    /**
     * Leaves this screen for the cancel screen of the unpaid order, so Back does not return here.
     */
    fun navigateToCancelPayment(nominalOrder: Int) {
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.orderOngoingRideFragment, true).build()
        // The service id comes from the order's mode; cancelUser and dataHistory go out empty, and
        // the title is URL-encoded.
        val uri = "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=${getTransportType(summaryOrder.mode_order)}" +
            "&image=&title=${Uri.encode(buildLocationTitle(routeList))}&nominalOrder=$nominalOrder&orderID=${summaryOrder.order_id}&cancelUser=&dataHistory="
        findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri.toUri()).build(), navOptions)
    }

    /**
     * cancelUser 0 gives a visible button that deep-links to the cancel-payment screen; any other
     * value leaves it gone with a toast as its click.
     */
    private fun setCancelButton(act: Activity, btnCancel: MaterialButton, cancelUser: Int) {
        if (cancelUser == 0) {
            btnCancel.visible()
            btnCancel.setOnSafeClickListener {
                // inclusive false keeps this screen under the cancel screen, unlike
                // navigateToCancelPayment, which removes it.
                val navOption = NavOptions.Builder().setPopUpTo(R.id.orderOngoingRideFragment, false).build()
                val deepLink =
                    "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=${getTransportType(summaryOrder.mode_order)}&image=&title=${
                        Uri.encode(buildLocationTitle(routeList))
                    }&nominalOrder=${pembayaran.grand_total_tagihan}&orderID=${summaryOrder.order_id}&cancelUser=$cancelUser&dataHistory="
                findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(deepLink.toUri()).build(), navOption)
            }
        } else {
            btnCancel.gone()
            btnCancel.setOnSafeClickListener {
                Toast.makeText(act, "Pesanan tidak dapat dibatalkan", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * true plays the transport animation and sets the searching text; false plays the transaction
     * animation and leaves the text. Both show the searching layout and a hideable collapsed
     * sheet.
     */
    override fun holdOnPrepare(act: BaseActivity, holdOnPrepare: Boolean, isNoNotif: Boolean) {
        if (holdOnPrepare) {
            stateTransportLottie(act, binding.linePrepare.lavStateOrder, Transaction.DRIVER_SEARCH.value)
            binding.lineMultiple.tvPreparedStateStatus.text = "Sedang mencari driver untukmu"
        } else {
            stateTransactionLottie(act, binding.linePrepare.lavStateOrder, Transaction.DRIVER_SEARCH.value)
        }
        binding.linePrepare.linePrepareState.visible()
        binding.lineMultiple.lineStatusOrderOngoing.visible()
        binding.lineMultiple.lineMultipleStateRide.visible()
        binding.lineMultiple.mbRefresh.visible()
        binding.lineMultiple.mbRefresh.setOnClickListener(this)
        binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)
        collapseSheet(binding.lineMultiple.lineMultipleStateRide, true, true)
        // Logged-in ("1") users stay; others are sent back with a session-ended snackbar.
        if (apiHelper.isLoginUser() == "1") {
            // The resend goes out only when isNoNotif is false, which in this class is the call
            // from handleOrderRide.
            if (!isNoNotif) {
                RabbitService().sendMessage(
                    act, "notif.resend",
                    RabbitService.getJsonMessageDefault(orderId.toInt(), apiHelper.dataUser.phone)
                )
            }
            dismissLoading()
        } else {
            findNavController().navigateUp()
            dismissLoading()
            UIExtensions.showSnackBar(act, "Sesi Anda sudah berakhir")
        }
    }

    /**
     * Orders the same trip again: the stop with urutan_pengiriman 1 is the pickup and the first
     * other stop the destination. A cash payment keeps the stored payment, anything else goes with
     * VIUCASH. The fare check then creates the order through ShippingCheckCallback.
     */
    private fun reOrder(act: BaseActivity) {
        // Resets the sheet to a searching look on the UI thread before the fare check starts.
        act.runOnUiThread {
            // A touch listener returning true consumes all touches on the search/cancel block,
            // which is also hidden.
            binding.lineStateDriver.lineSearchCancelDriver.setOnTouchListener { _, _ -> true }
            binding.lineStateDriver.lineSearchCancelDriver.gone()
            binding.linePrepare.linePrepareState.gone()
            binding.lineMultiple.lineStateDriverInfo.gone()
            binding.lineMultiple.lytTipDriver.lineTipDriver.gone()
            binding.lineMultiple.lineInfoTracking.gone()
            binding.lineMultiple.tvPreparedStateTime.gone()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)
            binding.lineMultiple.tvPreparedStateStatus.text = "Sedang mencari driver untukmu"
        }
        // Cash ("1") keeps the stored payment id; anything else uses VIUCASH.
        val paymentId = if (apiHelper.dataIDPayment.is_cash == "1") apiHelper.dataIDPayment.value else PaymentType.VIUCASH.value
        val route = apiHelper.dataLocationRoute
        // Each first throws NoSuchElementException if no stop matches; tujuan is the first
        // non-pickup stop in route order, so any later stops are not sent.
        val pickUp = route.first { it.urutan_pengiriman == 1 }
        val tujuan = route.first { it.urutan_pengiriman != 1 }
        // Builds an address from a stop: the "lat,lng" point split into strings with "0.0" as the
        // fallback, and the origin city from summaryOrder for both ends.
        fun address(loc: RutePerjalananItem, isOrigin: Boolean): ListAddressItem {
            val geo = loc.titik_perjalanan.split(",")
            return ListAddressItem(
                loc.id_lokasi, "", loc.nama_lokasi, loc.alamat_lokasi, geo[0].toString("0.0"), geo[1].toString("0.0"),
                loc.detail_lokasi_pengiriman, summaryOrder.nama_kota_origin, summaryOrder.id_kota_origin, isOrigin
            )
        }
        showShimInit()
        // The fare check runs in lifecycleScope, so the coroutine is cancelled when the fragment
        // is destroyed; ShippingCheckCallback gets this fragment, the activity and the payment id.
        lifecycleScope.launch {
            apiHelper.checkOngkirRideCar(
                act, act, address(pickUp, true), address(tujuan, false),
                summaryOrder.id_kota_origin, summaryOrder.nama_kota_origin, pembayaran.id_nft,
                mutableListOf(0, pembayaran.id_transaksi), paymentId, getTransportType(summaryOrder.mode_order),
                pembayaran.is_redeem, summaryOrder.mode_order, ShippingCheckCallback(this@OrderOngoingRideFragment, act, paymentId)
            )
        }
    }

    /**
     * Result of the re-order: a created order is loaded in place of the old one, anything else is
     * shown in a dialog that leaves the screen.
     */
    fun handleOrderRide(datas: DataCreateOrderResponse, activity: BaseActivity) {
        hideShimInit()
        // Status 1 counts as a created order.
        if (datas.status == 1) {
            // Logs a "purchase" event tagged purchase_ride for this page.
            FirebaseHelper.sendLogEventMap(activity, apiHelper, "purchase", Device.getDeviceInfoMap(activity).apply {
                put("page", analyticsPageName)
                put("status", "purchase_ride")
            })
            // orderId now points at the new order, so the resend in holdOnPrepare below uses it;
            // the fetch's callback is empty, so pembayaran and summaryOrder are not refreshed
            // here.
            orderId = datas.data.order_id
            getInfoOrder(activity, datas.data.order_id.toInt(), false) { }
            // isNoNotif false, so a logged-in user triggers a resend for the new order.
            holdOnPrepare(activity, false, false)
        } else {
            // Any other status shows deskripsi in a one-button dialog whose button navigates up
            // and dismisses it.
            dialogAlertOneButton(activity, R.drawable.ic_ilus_general_warning, "Informasi", datas.deskripsi, "Kembali", false) {
                findNavController().navigateUp()
                it.dismiss()
            }
        }
    }

    /**
     * Opens the cancel-driver screen, popping to mobile_nav_history and keeping it; exceptions are
     * printed and recorded in Crashlytics instead of propagating.
     */
    private fun navigateToCancelDriver(status: Int) {
        try {
            val navOption = NavOptions.Builder().setPopUpTo(R.id.mobile_nav_history, false).build()
            // The service id comes from getTransportType; message is orderStatus URL-encoded,
            // merchantID is empty and istoko is 0.
            val uri = "android-app://com.selrizo.lorneto/orderCancelDriverFragment?status=$status" +
                "&idJenisLayanan=${getTransportType(summaryOrder.mode_order)}&idJenisPembayaran=${pembayaran.id_jenis_pembayaran}" +
                "&jenisPembayaran=${pembayaran.jenis_pembayaran}&nominalOrder=${pembayaran.grand_total_tagihan}" +
                "&orderID=${summaryOrder.order_id}&merchantID=&message=${Uri.encode(orderStatus)}&istoko=0" +
                "&idBayarRefund=${pembayaran.id_jenis_pembayaran_refund}"
            findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri.toUri()).build(), navOption)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The old timer goes to startWaitingCountdown, and its return value becomes the current one.
     */
    private fun startPaymentCountdown() {
        paymentTimer = startWaitingCountdown(binding.lineWaitingPayment, expiredDate, paymentTimer)
    }

    /**
     * The destinations' names (or their locality), leaving the pickup out when there are several
     * stops.
     */
    private fun buildLocationTitle(stops: List<RutePerjalananItem>): String {
        // An empty nama_lokasi falls back to the locality of the address.
        val name = { it: RutePerjalananItem ->
            if (it.nama_lokasi.isNotEmpty()) it.nama_lokasi else RouteMap.getLocalityByAddress(it.alamat_lokasi)
        }
        // No stops give "", one stop gives its name.
        if (stops.size <= 1) return stops.joinToString("") { name(it) }
        val destinations = stops.filter { it.urutan_pengiriman != 1 }
        // Counts every stop, pickup included: a pickup and two destinations give the first
        // destination plus "dan 1 tujuan lainnya"; a pickup and one destination give that
        // destination alone.
        return if (stops.size > 2) {
            "${name(destinations.first())} dan ${destinations.size - 1} tujuan lainnya"
        } else {
            destinations.joinToString(", ") { name(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1100 triggers onBack whatever the result; other requests go to super.
        if (requestCode == 1100) onBack() else super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Link-opening bundle: the flag under "detail_from", the URI string under "data_uri".
         */
        fun sendBundle(isDeepLink: Boolean, uri: Uri) = Bundle().apply {
            putBoolean("detail_from", isDeepLink)
            putString("data_uri", uri.toString())
        }

        /**
         * The order id under "order_id" and the service id under "service_id".
         */
        fun sendBundle(orderId: String, serviceId: Int) = Bundle().apply {
            putString("order_id", orderId)
            putInt("service_id", serviceId)
        }
    }
}
