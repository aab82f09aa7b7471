/*
 * Shows a car ride order in progress, filling the hooks that OrderOngoingBaseFragment calls to
 * switch between the searching, driver-on-the-way, waiting-payment and expired panels over a map.
 * getInfoOrderData copies the order info response into payment, summaryOrder, routeList and
 * expiredDate. The cancel and retry payment flows, the reorder flow and the payment countdown all
 * read those fields later, so values seen before that call are default-constructed ones. Each
 * state method sets bottomSheetBehaviour to the sheet now on screen and sizes its collapsed height
 * from the root layout, waiting for a layout pass when none has happened yet. The nested listener
 * classes handle retry payment and cancel payment and navigate by building android-app deep link
 * URIs.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import android.webkit.URLUtil
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderRepaymentResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataSubOrderItem
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.selrizo.lorneto.core.utils.showCancelPaymentDialog
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.PaymentType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.datastore.preferences.core.Preferences
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.adapter.order.OrderListLocationAdapter
import com.selrizo.lorneto.closeChatting
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.Pembayaran
import com.selrizo.lorneto.core.data.response.lorneto.DataSummaryItem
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
import com.selrizo.lorneto.databinding.FragmentOrderOngoingCarBinding
import com.selrizo.lorneto.service.RabbitService
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.utils.OrderMode
import com.selrizo.lorneto.utils.STATE_ORDER
import com.selrizo.lorneto.utils.Transaction
import com.selrizo.lorneto.utils.Transport
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.runBlocking
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The base class drives this fragment through the overridden hooks below; most of them post their
 * view work with runOnUiThread, so callers may invoke them from a background thread.
 */
class OrderOngoingCarFragment : OrderOngoingBaseFragment() {

    // Encrypts the value with the repository's AES key and stores it; skipped when no key is available
    private suspend fun setSecureDataValue(viewModel: DataStoreViewModel, preferenceKey: Preferences.Key<String>, value: Any?){
        val repository = viewModel.dataStoreRepository
        val key = repository.secretKeySpec
        // Nothing is written when the repository has no secretKeySpec or when encryptAES returns
        // null. The value passes through toString, so a null value is encrypted as the text
        // "null".
        if (key != null) {
            val encrypt = repository.security.encryptAES(value.toString(), key)
            if (encrypt != null) {
                repository.setSecureValue(repository.dataStore, preferenceKey, encrypt)
            }
        }
    }

    /**
     * Sizes the waiting-payment sheet one time, after the view it is attached to has been
     * measured, and keeps the sheet from being hidden.
     */
    private inner class BottomSheetLayoutListener : View.OnLayoutChangeListener{
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removing itself first means the resize runs only on the first layout change;
            // otherwise every later layout pass would reset the sheet again.
            view.removeOnLayoutChangeListener(this)

            // The collapsed height is the measured height plus 500, divided by 3 with integer
            // division; for example, a height of 1900 gives (1900 + 500) / 3 = 800.
            val howMultiState = (view.measuredHeight + 500) / 3
            bottomSheetBehaviour.isHideable = false
            binding.lineWaitingPayment.apply {
                resetBehaviorBottomSheet(lineMultipleState, bottomSheetBehaviour, false, BottomSheetBehavior.STATE_COLLAPSED,howMultiState)
            }
        }
    }

    /**
     * Used as a callback taking a CustomePaymentEntity. It loads the entity's image into the retry
     * method icon with a cross-fade and shows its name. Glide is tied to the given activity, so
     * the request follows that activity's lifecycle.
     */
    private inner class PaymentMethodBinder(
        private val activity: BaseActivity,
        private val fragment: OrderOngoingCarFragment
    ) : (CustomePaymentEntity) -> Unit {
        override fun invoke(data: CustomePaymentEntity) { fragment.apply { binding.lineWaitingPayment.apply {
            Glide.with(this@PaymentMethodBinder.activity)
                .load(data.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivMethodePayRetry)
            tvMethodePayRetry.text = data.name

        }


        } }

    }

    /**
     * Orders route items ascending by urutan_pengiriman. Equal values compare as 0, so a stable
     * sort keeps them in their original order.
     */
    private inner class RutePerjalananComparator : Comparator<RutePerjalananItem>{
        override fun compare(o1: RutePerjalananItem, o2: RutePerjalananItem): Int = compareValues(o1.urutan_pengiriman, o2.urutan_pengiriman)
    }


    /**
     * Click handler for the payment option button on the waiting-payment sheet. It logs the order
     * info as JSON and opens the cancel payment dialog, passing CancelPaymentDialogCallback to run
     * when the dialog invokes it.
     */
    class CancelPaymentClickListener2(private val fragment: OrderOngoingCarFragment, private val response: InfoOrderMultirestoResponse, private val activity: BaseActivity): (View) -> Unit {
        override fun invoke(view: View) {
            logError(fragment, "ibPaymentOption: ${toJson(response)}")
            //region show info payment dialog cancel
            showCancelPaymentDialog(activity , CancelPaymentDialogCallback(fragment,response))
            //endregion
        }
        /**
         * Navigates to the cancel payment screen by deep link. popUpTo with inclusive set to true
         * removes orderOngoingCarFragment itself, so pressing back from the cancel screen does not
         * return to this order.
         */
        class CancelPaymentDialogCallback(private val fragment: OrderOngoingCarFragment, private val response: InfoOrderMultirestoResponse): (BottomSheetDialog) -> Unit {
            override fun invoke(dialog: BottomSheetDialog) {
                logError(fragment,"Callback => showCancelPaymentDialog")
                val navController = fragment.findNavController()
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.orderOngoingCarFragment, true)
                    .build()

                // Only the title is URI-encoded, because location names can contain spaces, commas
                // or ampersands that would break the query string. nominalOrder and orderID come
                // from whatever payment and summaryOrder getInfoOrderData last stored on the
                // fragment.
                val navuri = "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=${fragment.dataIDJenisLayanan}&" +
                        "image=${""}&" +
                        "title=${Uri.encode(fragment.buildLocationTitle(response.data.rute_perjalanan))}&" +
                        "nominalOrder=${fragment.payment.grand_total_tagihan}&" +
                        "orderID=${fragment.summaryOrder.order_id}&" +
                        "cancelUser=${""}&" +
                        "dataHistory=${""}"
                val request = NavDeepLinkRequest.Builder.fromUri(navuri.toUri()).build()
                navController.navigate(request,navOptions)
                // The dialog is dismissed after navigation has been requested, so it does not stay
                // over the new destination.
                dialog.dismiss()
            }
        }

    }

    /**
     * Click handler for the retry button. It shows loading and asks apiHelper to retry payment for
     * summaryOrder.order_id. A null response is skipped; a non-null response goes to
     * RepaymentResponseHandler, which dismisses the loading.
     */
    class RetryPaymentClickListener(private val fragment: OrderOngoingCarFragment, private val activity: BaseActivity): (View) -> Unit {
        override fun invoke(view: View) {
            fragment.apply {
                showLoading()
                baseActivity?.let {
                    apiHelper.postRetryPayment(
                        summaryOrder.order_id,
                        it,
                        false,
                        { order -> order?.let(RepaymentResponseHandler(fragment, it, this@RetryPaymentClickListener.activity)) }
                    )
                }
            }

        }


        /**
         * Handles a retry payment response. Status 1 means success, and link_type then picks how
         * the payment opens: LINK starts a payment activity, QR opens the QRIS share screen, and
         * an empty link_type falls back to a webview flow. Any other status shows the response's
         * deskripsi as a toast. dismissLoading runs at the end of every branch.
         */
        class RepaymentResponseHandler(
            private val fragment: OrderOngoingCarFragment,
            private val baseActivity: BaseActivity,
            private val activity: BaseActivity
        ): (DataCreateOrderRepaymentResponse) -> Unit {
            override fun invoke(order: DataCreateOrderRepaymentResponse) {
                if (order.status == 1) {
                    if (order.data.link_type.isNotEmpty()){
                        when(order.data.link_type){
                            PaymentLinkType.LINK.value -> {
                                // The payment activity opens only for a valid URL; otherwise
                                // nothing opens. Request code 1100 is the one onActivityResult
                                // checks to call onBack when that activity returns.
                                if (URLUtil.isValidUrl(order.data.url_action)) {
                                    fragment.startActivityForResult(OrderPaymentHelper.intentDetailPayment(baseActivity, order.data.url_action,fragment.dataIDJenisLayanan, fragment.payment.id_jenis_pembayaran), 1100, null)
                                }
                            }
                            PaymentLinkType.QR.value -> {
                                // The QR data is packed into a DataSubOrderItem, with order_id
                                // serialized through toJson. The whole item is then JSON-encoded
                                // and URI-encoded into the order query parameter.
                                val data = DataSubOrderItem(
                                    order_id = toJson(order.data.order_id),
                                    url_action = order.data.url_action,
                                    amount = order.data.amount,
                                    transaction_expired = order.data.transaction_expired,
                                    nmid = order.data.nmid
                                )
                                // A failed navigation, for example when the fragment is no longer
                                // attached to a NavController, is printed and recorded to
                                // Crashlytics instead of crashing the app.
                                try {
                                    val navController = fragment.findNavController()
                                    val uri = "android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${fragment.payment.id_jenis_pembayaran}&serviceId=${fragment.dataIDJenisLayanan}&order=${Uri.encode(toJson(data))}".toUri()
                                    val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                                    navController.navigate(request)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance()?.recordException(e)
                                }
                            }
                            else -> {}
                        }
                    }else {
                        // With an empty link_type, a SPEEDCASH payment goes through
                        // handleSCWebviewPayment with the grand total and the new order id. Every
                        // other payment type hands url_action to handleWebviewCustomUri.
                        if (fragment.payment.id_jenis_pembayaran == PaymentType.SPEEDCASH.value){
                            try {
                                OrderPaymentHelper.handleSCWebviewPayment(activity,toString(fragment.payment.grand_total_tagihan, "0"),order.data.order_id.toString(), fragment.dataIDJenisLayanan,fragment.apiHelper)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }else{
                            InternalDeepLink.handleWebviewCustomUri(baseActivity,fragment.apiHelper, order.data.url_action.toUri())}
                    }
                } else {
                    UIExtensions.showToast(activity, order.deskripsi)
                }
                fragment.dismissLoading()
            }
        }

    }

    /**
     * Supplies orderId and driverString to the base class through getDataOrderIdArgs and
     * getDataDriverArgs.
     */
    private val navArgs: OrderOngoingCarFragmentArgs by navArgs()

    /**
     * Assigned in getChildLayout and public so that the nested listener classes can reach the
     * views. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOrderOngoingCarBinding

    private lateinit var orderListLocationAdapter: OrderListLocationAdapter

    /**
     * Reassigned by each state method to the sheet that state shows: the ride sheet or the
     * waiting-payment sheet. handlingViewBottomSheet reads it, so one of those methods must have
     * run first.
     */
    lateinit var bottomSheetBehaviour: BottomSheetBehavior<LinearLayout>

    /**
     * Holds at most one running timer. startPaymentCountdown cancels the old timer before starting
     * a new one, and onPause cancels it.
     */
    private var paymentTimer: CountDownTimer? = null

    /**
     * Each listener is stored with the view it was added to, so that it can later be removed from
     * that same view's ViewTreeObserver.
     */
    private val globalLayoutListeners = mutableListOf<Pair<View, ViewTreeObserver.OnGlobalLayoutListener>>()

    /**
     * Set from summary_order.waktu_order in getInfoOrderData.
     */
    var orderTime = ""

    /**
     * Parsed from payment.expired_payment in getInfoOrderData. While it is null,
     * startPaymentCountdown only hides the retry and option buttons.
     */
    private var expiredDate: Date? = null

    /**
     * Starts as an empty Pembayaran and is replaced by getInfoOrderData. The cancel links, the
     * retry handlers and reOrder read it.
     */
    var payment: Pembayaran = Pembayaran()

    /**
     * Replaced by getInfoOrderData. Its order_id, valid_cancel_order, link_tracking_order and
     * origin city feed the navigation, the cancel button and reOrder.
     */
    var summaryOrder: DataSummaryItem = DataSummaryItem()

    /**
     * Keeps the route in the order the server sent it. setCancelButton builds its location title
     * from this list.
     */
    private var routeList = listOf<RutePerjalananItem>()

    override val analyticsPageName = "ongoing_order_car"

    /**
     * Identifies this screen's service as Transport.CAR. The same value goes into every deep link
     * and the payment helper calls.
     */
    override val dataIDJenisLayanan = Transport.CAR.value

    override fun getDataOrderIdArgs() = navArgs.orderId

    override fun getDataDriverArgs() = navArgs.driverString

    /**
     * showShimInit and hideShimInit work as a pair: one shows the preparing panel and starts its
     * shimmer, the other hides the panel and stops the shimmer.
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
     * Gives the base class the refresh button it wires for reloading the map.
     */
    override fun getRefreshMapIdButton(): MaterialButton = binding.lineMultiple.mbRefresh

    /**
     * Inflates the layout without attaching it to the container, and stores the binding that every
     * other method here reads.
     */
    override fun getChildLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOrderOngoingCarBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Always closes the chat for the current orderStatus. The pending dialog is cancelled only
     * when the host is MainActivity.
     */
    private fun closeChattingAndCancel(mainActivity: Activity) {
        closeChatting(mainActivity, orderStatus)
        if (mainActivity is MainActivity) {
            mainActivity.cancelDialog()
        }
    }

    override fun actionOnMapReady() {
        // Puts the status text into the selected state and sends back button clicks to this
        // fragment's onClick.
        binding.lineMultiple.tvPreparedStateStatus.isSelected = true
        binding.mbBack.setOnClickListener(this)
    }

    /**
     * Fills the driver panel from the driver fields held by the base class (name, photo, vehicle,
     * plate, rating, ETA) and wires the chat, call, photo and tip buttons. It runs on the UI
     * thread because the base may call it from elsewhere.
     */
    override fun actionOnMapAlways(act: BaseActivity) {
        act.runOnUiThread {
            binding.lineMultiple.lineStatusOrderOngoing.visible()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_point_pick_up)
            binding.lineMultiple.tvPreparedStateStatus.text = orderStatus
            // etaMin and etaMax are inserted as they are to form the ETA range text.
            binding.lineMultiple.tvPreparedStateTime.text = "Perkiraan sampai pukul $etaMin - $etaMax"
            logError(this, "ORDER STATUS CAR $orderStatus")
            binding.lineMultiple.ivDriverPhoto.setOnSafeClickListener {
                ProfilePhotoPreviewClick(this).showProfilePhoto(it)
            }
            binding.lineMultiple.ivDriverPhoto.loadPlaceholderError(
                R.drawable.ic_user_placeholder,
                fotoProfil,
                true
            )
            binding.lineMultiple.tvDriverName.text = namaDriver
            binding.lineMultiple.tvDriverInfoVehicle.text = "$jenisKendaraan | $nopol"
            binding.lineMultiple.tvRateValueDriver.text = getRatingValue(ratingDriver)
            binding.lineMultiple.rbGreetingRating.rating = ratingDriver
            binding.lineMultiple.lineChatWithDriver.setOnSafeClickListener {
                ChatDriverClick(this, act).startChatWithDriver(it)
            }
            binding.lineMultiple.mbDriverCall.setOnSafeClickListener {
                CallDriverClick(this, act).callDriver(it)
            }
            // The unread chat badge appears only when the order currently open in chat,
            // orderIdNow, is this order. Otherwise it is hidden, so a count from another order is
            // never shown here.
            if (orderIdNow == orderId) {
                UIExtensions.conditionNotBlinkText(
                    act,
                    binding.lineMultiple.flCounterChat,
                    binding.lineMultiple.tvCounterChat,
                    unread
                )
            } else {
                binding.lineMultiple.flCounterChat.gone()
            }
            // A rating of 0 is treated as no rating, so the bar is hidden instead of showing empty
            // stars.
            if (ratingDriver > 0f) {
                binding.lineMultiple.rbGreetingRating.visible()
            } else {
                binding.lineMultiple.rbGreetingRating.gone()
            }
            binding.lineMultiple.lytTipDriver.mbTipDriver.setOnSafeClickListener {
                TipDriverNavigationClick(this).navigateToTipDriver(it)
            }
            // validCancelOrder follows setCancelButton's rule: 0 shows the cancel button.
            setCancelButton(act, binding.lineMultiple.mbCancelOrder, validCancelOrder)
        }
    }

    override fun reOrderAgain() {
        // Nothing happens when the fragment has no baseActivity.
        baseActivity?.let { reOrder(it) }
    }

    override fun onResumeData() {
        // Restarts the countdown from expiredDate on resume, so the displayed time is recomputed
        // after onPause cancelled the timer.
        startPaymentCountdown()
    }

    /**
     * Switches to the driver-assigned panel. It hides the search, prepare and waiting-payment
     * views, shows the tip section, and shows the tracking row only when summaryOrder has a
     * tracking link.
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
            binding.lineMultiple.lineInfoTracking.visibility = if (summaryOrder.link_tracking_order.isEmpty()) View.GONE else View.VISIBLE
            binding.linePrepare.linePrepareState.gone()
            binding.lineMultiple.lineMultipleStateRide.visible()
            binding.lineMultiple.tvPreparedStateTime.visible()
            binding.lineWaitingPayment.lineMultipleState.gone()
            binding.lineMultiple.mbRefresh.visible()
            binding.lineMultiple.mbRefresh.setOnClickListener(this@OrderOngoingCarFragment)

            // ON_DELIVERY shows the destination icon; ON_GOING, ON_PROGRESS and every other state
            // show the pick-up icon.
            if (state == STATE_ORDER().ON_GOING) {
                binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_point_pick_up)
            } else if (state == STATE_ORDER().ON_PROGRESS) {
                binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_point_pick_up)
            } else if (state == STATE_ORDER().ON_DELIVERY) {
                binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_point_destination)
            } else {
                binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_point_pick_up)
            }

            // The sheet is rebuilt only for the first driver position. Later position updates
            // leave the sheet's current expanded or collapsed state alone.
            if (isFirstPosition) {
                bottomSheetBehaviour =
                    BottomSheetBehavior.from(binding.lineMultiple.lineMultipleStateRide)
                // measuredHeight can be used only after the root has been laid out with no layout
                // pending. Otherwise the sizing waits for the next layout change. For example, a
                // root height of 2000 gives (2000 + 500) / 3 = 833.
                if (ViewCompat.isLaidOut(binding.clOngoingCar) && !binding.clOngoingCar.isLayoutRequested) {
                    val height = (binding.clOngoingCar.measuredHeight + 500) / 3
                    resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleStateRide, bottomSheetBehaviour,
                        true,
                        BottomSheetBehavior.STATE_COLLAPSED,
                        height
                    )
                } else {
                    binding.clOngoingCar.addOnLayoutChangeListener(object :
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
                            // The listener is one-shot: it removes itself and then sizes the sheet
                            // from the height that was just measured.
                            v.removeOnLayoutChangeListener(this)
                            val height = (v.measuredHeight + 500) / 3
                            resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleStateRide, bottomSheetBehaviour,
                                true,
                                BottomSheetBehavior.STATE_COLLAPSED,
                                height
                            )
                        }
                    })
                }
            }
        }
    }

    /**
     * Shows the driver search animation and icon, and hides the ETA time and the waiting-payment
     * sheet. Unlike visibleDriverOngoing, this method rebuilds and collapses the ride sheet on
     * every call.
     */
    override fun visibleDriverSearching(act: BaseActivity) {
        act.runOnUiThread {
            stateTransactionLottie(
                act,
                binding.linePrepare.lavStateOrder,
                Transaction.DRIVER_SEARCH.value
            )
            binding.lineStateDriver.lineSearchCancelDriver.gone()
            binding.linePrepare.linePrepareState.visible()
            binding.lineMultiple.lineMultipleStateRide.visible()
            binding.lineMultiple.mbRefresh.visible()
            binding.lineMultiple.mbRefresh.setOnClickListener(this)
            binding.lineMultiple.tvPreparedStateTime.gone()
            binding.lineWaitingPayment.lineMultipleState.gone()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)
            bottomSheetBehaviour =
                BottomSheetBehavior.from(binding.lineMultiple.lineMultipleStateRide)
            if (ViewCompat.isLaidOut(binding.clOngoingCar) && !binding.clOngoingCar.isLayoutRequested) {
                val height = (binding.clOngoingCar.measuredHeight + 500) / 3
                resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleStateRide, bottomSheetBehaviour,
                    true,
                    BottomSheetBehavior.STATE_COLLAPSED,
                    height
                )
            } else {
                binding.clOngoingCar.addOnLayoutChangeListener(object :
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
                        v.removeOnLayoutChangeListener(this)
                        val height = (v.measuredHeight + 500) / 3
                        resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleStateRide, bottomSheetBehaviour,
                            true,
                            BottomSheetBehavior.STATE_COLLAPSED,
                            height
                        )
                    }
                })
            }
        }
    }

    /**
     * Shows the waiting payment animation, a credit card icon and the given status text. isWaiting
     * hides the ride sheet. checkSearchOrCancelDriver passes only two arguments, so isWaiting
     * takes the default from the base declaration.
     */
    override fun visibleOrderExpired(act: BaseActivity, status: String, isWaiting: Boolean) {
        act.runOnUiThread {
            stateTransactionLottie(
                act,
                binding.linePrepare.lavStateOrder,
                Transaction.WAITING_PAYMENT.value
            )
            binding.lineStateDriver.lineSearchCancelDriver.gone()
            binding.linePrepare.linePrepareState.visible()
            if (isWaiting) {
                binding.lineMultiple.lineMultipleStateRide.gone()
            } else {
                binding.lineMultiple.lineMultipleStateRide.visible()
            }
            // The refresh button is hidden in this state.
            binding.lineMultiple.mbRefresh.gone()
            binding.lineMultiple.tvPreparedStateTime.gone()
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_credit_card)
            binding.lineMultiple.tvPreparedStateStatus.text = status
            bottomSheetBehaviour =
                BottomSheetBehavior.from(binding.lineMultiple.lineMultipleStateRide)
            if (ViewCompat.isLaidOut(binding.clOngoingCar) && !binding.clOngoingCar.isLayoutRequested) {
                val height = (binding.clOngoingCar.measuredHeight + 500) / 3
                resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleStateRide, bottomSheetBehaviour,
                    true,
                    BottomSheetBehavior.STATE_COLLAPSED,
                    height
                )
            } else {
                binding.clOngoingCar.addOnLayoutChangeListener(object :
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
                        v.removeOnLayoutChangeListener(this)
                        val height = (v.measuredHeight + 500) / 3
                        resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleStateRide, bottomSheetBehaviour,
                            true,
                            BottomSheetBehavior.STATE_COLLAPSED,
                            height
                        )
                    }
                })
            }
        }
    }

    /**
     * Observe BottomSheet Driver Ke Pemesan
     *
     *
     * @param bottomSheet   bottom sheet instance
     * @param viewPosition  view bottom sheet
     * @param viewPositiona view bottom sheet (Saat Hover Status driver ke pemesana)
     * @param divider       pembagi tinggi view untuk padding peta saat expand/collapse
     */
    private fun observeBottomSheet(
        bottomSheet: BottomSheetBehavior<*>,
        viewPosition: View,
        viewPositiona: View,
        divider: Int,
        d: LatLng
    ) {
        // These heights are captured by the layout listeners and by the sheet callback. They stay
        // 0 until the first global layout pass and are recomputed on every later pass.
        var btHeight = 0
        var expHeight = 0
        // Removing the earlier listeners keeps repeated calls from adding more observers on the
        // same views.
        clearGlobalLayoutListeners()
        val btListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The height is divided by divider; for example, a sheet 900 pixels tall with divider
            // 3 gives 300.
            btHeight = viewPosition.height / divider
        }
        viewPosition.viewTreeObserver.addOnGlobalLayoutListener(btListener)
        globalLayoutListeners.add(viewPosition to btListener)

        val expListener = ViewTreeObserver.OnGlobalLayoutListener {
            expHeight = viewPositiona.height / divider
        }
        viewPositiona.viewTreeObserver.addOnGlobalLayoutListener(expListener)
        globalLayoutListeners.add(viewPositiona to expListener)

        // On each state change the camera is refitted, with bottom padding set to btHeight when
        // the sheet is expanded and to expHeight otherwise. The driver position d is the one
        // captured when this method was called.
        bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                moveMapCamera(
                    newState == BottomSheetBehavior.STATE_EXPANDED,
                    btHeight,
                    expHeight,
                    apiHelper.dataLocationRoute,
                    d
                )
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * Fits the camera to every route point plus the driver position. Because the driver point is
     * always included, build() has at least one point even when listLoc is empty.
     */
    private fun moveMapCamera(
        isExpand: Boolean,
        btHeight: Int,
        expHeight: Int,
        listLoc: List<RutePerjalananItem>,
        listDriver: LatLng
    ) {
        val builder: LatLngBounds.Builder = LatLngBounds.Builder()
        for (loc in listLoc) {
            // titik_perjalanan is read as two comma-separated parts, lat then lon; with fewer
            // parts, geoPoint[1] throws IndexOutOfBoundsException.
            val geoPoint = loc.titik_perjalanan.split(",")
            val latLon = LatLng(geoPoint[0].toDouble().toDouble(0.0), geoPoint[1].toDouble().toDouble(0.0))
            val tag = loc.tipe.lowercase(Locale.ROOT)
            if (tag == "pickup") {
                builder.include(latLon)
            } else {
                builder.include(latLon)
            }
        }
        builder.include(listDriver)
        val bounds = builder.build()
        val padding = 100
        // The 100 pixel bounds padding keeps markers away from the map edge inside the map's own
        // padded area.
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)

        if (isExpand){
            // The padding is set before moveCamera because the map fits the bounds within the area
            // left after padding; only the bottom inset changes with the sheet state.
            mMap.setPadding(0, 100, 0, btHeight)
        }else{
            mMap.setPadding(0, 100, 0, expHeight)
        }
        mMap.moveCamera(cu)
    }

    /**
     * Sets up the camera behaviour for the ride sheet and the status view, using divider 3 and the
     * driver position from latDriver and lonDriver at call time. It reads bottomSheetBehaviour, so
     * a state method must have assigned it first.
     */
    override fun handlingViewBottomSheet() {
        val viewPosition = binding.lineMultiple.lineMultipleStateRide
        val viewPositiona = binding.lineMultiple.lineStateStatusOrder

        observeBottomSheet(
            bottomSheetBehaviour,
            viewPosition,
            viewPositiona,
            3,
            LatLng(latDriver, lonDriver)
        )
    }

    /**
     * Decides the screen in priority order. statusDriver 1 opens the cancel driver screen with
     * status 1. Otherwise type 2 opens it with 2. Otherwise stateOrder and statusBayar pick
     * between leaving on success, the expired view, reloading the order info, or holdOnPrepare.
     */
    override fun checkSearchOrCancelDriver(act: BaseActivity) {
        act.runOnUiThread {
            if(statusDriver == 1){
                closeChattingAndCancel(act)
                navigateCancelDriverAsync(act, statusDriver)
            }else if(type == 2){
                closeChattingAndCancel(act)
                navigateCancelDriverAsync(act, type)
            }else{
                if (stateOrder == STATE_ORDER().SUCCESS) {
                    // On success the periodic order data is cleared and the review flag is set.
                    // Navigation up waits in launchWhenResumed until the lifecycle is resumed.
                    preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                    preferenceVM.setSecureDataValue(PrefKey.DATA_ISREVIEW, "1")
                    lifecycleScope.launchWhenResumed {
                        findNavController().navigateUp()
                    }
                } else if (statusBayar == 1) {
                    visibleOrderExpired(act, orderStatus)
                } else if (statusBayar == 0) {
                    // While the payment is processing, the order info is fetched again and passed
                    // to getInfoOrderData, which then picks the waiting-payment or ride panel.
                    if (stateOrder == STATE_ORDER().ON_PAYMENT_PROCESSING) {
                        getInfoOrder(
                            act,
                            orderId.toInt(),
                            false
                        ) { obj ->
                            getInfoOrderData(act, obj)
                        }
                    } else {
                        holdOnPrepare(act, isLoadingMenu = false, isNoNotif = true)
                    }
                } else {
                    holdOnPrepare(act, isLoadingMenu = false, isNoNotif = true)
                }
            }
        }
    }

    override fun getInfoOrderData(act: BaseActivity, obj: InfoOrderMultirestoResponse) {
        act.runOnUiThread {
            // This local list shadows the field of the same name, which is why the next assignment
            // needs this@OrderOngoingCarFragment. The local copy is the one sorted for the
            // adapter.
            val routeList = arrayListOf<RutePerjalananItem>()
            // The fields are stored first because the click handlers, the countdown and the cancel
            // links set up below read them.
            payment = obj.data.pembayaran
            summaryOrder = obj.data.summary_order
            orderTime = obj.data.summary_order.waktu_order
            this@OrderOngoingCarFragment.routeList = obj.data.rute_perjalanan
            obj.data.rute_perjalanan.forEach {
                routeList.add(it)
            }

            getPaymentObj(
                act,
                payment.id_jenis_pembayaran,
                apiHelper
            ) {
                // dismissLoading runs only when getPaymentObj calls back.
                dismissLoading()
            }

            preferenceVM.setSecureDataValue(PrefKey.DATA_LOCATION_ROUTE, obj.data.rute_perjalanan.toJson())
            // Must be set before startPaymentCountdown runs below and on a later resume. The
            // pattern expected is yyyy-MM-dd HH:mm:ss.
            expiredDate =
                FormatDateTime.parse(payment.expired_payment, "yyyy-MM-dd HH:mm:ss")
            // In the waiting-payment state, the sheet shows the payment method, the amount and the
            // expiry, and wires the option and retry buttons. The ride sheet is hidden and the
            // waiting sheet is made non-hideable.
            if (summaryOrder.state_order == STATE_ORDER().ON_WAITING_PAYMENT) {
                getPaymentObjNoFilter(
                    act,
                    payment.id_jenis_pembayaran,
                    apiHelper
                ) { objP ->
                    binding.lineWaitingPayment.ivPaymentLogo.loadPlaceholderError(
                        R.drawable.ic_credit_card,
                        objP.image,
                        false
                    )
                    binding.lineWaitingPayment.tvPaymentTitle.text = objP.name
                    binding.lineWaitingPayment.tvPaymentDesc.text = objP.app_name
                }

                // bind ui waiting payment
                binding.lineWaitingPayment.tvTotalPayRetry.text =
                    Locales.moneyNoFraction(payment.grand_total_tagihan)
                // The expiry is parsed again and formatted as dd MMMM yyyy, HH.mm for display.
                binding.lineWaitingPayment.tvPreparedStateTime.text =
                    FormatDateTime.format(
                        FormatDateTime.parse(payment.expired_payment, "yyyy-MM-dd HH:mm:ss"),
                        "dd MMMM yyyy, HH.mm"
                    )
                binding.lineWaitingPayment.ibPaymentOption.setOnSafeClickListener {
                    CancelPaymentClickListener2(this, obj, act)(it)
                }

                binding.lineWaitingPayment.mbBtnSendRetry.setOnSafeClickListener {
                    RetryPaymentClickListener(this, act)(it)
                }
                binding.lineMultiple.lineMultipleStateRide.gone()
                binding.lineWaitingPayment.lineMultipleState.visible()
                startPaymentCountdown()
                bottomSheetBehaviour =
                    BottomSheetBehavior.from(binding.lineWaitingPayment.lineMultipleState)
                if (ViewCompat.isLaidOut(binding.clOngoingCar) && !binding.clOngoingCar.isLayoutRequested) {
                    val height = (binding.clOngoingCar.measuredHeight + 500) / 3
                    // isHideable is turned off before the reset, so the sheet cannot be swiped
                    // away while payment is pending.
                    bottomSheetBehaviour.isHideable = false
                    resetBehaviorBottomSheet(binding.lineWaitingPayment.lineMultipleState, bottomSheetBehaviour,
                        false,
                        BottomSheetBehavior.STATE_COLLAPSED,
                        height
                    )
                } else {
                    binding.clOngoingCar.addOnLayoutChangeListener(object :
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
                            v.removeOnLayoutChangeListener(this)
                            val height = (v.measuredHeight + 500) / 3
                            bottomSheetBehaviour.isHideable = false
                            resetBehaviorBottomSheet(binding.lineWaitingPayment.lineMultipleState, bottomSheetBehaviour,
                                false,
                                BottomSheetBehavior.STATE_COLLAPSED,
                                height
                            )
                        }
                    })
                }
            } else {
                // In every other state, the ride sheet shows the driver profile link, the sorted
                // route, the fee breakdown, FAQ, tracking, tip and silent mode sections.
                openDriverProfile(
                    act,
                    binding.lineMultiple.lineRateDriver,
                    R.id.orderOngoingCarFragment,
                    obj.data.summary_order
                )

                binding.lineMultiple.rvListLocationOrder.layoutManager =
                    LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
                // sortedBy is stable and ascending, so stops with the same urutan_pengiriman keep
                // the server's order.
                orderListLocationAdapter = OrderListLocationAdapter(
                    act,
                    routeList.sortedBy { it.urutan_pengiriman }
                )
                binding.lineMultiple.rvListLocationOrder.adapter = orderListLocationAdapter

                getPaymentObjNoFilter(
                    act,
                    payment.id_jenis_pembayaran,
                    apiHelper,
                    PaymentInfoBinder(act, this)
                )

                binding.lineMultiple.tvOrderId.text =
                    "Order ID : #${summaryOrder.order_id}"
                binding.lineMultiple.tvOrderDatetime.text =
                    FormatDateTime.orderDateTime(
                        summaryOrder.waktu_order
                    )

                // A fee that converts to 0 or less shows "GRATIS" instead of an amount. The total
                // below follows the same rule.
                binding.lineMultiple.tvFee.text =
                    if (payment.ongkos_kirim.toInt() > 0) Locales.moneyNoFraction(
                        payment.ongkos_kirim
                    ) else "GRATIS"
                binding.lineMultiple.tvFeePlatform.text =
                    Locales.moneyNoFraction(payment.biaya_platform)

                binding.lineMultiple.tvFeeService.text =
                    Locales.moneyNoFraction(payment.biaya_layanan.toString())
                // The discount is negated so it reads as a deduction; for example, diskon_nft 5000
                // becomes -5000 before formatting. Both promo rows get this value, and the
                // is_redeem check below decides which row is visible.
                binding.lineMultiple.tvPromoNft.text =
                    Locales.moneyNoFraction((payment.diskon_nft * -1).toString())
                binding.lineMultiple.tvPromoPoint.text =
                    Locales.moneyNoFraction((payment.diskon_nft * -1).toString())
                binding.lineMultiple.tvTotal.text =
                    if (payment.grand_total_tagihan.toInt() > 0)  Locales.moneyNoFraction(
                        payment.grand_total_tagihan
                    ) else "GRATIS"

                if (payment.biaya_platform.toInt() > 0) {
                    binding.lineMultiple.lytPlatform.visible()
                } else {
                    binding.lineMultiple.lytPlatform.gone()
                }

                if (payment.biaya_layanan > 0) {
                    binding.lineMultiple.lytService.visible()
                } else {
                    binding.lineMultiple.lytService.gone()
                }

                // With a positive discount, is_redeem 0 shows the NFT row and any other value
                // shows the point row. Without a discount, neither row is shown.
                if (payment.diskon_nft > 0) {
                    if (payment.is_redeem == 0) {
                        binding.lineMultiple.lytPromoNft.visible()
                        binding.lineMultiple.lytPromoPoint.gone()
                    } else {
                        binding.lineMultiple.lytPromoNft.gone()
                        binding.lineMultiple.lytPromoPoint.visible()
                    }
                } else {
                    binding.lineMultiple.lytPromoNft.gone()
                    binding.lineMultiple.lytPromoPoint.gone()
                }

                // The savings banner appears only when grand_total_diskon is positive.
                if (payment.grand_total_diskon > 0) {
                    val totalHemat =
                        Locales.moneyNoFraction(payment.grand_total_diskon.toString())
                    binding.lineMultiple.tvHemat.text = "Selamat, kamu hemat $totalHemat"
                    binding.lineMultiple.tvHemat.visible()
                } else {
                    binding.lineMultiple.tvHemat.gone()
                }

                binding.lineWaitingPayment.lineMultipleState.gone()
                binding.lineMultiple.lineMultipleStateRide.visible()

                binding.lineMultiple.lytFaq.rvFaq.adapter = faqOrderAdapter
                binding.lineMultiple.lytFaq.mbBtnSendCs.setOnSafeClickListener {
                    CustomerSupportClickListener(this, act)(it)
                }

                binding.lineMultiple.lineInfoTracking.visibility = if (summaryOrder.link_tracking_order.isNotEmpty()) View.VISIBLE else View.GONE

                // Shares the tracking link as plain text through the system chooser, which is
                // created without a title.
                binding.lineMultiple.mbShareTracking.setOnSafeClickListener {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, summaryOrder.link_tracking_order)
                    }
                    act.startActivity(Intent.createChooser(shareIntent, null))
                }

                val isTipped = payment.is_tipped
                val titleTipDriver = binding.lineMultiple.lytTipDriver.tvTitleTipDriver
                val subtitleTipDriver = binding.lineMultiple.lytTipDriver.tvSubtitleTipDriver
                val mbTipDriver = binding.lineMultiple.lytTipDriver.mbTipDriver
                val ivShareTip = binding.lineMultiple.lytTipDriver.ivShareTip
                val lineTipDriver = binding.lineMultiple.lytTipDriver.lineTipDriver
                // The tip views and payment.tip_driver are passed on together with is_tipped, and
                // shareTipDriver sets up the tip section from them.
                shareTipDriver(
                    act,
                    isTipped,
                    titleTipDriver,
                    subtitleTipDriver,
                    mbTipDriver,
                    ivShareTip,
                    lineTipDriver,
                    payment.tip_driver
                )

                if (summaryOrder.mode_order == OrderMode.SILENT_MODE.value) {
                    binding.lineMultiple.mcvSilentMode.visible()
                } else {
                    binding.lineMultiple.mcvSilentMode.gone()
                }

                // valid_cancel_order decides whether the cancel button is shown, using the same
                // 0-means-cancellable rule as setCancelButton.
                setCancelButton(
                    act,
                    binding.lineMultiple.mbCancelOrder,
                    summaryOrder.valid_cancel_order
                )
            }
        }
    }

    /**
     * cancelUser 0 shows the button, and a click opens the cancel payment screen. Any other value
     * hides the button and swaps its listener for a toast.
     */
    private fun setCancelButton(act : Activity, btnCancel : MaterialButton, cancelUser : Int){
        if(cancelUser == 0){
            btnCancel.visible()
            btnCancel.setOnSafeClickListener {
                // popUpTo with inclusive set to false keeps orderOngoingCarFragment on the back
                // stack, unlike the dialog callback, which removes it.
                val navOption = NavOptions.Builder()
                    .setPopUpTo(R.id.orderOngoingCarFragment, false)
                    .build()
                val idJenisLayanan = dataIDJenisLayanan
                // The title comes from the routeList field, so its wording follows
                // buildLocationTitle on the server's route order. cancelUser is always 0 here.
                val deepLink =
                    "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=$idJenisLayanan&image=&title=${
                        Uri.encode(buildLocationTitle(
                            routeList
                        ))
                    }&nominalOrder=${payment.grand_total_tagihan}&orderID=${
                        summaryOrder.order_id
                    }&cancelUser=${cancelUser}&dataHistory="
                val deepLinkUri = deepLink.toUri()
                val request = NavDeepLinkRequest.Builder
                    .fromUri(deepLinkUri)
                    .build()
                findNavController().navigate(request, navOption)
            }
        }else{
            btnCancel.gone()
            btnCancel.setOnSafeClickListener {
                Toast.makeText(act, "Pesanan tidak dapat dibatalkan", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows the driver search panel and a hideable ride sheet. isLoadingMenu picks
     * stateTransportLottie and also sets the searching status text; otherwise
     * stateTransactionLottie is used and the status text is left as it was.
     */
    override fun holdOnPrepare(act: BaseActivity, isLoadingMenu: Boolean, isNoNotif: Boolean) {
        if (isLoadingMenu) {
            stateTransportLottie(
                act,
                binding.linePrepare.lavStateOrder,
                Transaction.DRIVER_SEARCH.value
            )
            binding.linePrepare.linePrepareState.visible()
            binding.lineMultiple.lineStatusOrderOngoing.visible()
            binding.lineMultiple.lineMultipleStateRide.visible()
            binding.lineMultiple.mbRefresh.visible()
            binding.lineMultiple.mbRefresh.setOnClickListener(this)
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)
            binding.lineMultiple.tvPreparedStateStatus.text = "Sedang mencari driver untukmu"
            bottomSheetBehaviour =
                BottomSheetBehavior.from(binding.lineMultiple.lineMultipleStateRide)
            if (ViewCompat.isLaidOut(binding.clOngoingCar) && !binding.clOngoingCar.isLayoutRequested) {
                val height = (binding.clOngoingCar.measuredHeight + 500) / 3
                bottomSheetBehaviour.isHideable = true
                resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleStateRide, bottomSheetBehaviour,
                    true,
                    BottomSheetBehavior.STATE_COLLAPSED,
                    height
                )
            } else {
                binding.clOngoingCar.addOnLayoutChangeListener(object :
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
                        v.removeOnLayoutChangeListener(this)
                        val height = (v.measuredHeight + 500) / 3
                        bottomSheetBehaviour.isHideable = true
                        resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleStateRide, bottomSheetBehaviour,
                            true,
                            BottomSheetBehavior.STATE_COLLAPSED,
                            height
                        )
                    }
                })
            }
        } else {
            stateTransactionLottie(
                act,
                binding.linePrepare.lavStateOrder,
                Transaction.DRIVER_SEARCH.value
            )
            binding.linePrepare.linePrepareState.visible()
            binding.lineMultiple.lineStatusOrderOngoing.visible()
            binding.lineMultiple.lineMultipleStateRide.visible()
            binding.lineMultiple.mbRefresh.visible()
            binding.lineMultiple.mbRefresh.setOnClickListener(this)
            binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)
            bottomSheetBehaviour =
                BottomSheetBehavior.from(binding.lineMultiple.lineMultipleStateRide)
            if (ViewCompat.isLaidOut(binding.clOngoingCar) && !binding.clOngoingCar.isLayoutRequested) {
                val height = (binding.clOngoingCar.measuredHeight + 500) / 3
                bottomSheetBehaviour.isHideable = true
                resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleStateRide, bottomSheetBehaviour,
                    true,
                    BottomSheetBehavior.STATE_COLLAPSED,
                    height
                )
            } else {
                binding.clOngoingCar.addOnLayoutChangeListener(object :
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
                        v.removeOnLayoutChangeListener(this)
                        val height = (v.measuredHeight + 500) / 3
                        bottomSheetBehaviour.isHideable = true
                        resetBehaviorBottomSheet(binding.lineMultiple.lineMultipleStateRide, bottomSheetBehaviour,
                            true,
                            BottomSheetBehavior.STATE_COLLAPSED,
                            height
                        )
                    }
                })
            }
        }
        // A logged-in user stays on the screen, and a resend notification is published unless
        // isNoNotif is set. Otherwise the screen navigates up and a session-ended snackbar is
        // shown.
        if (apiHelper.isLoginUser() == "1") {
            if (!isNoNotif) {
                logError(this,"MASUK !2")
                // Publishes to notif.resend a default message built from the numeric order id and
                // the user's phone. orderId.toInt() throws NumberFormatException for non-numeric
                // text.
                RabbitService().sendMessage(
                    act,
                    "notif.resend",
                    RabbitService.getJsonMessageDefault(
                        orderId.toInt(),
                        apiHelper.dataUser.phone
                    )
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
     * Builds a new ride request from the stored route and the last order's payment data, and shows
     * the shimmer until checkOngkirRideCar calls back. The payment type is the stored one when
     * is_cash is "1", and VIUCASH otherwise.
     */
    private fun reOrder(c: BaseActivity) {
        val act = c
        setupSearchCancelOnUiAsync(act)
        var idJenisPembayaranOrder = 0
        if (apiHelper.dataIDPayment.is_cash == "1") {
            idJenisPembayaranOrder = apiHelper.dataIDPayment.value
        } else {
            idJenisPembayaranOrder = PaymentType.VIUCASH.value
        }
        val routeList = apiHelper.dataLocationRoute
        val destination = arrayListOf<RutePerjalananItem>()
        routeList.forEach { loc ->
            if (loc.urutan_pengiriman != 1) {
                destination.add(loc)
            }
        }

        // The route must contain at least one item whose urutan_pengiriman is not 1 and one whose
        // urutan_pengiriman is 1. Otherwise indexing [0] throws IndexOutOfBoundsException. Only
        // the first match of each is used.
        val tujuan = destination[0]
        val destinationGeo = tujuan.titik_perjalanan.split(",")
        val lat = destinationGeo[0].toString("0.0")
        val lon = destinationGeo[1].toString("0.0")

        val pickUP = arrayListOf<RutePerjalananItem>()
        routeList.forEach { loc ->
            if (loc.urutan_pengiriman == 1) {
                pickUP.add(loc)
            }
        }

        val pickUp = pickUP[0]
        val geoPickUp = pickUp.titik_perjalanan.split(",")
        val lat2 = geoPickUp[0].toString("0.0")
        val lon2 = geoPickUp[1].toString("0.0")

        // Both locations take the origin city from summaryOrder. They differ only in the route
        // item used and the final flag.
        val startLocation = ListAddressItem(
            pickUp.id_lokasi,
            "",
            pickUp.nama_lokasi,
            pickUp.alamat_lokasi,
            lat2,
            lon2,
            pickUp.detail_lokasi_pengiriman,
            summaryOrder.nama_kota_origin,
            summaryOrder.id_kota_origin,
            true
        )

        val endLocation = ListAddressItem(
            tujuan.id_lokasi,
            "",
            tujuan.nama_lokasi,
            tujuan.alamat_lokasi,
            lat,
            lon,
            tujuan.detail_lokasi_pengiriman,
            summaryOrder.nama_kota_origin,
            summaryOrder.id_kota_origin,
            false
        )

        // runBlocking blocks the calling thread until the work inside it completes. The shimmer is
        // hidden on the UI thread from checkOngkirRideCar's callback.
        runBlocking {
            showShimInit()
            apiHelper.checkOngkirRideCar(
                c,
                c,
                startLocation,
                endLocation,
                summaryOrder.id_kota_origin,
                summaryOrder.nama_kota_origin,
                payment.id_nft,
                mutableListOf(0, payment.id_transaksi),
                idJenisPembayaranOrder,
                Transport.CAR.value,
                payment.is_redeem,
                summaryOrder.mode_order
            ) {
                c.runOnUiThread {
                    hideShimInit()
                }
            }
        }
    }

    private fun setupSearchCancelOnUiAsync(act: BaseActivity) {
        // Posts the reset to the UI thread so that reOrder can change views from the thread it
        // runs on.
        act.runOnUiThread {
            setupSearchCancelOnUi()
        }
    }

    private fun setupSearchCancelOnUi() {
        // Returning true consumes every touch on the overlay, so touches never reach the views
        // beneath it.
        binding.lineStateDriver.lineSearchCancelDriver.setOnTouchListener { v, event ->
            true
        }
        // Clears the driver, tip, tracking and ETA parts and puts the panel back into its
        // searching text and icon.
        binding.lineStateDriver.lineSearchCancelDriver.gone()
        binding.linePrepare.linePrepareState.gone()
        binding.lineMultiple.lineStateDriverInfo.gone()
        binding.lineMultiple.lytTipDriver.lineTipDriver.gone()
        binding.lineMultiple.lineInfoTracking.gone()
        binding.lineMultiple.tvPreparedStateTime.gone()
        binding.lineMultiple.ivPreparedState.setImageResource(R.drawable.ic_search_driver)
        binding.lineMultiple.tvPreparedStateStatus.text = "Sedang mencari driver untukmu"
    }

    private fun navigateCancelDriverAsync(activity: BaseActivity, status: Int) {
        activity.runOnUiThread {
            navigateToCancelDriver(status)
        }
    }

    /**
     * Opens the cancel driver screen with the payment details and URI-encoded orderStatus as the
     * message. popUpTo mobile_nav_history is not inclusive, so history remains the back target.
     * Failures are recorded to Crashlytics.
     */
    private fun navigateToCancelDriver(status: Int) {
        val idJenisLayanan = dataIDJenisLayanan
        val idJenisPembayaran = payment.id_jenis_pembayaran
        val idJenisPembayaranRefund = payment.id_jenis_pembayaran_refund
        val jenisPembayaran = payment.jenis_pembayaran
        val nominalOrder = payment.grand_total_tagihan
        // This local shadows the base class's orderId, so the link carries summaryOrder.order_id.
        val orderId = summaryOrder.order_id

        try {
            val navOption = NavOptions.Builder()
                .setPopUpTo(R.id.mobile_nav_history, false)
                .build()

            val uri =
                "android-app://com.selrizo.lorneto/orderCancelDriverFragment?status=$status&idJenisLayanan=${idJenisLayanan}&idJenisPembayaran=${idJenisPembayaran}&jenisPembayaran=${jenisPembayaran}&nominalOrder=${nominalOrder}&orderID=${orderId}&merchantID=&message=${Uri.encode(orderStatus)}&istoko=0&idBayarRefund=${idJenisPembayaranRefund}"
            val parseUriDriverID: Uri = uri.toUri()
            val request = NavDeepLinkRequest.Builder
                .fromUri(parseUriDriverID)
                .build()
            findNavController().navigate(request, navOption)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Handles three cases. No expiry, or an expiry already passed, hides the retry and option
     * buttons. A future expiry starts a one-second countdown for the remaining milliseconds and
     * replaces any running timer.
     */
    private fun startPaymentCountdown() {
        if (expiredDate != null) {
            if (expiredDate?.after(Date()) == true) {
                paymentTimer?.cancel()
                // expiredDate was checked to be non-null two lines above, so the assertion holds
                // unless another thread changes the field in between.
                val diff: Long = expiredDate!!.time - Date().time
                paymentTimer = object : CountDownTimer(diff, 1000) {
                    override fun onTick(millis: Long) {
                        // For example, 3725000 ms gives hours 1 and minutes 62, shown as 02 after
                        // % 60, and seconds 3725 - 3720 = 5, so the display is 01:02:05. Hours are
                        // not wrapped, so 25 hours shows 25.
                        val hours = TimeUnit.MILLISECONDS.toHours(millis)
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
                        val seconds = (TimeUnit.MILLISECONDS.toSeconds(millis)
                                - TimeUnit.MINUTES.toSeconds(minutes))
                        val hoursStr =
                            String.format(Locale.getDefault(), "%02d", hours)
                        val minutesStr =
                            String.format(Locale.getDefault(), "%02d", minutes % 60)
                        val secondsStr = String.format(Locale.getDefault(), "%02d", seconds)
                        binding.lineWaitingPayment.tvHoursRetry.text = hoursStr
                        binding.lineWaitingPayment.tvMinutesRetry.text =
                            minutesStr
                        binding.lineWaitingPayment.tvSecondsRetry.text =
                            secondsStr
                        // The buttons are shown on the first tick only, because later ticks find
                        // them already visible.
                        if (binding.lineWaitingPayment.mbBtnSendRetry.visibility != View.VISIBLE) {
                            binding.lineWaitingPayment.mbBtnSendRetry.visible()
                            binding.lineWaitingPayment.ibPaymentOption.visible()
                        }
                    }

                    // When time runs out the retry and option buttons are hidden; they do not come
                    // back until a new countdown starts with a future expiry.
                    override fun onFinish() {
                        binding.lineWaitingPayment.mbBtnSendRetry.gone()
                        binding.lineWaitingPayment.ibPaymentOption.gone()
                    }
                }.start()
            } else {
                binding.lineWaitingPayment.mbBtnSendRetry.gone()
                binding.lineWaitingPayment.ibPaymentOption.gone()
            }
        } else {
            binding.lineWaitingPayment.mbBtnSendRetry.gone()
            binding.lineWaitingPayment.ibPaymentOption.gone()
        }
    }

    /**
     * Builds a destination title. Each item uses nama_lokasi, or the locality from alamat_lokasi
     * when the name is empty. A single item uses its own name, an empty list gives an empty
     * string, and in longer lists items with urutan_pengiriman 1 are skipped.
     */
    private fun buildLocationTitle(dataPesanan: List<RutePerjalananItem>): String {
        val stringTree = StringBuilder()
        var position = 0
        for (data in dataPesanan) {
            if (dataPesanan.size > 1) {
                if (data.urutan_pengiriman != 1) {
                    // With more than two items, only the first non-pickup item is written, with
                    // the count of the others. For example, pickup plus A, B and C gives "A dan 2
                    // tujuan lainnya".
                    if (dataPesanan.size > 2) {
                        if (stringTree.isEmpty()) {
                            stringTree.append(
                                if (data.nama_lokasi.isNotEmpty()) data.nama_lokasi else RouteMap.getLocalityByAddress(
                                    data.alamat_lokasi
                                )
                            ).append(" dan ")
                                .append(dataPesanan.count { it.urutan_pengiriman != 1 } - 1).append(" ")
                                .append("tujuan lainnya")
                        }
                    } else if (position == dataPesanan.lastIndex - 1) {
                        stringTree.append(
                            if (data.nama_lokasi.isNotEmpty()) data.nama_lokasi else RouteMap.getLocalityByAddress(
                                data.alamat_lokasi
                            )
                        )
                    } else {
                        stringTree.append(
                            if (data.nama_lokasi.isNotEmpty()) data.nama_lokasi else RouteMap.getLocalityByAddress(
                                data.alamat_lokasi
                            )
                        ).append(", ")
                    }
                }
            } else {
                stringTree.append(
                    if (data.nama_lokasi.isNotEmpty()) data.nama_lokasi else RouteMap.getLocalityByAddress(
                        data.alamat_lokasi
                    )
                )
            }
            position++
        }
        return stringTree.toString()
    }

    private fun clearGlobalLayoutListeners() {
        // Each listener is removed from the observer of the view it was stored with, and then the
        // list is emptied so nothing is removed twice.
        globalLayoutListeners.forEach { (v, l) -> v.viewTreeObserver.removeOnGlobalLayoutListener(l) }
        globalLayoutListeners.clear()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling the timer stops ticks from updating views while the fragment is paused;
        // onResumeData starts it again.
        paymentTimer?.cancel()
    }

    override fun onDestroyView() {
        // The listeners are removed before super.onDestroyView, while the views they were added to
        // are still held by this fragment.
        clearGlobalLayoutListeners()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1100 is the request code used when the LINK payment activity is started. Both an OK
        // result and any other result return through onBack; other request codes go to super.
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

    companion object {
        /**
         * Builds an argument Bundle with a detail_from flag and the URI as a string under
         * data_uri; the overload below puts only an order_id.
         */
        fun sendBundle(isDeepLink: Boolean, uri: Uri) = Bundle().apply {
            putBoolean("detail_from", isDeepLink)
            putString("data_uri", uri.toString())
        }

        fun sendBundle(orderId: String) = Bundle().apply {
            putString("order_id", orderId)
        }
    }
}
