/*
 * Drives the courier order tracking screen by overriding the base fragment's hooks, and most
 * view-changing hooks post their work through act.runOnUiThread. getInfoOrderData copies the
 * payment, summary and route of a fetched order into fields that the cancel deep links, the
 * recipient title and reOrder read later, so until it runs they hold empty defaults. Its
 * waiting-payment branch swaps the bottom sheet to the payment block and starts a countdown to the
 * parsed expiry date, which onResumeData restarts and onDestroyView cancels. collapseSheet keeps
 * bottomSheetBehaviour pointed at the sheet last collapsed, and handlingViewBottomSheet adds its
 * map callback to that behaviour.
 */
package com.selrizo.lorneto.ui.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.bm.aci.chat.ui.PreviewImageFragment
import com.selrizo.lorneto.adapter.order.OrderLocationStateCourierAdapter
import com.selrizo.lorneto.closeChatting
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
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
import com.selrizo.lorneto.databinding.FragmentOrderOngoingCourierBinding
import com.selrizo.lorneto.service.RabbitService
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.STATE_ORDER
import com.selrizo.lorneto.utils.Transaction
import com.selrizo.lorneto.utils.Transport
import java.util.Date

/**
 * Tracks an ongoing courier order. It follows the car screen, with the courier helpers of this
 * package for the clicks, payment and re-order callbacks.
 */
class OrderOngoingCourierFragment : OrderOngoingBaseFragment() {

    /**
     * Source of the order id and driver string returned by getDataOrderIdArgs and
     * getDataDriverArgs; the navArgs delegate reads them lazily, on first access.
     */
    val navArgs: OrderOngoingCourierFragmentArgs by navArgs()

    /**
     * Assigned in getChildLayout; every member that touches the views assumes that has already
     * run, since reading a lateinit before assignment throws.
     */
    lateinit var binding: FragmentOrderOngoingCourierBinding

    /**
     * Replaced by each collapseSheet call and by the waiting-payment branch of getInfoOrderData,
     * so handlingViewBottomSheet adds its callback to whichever behaviour is stored when it runs.
     */
    lateinit var bottomSheetBehaviour: BottomSheetBehavior<LinearLayout>

    /**
     * Current payment countdown; handed back to startWaitingCountdown on each start, and cancelled
     * and cleared in onDestroyView.
     */
    private var paymentTimer: CountDownTimer? = null

    /**
     * Payment deadline parsed in getInfoOrderData from expired_payment; it is null until then, and
     * null is what startPaymentCountdown passes on if the screen resumes earlier.
     */
    private var expiredDate: Date? = null

    /**
     * Stops of the loaded order, used for the location list and for the URL-encoded title of the
     * cancel link.
     */
    private var routeList = listOf<RutePerjalananItem>()

    var orderTime = ""

    /**
     * Holds a default Pembayaran() until getInfoOrderData replaces it; the cancel links and
     * reOrder read their amounts and ids from it.
     */
    var payment: Pembayaran = Pembayaran()

    /**
     * Default DataSummaryItem() until getInfoOrderData runs; it supplies the order id, origin
     * city, tracking link and cancel flag used across the screen.
     */
    var summary: DataSummaryItem = DataSummaryItem()

    /**
     * Sent as the "page" value in logDialogShown.
     */
    override val analyticsPageName = "ongoing_order_courier"

    /**
     * Fixed to the send service on this screen, and passed as idJenisLayanan in both cancel deep
     * links and to createOrderCourier when re-ordering.
     */
    override val dataIDJenisLayanan: Int = Transport.SEND.value

    override fun getDataOrderIdArgs() = navArgs.orderId

    override fun getDataDriverArgs() = navArgs.driverString

    /**
     * Shows the loading shimmer; reOrder calls it before the fare check, and hideShimInit undoes
     * it when the check fails.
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
     * Inflates with attachToRoot false and keeps the binding that all later view access goes
     * through.
     */
    override fun getChildLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOrderOngoingCourierBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Selecting the status text lets it scroll if its layout uses marquee ellipsizing, which a
     * TextView runs only while it is selected or focused.
     */
    override fun actionOnMapReady() {
        binding.lineMultiple.tvPreparedStateStatus.isSelected = true
        binding.mbBack.setOnClickListener(this)
    }

    /**
     * Refreshes the driver card from the driver fields held by the base fragment; all listeners
     * are set again on each call, replacing the ones from the previous call.
     */
    override fun actionOnMapAlways(act: BaseActivity) {
        act.runOnUiThread {
            binding.lineMultiple.lineStatusOrderOngoing.visible()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_point_pick_up)
            binding.lineMultiple.tvPreparedStateStatus.text = orderStatus
            binding.lineMultiple.tvPreparedStateTime.text = "Perkiraan sampai pukul $etaMin - $etaMax"
            binding.lineMultiple.ivDriverPhoto.setOnSafeClickListener(PreviewPhotoClickListener(this))
            binding.lineMultiple.ivDriverPhoto.loadPlaceholderError(R.drawable.ic_user_placeholder, fotoProfil, true)
            binding.lineMultiple.tvDriverName.text = namaDriver
            binding.lineMultiple.tvDriverInfoVehicle.text = "$jenisKendaraan | $nopol"
            binding.lineMultiple.tvRateValueDriver.text = getRatingValue(ratingDriver)
            binding.lineMultiple.rbGreetingRating.rating = ratingDriver
            binding.lineMultiple.lineChatWithDriver.setOnSafeClickListener(ChatClickListener(this, act))
            binding.lineMultiple.mbDriverCall.setOnSafeClickListener(CallDriverClickListener(this, act))
            // The unread badge is driven only when orderIdNow equals this order's id; for any
            // other order the badge is hidden.
            if (orderIdNow == orderId) {
                UIExtensions.conditionNotBlinkText(act, binding.lineMultiple.flCounterChat, binding.lineMultiple.tvCounterChat, unread)
            } else {
                binding.lineMultiple.flCounterChat.gone()
            }
            // A rating of 0 or below hides the stars instead of showing an empty bar.
            if (ratingDriver > 0f) binding.lineMultiple.rbGreetingRating.visible() else binding.lineMultiple.rbGreetingRating.gone()
            binding.lineMultiple.lytTipDriver.mbTipDriver.setOnSafeClickListener(TipDriverClickListener(this))
            // validCancelOrder 0 makes the cancel button visible; any other value hides it.
            setCancelButton(act, binding.lineMultiple.mbCancelOrder, validCancelOrder)
        }
    }

    /**
     * Does nothing when baseActivity is null.
     */
    override fun reOrderAgain() {
        baseActivity?.let { reOrder(it) }
    }

    /**
     * Restarts the payment countdown on each call; before getInfoOrderData has run it passes a
     * null deadline on.
     */
    override fun onResumeData() {
        startPaymentCountdown()
    }

    /**
     * Cancels the countdown before the view is torn down, so it stops updating the waiting-payment
     * views it was given.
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
        // Storing the result keeps bottomSheetBehaviour pointing at the sheet most recently
        // collapsed.
        bottomSheetBehaviour = collapseOngoingSheet(binding.clOngoingCourier, sheet, draggable, hideable)
    }

    /**
     * Shows the driver-assigned layout: driver info and tip block visible, the search, prepare and
     * waiting-payment blocks gone, and the refresh button wired to this fragment's click handler.
     */
    override fun visibleDriverOngoing(act: BaseActivity, latlonDriver: LatLng, state: String, isFirstPosition: Boolean) {
        act.runOnUiThread {
            binding.lineStateDriver.lineSearchCancelDriver.gone()
            binding.lineMultiple.lineStateDriverInfo.visible()
            binding.lineMultiple.lytTipDriver.lineTipDriver.visible()
            // The tracking block shows only when summary has a tracking link, so it stays hidden
            // before getInfoOrderData has loaded one.
            binding.lineMultiple.lineInfoTracking.visibility = if (summary.link_tracking_order.isEmpty()) View.GONE else View.VISIBLE
            binding.linePrepare.linePrepareState.gone()
            binding.lineMultiple.lineMultipleStateCourier.visible()
            binding.lineMultiple.tvPreparedStateTime.visible()
            binding.lineWaitingPayment.lineMultipleState.gone()
            binding.lineMultiple.mbRefresh.visible()
            binding.lineMultiple.mbRefresh.setOnClickListener(this)
            // ON_DELIVERY shows the destination marker; every other state shows the pick-up
            // marker.
            binding.lineMultiple.ivPreparedState.setImageResource(
                if (state == STATE_ORDER().ON_DELIVERY) R.drawable.ic_point_destination else R.drawable.ic_point_pick_up
            )
            // The sheet is collapsed only for the first driver position, so later position updates
            // leave a sheet the user dragged where it is.
            if (isFirstPosition) collapseSheet(binding.lineMultiple.lineMultipleStateCourier, true, null)
        }
    }

    /**
     * Searching layout: search animation, no ETA line, waiting-payment block gone, and the sheet
     * collapsed on every call.
     */
    override fun visibleDriverSearching(act: BaseActivity) {
        act.runOnUiThread {
            stateTransactionLottie(act, binding.linePrepare.lavStateOrder, Transaction.DRIVER_SEARCH.value)
            binding.lineStateDriver.lineSearchCancelDriver.gone()
            binding.linePrepare.linePrepareState.visible()
            binding.lineMultiple.lineMultipleStateCourier.visible()
            binding.lineMultiple.mbRefresh.visible()
            binding.lineMultiple.mbRefresh.setOnClickListener(this)
            binding.lineMultiple.tvPreparedStateTime.gone()
            binding.lineWaitingPayment.lineMultipleState.gone()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)
            collapseSheet(binding.lineMultiple.lineMultipleStateCourier, true, null)
        }
    }

    /**
     * isWaiting true hides the courier sheet and false shows it; in both cases the status text
     * becomes status and the sheet is collapsed.
     */
    override fun visibleOrderExpired(act: BaseActivity, status: String, isWaiting: Boolean) {
        act.runOnUiThread {
            stateTransactionLottie(act, binding.linePrepare.lavStateOrder, Transaction.WAITING_PAYMENT.value)
            binding.lineStateDriver.lineSearchCancelDriver.gone()
            binding.linePrepare.linePrepareState.visible()
            if (isWaiting) binding.lineMultiple.lineMultipleStateCourier.gone() else binding.lineMultiple.lineMultipleStateCourier.visible()
            binding.lineMultiple.mbRefresh.gone()
            binding.lineMultiple.tvPreparedStateTime.gone()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_credit_card)
            binding.lineMultiple.tvPreparedStateStatus.text = status
            collapseSheet(binding.lineMultiple.lineMultipleStateCourier, true, null)
        }
    }

    /**
     * Pads the map by the sheet height when it is expanded and by the status block otherwise, and
     * fits the route and the driver into view on every state change.
     */
    override fun handlingViewBottomSheet() {
        // Sheet and status block whose heights set the map's bottom padding.
        val sheet = binding.lineMultiple.lineMultipleStateCourier
        val status = binding.lineMultiple.lineStateStatusOrder
        var sheetHeight = 0
        var statusHeight = 0
        // These global layout listeners store a third of each block's height after every layout
        // pass and are never removed; until the first pass both values are 0, so a state change
        // before that pads the map by 0.
        sheet.viewTreeObserver.addOnGlobalLayoutListener { sheetHeight = sheet.height / 3 }
        status.viewTreeObserver.addOnGlobalLayoutListener { statusHeight = status.height / 3 }
        bottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val builder = LatLngBounds.Builder()
                // Each route point is a "lat,lng" string split on the comma, with 0.0 passed as
                // the fallback for a part that does not convert; a point with no comma throws
                // IndexOutOfBoundsException at geo[1].
                apiHelper.dataLocationRoute.forEach { loc ->
                    val geo = loc.titik_perjalanan.split(",")
                    builder.include(LatLng(geo[0].toDouble(0.0), geo[1].toDouble(0.0)))
                }
                // The driver point is always added, so build() never sees an empty builder, which
                // would throw.
                builder.include(LatLng(latDriver, lonDriver))
                // Top padding is 100 px; bottom padding is a third of the sheet when it is
                // expanded, else a third of the status block, e.g. a 900 px sheet expanded gives
                // 300 px.
                mMap.setPadding(0, 100, 0, if (newState == BottomSheetBehavior.STATE_EXPANDED) sheetHeight else statusHeight)
                // Fits all points with 100 px of padding inside the padded area; moveCamera with
                // newLatLngBounds throws if the map has not been laid out yet.
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * Checks in a fixed order and takes the first match: statusDriver 1 or type 2, then stateOrder
     * SUCCESS, then statusBayar 1, then statusBayar 0 with ON_PAYMENT_PROCESSING, and otherwise
     * the searching layout.
     */
    override fun checkSearchOrCancelDriver(act: BaseActivity) {
        act.runOnUiThread {
            if (statusDriver == 1 || type == 2) {
                closeChatting(act, orderStatus)
                if (act is MainActivity) act.cancelDialog()
                // Passes 1 when statusDriver matched, otherwise type, which is 2 on this branch.
                navigateToCancelDriver(if (statusDriver == 1) statusDriver else type)
            } else if (stateOrder == STATE_ORDER().SUCCESS) {
                // Before leaving a finished order, clears the stored periodic order and sets the
                // review flag to "1".
                preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                preferenceVM.setSecureDataValue(PrefKey.DATA_ISREVIEW, "1")
                // launchWhenResumed holds the navigate-up until the fragment is resumed, so it
                // does not navigate while the screen is in the background.
                lifecycleScope.launchWhenResumed { navigateUpAction() }
            } else if (statusBayar == 1) {
                visibleOrderExpired(act, orderStatus)
            } else if (statusBayar == 0 && stateOrder == STATE_ORDER().ON_PAYMENT_PROCESSING) {
                // Refetches the order and feeds the result into getInfoOrderData, which redraws
                // the sheet for the new state.
                getInfoOrder(act, orderId.toInt(), false) { obj -> getInfoOrderData(act, obj) }
            } else {
                // isNoNotif is true, so no resend message goes out from this path.
                holdOnPrepare(act, false, true)
            }
        }
    }

    /**
     * Copies the order into fields, then builds the waiting-payment sheet when state_order is
     * ON_WAITING_PAYMENT and the full order detail otherwise; the fields are set first because
     * both branches and later clicks read them.
     */
    override fun getInfoOrderData(act: BaseActivity, obj: InfoOrderMultirestoResponse) {
        act.runOnUiThread {
            payment = obj.data.pembayaran
            summary = obj.data.summary_order
            orderTime = obj.data.summary_order.waktu_order
            routeList = obj.data.rute_perjalanan
            // The payment object for this payment type goes to PaymentSaveCallback together with
            // this fragment.
            getPaymentObj(act, payment.id_jenis_pembayaran, apiHelper, PaymentSaveCallback(this))
            dismissLoading()
            // The route is kept as JSON in secure preferences under DATA_LOCATION_ROUTE.
            preferenceVM.setSecureDataValue(PrefKey.DATA_LOCATION_ROUTE, obj.data.rute_perjalanan.toJson())
            // Parsed with pattern yyyy-MM-dd HH:mm:ss; the countdown started below counts down to
            // this date.
            expiredDate = FormatDateTime.parse(payment.expired_payment, "yyyy-MM-dd HH:mm:ss")
            if (summary.state_order == STATE_ORDER().ON_WAITING_PAYMENT) {
                // Fills the logo and name of the payment method once its object arrives.
                getPaymentObjNoFilter(act, payment.id_jenis_pembayaran, apiHelper) { objP ->
                    binding.lineWaitingPayment.ivPaymentLogo.loadPlaceholderError(R.drawable.ic_credit_card, objP.image, false)
                    binding.lineWaitingPayment.tvPaymentTitle.text = objP.name
                }
                binding.lineWaitingPayment.tvTotalPayRetry.text = Locales.moneyNoFraction(payment.grand_total_tagihan)
                // The same expiry string is parsed again and shown as day, full month name, year
                // and hour.minute.
                binding.lineWaitingPayment.tvPreparedStateTime.text = FormatDateTime.format(FormatDateTime.parse(payment.expired_payment, "yyyy-MM-dd HH:mm:ss"), "dd MMMM yyyy, HH.mm")
                binding.lineWaitingPayment.ibPaymentOption.setOnSafeClickListener(CancelPaymentClick(act, this, obj))
                binding.lineWaitingPayment.mbBtnSendRetry.setOnSafeClickListener(RetryPaymentClick(this, act))
                binding.lineMultiple.lineMultipleStateCourier.gone()
                binding.lineWaitingPayment.lineMultipleState.visible()
                startPaymentCountdown()
                // From here the payment block is the bottom sheet instead of the courier sheet.
                bottomSheetBehaviour = BottomSheetBehavior.from(binding.lineWaitingPayment.lineMultipleState)
                binding.clOngoingCourier.addOnLayoutChangeListener(DoOnLayoutListener(this))
                // requestLayout asks for a new layout pass, so the layout change listener added
                // just above gets called without waiting for some other change.
                binding.clOngoingCourier.requestLayout()
            } else {
                // Any other state gets the full order detail: stops, payment rows, FAQ, tracking
                // share, tip and cancel button.
                openDriverProfile(act, binding.lineMultiple.lineRateDriver, R.id.orderOngoingCourierFragment, obj.data.summary_order)
                binding.lineMultiple.rvListLocationOrder.layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
                binding.lineMultiple.rvListLocationOrder.adapter = OrderLocationStateCourierAdapter(
                    act, routeList.sortedBy { it.urutan_pengiriman },
                    object : OrderLocationStateCourierAdapter.Callback {
                        override fun onClickEvidence(pos: Int, entity: RutePerjalananItem) {
                            // A stop whose evidence is empty ignores the click; otherwise the
                            // evidence is shown in a preview dialog on the child fragment manager.
                            if (entity.evidence.isNotEmpty()) PreviewImageFragment(entity.evidence).show(childFragmentManager, "PreviewImage")
                        }
                    }
                )
                apiHelper.getNftConfig(act, ServiceFeeBinder(this, act))
                getPaymentObjNoFilter(act, payment.id_jenis_pembayaran, apiHelper, CourierPaymentMethodBinder(act, this))
                binding.lineMultiple.tvOrderId.text = "Order ID : #${summary.order_id}"
                binding.lineMultiple.tvOrderDatetime.text = FormatDateTime.orderDateTime(summary.waktu_order)
                // A delivery fee that converts to 0 or less is shown as "GRATIS" instead of an
                // amount; the total below follows the same rule.
                binding.lineMultiple.tvFee.text =
                    if (payment.ongkos_kirim.toInt() > 0) Locales.moneyNoFraction(payment.ongkos_kirim) else "GRATIS"
                binding.lineMultiple.tvTotal.text =
                    if (payment.grand_total_tagihan.toInt() > 0) Locales.moneyNoFraction(payment.grand_total_tagihan) else "GRATIS"
                // The service fee row appears only when biaya_layanan is above 0.
                if (payment.biaya_layanan > 0) binding.lineMultiple.lytService.visible() else binding.lineMultiple.lytService.gone()
                binding.lineWaitingPayment.lineMultipleState.gone()
                binding.lineMultiple.lineMultipleStateCourier.visible()
                binding.lineMultiple.lytFaq.rvFaq.adapter = faqOrderAdapter
                binding.lineMultiple.lytFaq.mbBtnSendCs.setOnSafeClickListener(CustomerSupportClick(this, act))
                // Same tracking rule as visibleDriverOngoing: shown only for a non-empty tracking
                // link.
                binding.lineMultiple.lineInfoTracking.visibility =
                    if (summary.link_tracking_order.isNotEmpty()) View.VISIBLE else View.GONE
                binding.lineMultiple.mbShareTracking.setOnSafeClickListener(ShareLiveTrackingClick(this, act))
                val tip = binding.lineMultiple.lytTipDriver
                // shareTipDriver gets the tipped flag, the tip block's views and the tip amount.
                shareTipDriver(
                    act, payment.is_tipped, tip.tvTitleTipDriver, tip.tvSubtitleTipDriver, tip.mbTipDriver,
                    tip.ivShareTip, tip.lineTipDriver, payment.tip_driver
                )
                // The cancel button here follows the order's own valid_cancel_order rather than
                // the base field validCancelOrder used in actionOnMapAlways.
                setCancelButton(act, binding.lineMultiple.mbCancelOrder, summary.valid_cancel_order)
            }
        }
    }

    /**
     * Logs a "user_show_dialog" event made of the device info map plus the dialog label and this
     * screen's page name.
     */
    fun logDialogShown(ctx: Context, label: String) {
        FirebaseHelper.sendLogEventMap(ctx, apiHelper, "user_show_dialog", Device.getDeviceInfoMap(ctx).apply {
            put("dialog_name", label)
            put("page", analyticsPageName)
        })
    }

    /**
     * With cancelUser 0 the button is shown and opens the cancel-payment screen by deep link; with
     * any other value it is gone and its click only shows a toast.
     */
    private fun setCancelButton(act: Activity, btnCancel: MaterialButton, cancelUser: Int) {
        if (cancelUser == 0) {
            btnCancel.visible()
            btnCancel.setOnSafeClickListener {
                // popUpTo this screen with inclusive false removes whatever lies above it but
                // keeps it, so Back from the cancel screen lands here.
                val navOption = NavOptions.Builder().setPopUpTo(R.id.orderOngoingCourierFragment, false).build()
                // The title is the recipient text, URL-encoded because names can contain spaces or
                // '&'; image and dataHistory stay empty, and cancelUser is always 0 on this path.
                val deepLink =
                    "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=${dataIDJenisLayanan}&image=&title=${
                        Uri.encode(buildRecipientText(routeList))
                    }&nominalOrder=${payment.grand_total_tagihan}&orderID=${summary.order_id}&cancelUser=$cancelUser&dataHistory="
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
     * holdOnPrepare true plays the transport animation and sets the searching text; false plays
     * the transaction animation and keeps the current text. Both then show the searching layout
     * and collapse the sheet as hideable.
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
        binding.lineMultiple.lineMultipleStateCourier.visible()
        binding.lineMultiple.mbRefresh.visible()
        binding.lineMultiple.mbRefresh.setOnClickListener(this)
        binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)
        collapseSheet(binding.lineMultiple.lineMultipleStateCourier, true, true)
        // A logged-in user ("1") keeps the screen; anyone else is sent back with a session-ended
        // snackbar.
        if (apiHelper.isLoginUser() == "1") {
            // The resend message goes out only when isNoNotif is false; checkSearchOrCancelDriver
            // passes true, so it never triggers one.
            if (!isNoNotif) {
                RabbitService().sendMessage(
                    act, "notif.resend",
                    RabbitService.getJsonMessageDefault(orderId.toInt(), apiHelper.dataUser.phone)
                )
            }
            dismissLoading()
        } else {
            // Navigates up first, then dismisses the loading and shows the snackbar on the
            // activity.
            findNavController().navigateUp()
            dismissLoading()
            UIExtensions.showSnackBar(act, "Sesi Anda sudah berakhir")
        }
    }

    /**
     * Sends the same parcels again: the stop with urutan_pengiriman 1 is the sender and the other
     * stops the recipients. A cash payment keeps the stored payment, anything else goes with
     * VIUCASH. After the fare check the order is created and handled by CreateOrderResultHandler.
     */
    private fun reOrder(act: BaseActivity) {
        // A cash payment ("1") reuses the stored payment id; any other payment is replaced by
        // VIUCASH.
        val paymentId = if (apiHelper.dataIDPayment.is_cash == "1") apiHelper.dataIDPayment.value else PaymentType.VIUCASH.value
        val route = apiHelper.dataLocationRoute
        // Turns one stop into a courier item: titik_perjalanan "lat,lng" is split into two strings
        // with "0.0" as the fallback, and every stop takes the origin city from summary.
        fun item(loc: RutePerjalananItem, isOrigin: Boolean): DataItemCourier {
            val geo = loc.titik_perjalanan.split(",")
            val address = ListAddressItem(
                loc.id_lokasi, "", loc.nama_lokasi, loc.alamat_lokasi, geo[0].toString("0.0"), geo[1].toString("0.0"),
                loc.detail_lokasi_pengiriman, summary.nama_kota_origin, summary.id_kota_origin, isOrigin
            )
            return DataItemCourier(address, loc.no_hp, loc.nama, loc.nama_barang, loc.catatan)
        }
        showShimInit()
        // first throws NoSuchElementException when no stop has urutan_pengiriman 1; every other
        // stop becomes a recipient in route order.
        apiHelper.cekOngkirCourier(
            act, false, item(route.first { it.urutan_pengiriman == 1 }, true),
            route.filter { it.urutan_pengiriman != 1 }.map { item(it, false) },
            summary.id_kota_origin, summary.nama_kota_origin, payment.id_nft, payment.id_transaksi, paymentId,
            payment.is_redeem, summary.is_smart_routing
        ) { cek ->
            if (cek.code == RC().SUCCESS) {
                apiHelper.createOrderCourier(
                    act, act, false, paymentId, cek.data.id_ongkir, dataIDJenisLayanan, cek.data.id_kota,
                    cek.data.nama_kota, cek.data.id_promo, CreateOrderResultHandler(this, act)
                )
            } else {
                hideShimInit()
            }
        }
    }

    /**
     * Opens the cancel-driver screen, popping back to mobile_nav_history and keeping it; an
     * exception from building the link or navigating is printed and recorded in Crashlytics rather
     * than thrown.
     */
    private fun navigateToCancelDriver(status: Int) {
        try {
            val navOption = NavOptions.Builder().setPopUpTo(R.id.mobile_nav_history, false).build()
            // message carries orderStatus URL-encoded; merchantID is empty and istoko is 0 for
            // this screen.
            val uri = "android-app://com.selrizo.lorneto/orderCancelDriverFragment?status=$status" +
                "&idJenisLayanan=${dataIDJenisLayanan}&idJenisPembayaran=${payment.id_jenis_pembayaran}" +
                "&jenisPembayaran=${payment.jenis_pembayaran}&nominalOrder=${payment.grand_total_tagihan}" +
                "&orderID=${summary.order_id}&merchantID=&message=${Uri.encode(orderStatus)}&istoko=0" +
                "&idBayarRefund=${payment.id_jenis_pembayaran_refund}"
            findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri.toUri()).build(), navOption)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Passes the previous timer to startWaitingCountdown and stores whatever it returns as the
     * current one.
     */
    private fun startPaymentCountdown() {
        paymentTimer = startWaitingCountdown(binding.lineWaitingPayment, expiredDate, paymentTimer)
    }

    /**
     * The destinations' names (or their locality), leaving the pickup out when there are several
     * stops.
     */
    fun buildRecipientText(stops: List<RutePerjalananItem>): String {
        // A stop with an empty nama_lokasi falls back to the locality read from its address.
        val name = { it: RutePerjalananItem ->
            if (it.nama_lokasi.isNotEmpty()) it.nama_lokasi else RouteMap.getLocalityByAddress(it.alamat_lokasi)
        }
        // No stops give an empty string; a single stop gives its own name, pickup or not.
        if (stops.size <= 1) return stops.joinToString("") { name(it) }
        val destinations = stops.filter { it.urutan_pengiriman != 1 }
        // The threshold counts all stops, pickup included. Example: a pickup plus three
        // destinations gives the first destination's name followed by "dan 2 tujuan lainnya"; a
        // pickup plus one destination gives just that destination's name.
        return if (stops.size > 2) {
            "${name(destinations.first())} dan ${destinations.size - 1} tujuan lainnya"
        } else {
            destinations.joinToString(", ") { name(it) }
        }
    }

    /**
     * Request code 1100 calls onBack whatever the result code; any other request goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1100) onBack() else super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Bundle for opening the screen from a link, with the flag under "detail_from" and the URI
         * string under "data_uri".
         */
        fun sendBundle(isDeepLink: Boolean, uri: Uri) = Bundle().apply {
            putBoolean("detail_from", isDeepLink)
            putString("data_uri", uri.toString())
        }

        /**
         * Bundle holding only the order id, under "order_id".
         */
        fun sendBundle(orderId: String) = Bundle().apply {
            putString("order_id", orderId)
        }
    }
}
