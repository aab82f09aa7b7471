/*
 * Drives the screen for one ongoing food order: it turns an order-info response into one of
 * several bottom-sheet layouts (waiting for payment, waiting for the restaurant, searching for a
 * driver, driver on the way, expired) and keeps the map and countdown in step with them.
 * getInfoOrderData caches the payment, summary, items and route in fields that the cancel, tip,
 * re-order and deep-link builders read later. getChildLayout must run before any other member,
 * since every method works through binding. Each state method reassigns bottomSheetBehaviour and
 * re-collapses the sheet after layout. The payment countdown lives in countDownTimer and is
 * restarted on resume and released in onDestroyView.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.data.extensions.UIExtensions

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
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.order.OrderListItemAdapter
import com.selrizo.lorneto.adapter.order.OrderListLocationAdapter
import com.selrizo.lorneto.closeChatting
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.conditionNotBlinkText
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showInfoDialog
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.CheckoutCartForm
import com.selrizo.lorneto.core.data.form.CheckoutMerchantForm
import com.selrizo.lorneto.core.data.local.entity.HeadListCartOrder
import com.selrizo.lorneto.core.data.local.entity.HeadCartOrder
import com.lorneto.food.util.getListIdNftVideo
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.DataSummaryItem
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.KategoriBiaya
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.ListCheckoutCart
import com.selrizo.lorneto.core.data.response.lorneto.Pembayaran
import com.selrizo.lorneto.core.data.response.lorneto.PesananItem
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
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
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.traceScreenLoadTime
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.core.utils.viewDisableDiskon
import com.selrizo.lorneto.core.utils.viewEnableDiskon
import com.selrizo.lorneto.databinding.FragmentOrderOngoingBinding
import com.selrizo.lorneto.paintFlags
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
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.lorneto.food.adapter.checkout.OrderServiceFeeAdapter
import com.lorneto.food.util.getListIdNftVideo
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Food-service screen for one ongoing order; the base class supplies the order state, driver data
 * and api/preference helpers, and calls the overrides here as the order moves between states.
 */
class OrderOngoingFragment : OrderOngoingBaseFragment() {
    /**
     * Fixed service id for food orders; it is put into every deep link this screen builds (cancel
     * driver, cancel payment, tip driver) so the target screens know the service type.
     */
    override val dataIDJenisLayanan: Int = Transport.FOOD.value

    /**
     * Arguments are resolved lazily from the fragment's arguments on first read, so navArgs must
     * not be touched before the fragment has its arguments or the lookup throws.
     */
    private val argsLazy: NavArgsLazy<OrderOngoingFragmentArgs> = navArgs()
    val navArgs: OrderOngoingFragmentArgs
        get() = argsLazy.value

    /**
     * Hands the order id from the navigation arguments to the base class, which uses it to load
     * and track the order.
     */
    override fun getDataOrderIdArgs(): String = navArgs.orderId
    /**
     * Hands the serialized driver data from the navigation arguments to the base class.
     */
    override fun getDataDriverArgs(): String = navArgs.driverString

    /**
     * Assigned only in getChildLayout; every other member reads it, so none of them may run before
     * the view is inflated.
     */
    lateinit var binding: FragmentOrderOngoingBinding
    /**
     * Points at whichever sheet the last state method set up (the main sheet or the
     * waiting-payment sheet); it is reassigned on each state change, and reading it before any
     * state method has run throws because it is lateinit.
     */
    lateinit var bottomSheetBehaviour: BottomSheetBehavior<LinearLayout>
    /**
     * Attaches the map-camera callback to the current sheet; the driver position is taken from
     * latDriver and lonDriver at call time and stays fixed inside that callback, and 3 divides the
     * measured view heights into camera padding.
     */
    override fun handlingViewBottomSheet() {
        bottomSheetBehaviour.setupBottomSheetCallback(
            binding.lineMultiple.lineMultipleState,
            binding.lineMultiple.lineStateStatusOrder,
            3,
            LatLng(latDriver, lonDriver)
        )
    }


    /**
     * Adapters are created in the non-waiting branch of getInfoOrderData and replaced on every new
     * response.
     */
    lateinit var orderListItemAdapter: OrderListItemAdapter
    lateinit var orderListLocationAdapter: OrderListLocationAdapter
    lateinit var orderServiceFeeAdapter: OrderServiceFeeAdapter

    /**
     * Load-time trace started in onAttach and passed to traceScreenLoadTime once the view exists.
     */
    lateinit var loadTrace: Trace

    /**
     * At most one countdown is kept; resetOrderCountdown cancels the previous timer before
     * starting a new one, and onDestroyView cancels it so ticks stop writing to a destroyed
     * binding.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Payment deadline parsed from the response; null or a past date means the retry and
     * payment-option buttons stay hidden.
     */
    var expiredDate: Date? = null
    private val mapPageName = "ongoing_map"
    /**
     * Order time, items, payment, summary and route are copied from the latest response by
     * getInfoOrderData; until then they hold empty defaults, so builders that read them before a
     * response get empty or zero values.
     */
    var waktuOrder: String = ""
    var pesananItems: ArrayList<PesananItem> = ArrayList()
    var paymentDetail: Pembayaran = Pembayaran()
    var summaryOrder: DataSummaryItem = DataSummaryItem()
    var rutePerjalanan: List<RutePerjalananItem> = emptyList()

    companion object {
        fun newInstance() = OrderOngoingFragment()

        // Builds arguments for a deep-link entry: a flag under "detail_from" and the link text
        // under "data_uri".
        fun sendBundle(isDeepLink: Boolean, uri: Uri): Bundle {
            return Bundle().apply {
                putBoolean("detail_from", isDeepLink)
                putString("data_uri", uri.toString())
            }
        }

        // Builds arguments for a plain entry that only carries the order id under "order_id".
        fun sendBundle(orderId: String): Bundle {
            return Bundle().apply {
                putString("order_id", orderId)
            }
        }
    }

    /**
     * The trace starts at attach time so the measured load covers inflation and first layout; its
     * name is the lowercased class name plus "_loadtime".
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        loadTrace =
            FirebasePerformance.startTrace(OrderOngoingFragment::class.java.simpleName.lowercase(Locale.ROOT) + "_loadtime")
    }

    override val analyticsPageName: String = "ongoing_order"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.traceScreenLoadTime(loadTrace)
    }

    /**
     * Inflates the binding without attaching it to the container; the base class adds the returned
     * root itself.
     */
    override fun getChildLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOrderOngoingBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Refreshes the driver card and action buttons for the current order state; the whole body
     * runs on the UI thread because the base class may call it from a background callback.
     */
    override fun actionOnMapAlways(act: BaseActivity) {
        act.runOnUiThread {
            binding.lineMultiple.lineStatusOrderOngoing.visible()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_goto_restaurant)
            binding.lineMultiple.tvPreparedStateStatus.text = orderStatus
            binding.lineMultiple.tvPreparedStateTime.text =
                "Perkiraan sampai pukul ${etaMin} - $etaMax"

            logError("ORDER STATUS $orderStatus")

            // Click listeners are set again on every call, replacing the previous ones rather than
            // stacking.
            binding.lineMultiple.ivDriverPhoto.setOnSafeClickListener {
                PhotoPreviewClickListener(this).onPhotoClick(it)
            }
            binding.lineMultiple.ivDriverPhoto.loadPlaceholderError(
                R.drawable.ic_user_placeholder,
                fotoProfil, true
            )
            binding.lineMultiple.tvDriverName.text = namaDriver
            binding.lineMultiple.tvDriverInfoVehicle.text = "$jenisKendaraan | $nopol"
            binding.lineMultiple.tvRateValueDriver.text = getRatingValue(ratingDriver)
            binding.lineMultiple.rbGreetingRating.rating = ratingDriver

            binding.lineMultiple.lineChatWithDriver.setOnSafeClickListener {
                openChatDriver(act)
            }
            binding.lineMultiple.mbDriverCall.setOnSafeClickListener {
                callDriver(act)
            }


            // The unread chat counter is shown only when the order currently open in chat is this
            // order; otherwise the badge is hidden so counts from another order are never shown
            // here.
            if (orderIdNow == orderId) {
                UIExtensions.conditionNotBlinkText(act, binding.lineMultiple.flCounterChat,
                    binding.lineMultiple.tvCounterChat,
                    unread
                )
            } else {
                binding.lineMultiple.flCounterChat.gone()
            }

            // A rating of zero hides the star bar, so a driver without ratings shows no empty
            // stars.
            if (ratingDriver > 0.0f) {
                binding.lineMultiple.rbGreetingRating.visible()
            } else {
                binding.lineMultiple.rbGreetingRating.gone()
            }

            binding.lineMultiple.lytTipDriver.mbTipDriver.setOnSafeClickListener {
                openTipDriver()
            }

            // Cancel button visibility comes from validCancelOrder; 0 means cancelling is allowed
            // (see setupCancelButton).
            binding.lineMultiple.mbCancelOrder.setupCancelButton(
                act,
                validCancelOrder
            )

        }
    }

    /**
     * Logs a "user_show_dialog" event with device info plus the dialog name and this screen's map
     * page name; used when a service-fee info dialog opens.
     */
    fun sendDialogLog(ctx: Context, dialog: String) {
        FirebaseHelper.sendLogEventMap(
            ctx,
            apiHelper,
            "user_show_dialog",
            Device.getDeviceInfoMap(ctx).apply {
                put("dialog_name", dialog)
                put("page", mapPageName)
            }
        )
    }

    override fun getRefreshMapIdButton(): MaterialButton = binding.lineMultiple.mbRefresh

    /**
     * Runs once the map is ready: selecting the status text lets a long status scroll as a
     * marquee, and the back button is routed to this fragment's click handler.
     */
    override fun actionOnMapReady() {
        binding.lineMultiple.tvPreparedStateStatus.isSelected = true
        binding.mbBack.setOnClickListener(this)
    }


    /**
     * Picks the next screen state from the polled order: a driver status of 1 or a type of 2 leads
     * to the cancel-driver screen with that value as status; a successful order clears the cached
     * periodic order, sets the review flag and leaves; otherwise the payment status picks the
     * expired view or one of the hold states.
     */
    override fun checkSearchOrCancelDriver(act: BaseActivity) {
        act.runOnUiThread {
            if (statusDriver == 1) {
                closeChatAndDialog(act)
                runCancelDriverNav(act, statusDriver)
            } else if (type == 2) {
                closeChatAndDialog(act)
                runCancelDriverNav(act, type)
            } else {
                // On success the periodic-order cache is cleared first so the order is not resumed
                // again, and navigateUp waits for the resumed state so it is not attempted while
                // the fragment is stopped.
                if (stateOrder == STATE_ORDER().SUCCESS) {
                    preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                    preferenceVM.setSecureDataValue(PrefKey.DATA_ISREVIEW, "1")
                    lifecycleScope.launchWhenResumed {
                        findNavController().navigateUp()
                    }
                } else {
                    // statusBayar 1 shows the expired layout; 0 splits by order state; any other
                    // value falls through to the driver-search hold state.
                    if (statusBayar == 1) {
                        visibleOrderExpired(act, orderStatus)
                    } else if (statusBayar == 0) {
                        // While payment is still processing the order info is fetched again before
                        // the hold state is shown, so the cached fields match the server; the
                        // callback hops to the UI thread because it may arrive elsewhere.
                        if (stateOrder == STATE_ORDER().ON_PAYMENT_PROCESSING) {
                            getInfoOrder(act, orderId.toInt(), false) {
                                act.runOnUiThread {
                                    holdOnPrepare(act, false, true)
                                }
                            }
                        } else if (stateOrder == STATE_ORDER().ON_WAITING_ACCEPT_MERCHANT) {
                            // Waiting for the merchant shows the restaurant variant; every call
                            // from this method passes true for isNoNotif, so none of them resends
                            // a notification.
                            holdOnPrepare(act, true, true)
                        } else {
                            holdOnPrepare(act, false, true)
                        }
                    } else {
                        holdOnPrepare(act, false, true)
                    }
                }
            }
        }
    }

    /**
     * Closes any open chat for this order and, when hosted by MainActivity, dismisses its dialog
     * before leaving for the cancel screen.
     */
    private fun closeChatAndDialog(activity: Activity) {
        closeChatting(activity, orderStatus)
        if (activity is MainActivity) {
            activity.cancelDialog()
        }
    }

    /**
     * Opens the cancel-driver screen through a deep link built from the cached payment, summary
     * and first order item, popping back to the history destination while keeping it on the stack.
     */
    private fun runCancelDriverNav(activity: BaseActivity, status: Int) {
        activity.runOnUiThread {
            val idJenisLayanan = dataIDJenisLayanan
            val idJenisPembayaran = paymentDetail.id_jenis_pembayaran
            val idBayarRefund = paymentDetail.id_jenis_pembayaran_refund
            val jenisPembayaran = paymentDetail.jenis_pembayaran
            val nominalOrder = paymentDetail.grand_total_tagihan
            val orderID = summaryOrder.order_id
            // With no cached items the merchant id and shop flag fall back to 0 instead of
            // throwing.
            val merchantID = if (pesananItems.isNotEmpty()) pesananItems[0].id_merchant else 0
            val isToko = if (pesananItems.isNotEmpty()) pesananItems[0].is_shop else 0
            try {
                val navOptions =
                    NavOptions.Builder().setPopUpTo(R.id.mobile_nav_history, false).build()
                // Only the status message is URL-encoded; the numeric and id values are inserted
                // into the query string as they are.
                val request =
                    NavDeepLinkRequest
                        .Builder
                        .fromUri("android-app://com.selrizo.lorneto/orderCancelDriverFragment?status=$status&idJenisLayanan=$idJenisLayanan&idJenisPembayaran=$idJenisPembayaran&jenisPembayaran=$jenisPembayaran&nominalOrder=$nominalOrder&orderID=$orderID&merchantID=$merchantID&message=${orderStatus.urlEncoder()}&istoko=$isToko&idBayarRefund=$idBayarRefund".toUri())
                        .build()
                findNavController().navigate(request, navOptions)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Tracks the heights of two views on every global layout, divided by divider, and on each
     * sheet state change refits the map camera to the route and driver; the heights are captured
     * by the closures, so the values used are those of the latest layout.
     */
    private fun BottomSheetBehavior<*>.setupBottomSheetCallback(
        view1: View,
        view2: View,
        divider: Int,
        latLngDriver: LatLng
    ) {
        var btHeight = 0
        var expHeight = 0
        // Global layout listeners are added on every call and never removed, so each keeps
        // updating its height on later layouts.
        view1.viewTreeObserver.addOnGlobalLayoutListener {
            btHeight = view1.height / divider
        }
        view2.viewTreeObserver.addOnGlobalLayoutListener {
            expHeight = view2.height / divider
        }
        // Only state changes move the camera; sliding does nothing, so the map refits once the
        // sheet settles.
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                moveCameraBounds(
                    newState == BottomSheetBehavior.STATE_EXPANDED,
                    btHeight,
                    expHeight,
                    apiHelper.dataLocationRoute,
                    latLngDriver
                )
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Fits the camera to every route point plus the driver position and sets the bottom padding
     * from the sheet: collapsed uses expHeight, expanded uses btHeight, with 100 px top padding
     * and 100 px bounds padding.
     */
    private fun moveCameraBounds(
        isExpand: Boolean,
        btHeight: Int,
        expHeight: Int,
        listLoc: List<RutePerjalananItem>,
        listDriver: LatLng
    ) {
        val builder = LatLngBounds.Builder()
        for (item in listLoc) {
            // Each route point is stored as "lat,lon" text; the two halves become the latitude and
            // longitude.
            val titik = item.titik_perjalanan.split(",")
            val lat = titik[0].toDouble().toDouble(0.0)
            val lon = titik[1].toDouble().toDouble(0.0)
            val latLng = LatLng(lat, lon)
            // Pickup and drop-off points are both included in the bounds; the pickup branch only
            // skips the second include.
            if (item.tipe.lowercase(Locale.ROOT) == "pickup") {
                builder.include(latLng)
                continue
            }
            builder.include(latLng)
        }
        // The driver is always included, so the bounds are never empty even when the route list
        // is.
        builder.include(listDriver)
        val update = CameraUpdateFactory.newLatLngBounds(builder.build(), 100)
        mMap.setPadding(0, 100, 0, if (!isExpand) expHeight else btHeight)
        mMap.moveCamera(update)
    }

    /**
     * Shows the waiting-for-payment animation and status for an order whose payment state ends the
     * flow; isWaiting hides the main sheet entirely, otherwise it stays visible without the
     * refresh button or the arrival time.
     */
    override fun visibleOrderExpired(act: BaseActivity, status: String, isWaiting: Boolean) {
        act.runOnUiThread {
            stateTransactionLottie(act, binding.linePrepare.lavStateOrder,
                Transaction.WAITING_PAYMENT.value
            )

            binding.lineStateDriver.lineSearchCancelDriver.gone()
            binding.linePrepare.linePrepareState.visible()
            if (isWaiting) {
                binding.lineMultiple.lineMultipleState.gone()
            } else {
                binding.lineMultiple.lineMultipleState.visible()
            }

            binding.lineMultiple.mbRefresh.gone()
            binding.lineMultiple.tvPreparedStateTime.gone()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_credit_card)
            binding.lineMultiple.tvPreparedStateStatus.text = status



            // The sheet behaviour is rebuilt from the main sheet so later callbacks act on the
            // view shown now.
            bottomSheetBehaviour = BottomSheetBehavior.from(binding.lineMultiple.lineMultipleState)

            // If the root is already laid out with no pending layout, its measured height is valid
            // and the sheet is collapsed at once; otherwise a one-shot layout listener waits for
            // the first measurement. Example: a measured height of 1900 px gives a peek height of
            // (1900 + 500) / 3 = 800.
            binding.clRootOrderOngoing.run {
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    val baseHeight = (measuredHeight + 500) / 3
                    resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleState, bottomSheetBehaviour,
                        true,
                        BottomSheetBehavior.STATE_COLLAPSED,
                        baseHeight
                    )
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            p1: Int,
                            p2: Int,
                            p3: Int,
                            p4: Int,
                            p5: Int,
                            p6: Int,
                            p7: Int,
                            p8: Int
                        ) {
                            // The listener removes itself first so it fires only once, not on
                            // every later layout.
                            view.removeOnLayoutChangeListener(this)
                            val baseHeight = (view.measuredHeight + 500) / 3
                            resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleState, bottomSheetBehaviour,
                                true,
                                BottomSheetBehavior.STATE_COLLAPSED,
                                baseHeight
                            )
                        }
                    })
                }
            }

        }
    }

    /**
     * Switches to the driver-assigned layout: driver info, tip panel and refresh are shown, the
     * tracking row only when a tracking link exists, and the state icon follows the order state.
     */
    override fun visibleDriverOngoing(
        act: BaseActivity,
        latlonDriver: LatLng,
        state: String,
        isFirstPosition: Boolean
    ) {
        act.runOnUiThread {
            binding.lineStateDriver.lineSearchCancelDriver.gone()
            binding.lineMultiple.lineStateDriverInfo.visible()

            binding.lineMultiple.lytTipDriver.lineTipDriver.visible()

            binding.lineMultiple.lineInfoTracking.visibility =
                if (summaryOrder.link_tracking_order.isNotEmpty()) View.VISIBLE else View.GONE

            binding.linePrepare.linePrepareState.gone()
            binding.lineMultiple.lineMultipleState.visible()
            binding.lineMultiple.tvPreparedStateTime.visible()
            binding.lineWaitingPayment.lineMultipleState.gone()
            binding.lineMultiple.mbRefresh.visible()

            binding.lineMultiple.mbRefresh.setOnClickListener(this)

            // On-going and any unmatched state share the restaurant icon; progress shows packaging
            // and delivery shows the delivery icon.
            if (state == STATE_ORDER().ON_GOING) {
                binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_goto_restaurant)
            } else if (state == STATE_ORDER().ON_PROGRESS) {
                binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_on_packaging)
            } else if (state == STATE_ORDER().ON_DELIVERY) {
                binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_on_delivery)
            } else {
                binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_goto_restaurant)
            }


            // The sheet is re-collapsed only on the first driver position, so later position
            // updates do not snap the sheet back while the user has it expanded.
            if (isFirstPosition) {
                bottomSheetBehaviour = BottomSheetBehavior.from(binding.lineMultiple.lineMultipleState)

                binding.clRootOrderOngoing.run {
                    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                        val baseHeight = (measuredHeight + 500) / 3
                        resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleState, bottomSheetBehaviour,
                            true,
                            BottomSheetBehavior.STATE_COLLAPSED,
                            baseHeight
                        )
                    } else {
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                                p4: Int,
                                p5: Int,
                                p6: Int,
                                p7: Int,
                                p8: Int
                            ) {
                                view.removeOnLayoutChangeListener(this)
                                val baseHeight = (view.measuredHeight + 500) / 3
                                resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleState, bottomSheetBehaviour,
                                    true,
                                    BottomSheetBehavior.STATE_COLLAPSED,
                                    baseHeight
                                )
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Shows the driver-search layout: search animation, refresh button, no arrival time, the
     * waiting-payment sheet hidden, and the main sheet collapsed after layout.
     */
    override fun visibleDriverSearching(act: BaseActivity) {
        act.runOnUiThread {
            stateTransactionLottie(act, binding.linePrepare.lavStateOrder,
                Transaction.DRIVER_SEARCH.value
            )

            binding.lineStateDriver.lineSearchCancelDriver.gone()
            binding.linePrepare.linePrepareState.visible()
            binding.lineMultiple.lineMultipleState.visible()
            binding.lineMultiple.mbRefresh.visible()
            binding.lineMultiple.mbRefresh.setOnClickListener(this)
            binding.lineMultiple.tvPreparedStateTime.gone()
            binding.lineWaitingPayment.lineMultipleState.gone()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)

            bottomSheetBehaviour = BottomSheetBehavior.from(binding.lineMultiple.lineMultipleState)

            binding.clRootOrderOngoing.run {
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    val baseHeight = (measuredHeight + 500) / 3
                    resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleState, bottomSheetBehaviour,
                        true,
                        BottomSheetBehavior.STATE_COLLAPSED,
                        baseHeight
                    )
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            p1: Int,
                            p2: Int,
                            p3: Int,
                            p4: Int,
                            p5: Int,
                            p6: Int,
                            p7: Int,
                            p8: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            val baseHeight = (view.measuredHeight + 500) / 3
                            resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleState, bottomSheetBehaviour,
                                true,
                                BottomSheetBehavior.STATE_COLLAPSED,
                                baseHeight
                            )
                        }
                    })
                }
            }
        }
    }

    /**
     * Shows the loading shimmer that covers the order panel; hideShimInit undoes it, and reOrder
     * brackets its network calls with the pair.
     */
    override fun showShimInit() {
        binding.lytOngoing.linePrepareLoading.linePrepareLoading.visible()
        binding.lytOngoing.linePrepareLoading.layoutPreparedOngoing.shimmerPreparedOngoing.showing()

    }

    override fun hideShimInit() {
        binding.lytOngoing.linePrepareLoading.linePrepareLoading.gone()
        binding.lytOngoing.linePrepareLoading.layoutPreparedOngoing.shimmerPreparedOngoing.stoped()
    }

    /**
     * Applies an order-info response: caches its parts in fields, saves the payment type and route
     * to secure preferences and the items to the cart cache, parses the payment deadline, then
     * builds either the waiting-payment sheet or the full order-detail sheet depending on the
     * order state.
     */
    override fun getInfoOrderData(act: BaseActivity, obj: InfoOrderMultirestoResponse) {

        // A separate copy of the route is kept so it can be sorted by delivery order for the
        // location list without reordering rutePerjalanan.
        val routeAll: ArrayList<RutePerjalananItem> = ArrayList()

        this.paymentDetail = obj.data.pembayaran
        this.summaryOrder = obj.data.summary_order
        this.waktuOrder = obj.data.summary_order.waktu_order
        this.pesananItems = obj.data.pesanan
        this.rutePerjalanan = obj.data.rute_perjalanan
        obj.data.rute_perjalanan.forEach {
            routeAll.add(it)
        }


        // The payment type is looked up asynchronously and stored as JSON when it arrives, so
        // readers of that preference may still see the previous value right after this call.
        act.getPaymentObj(obj.data.pembayaran.id_jenis_pembayaran, apiHelper) {
            preferenceVM.setSecureDataValue(
                PrefKey.DATA_PAYMENT,
                it.toJson()
            )
        }

        preferenceVM.setSecureDataValue(
            PrefKey.DATA_LOCATION_ROUTE, obj.data.rute_perjalanan.toJson()
        )


        setupCartSaved(obj.data.pesanan, obj.data.summary_order)

        // The deadline is parsed from "yyyy-MM-dd HH:mm:ss" text; resetOrderCountdown treats a
        // null result as already expired.
        expiredDate = FormatDateTime.parse(
            paymentDetail.expired_payment,
            "yyyy-MM-dd HH:mm:ss"
        )

        // Waiting-for-payment orders get the payment sheet with total, formatted deadline, retry
        // button and countdown; the detail sheet is hidden and the payment sheet cannot be hidden
        // by dragging.
        if (summaryOrder.state_order == STATE_ORDER().ON_WAITING_PAYMENT) {
            act.getPaymentObjNoFilter(paymentDetail.id_jenis_pembayaran, apiHelper) {
                act.runOnUiThread {
                    binding.lineWaitingPayment.tvJenisPembayaran.text = it.name
                }
            }

            // The deadline is parsed again and reformatted as day, month name, year and time for
            // display.
            binding.lineWaitingPayment.run {
                val grandTotal = paymentDetail.grand_total_tagihan
                tvTotalPayRetry.text = Locales.moneyNoFraction(grandTotal)

                val setDate = FormatDateTime.format(
                    FormatDateTime.parse(
                        paymentDetail.expired_payment,
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    "dd MMMM yyyy, HH.mm"
                )

                tvPreparedStateTime.text = setDate
            }

            // Opening payment options passes the full response so the cancel dialog can act on
            // this order.
            binding.lineWaitingPayment.ibPaymentOption.setOnSafeClickListener {
                CancelPaymentClickListener2(act, this, obj).showCancelPaymentDialog(it)
            }


            // Sends postRetryPayment for this order and leaves the screen once it succeeds.
            binding.lineWaitingPayment.mbBtnSendRetry.setOnSafeClickListener {
                showLoading()
                baseActivity?.let { tempAct ->
                    apiHelper.postRetryPayment(summaryOrder.order_id, tempAct, false) {
                        dismissLoading()
                        act.runOnUiThread {
                            onBack()
                        }
                    }
                }
            }

            binding.lineMultiple.lineMultipleState.gone()
            binding.lineWaitingPayment.lineMultipleState.visible()

            // Must run after expiredDate is set above, because the countdown reads it.
            resetOrderCountdown()

            bottomSheetBehaviour = BottomSheetBehavior.from(binding.lineWaitingPayment.lineMultipleState)
            binding.clRootOrderOngoing.run {
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    val baseHeight = (measuredHeight + 500) / 3
                    // isHideable is set false before collapsing so the user cannot swipe away the
                    // only way to retry payment.
                    bottomSheetBehaviour.isHideable = false
                    resetBehaviorBottomSheet(binding.lineWaitingPayment.lineMultipleState, bottomSheetBehaviour,
                        false,
                        BottomSheetBehavior.STATE_COLLAPSED, baseHeight
                    )
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            p1: Int,
                            p2: Int,
                            p3: Int,
                            p4: Int,
                            p5: Int,
                            p6: Int,
                            p7: Int,
                            p8: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            val baseHeight = (view.measuredHeight + 500) / 3
                            bottomSheetBehaviour.isHideable = false
                            resetBehaviorBottomSheet(binding.lineWaitingPayment.lineMultipleState, bottomSheetBehaviour,
                                false,
                                BottomSheetBehavior.STATE_COLLAPSED,
                                baseHeight
                            )
                        }
                    })
                }
            }
        } else {
            // The price-info icon appears only when the configuration carries price info text; its
            // click listener is set either way.
            apiHelper.getNftPref(act) { config ->
                if (config.app_price_info.isNotEmpty()) {
                    binding.lineMultiple.ivPriceInfo.visible()
                } else {
                    binding.lineMultiple.ivPriceInfo.gone()
                }

                binding.lineMultiple.ivPriceInfo.setOnSafeClickListener {
                    PriceInfoClickListener(this, act, config).onPriceInfoClick(it)
                }
            }

            // Binds the driver-profile row for this order, with this destination as the return
            // point.
            openDriverProfile(
                act,
                binding.lineMultiple.lineRateDriver,
                R.id.orderOngoingFragment,
                obj.data.summary_order
            )

            binding.lineMultiple.rvListLocationOrder.layoutManager =
                LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            // Route points are listed in ascending delivery order.
            orderListLocationAdapter =
                OrderListLocationAdapter(act, routeAll.sortedBy { it.urutan_pengiriman })
            binding.lineMultiple.rvListLocationOrder.adapter = orderListLocationAdapter

            binding.lineMultiple.rvItemOrder.layoutManager =
                LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            orderListItemAdapter = OrderListItemAdapter(act, pesananItems)
            binding.lineMultiple.rvItemOrder.adapter = orderListItemAdapter

            binding.lineMultiple.rvFeeService.layoutManager =
                LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            // Tapping a fee category logs the dialog and shows that category's name and
            // description in an info dialog.
            orderServiceFeeAdapter =
                OrderServiceFeeAdapter(act, paymentDetail.kategori_biaya,
                    object : OrderServiceFeeAdapter.Callback {
                        override fun onServiceFee(data: KategoriBiaya) {
                            sendDialogLog(act, data.nama_kategori_biaya)
                            UIExtensions.showInfoDialog(act, data.nama_kategori_biaya, data.keterangan)
                        }

                    })
            binding.lineMultiple.rvFeeService.adapter = orderServiceFeeAdapter

            /*--------------------------------------------------------------- ORDER LIST */
            binding.lineMultiple.tvOrderId.text = "Order ID : #${summaryOrder.order_id}"
            binding.lineMultiple.tvOrderDatetime.text = FormatDateTime.orderDateTime(
                summaryOrder.waktu_order
            )
            binding.lineMultiple.tvTotalHargaUnit.text = Locales.moneyNoFraction(
                paymentDetail.total_biaya_pesanan
            )
            // The strike-through prices get their paint flags before their text; they are shown
            // only when a crossed-out amount above zero exists.
            binding.lineMultiple.tvStrikePrice.paintFlags()
            binding.lineMultiple.tvStrikePrice.text =
                Locales.moneyNoFraction(paymentDetail.total_biaya_pesanan_coret.toString())
            binding.lineMultiple.tvTotal.text = Locales.moneyNoFraction(
                paymentDetail.grand_total_tagihan
            )
            binding.lineMultiple.strikeOngkir.paintFlags()
            binding.lineMultiple.strikeOngkir.text =
                Locales.moneyNoFraction(paymentDetail.ongkos_kirim_coret.toString())
            // Delivery fee of zero or less is replaced by a fixed literal label instead of an
            // amount.
            binding.lineMultiple.tvOngkir.text =
                if (paymentDetail.ongkos_kirim.toInt() > 0) Locales.moneyNoFraction(
                    paymentDetail.ongkos_kirim
                ) else "GRATIS"
            // Discounts are multiplied by -1 so they are formatted as negative amounts in the
            // summary.
            binding.lineMultiple.tvPromoPrice.text =
                Locales.moneyNoFraction((paymentDetail.total_diskon_potongan_harga * -1).toString())
            binding.lineMultiple.tvFeePlatform.text = Locales.moneyNoFraction(
                paymentDetail.biaya_platform
            )
            binding.lineMultiple.tvPromoNft.text =
                Locales.moneyNoFraction((paymentDetail.diskon_nft * -1).toString())
            // The point-discount row shows the same NFT discount amount; which of the two rows is
            // visible is decided by is_redeem below.
            binding.lineMultiple.tvPromoPoint.text =
                Locales.moneyNoFraction((paymentDetail.diskon_nft * -1).toString())


            // cek discount
            if (paymentDetail.total_biaya_pesanan_coret > 0) {
                binding.lineMultiple.tvStrikePrice.visible()
            } else {
                binding.lineMultiple.tvStrikePrice.gone()
            }
            // cek discount ongkir
            if (paymentDetail.ongkos_kirim_coret > 0) {
                binding.lineMultiple.strikeOngkir.visible()
                viewEnableDiskon(act, binding.lineMultiple.tvLabelOngkir)
                viewEnableDiskon(act, binding.lineMultiple.tvOngkir)
            } else {
                binding.lineMultiple.strikeOngkir.gone()
                viewDisableDiskon(act, binding.lineMultiple.tvLabelOngkir)
                viewDisableDiskon(act, binding.lineMultiple.tvOngkir)
            }


            // The additional-fee notice appears only when the order has items from more than one
            // merchant.
            if (obj.data.pesanan.size > 1) {
                binding.lineMultiple.infoAdditionalFee.lytAdditionalFee.visible()
            } else {
                binding.lineMultiple.infoAdditionalFee.lytAdditionalFee.gone()
            }
            /*-----------RESUME TOTAL------------*/
            if (paymentDetail.total_diskon_potongan_harga > 0) {
                binding.lineMultiple.lytPromoPrice.visible()
            } else {
                binding.lineMultiple.lytPromoPrice.gone()
            }
            if (paymentDetail.biaya_platform.toInt() > 0) {
                binding.lineMultiple.lytPlatform.visible()
            } else {
                binding.lineMultiple.lytPlatform.gone()
            }

            logError("NFT ${paymentDetail.diskon_nft} || Redeem ${paymentDetail.is_redeem}")
            // An NFT discount above zero shows the point row when is_redeem is 1 and the NFT row
            // otherwise; with no discount both rows are hidden.
            if (paymentDetail.diskon_nft > 0) {
                if (paymentDetail.is_redeem == 1) {
                    binding.lineMultiple.lytPromoNft.gone()
                    binding.lineMultiple.lytPromoPoint.visible()
                } else {
                    binding.lineMultiple.lytPromoNft.visible()
                    binding.lineMultiple.lytPromoPoint.gone()
                }
            } else {
                binding.lineMultiple.lytPromoNft.gone()
                binding.lineMultiple.lytPromoPoint.gone()
            }

            // cek total diskon
            if (paymentDetail.grand_total_diskon > 0) {
                // The savings line is shown only for a positive total discount and carries the
                // formatted amount.
                val totalDiscount = Locales.moneyNoFraction(paymentDetail.grand_total_diskon.toString())
                binding.lineMultiple.tvHemat.text = "Selamat, kamu hemat $totalDiscount"
                binding.lineMultiple.tvHemat.visible()
            } else {
                binding.lineMultiple.tvHemat.gone()
            }



            // Fills the payment method name when the async lookup returns.
            act.getPaymentObjNoFilter(paymentDetail.id_jenis_pembayaran, apiHelper) {
                binding.lineMultiple.tvJenisPembayaran.text = it.name
            }

            binding.lineWaitingPayment.lineMultipleState.gone()
            binding.lineMultiple.lineMultipleState.visible()

            // The FAQ list reuses the base class adapter; the support button fetches contact
            // details before choosing how to reach support.
            binding.lineMultiple.lytFaq.rvFaq.adapter = faqOrderAdapter
            binding.lineMultiple.lytFaq.mbBtnSendCs.setOnSafeClickListener {
                apiHelper.getCustomerSupport(act) { hp, live, text, textMsgOrder ->
                    SupportContactHandler(act, this).handleContactAction(hp, live, text, textMsgOrder)
                }
            }
            binding.lineMultiple.lineInfoTracking.visibility =
                if (summaryOrder.link_tracking_order.isNotEmpty()) View.VISIBLE else View.GONE
            // Sharing sends the tracking link through the general share helper; without a link it
            // only shows a snackbar.
            binding.lineMultiple.mbShareTracking.setOnSafeClickListener {
                if (summaryOrder.link_tracking_order.isNotEmpty())
                    Utility.send_general(
                        act,
                        getString(
                            R.string.share_live_tracking_food_shop,
                            summaryOrder.link_tracking_order
                        ),
                        "",
                        ""
                    )
                else
                    UIExtensions.showSnackBar(act, "live tracking belum tersedia")
            }

            // Sets up the tip panel from whether a tip was already given and its amount.
            shareTipDriver(
                act,
                paymentDetail.is_tipped,
                binding.lineMultiple.lytTipDriver.tvTitleTipDriver,
                binding.lineMultiple.lytTipDriver.tvSubtitleTipDriver,
                binding.lineMultiple.lytTipDriver.mbTipDriver,
                binding.lineMultiple.lytTipDriver.ivShareTip,
                binding.lineMultiple.lytTipDriver.lineTipDriver,
                paymentDetail.tip_driver
            )

            binding.lineMultiple.mbCancelOrder.setupCancelButton(
                act,
                summaryOrder.valid_cancel_order
            )
        }
    }


    /**
     * Starts a one-second countdown to the payment deadline, or hides the retry and payment-option
     * buttons if there is no deadline or it has passed; any earlier timer is cancelled first so
     * two never run at once.
     */
    private fun resetOrderCountdown() {
        if (expiredDate == null || !expiredDate!!.after(Date())) {
            binding.lineWaitingPayment.mbBtnSendRetry.gone()
            binding.lineWaitingPayment.ibPaymentOption.gone()
        } else {
            countDownTimer?.cancel()
            // Remaining time in milliseconds; it is positive because the deadline was checked to
            // be after now.
            val diff = expiredDate!!.time - Date().time

            countDownTimer = object : CountDownTimer(diff, 1000) {
                // Splits the remaining time into hours, minutes within the hour and seconds within
                // the minute. Example: 3,725,000 ms gives 1 hour, 62 total minutes shown as 02
                // after removing 60, and 3725 - 3720 = 5 seconds, displayed as 01 : 02 : 05.
                override fun onTick(millisUntilFinished: Long) {
                    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    val seconds =
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            minutes
                        )

                    val dateHours = String.format(
                        Locale.getDefault(),
                        "%02d", hours
                    )
                    // minutes within the current hour
                    val dateMinutes = String.format(
                        Locale.getDefault(),
                        "%02d", minutes - TimeUnit.HOURS.toMinutes(hours)
                    )
                    val dateSeconds = String.format(
                        Locale.getDefault(),
                        "%02d", seconds
                    )


                    binding.lineWaitingPayment.tvHoursRetry.text = dateHours
                    binding.lineWaitingPayment.tvMinutesRetry.text = dateMinutes
                    binding.lineWaitingPayment.tvSecondsRetry.text = dateSeconds
                    // The buttons are re-shown on the first tick if an earlier expiry check had
                    // hidden them.
                    if (binding.lineWaitingPayment.mbBtnSendRetry.visibility != View.VISIBLE) {
                        binding.lineWaitingPayment.mbBtnSendRetry.visible()
                        binding.lineWaitingPayment.ibPaymentOption.visible()
                    }
                }

                // At the deadline the retry and option buttons disappear, since payment can no
                // longer be retried.
                override fun onFinish() {
                    binding.lineWaitingPayment.mbBtnSendRetry.gone()
                    binding.lineWaitingPayment.ibPaymentOption.gone()
                }

            }.start()
        }
    }

    /**
     * Builds a merchant title from pickup points only, separating names with ", " and appending
     * the last pickup name without a separator when it is second to last. Example: [pickup A,
     * pickup B, drop-off C] gives "A, " then "A, B", and C is skipped. A single-point route yields
     * that point's name if it is a pickup; a pickup in the last slot appends a fixed suffix with
     * the count size - lastIndex, which is 1.
     */
    fun getMerchantTitle(rute: List<RutePerjalananItem>): String {
        var title = ""
        rute.forEachIndexed { index, item ->
            if (item.tipe == "pickup") {
                if (rute.size > 1) {
                    if (rute.lastIndex == index) {
                        title = title + " dan " + (rute.size - rute.lastIndex) + " resto lainnya"
                    } else if (index == rute.lastIndex - 1) {
                        title += item.nama_lokasi
                    } else {
                        title = title + item.nama_lokasi + ", "
                    }
                } else {
                    title = item.nama_lokasi
                }
            }
        }
        return title
    }

    /**
     * A validity value of 0 shows the button and makes it open the cancel-payment screen; any
     * other value hides it. The click reads the first cached item, so pesananItems must not be
     * empty then or first() throws.
     */
    private fun MaterialButton.setupCancelButton(act: Activity, isValid: Int) {
        if (isValid == 0) {
            visible()
            this.setOnSafeClickListener {
                // cancel Order
                val dataHistory = DataRiwayatPesananItem(
                    id_merchant = pesananItems.first().id_merchant,
                    is_shop = pesananItems.first().is_shop
                )

                // Pops back to this screen without removing it, so leaving the cancel screen
                // returns here.
                val navOptions =
                    NavOptions.Builder().setPopUpTo(R.id.orderOngoingFragment, false).build()
                // Image, title and history data are URL-encoded; amount, order id and the validity
                // flag are inserted as they are.
                val request =
                    NavDeepLinkRequest
                        .Builder
                        .fromUri("android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=$dataIDJenisLayanan&image=${navArgs.imageMerchant.urlEncoder()}&title=${getMerchantTitle(rutePerjalanan).urlEncoder()}&nominalOrder=${paymentDetail.grand_total_tagihan}&orderID=${summaryOrder.order_id}&cancelUser=$isValid&dataHistory=${dataHistory.toJson().urlEncoder()}".toUri())
                        .build()
                findNavController().navigate(request,navOptions)

            }
        } else {
            gone()
            this.setOnSafeClickListener {
                act.onBackPressed()
            }
        }
    }

    /**
     * Converts the order items into cart groups and saves them together with the cached cart
     * orders and this order's summary.
     */
    fun setupCartSaved(
        cartList: ArrayList<PesananItem>,
        dataOrder: DataSummaryItem
    ) {
        val tempListCartOrder = ArrayList<HeadListCartOrder>()
        val dataListCartOrder = apiHelper.dataListCartOrder
        // mapCartList calls its callback exactly once with all groups, so the save runs once per
        // call.
        cartList.mapCartList { cartOrder ->
            tempListCartOrder.addAll(cartOrder)
            saveCartOrder(dataListCartOrder, tempListCartOrder, dataOrder)
        }
    }

    /**
     * Shows a loading message and asks for the chat read state; ChatReadCallback continues the
     * flow and is expected to clear the loading.
     */
    private fun openChatDriver(act: BaseActivity) {
        showLoading("Sedang dihubungkan")
        apiHelper.getReadChat(act, orderId.toInt(), ChatReadCallback(this, act))
    }

    /**
     * Dials the phone number of the current driver through the shared dial helper.
     */
    private fun callDriver(act: BaseActivity) {
        UIExtensions.dialPhoneNumber(currentDriverInfo().no_hp, act, apiHelper)
    }

    /**
     * Opens the tip screen with the current driver serialized and URL-encoded, plus the order id
     * and service id, keeping this screen on the back stack.
     */
    private fun openTipDriver() {
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.orderOngoingFragment, false).build()
        findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(
            "android-app://com.selrizo.lorneto/tipDriverFragment?driverinfo=${currentDriverInfo().toJson().urlEncoder()}&orderid=$orderId&idlayanan=$dataIDJenisLayanan".toUri()
        ).build(), navOptions)
    }

    /**
     * Builds a SaveCartCallback for the cached cart orders and this summary and invokes it at once
     * with the merchant groups.
     */
    private fun saveCartOrder(cartList: MutableList<HeadCartOrder>, listSubMerchant: MutableList<HeadListCartOrder>, dataOrder: DataSummaryItem) {
        SaveCartCallback(cartList, this, mutableListOf(), dataOrder)(listSubMerchant)
    }

    /**
     * Re-orders only while attached to a BaseActivity; otherwise nothing happens.
     */
    override fun reOrderAgain() {
        baseActivity?.let { b ->
            reOrder(b)
        }
    }

    /**
     * Groups each order item's carts under its merchant id, converting each subtotal to Int, and
     * hands the whole list to callback once at the end; an empty receiver calls back with an empty
     * list.
     */
    fun ArrayList<PesananItem>.mapCartList(
        callback: (List<HeadListCartOrder>) -> Unit
    ) {
        val tempListCartOrder: MutableList<HeadListCartOrder> = mutableListOf()
        this.forEach { pesanan ->
            val tempListCart: MutableList<ListCheckoutCart> = mutableListOf()
            pesanan.cart.forEach { cart ->
                val objCart = ListCheckoutCart(
                    id_cart = cart.id_cart,
                    sub_total = cart.sub_total.toInt()
                )
                tempListCart.add(objCart)
            }
            val objCO = HeadListCartOrder(
                id_merchant = pesanan.id_merchant, cart = tempListCart
            )
            tempListCartOrder.add(objCO)
        }

        callback(tempListCartOrder)
    }

    /**
     * Re-creates this order: it resets the panel to driver search, collects the merchant carts
     * cached for this order, uses the first route point outside delivery sequence 1 as the
     * address, checks delivery cost and verification, and creates the new order only when both
     * verification steps pass.
     */
    private fun reOrder(b: BaseActivity) {
        runOnUiThreadSetup(b)
        // Cash payments keep their own value; any non-cash payment is replaced by the VIUCASH
        // type.
        val cashVal = if (apiHelper.dataIDPayment.is_cash == "1") apiHelper.dataIDPayment.value
        else PaymentType.VIUCASH.value

        val tempMerchant: MutableList<CheckoutMerchantForm> = mutableListOf()

        // Only cached orders with this order's id and not waiting for payment contribute carts;
        // with no match the merchant list stays empty.
        apiHelper.dataListCartOrder.forEach { orderData ->
            if (orderData.state_order != STATE_ORDER().ON_WAITING_PAYMENT && orderData.order_id == summaryOrder.order_id) {
                orderData.list_merchant.forEach { merchant ->
                    val idMerchant = merchant.id_merchant
                    val tempCart: MutableList<CheckoutCartForm> = mutableListOf()
                    merchant.cart.forEach { cartItem ->
                        tempCart.add(CheckoutCartForm(cartItem.id_cart,
                            cartItem.sub_total.toInt(0)))
                    }
                    tempMerchant.add(
                        CheckoutMerchantForm(
                            idMerchant,
                            tempCart
                        )
                    )
                }
            }
        }
        val dataLocationRoute = apiHelper.dataLocationRoute
        // Takes the first route point whose delivery sequence is not 1; the route must contain one
        // or [0] throws.
        val firstData = dataLocationRoute.filter { it.urutan_pengiriman != 1 }[0]
        val titikPerjalanan = firstData.titik_perjalanan.split(",")
        // Latitude and longitude stay text, taken from the "lat,lon" pair with "0.0" as fallback.
        val setLat = titikPerjalanan[0].toString("0.0")
        val setLon = titikPerjalanan[1].toString("0.0")
        val formAddress = ListAddressItem(
            firstData.id_lokasi,
            "",
            firstData.nama_lokasi,
            firstData.alamat_lokasi,
            setLat,
            setLon,
            firstData.detail_lokasi_pengiriman,
            summaryOrder.nama_kota,
            summaryOrder.id_kota,
            false
        )

        showShimInit()

        apiHelper.also { api ->
            api.checkOngkirFood(
                b,
                b,
                false,
                cashVal,
                Transport.FOOD.value,
                paymentDetail.is_redeem,
                orderId.toInt(),
                paymentDetail.id_nft,
                paymentDetail.id_transaksi,
                summaryOrder.nama_kota,
                summaryOrder.id_kota,
                formAddress.id_address,
                formAddress,
                getListIdNftVideo(apiHelper),
                tempMerchant,
                "food",
                {
                    // A failed cost check just leaves the screen.
                    onBack()
                },
                { cek ->
                    when (cek.code) {
                        RC().SUCCESS -> {
                            if (cek.data.verifikasi_1.status_verifikasi == 1) {
                                if (cek.data.verifikasi_2.status_verifikasi == 1) {
                                    api.checkCreateOrder(b, b, false, cashVal,
                                        cek.data.verifikasi_1.data_pesanan
                                    ) {
                                        hideShimInit()
                                        onBack()
                                    }
                                } else {
                                    hideShimInit()
                                    dialogAlertOneButton(b, R.drawable.ic_ilus_general_warning, "Informasi",
                                        cek.data.verifikasi_2.data_verifikasi, "Kembali", false
                                    ) {
                                        onBack()
                                    }
                                }
                            } else {
                                hideShimInit()
                                dialogAlertOneButton(b, R.drawable.ic_ilus_general_warning, "Informasi",
                                    cek.data.verifikasi_1.data_verifikasi, "Kembali", false
                                ) {
                                    onBack()
                                }
                            }
                        }
                        else -> hideShimInit()
                    }
                }
            )
        }
    }

    /**
     * Shows a hold state: isWaitingResto picks the restaurant animation and a fixed status text
     * without refresh, otherwise the driver-search animation with refresh. Both collapse a
     * hideable sheet after layout, then the session is checked.
     */
    override fun holdOnPrepare(act: BaseActivity, isWaitingResto: Boolean, isNoNotif: Boolean) {
        if (isWaitingResto) {
            stateTransportLottie(act, binding.linePrepare.lavStateOrder, Transport.FOOD.value)
            binding.linePrepare.linePrepareState.visible()
            binding.lineMultiple.lineStatusOrderOngoing.visible()
            binding.lineMultiple.lineMultipleState.visible()
            binding.lineMultiple.mbRefresh.gone()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_goto_restaurant)
            binding.lineMultiple.tvPreparedStateStatus.text = "Pesanan disampaikan ke resto"
            bottomSheetBehaviour = BottomSheetBehavior.from(binding.lineMultiple.lineMultipleState)

            binding.clRootOrderOngoing.run {
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    val baseHeight = (measuredHeight + 500) / 3
                    bottomSheetBehaviour.isHideable = true
                    resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleState, bottomSheetBehaviour,
                        true,
                        BottomSheetBehavior.STATE_COLLAPSED,
                        baseHeight
                    )
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            p1: Int,
                            p2: Int,
                            p3: Int,
                            p4: Int,
                            p5: Int,
                            p6: Int,
                            p7: Int,
                            p8: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            val baseHeight = (view.measuredHeight + 500) / 3
                            bottomSheetBehaviour.isHideable = true
                            resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleState, bottomSheetBehaviour,
                                true,
                                BottomSheetBehavior.STATE_COLLAPSED,
                                baseHeight
                            )
                        }
                    })
                }
            }
        } else {
            stateTransactionLottie(act, binding.linePrepare.lavStateOrder,
                Transaction.DRIVER_SEARCH.value
            )
            binding.linePrepare.linePrepareState.visible()
            binding.lineMultiple.lineStatusOrderOngoing.visible()
            binding.lineMultiple.lineMultipleState.visible()
            binding.lineMultiple.mbRefresh.visible()
            binding.lineMultiple.mbRefresh.setOnClickListener(this)
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)
            bottomSheetBehaviour = BottomSheetBehavior.from(binding.lineMultiple.lineMultipleState)

            binding.clRootOrderOngoing.run {
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    val baseHeight = (measuredHeight + 500) / 3
                    bottomSheetBehaviour.isHideable = true
                    resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleState, bottomSheetBehaviour,
                        true,
                        BottomSheetBehavior.STATE_COLLAPSED,
                        baseHeight
                    )
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            p1: Int,
                            p2: Int,
                            p3: Int,
                            p4: Int,
                            p5: Int,
                            p6: Int,
                            p7: Int,
                            p8: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            val baseHeight = (view.measuredHeight + 500) / 3
                            bottomSheetBehaviour.isHideable = true
                            resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleState, bottomSheetBehaviour,
                                true,
                                BottomSheetBehavior.STATE_COLLAPSED,
                                baseHeight
                            )
                        }
                    })
                }
            }
        }


        // A logged-in user may get a notification resend through the message service unless
        // isNoNotif is true; a logged-out user is sent back with a session message. Loading is
        // dismissed either way.
        if (apiHelper.isLoginUser() == "1") {
            if (!isNoNotif) {
                logError("MASUK !2")
                RabbitService().sendMessage(
                    act,
                    "notif.resend",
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
     * Resets the panel to the searching state before a re-order: every driver, tip, tracking and
     * arrival view is hidden and a fixed searching status is shown.
     */
    private fun runOnUiThreadSetup(act: BaseActivity) {
        act.runOnUiThread {
            // swallow touches on the search/cancel panel
            binding.lineStateDriver.lineSearchCancelDriver.setOnTouchListener { _, _ -> true }
            // The touch listener returns true, so touches on this hidden panel are consumed and
            // never reach views beneath it.
            binding.lineStateDriver.lineSearchCancelDriver.gone()
            binding.linePrepare.linePrepareState.gone()
            binding.lineMultiple.lineStateDriverInfo.gone()
            binding.lineMultiple.lytTipDriver.lineTipDriver.gone()
            binding.lineMultiple.lineInfoTracking.gone()
            binding.lineMultiple.tvPreparedStateTime.gone()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)
            binding.lineMultiple.tvPreparedStateStatus.text = "Sedang mencari driver untukmu"
        }
    }

    /**
     * Restarts the countdown on resume so the shown time is recomputed from the deadline rather
     * than from a paused timer.
     */
    override fun onResumeData() {
        resetOrderCountdown()
    }

    /**
     * The timer is cancelled and dropped before the view is destroyed, because its ticks write
     * into binding.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1100 leaves the screen whatever the result; other codes go to the default
        // handling.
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

}
