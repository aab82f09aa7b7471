/*
 * Runs the ongoing-order screen for the shop service. It turns an order-info response into one of
 * two panels: a waiting-payment panel with a countdown and a retry button, or a detailed order
 * panel with the route, items, fees and discounts. As the driver-search, driver-on-the-way,
 * expired and success states arrive through the base-class overrides, it swaps which panel is
 * shown. getInfoOrderData stores the payment, summary, items and route in fields that the later
 * handlers read (the cancel deep links, reorder, chat and the payment web view), so those handlers
 * show default values until it has run. Each state handler points bottomSheetBehaviour at the
 * sheet it shows and sizes that sheet once the root layout has been measured.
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

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.lorneto.MainNavigationDirections
import com.selrizo.lorneto.R
import com.selrizo.lorneto.closeChatting
import com.selrizo.lorneto.paintFlags
import com.selrizo.lorneto.adapter.order.OrderListItemAdapter
import com.selrizo.lorneto.adapter.order.OrderListLocationAdapter
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.conditionNotBlinkText
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.DataCartShopItem
import com.selrizo.lorneto.core.data.form.DataItemShop
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderShopResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataSummaryItem
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.KategoriBiaya
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.Pembayaran
import com.selrizo.lorneto.core.data.response.lorneto.PesananItem
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.showCancelPaymentDialog
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.getPaymentObj
import com.selrizo.lorneto.core.utils.getPaymentObjNoFilter
import com.selrizo.lorneto.core.utils.loadPlaceholderError
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.stateTransactionLottie
import com.selrizo.lorneto.core.utils.stateTransportLottie
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.viewDisableDiskon
import com.selrizo.lorneto.core.utils.viewEnableDiskon
import com.selrizo.lorneto.databinding.FragmentOrderOngoingShopBinding
import com.selrizo.lorneto.service.RabbitService
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.STATE_ORDER
import com.selrizo.lorneto.utils.Transaction
import com.selrizo.lorneto.utils.Transport
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.adapter.checkout.OrderServiceFeeAdapter

import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Overrides the base fragment's hooks (getChildLayout, getInfoOrderData, the visible* state
 * handlers, holdOnPrepare, checkSearchOrCancelDriver) so the shared ongoing-order flow draws the
 * shop-specific panels and navigation.
 */
class OrderOngoingShopFragment : OrderOngoingBaseFragment(){

    /**
     * Safe Args supply the order id and the driver string that the two getters below return.
     */
    private val args by navArgs<OrderOngoingShopFragmentArgs>()
    /**
     * This field is reassigned by whichever state handler ran last (waiting payment, searching,
     * first driver position, expired, hold-on-prepare) to wrap the sheet that handler shows.
     * handlingViewBottomSheet reads it, so calling that before any handler has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<LinearLayout>
    /**
     * Assigned only in getChildLayout. Every UI method in this class dereferences it, so the child
     * layout must be inflated before any of them run.
     */
    lateinit var binding: FragmentOrderOngoingShopBinding
    private lateinit var orderListLocationAdapter: OrderListLocationAdapter
    private lateinit var orderListItemAdapter: OrderListItemAdapter
    private lateinit var orderServiceFeeAdapter: OrderServiceFeeAdapter
    /**
     * Holds at most one live payment countdown. startPaymentCountdown cancels the previous timer
     * before replacing it, and onDestroyView cancels it and clears the field.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Parsed from payment.expired_payment in getInfoOrderData. If it is null or already in the
     * past, startPaymentCountdown hides the retry controls instead of counting down.
     */
    private var expiredDate: Date? = null
    /**
     * Page value added to every dialog event that sendDialogLog sends.
     */
    private val pageName = "shop_ongoing_map"

    override fun getDataDriverArgs(): String = args.driverString
    /**
     * Order time cached from the last info response.
     */
    private var orderTime: String = ""
    /**
     * Order groups from the last response. reOrder flattens every cart line of every group into
     * the items of a new shop order.
     */
    private var orderItems = ArrayList<PesananItem>()
    /**
     * Stays default-constructed until getInfoOrderData replaces it. Until then, the chat, cancel
     * and reorder actions read default values.
     */
    var payment: Pembayaran = Pembayaran()
    /**
     * Summary from the last response: order id, city, cancel flag and tracking link are read from
     * it by the cancel, reorder and tracking code.
     */
    var summary: DataSummaryItem = DataSummaryItem()
    /**
     * Route from the last response, in server order. The cancel-payment deep link builds its title
     * from it via buildPickupSummary.
     */
    private var routeList : List<RutePerjalananItem> = listOf()
    /**
     * Covers both the user-cancel and the driver-cancel state. It is a getter, so it reflects the
     * current stateOrder on every read.
     */
    private val isCanceled: Boolean
        get() = stateOrder == STATE_ORDER().CANCEL_BY_USER || stateOrder == STATE_ORDER().CANCEL_BY_DRIVER
    /**
     * A chat room counts as closed once the order is canceled or successful. openChatScreen shows
     * a snackbar instead of navigating in that case.
     */
    private val isClosedRoom: Boolean
        get() = isCanceled || stateOrder == STATE_ORDER().SUCCESS

    override val analyticsPageName: String
        get() = "ongoing_order_shop"

    /**
     * Gives the base fragment this layout's refresh button.
     */
    override fun getRefreshMapIdButton(): MaterialButton = binding.lineMultiple.mbRefresh

    /**
     * Inflates the shop layout and stores the binding before returning its root view, so binding
     * is ready for every later UI method.
     */
    override fun getChildLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FragmentOrderOngoingShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Shop service id. It is sent in chat navigation, both deep links, the payment intent and the
     * location adapter.
     */
    override val dataIDJenisLayanan: Int  = Transport.SHOP.value

    override fun getDataOrderIdArgs(): String = args.orderId

    /**
     * Posts to the UI thread and fills the driver card from the driver fields the base fragment
     * holds: status text, ETA range, photo, name, vehicle with plate, and rating. It then wires
     * the chat, call, tip and cancel actions.
     */
    override fun actionOnMapAlways(act: BaseActivity) {
        act.runOnUiThread {
            with(binding.lineMultiple) {
                lineStatusOrderOngoing.visible()

                ivPreparedState.setImageResource(R.drawable.ic_goto_restaurant)

                tvPreparedStateStatus.text = orderStatus
                // etaMin and etaMax are inserted as given, so their formatting comes from wherever
                // the base fragment sets them.
                tvPreparedStateTime.text = "Perkiraan sampai pukul $etaMin - $etaMax"

                this@OrderOngoingShopFragment.logError("ORDER STATUS $orderStatus")

                ivDriverPhoto.setOnSafeClickListener { openImage() }
                ivDriverPhoto.loadPlaceholderError(R.drawable.ic_user_placeholder,fotoProfil,true)

                tvDriverName.text = namaDriver
                tvDriverInfoVehicle.text = "$jenisKendaraan | $nopol"
                tvRateValueDriver.text = getRatingValue(ratingDriver)
                rbGreetingRating.rating = ratingDriver

                lineChatWithDriver.setOnSafeClickListener { openChatScreen(act) }
                mbDriverCall.setOnSafeClickListener { openCallScreen(act) }

                // The unread-chat badge is drawn only when orderIdNow matches this screen's
                // orderId. Otherwise the badge is hidden, so a count for a different order id
                // never appears here.
                if(orderIdNow == orderId){
                    conditionNotBlinkText(
                        act,
                        flCounterChat,
                        tvCounterChat,
                        unread
                    )
                }
                else{
                    flCounterChat.gone()
                }

                // A rating of zero or less hides the rating bar instead of showing empty stars.
                if (ratingDriver > 0.0f) {
                    rbGreetingRating.visible()
                } else {
                    rbGreetingRating.gone()
                }

                // The tip button gets a TipDriverNavigation that holds this fragment.
                lytTipDriver.mbTipDriver.setOnSafeClickListener(TipDriverNavigation(this@OrderOngoingShopFragment))

                // validCancelOrder 0 shows the cancel button; any other value hides it (see
                // setupCancelButton).
                setupCancelButton(act, mbCancelOrder, validCancelOrder)
            }
        }
    }

    /**
     * Acts only when isLoginUser() returns "1"; for any other value the tap does nothing.
     */
    private fun openChatScreen(act: Activity) {
        if (apiHelper.isLoginUser() == "1") {
            if (!isClosedRoom) {
                logError("TerPangil ${payment.is_finditem}")
                logError("TerPangil isCanceled: $isCanceled && type: ${payment.is_finditem}")
                // In this branch isClosedRoom is false, so isCanceled is also false and the route
                // depends only on payment.is_finditem. A value of 1 opens the shop chat action
                // with the extra argument 1; any other value opens the global chat route.
                // orderId.toInt() throws NumberFormatException if orderId is not numeric.
                if(!isCanceled &&  payment.is_finditem == 1){
                    findNavController().navigate(
                        OrderOngoingShopFragmentDirections.actionOrderFoodOngoingFragmentToChatFragment(orderId.toInt(),dataIDJenisLayanan,1)
                    )
                }
                else{
                    findNavController().navigate(MainNavigationDirections.actionGlobalChatFragment(orderId.toInt(),dataIDJenisLayanan))

                }
            } else {
                // A canceled or finished order gets a snackbar instead of a chat screen.
                UIExtensions.showSnackBar(act, "Sesi Live Driver akan ditutup")
            }
        }
    }

    /**
     * Dials the driver through UIExtensions, then logs a "telpDriver" dialog event.
     */
    private fun openCallScreen(act: Activity) {
        UIExtensions.dialPhoneNumber(noHp, act, apiHelper)
        sendDialogLog(act, "telpDriver")
    }

    /**
     * Opens the driver photo preview anchored on the fragment's root view. requireView throws if
     * this is called after the view is destroyed.
     */
    private fun openImage() = PhotoPreviewClick(this).invoke(requireView())
    /**
     * Builds the device info map, adds dialog_name and page, and sends it as a "user_show_dialog"
     * Firebase event. The call button and the fee info rows use it.
     */
    private fun sendDialogLog(activity: Context, dialogName: String) {

        val payload = Device.getDeviceInfoMap(activity).apply {
            this["dialog_name"] = dialogName
            this["page"] = pageName
        }

        FirebaseHelper.sendLogEventMap(activity , apiHelper , "user_show_dialog", payload)
    }
    /**
     * Picks the next UI from state flags in a fixed priority: statusDriver 1, then type 2, then
     * order success, then statusBayar. Because `when` stops at the first match, statusDriver 1
     * together with stateOrder SUCCESS takes the cancel path.
     */
    override fun checkSearchOrCancelDriver(act: BaseActivity) {
        act.runOnUiThread {
            when {
                // Both cancel branches close the chat and any MainActivity dialog before opening
                // the cancel-driver screen. The matched flag value (1 or 2) is passed as its
                // status.
                statusDriver == 1 -> {
                    closeChatDialogs(act)
                    cancelDriverOnUiThread(act,statusDriver)
                }
                // The type flag is checked only when statusDriver is not 1.
                type == 2 -> {
                    closeChatDialogs(act)
                    cancelDriverOnUiThread(act,type)
                }
                else -> {
                    when {
                        // On success, the periodic-order preference is cleared and DATA_ISREVIEW
                        // is set to "1". launchWhenResumed holds the navigateUp call until the
                        // fragment is at least resumed, so it does not run while the screen is in
                        // the background.
                        stateOrder == STATE_ORDER().SUCCESS -> {
                            preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                            preferenceVM.setSecureDataValue(PrefKey.DATA_ISREVIEW, "1")
                            lifecycleScope.launchWhenResumed { findNavController().navigateUp() }
                        }
                        // statusBayar 1 shows the payment-expired state with the base method's
                        // default isWaiting value.
                        statusBayar == 1 -> visibleOrderExpired(act, orderStatus)
                        statusBayar == 0 -> {
                            // While payment is still processing, the order info is fetched again.
                            // statusBayar is read again inside the callback, after the fetch, and
                            // that value picks either the expired state with the order panel
                            // visible or the driver-search hold state.
                            if (stateOrder == STATE_ORDER().ON_PAYMENT_PROCESSING) {
                                getInfoOrder(act, Integer.parseInt(orderId), false){ data ->

                                    if (statusBayar == 1) {
                                        visibleOrderExpired(act, orderStatus,false)
                                    }
                                    else {
                                        holdOnPrepare(act, false, true)
                                    }
                                }
                            } else {
                                // Every other statusBayar 0 state, and any statusBayar value
                                // besides 0 and 1, falls through to the driver-search hold state.
                                // isNoNotif true suppresses the resend notification.
                                holdOnPrepare(act, false, true)
                            }
                        }
                        else -> holdOnPrepare(act, false, true)
                    }
                }
            }
        }
    }

    /**
     * Closes chat for the current status and, when the host is MainActivity, cancels its dialog.
     * The safe cast skips that step for any other activity.
     */
    private fun closeChatDialogs(act: Activity) {
        closeChatting(act, orderStatus)
        (act as? MainActivity)?.cancelDialog()
    }

    /**
     * Status 0 shows the button and wires it to the cancel-payment screen through a deep link. Any
     * other status hides the button.
     */
    private fun setupCancelButton(act: Activity, btnCancel: MaterialButton, status: Int) {
        if (status == 0) {
            btnCancel.visible()
            btnCancel.setOnSafeClickListener {

                // popUpTo this fragment, non-inclusive: destinations above it are popped before
                // the cancel screen opens, and this screen stays beneath it.
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.orderOngoingShopFragment, false)
                    .build()

                // The title is the URI-encoded pickup summary from buildPickupSummary. image and
                // dataHistory are sent empty. cancelUser carries status, which is always 0 inside
                // this branch. The amount and order id are inserted without encoding.
                val uri = Uri.parse(
                    "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?" +
                            "idJenisLayanan=${dataIDJenisLayanan}" +
                            "&image=&title=" + Uri.encode(buildPickupSummary(routeList)) +
                            "&nominalOrder=${payment.grand_total_tagihan}" +
                            "&orderID=${summary.order_id}" +
                            "&cancelUser=${status}" +
                            "&dataHistory="
                )

                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()

                findNavController().navigate(request, options)
            }
        } else {
            // The hidden button still gets a listener that shows an info dialog. It only fires if
            // the button is made visible again.
            btnCancel.gone()
            btnCancel.setOnSafeClickListener {
                val title = "Informasi"
                val message = "Driver sudah dalam perjalanan menuju restoran membeli pesanan Anda."
                dialogAlertOneButton(act, R.drawable.ic_ilus_general_warning,
                    title,
                    message,
                    "Kembali", false, false
                ) {}
            }
        }
    }
    /**
     * Handles an order-info response. It caches payment, summary, order time, items and route,
     * stores the payment object and the route as JSON preferences, then builds the waiting-payment
     * panel when the state is ON_WAITING_PAYMENT and the full detail panel otherwise.
     */
    override fun getInfoOrderData(act: BaseActivity, obj: InfoOrderMultirestoResponse) {

        val listRoutePerjalananItem : MutableList<RutePerjalananItem> = mutableListOf()

        // These cached fields are what chat, cancel, reorder and the payment web view read later.
        payment = obj.data.pembayaran
        summary = obj.data.summary_order
        orderTime = obj.data.summary_order.waktu_order
        orderItems = obj.data.pesanan
        routeList = obj.data.rute_perjalanan

        // This copy of the route feeds the location adapter, which receives it sorted.
        obj.data.rute_perjalanan.forEach{
            listRoutePerjalananItem.add(it)
        }

        // Asynchronous: the payment object is looked up by id and written to DATA_PAYMENT as JSON
        // when the callback runs, which can be after the rest of this method has finished.
        getPaymentObj(act, payment.id_jenis_pembayaran, apiHelper) { raw ->
            preferenceVM.setSecureDataValue(PrefKey.DATA_PAYMENT, raw.toJson())
        }

        preferenceVM.setSecureDataValue(PrefKey.DATA_LOCATION_ROUTE, obj.data.rute_perjalanan.toJson())

        // The expiry timestamp must match "yyyy-MM-dd HH:mm:ss". startPaymentCountdown depends on
        // the result.
        expiredDate = FormatDateTime.parse(payment.expired_payment, "yyyy-MM-dd HH:mm:ss")

        // Only the waiting-payment state gets the retry panel; every other state builds the detail
        // panel in the else branch.
        val shouldEnablePayment = summary.state_order == STATE_ORDER().ON_WAITING_PAYMENT
        if (shouldEnablePayment) {
            // PaymentMethodBinder receives the unfiltered payment method lookup for the waiting
            // panel.
            getPaymentObjNoFilter(act, payment.id_jenis_pembayaran,apiHelper, PaymentMethodBinder(act , this))
            // Shows the grand total, formatted without decimals, as the amount to pay on retry.
            val currency = moneyNoFraction(payment.grand_total_tagihan)
            binding.lineWaitingPayment.tvTotalPayRetry.text = currency

            // Parses the expiry again and reformats it as day, full month name, year, then
            // hour.minute.
            val dateFormat = FormatDateTime.format(
                FormatDateTime.parse(payment.expired_payment, "yyyy-MM-dd HH:mm:ss"),
                "dd MMMM yyyy, HH.mm"
            )
            binding.lineWaitingPayment.tvPreparedStateTime.text = dateFormat

            binding.lineWaitingPayment.run {
                ibPaymentOption.setOnSafeClickListener {
                    // The payment-option button opens the cancel-payment dialog.
                    // CancelPaymentDialogAction keeps this fragment and the full response.
                    showCancelPaymentDialog(act, CancelPaymentDialogAction(this@OrderOngoingShopFragment, obj))
                }

                // The retry request is sent only when baseActivity is non-null; the loading
                // indicator is dismissed when the response arrives.
                mbBtnSendRetry.setOnSafeClickListener {
                    showLoading()
                    val activity = baseActivity
                    if (activity != null) {
                        apiHelper.postRetryPayment(summary.order_id, activity, false) { data ->
                            dismissLoading()
                            logError("postRetryPayment ${data.status}")
                            // Status 1 switches back to the order panel and opens the returned
                            // url_action in the payment web view. Any other status shows the
                            // server's deskripsi in a one-button dialog.
                            if (data.status == 1) {
                                binding.lineMultiple.lineMultipleState.visible()
                                binding.lineWaitingPayment.lineMultipleState.gone()
                                navigateToPaymentWebView(data.data.url_action)
                            } else {
                                dialogAlertOneButton(activity, R.drawable.ic_ilus_general_warning,
                                    "Informasi",
                                    data.deskripsi,
                                    "Kembali", false, false
                                ) {}
                            }
                        }
                    }
                }
            }

            // The waiting panel replaces the order panel, and then the countdown starts.
            binding.lineMultiple.lineMultipleState.gone()
            binding.lineWaitingPayment.lineMultipleState.visible()
            startPaymentCountdown()

            // bottomSheetBehaviour now wraps the waiting panel; later state handlers point it at
            // the order panel instead.
            bottomSheetBehaviour = BottomSheetBehavior.from(binding.lineWaitingPayment.lineMultipleState)

            // Check if the layout has been rendered
            binding.clRootOrderOngoing.let { layout ->
                if (layout.isLaidOut && !layout.isLayoutRequested) {
                    // Layout is ready, calculate initial height
                    val halfScreenHeight = (layout.measuredHeight + 500) / 3

                    // Set peek height
                    bottomSheetBehaviour.isHideable = false
                    // The peek height comes from the root height. For example, a root of 1900 px
                    // gives (1900 + 500) / 3 = 800 px. This sheet is made non-hideable, and false
                    // is passed as the third argument.
                    resetBehaviorBottomSheet(
                        binding.lineWaitingPayment.lineMultipleState,
                        bottomSheetBehaviour,
                        false,
                        BottomSheetBehavior.STATE_COLLAPSED,
                        halfScreenHeight
                    )
                } else {
                    // Layout is not ready
                    // Listen for the layout change event
                    layout.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself before doing anything else, so sizing
                            // runs on the first layout pass only and not on every later one.
                            layout.removeOnLayoutChangeListener(this)

                            // Get the height only after layout is done
                            val halfScreenHeight = (layout.measuredHeight + 500) / 3

                            // Set peek height
                            bottomSheetBehaviour.isHideable = false
                            resetBehaviorBottomSheet(
                                binding.lineWaitingPayment.lineMultipleState,
                                bottomSheetBehaviour,
                                false,
                                BottomSheetBehavior.STATE_COLLAPSED,
                                halfScreenHeight
                            )
                        }
                    })
                }
            }
        } else {

            // In the detail panel the price info icon is hidden and the price title is fixed to
            // the goods-price label.
            binding.lineMultiple.ivPriceInfo.gone()
            binding.lineMultiple.tvTitlePrice.text = "Harga Barang"

            // openDriverProfile receives the rating row, this fragment's destination id and the
            // summary.
            openDriverProfile(
                act,
                binding.lineMultiple.lineRateDriver,
                R.id.orderOngoingShopFragment,obj.data.summary_order)

            binding.lineMultiple.rvListLocationOrder.layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
            // Stops are listed by ascending urutan_pengiriman; stops numbered 2, 1, 3 are shown as
            // 1, 2, 3.
            orderListLocationAdapter = OrderListLocationAdapter(act, listRoutePerjalananItem.sortedBy { it.urutan_pengiriman })
            orderListLocationAdapter.setIdLayanan(dataIDJenisLayanan)
            binding.lineMultiple.rvListLocationOrder.adapter = orderListLocationAdapter

            binding.lineMultiple.rvItemOrder.layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
            // The item list shows the order groups as cached in orderItems.
            orderListItemAdapter = OrderListItemAdapter(act, orderItems)
            binding.lineMultiple.rvItemOrder.adapter = orderListItemAdapter

            binding.lineMultiple.rvFeeService.layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
            // Tapping a fee row logs a dialog event named after the fee category and shows that
            // category's keterangan text in an info dialog.
            orderServiceFeeAdapter = OrderServiceFeeAdapter(act, payment.kategori_biaya, object : OrderServiceFeeAdapter.Callback{
                override fun onServiceFee(data: KategoriBiaya) {
                    sendDialogLog(act,data.nama_kategori_biaya)
                    UIExtensions.showInfoDialog(act,
                        data.nama_kategori_biaya,
                        data.keterangan
                    )
                }
            })
            binding.lineMultiple.rvFeeService.adapter = orderServiceFeeAdapter
            // The order header shows "Order ID : #" followed by the summary's order id.
            binding.lineMultiple.tvOrderId.text = "Order ID : #"+ summary.order_id
            binding.lineMultiple.tvOrderDatetime.text = FormatDateTime.orderDateTime(summary.waktu_order)
            // The crossed-out pre-discount goods total is shown when it is positive; otherwise the
            // plain goods total is shown.
            binding.lineMultiple.tvTotalHargaUnit.text = if (payment.total_biaya_pesanan_coret > 0){
                moneyNoFraction(payment.total_biaya_pesanan_coret.toString())
            } else{
                moneyNoFraction(payment.total_biaya_pesanan)
            }

            binding.lineMultiple.tvTotal.text = moneyNoFraction(payment.grand_total_tagihan)

            // strikeOngkir is always filled, even when ongkos_kirim_coret is 0. Its visibility is
            // decided further down by the same field.
            binding.lineMultiple.strikeOngkir.paintFlags()
            binding.lineMultiple.strikeOngkir.text = moneyNoFraction(payment.ongkos_kirim_coret.toString())
            // A delivery fee of zero or less shows "GRATIS" instead of an amount.
            binding.lineMultiple.tvOngkir.text = if (payment.ongkos_kirim.toInt() > 0){
                moneyNoFraction(payment.ongkos_kirim)
            }
            else{
                "GRATIS"
            }

            // Discounts are negated before formatting, so 5000 becomes -5000 and the row reads as
            // a deduction.
            binding.lineMultiple.tvPromoPrice.text = moneyNoFraction((payment.total_diskon_potongan_harga * -1).toString())
            binding.lineMultiple.tvFeePlatform.text = moneyNoFraction(payment.biaya_platform)

            // tvPromoNft and tvPromoPoint both receive the negated diskon_nft; the is_redeem check
            // below decides which row is visible.
            binding.lineMultiple.tvPromoNft.text = moneyNoFraction((payment.diskon_nft * -1).toString())
            binding.lineMultiple.tvPromoPoint.text = moneyNoFraction((payment.diskon_nft * -1).toString())

            // The additional-fee notice appears only when the order has more than one pesanan
            // group.
            if (obj.data.pesanan.size > 1){
                binding.lineMultiple.infoAdditionalFee.lytAdditionalFee.visible()
            }
            else{
                binding.lineMultiple.infoAdditionalFee.lytAdditionalFee.gone()
            }

            // The price-discount row is shown only for a positive total_diskon_potongan_harga.
            if (payment.total_diskon_potongan_harga > 0){
                binding.lineMultiple.lytPromoPrice.visible()
            }
            else{
                binding.lineMultiple.lytPromoPrice.gone()
            }

            // The platform-fee row is shown only when biaya_platform converts to an Int above 0.
            if (payment.biaya_platform.toInt() > 0){
                binding.lineMultiple.lytPlatform.visible()
            }
            else{
                binding.lineMultiple.lytPlatform.gone()
            }
            logError("NFT ${payment.diskon_nft} || Redeem ${payment.is_redeem}")
            // A positive ongkos_kirim_coret shows the crossed-out fee and applies discount styling
            // to the delivery label and value; otherwise the plain styling is applied.
            if (payment.ongkos_kirim_coret > 0){
                binding.lineMultiple.strikeOngkir.visible()
                viewEnableDiskon(act, binding.lineMultiple.tvLabelOngkir)
                viewEnableDiskon(act, binding.lineMultiple.tvOngkir)
            }
            else{
                binding.lineMultiple.strikeOngkir.gone()
                viewDisableDiskon(act, binding.lineMultiple.tvLabelOngkir)
                viewDisableDiskon(act, binding.lineMultiple.tvOngkir)
            }

            // A positive diskon_nft shows the point row when is_redeem is 1 and the NFT row
            // otherwise. A value of zero or less hides both rows.
            if (payment.diskon_nft > 0){
                if (payment.is_redeem == 1){
                    binding.lineMultiple.lytPromoNft.gone()
                    binding.lineMultiple.lytPromoPoint.visible()
                }
                else{
                    binding.lineMultiple.lytPromoNft.visible()
                    binding.lineMultiple.lytPromoPoint.gone()
                }
            }
            else{
                binding.lineMultiple.lytPromoNft.gone()
                binding.lineMultiple.lytPromoPoint.gone()
            }

            // The savings banner appears only for a positive grand_total_diskon, e.g. 12000 gives
            // a message containing that amount formatted.
            if (payment.grand_total_diskon > 0){
                binding.lineMultiple.tvHemat.text = "Selamat, kamu hemat ${moneyNoFraction(payment.grand_total_diskon.toString())}"
                binding.lineMultiple.tvHemat.visible()
            }
            else{
                binding.lineMultiple.tvHemat.gone()
            }

            // The payment method name is filled in asynchronously when the lookup returns.
            getPaymentObjNoFilter(act, payment.id_jenis_pembayaran, apiHelper){
                binding.lineMultiple.tvJenisPembayaran.text = it.name
            }

            // The order panel replaces the waiting panel. bottomSheetBehaviour is not reassigned
            // here, so it keeps whatever a previous handler set.
            binding.lineWaitingPayment.lineMultipleState.gone()
            binding.lineMultiple.lineMultipleState.visible()


            // The FAQ list uses faqOrderAdapter.
            binding.lineMultiple.lytFaq.rvFaq.adapter = faqOrderAdapter

            binding.lineMultiple.run {
                // The customer-support button fetches contact data and hands it to
                // ContactSupportAction.
                lytFaq.mbBtnSendCs.setOnSafeClickListener{
                    apiHelper.getCustomerSupport(
                        act,
                        ContactSupportAction(act,this@OrderOngoingShopFragment)
                    )
                }

                // The tracking row is shown only when a link exists. The share button checks again
                // at tap time and shows a snackbar if the link is empty.
                lineInfoTracking.visibility = if (summary.link_tracking_order.isNotEmpty())
                    View.VISIBLE else View.GONE

                this.mbShareTracking.setOnSafeClickListener {
                    if (summary.link_tracking_order.isNotEmpty()){
                        Utility.send_general(act, getString(R.string.share_live_tracking_food_shop,summary.link_tracking_order), "", "")
                    }
                    else{
                        UIExtensions.showSnackBar(act,"live tracking belum tersedia")
                    }
                }
            }

            // The tip section is drawn from is_tipped and the tip_driver amount.
            val isTipped = payment.is_tipped
            shareTipDriver(
                act,
                isTipped,
                binding.lineMultiple.lytTipDriver.tvTitleTipDriver,
                binding.lineMultiple.lytTipDriver.tvSubtitleTipDriver,
                binding.lineMultiple.lytTipDriver.mbTipDriver,
                binding.lineMultiple.lytTipDriver.ivShareTip,
                binding.lineMultiple.lytTipDriver.lineTipDriver,
                payment.tip_driver
            )

            // Cancel button visibility follows summary.valid_cancel_order: 0 shows it.
            setupCancelButton(act,
                binding.lineMultiple.mbCancelOrder,
                summary.valid_cancel_order
            )

        }
    }

    /**
     * Selecting the status text lets it scroll if it uses marquee ellipsizing. The back button
     * sends clicks to this fragment's onClick.
     */
    override fun actionOnMapReady() {
        binding.lineMultiple.tvPreparedStateStatus.isSelected = true
        binding.mbBack.setOnClickListener(this)
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = OrderOngoingShopFragment()

        /**
         * Packs the deep-link flag and URI under the keys "detail_from" and "data_uri".
         */
        fun sendBundle(isDeepLink: Boolean, uri: Uri): Bundle {
            val bundle = Bundle()
            bundle.putBoolean("detail_from", isDeepLink)
            bundle.putString("data_uri",uri.toString())
            return bundle
        }

        /**
         * Packs only the order id under "order_id".
         */
        fun sendBundle(orderId: String): Bundle {
            val bundle = Bundle()
            bundle.putString("order_id", orderId)
            return bundle
        }

    }

    /**
     * Attaches map fitting to the current bottomSheetBehaviour with divider 3 and the driver's
     * current position. It needs one of the state handlers to have assigned the behaviour first.
     */
    override fun handlingViewBottomSheet() {
        setupBottomSheet(bottomSheetBehaviour, binding.lineMultiple.lineMultipleState, binding.lineMultiple.lineStateStatusOrder,3,
            LatLng(latDriver,lonDriver)
        )
    }

    /**
     * Reorders only when baseActivity is non-null.
     */
    override fun reOrderAgain() {
        baseActivity?.let { reOrder(it) }
    }

    /**
     * Restarting on resume recomputes the remaining time from the wall clock, so the display
     * matches the real expiry after a pause.
     */
    override fun onResumeData() {
        startPaymentCountdown()
    }

    /**
     * Cancels the timer before the view goes away, because onTick writes to binding views.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    /**
     * Rebuilds a shop order from the cached items and route, checks the shipping cost, then
     * creates a new order with the checkout id from that check.
     */
    private fun reOrder(act: BaseActivity){
        initDriverSearchUi(act)
        // A cash payment reuses the stored payment value; any other payment type switches to
        // VIUCASH.
        val payChecked = if(apiHelper.dataIDPayment.is_cash == "1"){
            apiHelper.dataIDPayment.value
        }
        else{
            PaymentType.VIUCASH.value
        }

        val orderList = mutableListOf<DataItemShop>()

        // The unit price uses integer division: a 25000 line with qty 3 gives 8333. A qty of 0
        // throws ArithmeticException.
        orderItems.forEach { pesanan ->
            pesanan.cart.forEach { cart ->
                orderList.add(
                    DataItemShop(
                        cart.nama_produk,
                        cart.catatan,
                        cart.harga_publish_produk.toInt() / cart.qty.toInt(),
                        jumlah_item = cart.qty.toInt(),
                    )
                )
            }
        }

        // The sender is the first stop with urutan_pengiriman 1 and the receiver is the first stop
        // with any other value. [0] throws IndexOutOfBoundsException unless the route has both
        // kinds of stop.
        val senderInfoModel = apiHelper.dataLocationRoute
            .filter{
                it.urutan_pengiriman == 1
            }[0]

        val receiverInfoModel = apiHelper.dataLocationRoute
            .filter{
                it.urutan_pengiriman != 1
            }[0]

        // One cart entry holds the sender's address, the origin and destination points and every
        // flattened item. The values 1 and "" are passed as given.
        val dataFrom = DataCartShopItem(
            senderInfoModel.alamat_lokasi,
            senderInfoModel.detail_lokasi_pengiriman,
            senderInfoModel.nama_lokasi,
            summary.id_kota,
            senderInfoModel.titik_perjalanan,
            receiverInfoModel.titik_perjalanan,
            1,
            "" ,
            orderList
        )

        // titik_perjalanan holds "lat,lng", so "-6.2,106.8" splits into "-6.2" and "106.8" before
        // the toString("0.0") helper is applied. A value without a comma throws on index 1.
        val latlong = receiverInfoModel.titik_perjalanan.split(",")
        val latTo = latlong[0].toString("0.0")
        val lonTo = latlong[1].toString("0.0")

        // The receiver address item mixes positional and named arguments, using the receiver's
        // location id and the summary's city.
        val dataTo = receiverInfoModel.id_lokasi.let {
            ListAddressItem(
                id_address = it,
                "",
                receiverInfoModel.nama_lokasi,
                receiverInfoModel.alamat_lokasi,
                latitude = latTo,
                longitude = lonTo,
                receiverInfoModel.detail_lokasi_pengiriman,
                nama_kota = summary.nama_kota,
                id_kota = summary.id_kota,
                false
            )
        }

        // The cart list holds only the sender entry built above.
        val addressHolder = mutableListOf<DataCartShopItem>(dataFrom)

        // The shimmer is shown before the network call and is hidden again on the non-success
        // path.
        showShimInit()
        // The first callback calls onBack; the second receives the shipping check result.
        apiHelper.checkOngkirShop(
            act,
            act,
            payChecked,
            Transport.SHOP.value,
            payment.is_redeem,
            orderId.toInt(),
            payment.id_nft,
            payment.id_transaksi,
            summary.nama_kota,
            summary.id_kota,
            dataTo.id_address,
            dataTo,addressHolder,
            "shop",
            {
                onBack()
            }, { cek ->
                if(cek.code == RC().SUCCESS){
                    // A successful check creates the order from id_checkout converted to Int, and
                    // OrderCreatedHandler handles the response.
                    apiHelper.createOrderShop(
                        act,
                        act,
                        payChecked,
                        cek.data.id_checkout.toInt(),
                        OrderCreatedHandler(this@OrderOngoingShopFragment, act))
                } else{
                    // Any other code hides the shimmer and shows the server message. Its button
                    // goes back unless the activity is already finishing.
                    hideShimInit()
                    dialogAlertOneButton(act, R.drawable.ic_ilus_general_warning, "Informasi", cek.message, "Kembali", false
                    ) {

                        if (!act.isFinishing) {
                            requireActivity().onBackPressed()
                        }
                    }
                }
            })
    }

    /**
     * Switches to the driver-on-the-way layout on the UI thread: the driver info, tip, refresh and
     * order panels are shown, while the prepare and waiting panels are hidden.
     */
    override fun visibleDriverOngoing(
        act: BaseActivity,
        latlonDriver: LatLng,
        state: String,
        isFirstPosition: Boolean
    ) {
        act.runOnUiThread {
            with(binding){
                lineStateDriver.lineSearchCancelDriver.gone()
                lineMultiple.lineStateDriverInfo.visible()

                lineMultiple.lytTipDriver.lineTipDriver.visible()
                // The tracking row is shown only when the summary has a tracking link.
                lineMultiple.lineInfoTracking.visibility = if (summary.link_tracking_order.isNotEmpty())
                    View.VISIBLE else View.GONE

                //GONE LIST AND PREPARE STATE
                linePrepare.linePrepareState.gone()

                //VISIBLE MULTIPLE STATE
                lineMultiple.lineMultipleState.visible()
                lineMultiple.tvPreparedStateTime.visible()

                //GONE WAITING PAYMENT
                lineWaitingPayment.lineMultipleState.gone()

                lineMultiple.mbRefresh.visible()
                lineMultiple.mbRefresh.setOnClickListener(this@OrderOngoingShopFragment)

                // Chooses the status icon: ON_GOING and any unlisted state get the restaurant
                // icon, ON_PROGRESS gets packaging, and ON_DELIVERY gets delivery.
                if (state == STATE_ORDER().ON_GOING){
                    lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_goto_restaurant)
                }
                else if (state == STATE_ORDER().ON_PROGRESS){
                    lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_on_packaging)
                }
                else if (state == STATE_ORDER().ON_DELIVERY){
                    lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_on_delivery)
                }
                else{
                    lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_goto_restaurant)
                }

                // The sheet is bound and sized only for the first position update. Later updates
                // refresh the views without resetting the sheet.
                if (isFirstPosition){
                    // Here the sheet is created over the order panel with true as the third
                    // argument, unlike the waiting panel.
                    bottomSheetBehaviour = BottomSheetBehavior.from(lineMultiple.lineMultipleState)

                    // Check if the layout has been rendered
                    binding.clRootOrderOngoing.let { layout ->
                        if (layout.isLaidOut && !layout.isLayoutRequested) {
                            // Layout is ready, calculate initial height
                            val halfScreenHeight = (layout.measuredHeight + 500) / 3

                            // Set peek height
                            resetBehaviorBottomSheet(
                                lineMultiple.lineMultipleState,
                                this@OrderOngoingShopFragment.bottomSheetBehaviour,
                                true,
                                BottomSheetBehavior.STATE_COLLAPSED,
                                halfScreenHeight
                            )
                        } else {
                            // Layout is not ready
                            // Listen for the layout change event
                            layout.addOnLayoutChangeListener(object :
                                View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    // This is a one-shot sizing listener like the others: it
                                    // detaches before computing (root height + 500) / 3.
                                    layout.removeOnLayoutChangeListener(this)

                                    // Get the height only after layout is done
                                    val halfScreenHeight = (layout.measuredHeight + 500) / 3

                                    // Set peek height
                                    resetBehaviorBottomSheet(
                                        lineMultiple.lineMultipleState,
                                        this@OrderOngoingShopFragment.bottomSheetBehaviour,
                                        true,
                                        BottomSheetBehavior.STATE_COLLAPSED,
                                        halfScreenHeight
                                    )
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the loading shimmer overlay; reOrder calls this before its network request.
     */
    override fun showShimInit() {
        with(binding){
            lytOngoing.linePrepareLoading.linePrepareLoading.visible()
            lytOngoing.linePrepareLoading.layoutPreparedOngoing.shimmerPreparedOngoing.showing()
        }
    }

    /**
     * Counterpart of showShimInit: hides the overlay and stops the shimmer.
     */
    override fun hideShimInit() {
        with(binding){
            lytOngoing.linePrepareLoading.linePrepareLoading.gone()
            lytOngoing.linePrepareLoading.layoutPreparedOngoing.shimmerPreparedOngoing.stoped()
        }
    }

    /**
     * The searching state plays the search animation, shows the prepare and order panels, hides
     * the ETA and the waiting panel, and wires the refresh button. It rebinds and resizes the
     * sheet on every call.
     */
    override fun visibleDriverSearching(act: BaseActivity) {
        act.runOnUiThread {
            with(binding){
                stateTransactionLottie(
                    act,
                    linePrepare.lavStateOrder,
                    Transaction.DRIVER_SEARCH.value
                )

                lineStateDriver.lineSearchCancelDriver.gone()

                //VISIBLE LIST AND PREPARE STATE
                linePrepare.linePrepareState.visible()

                //VISIBLE MULTIPLE STATE
                lineMultiple.lineMultipleState.visible()

                lineMultiple.mbRefresh.visible()
                lineMultiple.mbRefresh.setOnClickListener(this@OrderOngoingShopFragment)

                //GONE TIME PREPARATION
                lineMultiple.tvPreparedStateTime.gone()

                //GONE WAITING PAYMENT
                lineWaitingPayment.lineMultipleState.gone()

                lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)

                // Reassigned on every call, so handlingViewBottomSheet afterwards uses the order
                // panel's behaviour.
                bottomSheetBehaviour = BottomSheetBehavior.from(lineMultiple.lineMultipleState)

                // Check if the layout has been rendered
                binding.clRootOrderOngoing.let { layout ->
                    if (layout.isLaidOut && !layout.isLayoutRequested) {
                        // Layout is ready, calculate initial height
                        val halfScreenHeight = (layout.measuredHeight + 500) / 3

                        // Set peek height
                        resetBehaviorBottomSheet(
                            lineMultiple.lineMultipleState,
                            this@OrderOngoingShopFragment.bottomSheetBehaviour,
                            true,
                            BottomSheetBehavior.STATE_COLLAPSED,
                            halfScreenHeight
                        )
                    } else {
                        // Layout is not ready
                        // Listen for the layout change event
                        layout.addOnLayoutChangeListener(object :
                            View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Detaches first so that a later layout pass does not resize the
                                // sheet again.
                                layout.removeOnLayoutChangeListener(this)

                                // Get the height only after layout is done
                                val halfScreenHeight = (layout.measuredHeight + 500) / 3

                                // Set peek height
                                resetBehaviorBottomSheet(
                                    lineMultiple.lineMultipleState,
                                    this@OrderOngoingShopFragment.bottomSheetBehaviour,
                                    true,
                                    BottomSheetBehavior.STATE_COLLAPSED,
                                    halfScreenHeight
                                )

                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Clears the driver-specific parts before a reorder: the cancel overlay, prepare state, driver
     * info, tip and tracking rows and the ETA are hidden, and the status is reset to the search
     * icon and text.
     */
    private fun initDriverSearchUi(act: BaseActivity) {
        act.runOnUiThread {
            // menutup klik apapun di area cancel driver
            binding.lineStateDriver.lineSearchCancelDriver.setOnTouchListener { _, _ -> true }

            with(binding){
                lineStateDriver.lineSearchCancelDriver.gone()
                linePrepare.linePrepareState.gone()
                lineMultiple.lineStateDriverInfo.gone()

                lineMultiple.lytTipDriver.lineTipDriver.gone()
                lineMultiple.lineInfoTracking.gone()

                lineMultiple.tvPreparedStateTime.gone()
                lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)
                lineMultiple.tvPreparedStateStatus.text = "Sedang mencari driver untukmu"

            }
        }
    }

    /**
     * The payment-expired state plays the waiting-payment animation, shows the given status text
     * and hides refresh and the ETA. isWaiting true hides the order panel entirely; false keeps it
     * visible.
     */
    override fun visibleOrderExpired(act: BaseActivity, status: String, isWaiting: Boolean) {
        act.runOnUiThread {
            with(binding){
                stateTransactionLottie(
                    act,
                    linePrepare.lavStateOrder,
                    Transaction.WAITING_PAYMENT.value
                )

                lineStateDriver.lineSearchCancelDriver.gone()
                linePrepare.linePrepareState.visible()

                // The order panel's visibility follows isWaiting; the prepare panel is shown
                // either way.
                if (isWaiting){
                    lineMultiple.lineMultipleState.gone()
                }
                else{
                    lineMultiple.lineMultipleState.visible()
                }
                lineMultiple.mbRefresh.gone()
                lineMultiple.tvPreparedStateTime.gone()
                lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_credit_card)
                lineMultiple.tvPreparedStateStatus.text = status

                // The sheet is rebound even when its panel was just hidden.
                bottomSheetBehaviour = BottomSheetBehavior.from(lineMultiple.lineMultipleState)

                // Check if the layout has been rendered
                binding.clRootOrderOngoing.let { layout ->
                    if (layout.isLaidOut && !layout.isLayoutRequested) {
                        // Layout is ready, calculate initial height
                        val halfScreenHeight = (layout.measuredHeight + 500) / 3

                        // Set peek height
                        resetBehaviorBottomSheet(
                            lineMultiple.lineMultipleState,
                            this@OrderOngoingShopFragment.bottomSheetBehaviour,
                            true,
                            BottomSheetBehavior.STATE_COLLAPSED,
                            halfScreenHeight
                        )
                    } else {
                        // Layout is not ready
                        // Listen for the layout change event
                        layout.addOnLayoutChangeListener(object :
                            View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Same one-shot pattern: the listener removes itself before
                                // computing (root height + 500) / 3.
                                layout.removeOnLayoutChangeListener(this)

                                // Get the height only after layout is done
                                val halfScreenHeight = (layout.measuredHeight + 500) / 3

                                // Set peek height
                                resetBehaviorBottomSheet(
                                    lineMultiple.lineMultipleState,
                                    this@OrderOngoingShopFragment.bottomSheetBehaviour,
                                    true,
                                    BottomSheetBehavior.STATE_COLLAPSED,
                                    halfScreenHeight
                                )
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Runs the payment countdown down to expiredDate, drawing hours, minutes and seconds on the
     * waiting panel and showing the retry controls while time remains.
     */
    private fun startPaymentCountdown() {
        // A null expiredDate turns into false through the elvis, so it takes the hiding branch
        // just like a past date.
        if (expiredDate?.after(Date()) ?: false) {
            // Any previous timer is cancelled first, so repeated calls from onResumeData do not
            // stack timers.
            countDownTimer?.cancel()
            // The duration is the milliseconds left at this moment, ticking every 1000 ms.
            // expiredDate is checked non-null just above.
            countDownTimer = object : CountDownTimer(expiredDate!!.time - Date().time, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // For 3,725,000 ms: hours is 1, total minutes is 62, and seconds is 3725 -
                    // 3720 = 5. These are shown as 01, 02 (62 % 60) and 05.
                    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    val seconds =
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            minutes
                        )

                    // Use String.format to ensure two digits are displayed
                    val formattedHours = String.format(Locale.getDefault(), "%02d", hours)
                    // Minutes are taken modulo 60 here because the total-minutes value already
                    // includes the hours.
                    val formattedMinutes = String.format(Locale.getDefault(), "%02d", minutes % 60)
                    val formattedSeconds = String.format(Locale.getDefault(), "%02d", seconds)

                    binding.lineWaitingPayment.tvHoursRetry.text = formattedHours
                    binding.lineWaitingPayment.tvMinutesRetry.text = formattedMinutes
                    binding.lineWaitingPayment.tvSecondsRetry.text = formattedSeconds

                    // The first tick reveals the retry and option buttons; later ticks skip this
                    // because they are already visible.
                    if (binding.lineWaitingPayment.mbBtnSendRetry.visibility != View.VISIBLE) {
                        binding.lineWaitingPayment.mbBtnSendRetry.visible()
                        binding.lineWaitingPayment.ibPaymentOption.visible()
                    }
                }

                // When time runs out, the retry and option buttons are hidden.
                override fun onFinish() {
                    binding.lineWaitingPayment.mbBtnSendRetry.gone()
                    binding.lineWaitingPayment.ibPaymentOption.gone()
                }
            }.start()
        } else {
            // Without a future expiry the controls are hidden and no timer starts.
            binding.lineWaitingPayment.mbBtnSendRetry.gone()
            binding.lineWaitingPayment.ibPaymentOption.gone()
        }
    }

    /**
     * Fits the camera around every route stop plus the driver. The map's bottom padding is set
     * from the sheet state so the markers stay clear of the sheet.
     */
    private fun fitMapBounds(isExpand: Boolean, btHeight: Int, expHeight: Int,listLoc : List<RutePerjalananItem>, listDriver: LatLng) {

        // Calculate the bounds including all destination points

        val builder = LatLngBounds.Builder()
        // Each stop's "lat,lng" is split and parsed; pickup and other stops are both included.
        listLoc.forEach{
            val latlong = it.titik_perjalanan.split(",")
            val latFrom = latlong[0].toDouble().toDouble(0.0)
            val lonFrom = latlong[1].toDouble().toDouble(0.0)
            val latLngFrom = LatLng(latFrom, lonFrom)

            if(it.tipe.lowercase() == "pickup"){
                builder.include(latLngFrom)
            } else{
                builder.include(latLngFrom)
            }
        }

        // The driver's position is added so the camera frames the driver together with the stops.
        builder.include(listDriver)

        // Get the bounds from the builder
        val bounds = builder.build()

        val padding = 100 // Padding in pixels around the map bounds
        // The bounds are inset by 100 px on every side.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        // The top padding is 100 and the bottom is expHeight while the sheet is not expanded, or
        // btHeight when it is. The padding is set before moveCamera so the fit uses the visible
        // area.
        mMap.setPadding(0, 100, 0, if (!isExpand) expHeight else btHeight)
        mMap.moveCamera(cameraUpdate)
    }

    /**
     * Tracks panel heights and re-fits the map on every sheet state change.
     */
    private fun setupBottomSheet(
        bottomSheet: BottomSheetBehavior<*>,
        view1: View,
        view2: View,
        divider: Int,
        latLngDriver: LatLng
    ) {
        var btHeight = 0
        var expHeight = 0

        // These global layout listeners are never removed, so the heights follow every layout
        // pass. For example, a 1200 px panel with divider 3 gives btHeight 400.
        view1.viewTreeObserver.addOnGlobalLayoutListener {
            btHeight = view1.height / divider
        }

        view2.viewTreeObserver.addOnGlobalLayoutListener {
            expHeight = view2.height / divider
        }

        // Each call adds another callback to the behaviour passed in.
        bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(view: View, newState: Int) {
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so isExpand is true only in that state.
                // The stops come from apiHelper.dataLocationRoute, not routeList.
                fitMapBounds(newState == 3,btHeight,expHeight, apiHelper.dataLocationRoute, latLngDriver)
            }
        })
    }

    /**
     * Shows the driver-search hold state, makes the order sheet hideable and resizes it. Then, for
     * logged-in users, it may resend the notification; otherwise it leaves the screen.
     */
    override fun holdOnPrepare(act: BaseActivity, isDriverCancel: Boolean, isNoNotif: Boolean) {
        // A driver cancel uses stateTransportLottie and resets the status text to the searching
        // message. The other path uses stateTransactionLottie and keeps the existing text.
        if (isDriverCancel){
            stateTransportLottie(
                act,
                binding.linePrepare.lavStateOrder,
                Transaction.DRIVER_SEARCH.value
            )
            binding.linePrepare.linePrepareState.visible()

            binding.lineMultiple.lineStatusOrderOngoing.visible()
            binding.lineMultiple.lineMultipleState.visible()

            binding.lineMultiple.mbRefresh.visible()
            binding.lineMultiple.mbRefresh.setOnClickListener(this)

            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)
            binding.lineMultiple.tvPreparedStateStatus.text = "Sedang mencari driver untukmu"

            // Rebound to the order panel, and set to hideable, unlike the waiting panel.
            bottomSheetBehaviour = BottomSheetBehavior.from(binding.lineMultiple.lineMultipleState)

            // Check if the layout has been rendered
            binding.clRootOrderOngoing.let { layout ->
                if (layout.isLaidOut && !layout.isLayoutRequested) {
                    // Layout is ready, calculate initial height
                    val halfScreenHeight = (layout.measuredHeight + 500) / 3

                    // Set peek height
                    bottomSheetBehaviour.isHideable = true
                    resetBehaviorBottomSheet(
                        binding.lineMultiple.lineMultipleState,
                        bottomSheetBehaviour,
                        true,
                        BottomSheetBehavior.STATE_COLLAPSED,
                        halfScreenHeight
                    )
                } else {
                    // Layout is not ready
                    // Listen for the layout change event
                    layout.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            layout.removeOnLayoutChangeListener(this)

                            // Get the height only after layout is done
                            val halfScreenHeight = (layout.measuredHeight + 500) / 3

                            // Set peek height
                            bottomSheetBehaviour.isHideable = true
                            resetBehaviorBottomSheet(
                                binding.lineMultiple.lineMultipleState,
                                bottomSheetBehaviour,
                                true,
                                BottomSheetBehavior.STATE_COLLAPSED,
                                halfScreenHeight
                            )

                        }
                    })
                }
            }
        }
        else{
            // The non-cancel path shows the same panels and the same search icon but leaves
            // tvPreparedStateStatus unchanged.
            stateTransactionLottie(
                act,
                binding.linePrepare.lavStateOrder,
                Transaction.DRIVER_SEARCH.value
            )
            binding.linePrepare.linePrepareState.visible()

            binding.lineMultiple.lineStatusOrderOngoing.visible()
            binding.lineMultiple.lineMultipleState.visible()

            binding.lineMultiple.mbRefresh.visible()
            binding.lineMultiple.mbRefresh.setOnClickListener(this)

            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)

            bottomSheetBehaviour = BottomSheetBehavior.from(binding.lineMultiple.lineMultipleState)

            // Check if the layout has been rendered
            binding.clRootOrderOngoing.let { layout ->
                if (layout.isLaidOut && !layout.isLayoutRequested) {
                    // Layout is ready, calculate initial height
                    val halfScreenHeight = (layout.measuredHeight + 500) / 3

                    // Set peek height
                    bottomSheetBehaviour.isHideable = true
                    resetBehaviorBottomSheet(
                        binding.lineMultiple.lineMultipleState,
                        bottomSheetBehaviour,
                        true,
                        BottomSheetBehavior.STATE_COLLAPSED,
                        halfScreenHeight
                    )
                } else {
                    // Layout is not ready
                    // Listen for the layout change event
                    layout.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            layout.removeOnLayoutChangeListener(this)

                            // Get the height only after layout is done
                            val halfScreenHeight = (layout.measuredHeight + 500) / 3

                            // Set peek height
                            bottomSheetBehaviour.isHideable = true
                            resetBehaviorBottomSheet(
                                binding.lineMultiple.lineMultipleState,
                                bottomSheetBehaviour,
                                true,
                                BottomSheetBehavior.STATE_COLLAPSED,
                                halfScreenHeight
                            )

                        }
                    })
                }
            }
        }

        // The login state decides between staying on the screen and leaving it.
        val isLogin =  apiHelper.isLoginUser()

        if(isLogin == "1"){
            // Unless isNoNotif is set, a default JSON message with the order id and the user's
            // phone is sent to "notif.resend" through RabbitService. orderId.toInt() throws on a
            // non-numeric id.
            if(!isNoNotif){
                logError("MASUK !2")
                RabbitService().sendMessage(
                    act,
                    "notif.resend",
                    RabbitService.getJsonMessageDefault(orderId.toInt(),apiHelper.dataUser.phone)
                )
            }
            dismissLoading()
        }else{
            // An ended session navigates up, clears the loading state and shows the
            // session-expired snackbar.
            findNavController().navigateUp()
            dismissLoading()
            UIExtensions.showSnackBar(act, "Sesi Anda sudah berakhir")
        }
    }

    /**
     * Opens the payment web view with request code 1100, which onActivityResult matches. Nothing
     * happens when baseActivity is null.
     */
    private fun navigateToPaymentWebView(url: String) {
        baseActivity?.let {
            startActivityForResult(OrderPaymentHelper.intentDetailPayment(it, url, dataIDJenisLayanan, payment.id_jenis_pembayaran), 1100, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            // Both RESULT_OK and any other result call onBack.
            1100 ->{
                if (resultCode == Activity.RESULT_OK) {
                    onBack()
                }
                else{
                    onBack()
                }
            }
            else ->{
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Opens the cancel-driver screen through a deep link built from the cached payment and
     * summary, passing the flag that triggered it as status.
     */
    private fun navigateToCancelDriver(status: Int) {
        val jenisLayananId: Int = dataIDJenisLayanan
        val paymentOption = payment.id_jenis_pembayaran
        val paymentRefund = payment.id_jenis_pembayaran_refund
        val paymentMethod = payment.jenis_pembayaran
        val nominalOrder = payment.grand_total_tagihan
        val orderID = summary.order_id

        try {
            // Pops back to mobile_nav_history, non-inclusive, so the history screen stays below
            // the cancel screen.
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.mobile_nav_history, false)
                .build()

            // Only message (orderStatus) is URI-encoded. merchantID is empty, istoko is fixed at
            // 0, and the other values are inserted as they are.
            val uri = Uri.parse(
                "android-app://com.selrizo.lorneto/orderCancelDriverFragment?" +
                        "status=${status}" +
                        "&idJenisLayanan=${jenisLayananId}" +
                        "&idJenisPembayaran=${paymentOption}" +
                        "&jenisPembayaran=${paymentMethod}" +
                        "&nominalOrder=${nominalOrder}" +
                        "&orderID=${orderID}" +
                        "&merchantID=" +
                        "&message=${Uri.encode(orderStatus)}" +
                        "&istoko=0" +
                        "&idBayarRefund=${paymentRefund}"
            )

            val request = NavDeepLinkRequest.Builder
                .fromUri(uri)
                .build()

            findNavController().navigate(request, options)

        } catch (e: Exception) {
            // A failed navigation, such as a deep link that no destination matches, is printed and
            // recorded in Crashlytics, and the user stays on this screen.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Joins pickup names into a title, with indexes counted over the whole route. For [A, B, C],
     * all pickups, it gives "A, B dan 1 toko lainnya". For [pickup A, dropoff D] it gives "A",
     * because index 0 is lastIndex - 1.
     */
    fun buildPickupSummary(list: List<RutePerjalananItem>): String {
        var result = ""

        list.forEachIndexed { index, data ->
            if (data.tipe == "pickup") {
                // With only one stop, the name alone replaces the result.
                if (list.size > 1) {
                    result += when {
                        // Jika ini item terakhir
                        index == list.lastIndex -> {
                            " dan ${list.size - list.lastIndex} toko lainnya"
                        }
                        // Jika ini item kedua dari terakhir
                        index == list.lastIndex - 1 -> {
                            "${data.nama_lokasi}"
                        }
                        // Jika ini item pertama atau tengah-tengah
                        else -> {
                            "${data.nama_lokasi}, "
                        }
                    }
                } else {
                    // Kalau cuma satu, langsung nama toko
                    result = data.nama_lokasi
                }
            }
        }

        return result
    }

    /**
     * Posts the cancel-driver navigation to the UI thread, because checkSearchOrCancelDriver's
     * branches reach it from inside its own runOnUiThread block.
     */
    private fun cancelDriverOnUiThread(act: BaseActivity, status: Int) {
        act.runOnUiThread {
            navigateToCancelDriver(status)
        }
    }
}
