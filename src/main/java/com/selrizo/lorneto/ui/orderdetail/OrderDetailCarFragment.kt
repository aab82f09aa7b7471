/*
 * Shows the details of one car order, whether finished or still awaiting payment. The order id
 * comes from nav args, and the base fragment passes the fetched history to getInfoHistory. That
 * method fills the driver, route, fee, refund, survey and rating views and then starts the payment
 * countdown. The countdown reads the shared expiredAt field, which getInfoHistory sets. It is
 * restarted in onResume, cancelled in onPause and dropped in onDestroyView, so the time left is
 * always recomputed from the clock. Back presses and the 1100 activity result go through onBack,
 * which waits until the fragment is resumed before navigating up.
 */
package com.selrizo.lorneto.ui.orderdetail

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.order.OrderListLocationAdapter
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.changeStateOrder
import com.selrizo.lorneto.core.utils.getCapitalizeEachWord
import com.selrizo.lorneto.core.utils.getPaymentObjNoFilter
import com.selrizo.lorneto.core.utils.paymentTypeRefund
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.databinding.FragmentOrderDetailCarBinding
import com.selrizo.lorneto.load
import com.selrizo.lorneto.loadCircle
import com.selrizo.lorneto.utils.OrderMode
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.STATE_ORDER
import com.selrizo.lorneto.utils.Transport
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.history.startChatHIstory
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class OrderDetailCarFragment :
    OrderDetailBaseFragment() {

    /**
     * Assigned in getChildLayout. Every view access below, including the timer callbacks, goes
     * through it.
     */
    lateinit var binding: FragmentOrderDetailCarBinding
    val screenName: String = "order_detail_car"
    /**
     * Only one timer exists at a time, because startRetryCountdown cancels any running timer
     * before it replaces it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Payment deadline parsed from expired_payment in getInfoHistory. It is null until then, and
     * while it is null startRetryCountdown hides the retry controls.
     */
    private var expiredAt: Date? = null
    private lateinit var orderListLocationAdapter: OrderListLocationAdapter
    private val args by navArgs<OrderDetailCarFragmentArgs>()

    private fun onBack(){
        // launchWhenResumed holds the navigateUp until the fragment is resumed. A call made while
        // paused, such as one from onActivityResult, runs once the fragment comes back.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    /**
     * Counts down to expiredAt and shows the time left as two-digit hours, minutes and seconds.
     * When there is no future deadline, or when the timer ends, it hides the retry and
     * payment-option buttons, overriding any visibility set earlier in getInfoHistory.
     */
    private fun startRetryCountdown() {
        if (expiredAt != null && expiredAt!! > Date()) {
            // Cancelled first so that a restart from onResume or a second data load never leaves
            // two timers writing to the same views.
            countDownTimer?.cancel()
            countDownTimer =
                object : CountDownTimer(expiredAt?.time!! - Date().time, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Example: 3,723,000 ms left gives hours 1, minutes 62 - 60 = 2 and
                        // seconds 3723 - 3720 = 3, shown as 01 02 03. Hours are not wrapped at 24,
                        // so 25 hours left shows 25.
                        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(hours)
                        val seconds = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                        binding.tvHoursRetry.text = String.format(Locale.getDefault(), "%02d", hours)
                        binding.tvMinutesRetry.text = String.format(Locale.getDefault(), "%02d", minutes)
                        binding.tvSecondsRetry.text = String.format(Locale.getDefault(), "%02d", seconds)
                    }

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
     * Opens chat history with the logged-in user's phone, name, photo and FCM token from
     * apiHelper, plus the driver's photo, phone and name, the chat base URL and the order time.
     * The order time is parsed with the given pattern and then turned into a string. Nothing
     * happens when baseActivity is null.
     */
    private fun startChatDriver(
        fotoDriver: String,
        hpDriver: String,
        namaDriver: String,
        orderDetail: DataOrder
    ) {
        baseActivity?.let {
            startChatHIstory(
                it,
                apiHelper.dataUser.phone,
                apiHelper.dataUser.name,
                apiHelper.dataUser.photo,
                fotoDriver,
                apiHelper.fcmToken,
                hpDriver,
                namaDriver,
                apiHelper.baseUrlChat,
                FormatDateTime.parse(
                    orderDetail.waktu_order,
                    "yyyy-MM-dd HH:mm:ss"
                ).toString()
            )
        }
    }

    override fun getChildLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FragmentOrderDetailCarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onBundleInit(act: Activity) {
        //Noop
    }

    /**
     * These values are read through the base fragment. The merchant id is fixed at "0" and the
     * service type is the car transport value. The order id comes from nav args, which default to
     * "0" when none was passed.
     */
    override val dataMerchantId: String get() = "0"
    override val dataIDJenisLayanan: Int get() = Transport.CAR.value
    override val dataOrderId: String get() = args.orderId

    /**
     * Fills the whole screen from one history response. The waiting-for-payment state gets the
     * retry and payment-option controls. Every other state gets the order-again, tip, survey,
     * refund and rating rows. Shared fields, fees and the countdown are then set for all states.
     */
    override fun getInfoHistory(
        act: Activity,
        obj: InfoOrderHistoryResponse
    ) {
        val dataDriver = obj.data.data_driver
        val urlPhotoDriver = obj.data.data_driver.foto_driver
        val numberDriver = obj.data.data_driver.hp_driver
        val nameDriver = obj.data.data_driver.nama_driver
        val dataOrder = obj.data.data_order
        val dataPayment = obj.data.pembayaran
        // Routes are copied into one list so that the order-again action and the route adapter use
        // the same items.
        val dataRoutes = ArrayList<RutePerjalananItem>()
        obj.data.rute_perjalanan.forEach {
            dataRoutes.add(it)
        }

        // A non-empty driver phone marks a driver as assigned, and the chat icon uses that
        // driver's data. The cancel-reason row is only toggled inside this branch, so with no
        // driver its visibility is left unchanged.
        if (dataDriver.hp_driver.isNotEmpty()) {
            binding.lytBaseDetailOrder.lineInfoDriver.visible()
            binding.lytBaseDetailOrder.ivChatDriver.setOnClickListener {
                startChatDriver(urlPhotoDriver, numberDriver, nameDriver, dataOrder)
            }
            if (dataOrder.alasan_pembatalan_driver.isNotEmpty()) {
                binding.lineInfoReason.visible()
            } else {
                binding.lineInfoReason.gone()
            }
        } else {
            binding.lytBaseDetailOrder.lineInfoDriver.gone()
        }

        // While the order waits for payment, order-again and download-bill lose their listeners.
        // The retry button shows loading first and then posts a retry for this order id. The
        // rating row is not touched in this branch.
        if (dataOrder.state_order == STATE_ORDER().ON_WAITING_PAYMENT) {
            binding.lytRefund.clInfoRefund.gone()
            binding.lytReturn.gone()
            binding.mbBtnOrderAgain.gone()
            binding.lineTimeRetry.visible()
            binding.lineInfoSilentMode.gone()
            binding.lytBaseDetailOrder.mcvSilentMode.gone()
            // These two buttons can still be hidden again by startRetryCountdown at the end of
            // this method if the deadline has already passed.
            binding.ibPaymentOption.visible()
            binding.ibPaymentOption.setOnSafeClickListener(CancelPaymentClickHandler(obj, act, this, dataPayment,dataOrder))
            binding.mbBtnSendRetry.visible()
            binding.mbBtnSendRetry.setOnSafeClickListener {
                showLoading()
                apiHelper.postRetryPayment(
                    dataOrder.order_id,
                    act,
                    false,
                    PaymentResponseHandler(dataPayment, this, act)
                )
            }

            binding.mbBtnDownloadBill.gone()
            binding.mbBtnDownloadBill.setOnClickListener(null)
            binding.mbBtnOrderAgain.setOnClickListener(null)
        } else {
            binding.mbBtnOrderAgain.visible()
            binding.lineTimeRetry.gone()
            binding.ibPaymentOption.gone()
            binding.ibPaymentOption.setOnClickListener(null)
            binding.mbBtnSendRetry.gone()
            binding.mbBtnSendRetry.setOnClickListener(null)
            binding.mbBtnDownloadBill.gone()
            // The download-bill button stays hidden but still gets a no-op safe-click handler.
            binding.mbBtnDownloadBill.setOnSafeClickListener(NoOpViewHandler)
            binding.mbBtnOrderAgain.setOnSafeClickListener{
                // checkAsGuestDialog wraps the reorder, which then runs
                // LocationPermissionRequester with the copied routes.
                apiHelper.checkAsGuestDialog(act) {
                    LocationPermissionRequester(act, this, dataRoutes).invoke()
                }
            }
            if (dataOrder.mode_order == OrderMode.SILENT_MODE.value) {
                binding.lytBaseDetailOrder.mcvSilentMode.visible()
            } else {
                binding.lytBaseDetailOrder.mcvSilentMode.gone()
            }
            // The tip row needs is_tipped == 1 and a tip_driver that is neither empty nor the
            // string "0". For example, is_tipped 1 with "0" hides the row.
            if (dataPayment.is_tipped == 1) {
                if (dataPayment.tip_driver.isNotEmpty() && dataPayment.tip_driver != "0") {
                    binding.lineInfoTipDriver.visible()
                    binding.tvNominalTipDriver.text = Locales.moneyNoFraction(
                        dataPayment.tip_driver,
                    )
                } else {
                    binding.lineInfoTipDriver.gone()
                }
            } else {
                binding.lineInfoTipDriver.gone()
            }
            // A completed survey (survey_status 1) hides the survey row in every state. Otherwise
            // the row appears only for a SUCCESS order placed in silent mode, and clicking it goes
            // through SurveyNavigation.
            if (dataOrder.survey_status == 1) {
                binding.lineInfoSilentMode.gone()
            } else if (dataOrder.state_order == STATE_ORDER().SUCCESS) {
                if (dataOrder.mode_order == OrderMode.SILENT_MODE.value) {
                    binding.lineInfoSilentMode.visible()
                    binding.lineInfoSilentMode.setOnSafeClickListener(SurveyNavigation(dataOrder, act, dataDriver, this))
                } else {
                    binding.lineInfoSilentMode.gone()
                }
            } else {
                binding.lineInfoSilentMode.gone()
            }

            // Refund details appear only for the two cancelled states and the driver-not-found
            // state, and only when status_payment is true. SPEEDCASH shows the refund info without
            // the bonus-point row. VIUCASH adds the bonus-point row, which opens the balance page.
            // Any other refund type hides both rows.
            if (dataOrder.state_order == STATE_ORDER().CANCEL_BY_DRIVER ||
                dataOrder.state_order == STATE_ORDER().CANCEL_BY_USER ||
                dataOrder.state_order == STATE_ORDER().DRIVER_NOT_FOUND) {

                if (dataPayment.status_payment) {
                    if (dataPayment.id_jenis_pembayaran_refund == PaymentType.SPEEDCASH.value) {
                        binding.lytReturn.visible()
                        binding.lytRefund.clInfoRefund.visible()
                        binding.lytRefund.lytBonusPoint.gone()
                    } else if (dataPayment.id_jenis_pembayaran_refund == PaymentType.VIUCASH.value) {
                        binding.lytReturn.visible()
                        binding.lytRefund.clInfoRefund.visible()
                        binding.lytRefund.lytBonusPoint.visible()
                        binding.lytRefund.lytBonusPoint.setOnClickListener { openBalancePage(this, it) }
                    } else {
                        binding.lytReturn.gone()
                        binding.lytRefund.clInfoRefund.gone()
                    }
                    // This runs whenever status_payment is true, so the refund texts and return
                    // icon are filled even for a refund type whose rows were just hidden.
                    paymentTypeRefund(
                        dataPayment.id_jenis_pembayaran_refund,
                        apiHelper
                    ) { name, img ->
                        binding.lytRefund.tvInfoRefund.text = setCustomeTextHTML(
                            act.resources.getString(
                                R.string.label_notice_refund,
                                name
                            )
                        )
                        binding.lytRefund.tvPaymentRefund.text = setCustomeTextHTML(
                            act.resources.getString(
                                R.string.label_payment_refund,
                                name
                            )
                        )
                        binding.ivPayReturn.load(act, img)
                        binding.tvPayReturn.text = name
                    }
                } else {
                    binding.lytReturn.gone()
                    binding.lytRefund.clInfoRefund.gone()
                }
            } else {
                binding.lytReturn.gone()
                binding.lytRefund.clInfoRefund.gone()
            }

            // The rating row is hidden for cancelled, failed or expired, driver-not-found and
            // still-searching orders. Otherwise, is_driver_reviewed == 1 picks disableEmoji and
            // any other value picks enableEmoji, and both get the same views and order data.
            if (dataOrder.state_order == STATE_ORDER().CANCEL_BY_DRIVER ||
                dataOrder.state_order == STATE_ORDER().PAYMENT_FAILED_OR_EXPIRED ||
                dataOrder.state_order == STATE_ORDER().CANCEL_BY_USER ||
                dataOrder.state_order == STATE_ORDER().DRIVER_NOT_FOUND ||
                dataOrder.state_order == STATE_ORDER().ON_SEARCH_DRIVER) {
                binding.lytBaseDetailOrder.lineRateDriver.gone()
            } else {
                if (dataDriver.is_driver_reviewed == 1) {
                    disableEmoji(
                        act,
                        dataOrder.order_id,
                        dataDriver,
                        binding.lytBaseDetailOrder.lineRateDriver,
                        binding.lytBaseDetailOrder.tvTitleDetailRate,
                        binding.lytBaseDetailOrder.rvEmojiRate,
                        dataOrder.mode_order
                    )
                } else {
                    enableEmoji(
                        act,
                        dataOrder.order_id,
                        dataDriver,
                        binding.lytBaseDetailOrder.lineRateDriver,
                        binding.lytBaseDetailOrder.tvTitleDetailRate,
                        binding.lytBaseDetailOrder.rvEmojiRate,
                        dataOrder.mode_order
                    )
                }
            }
        }
        // Stores the route list as JSON under DATA_LOCATION_ROUTE in secure preferences, for every
        // order state.
        val jsonRoutes = obj.data.rute_perjalanan.toJson()
        preferenceVM.setSecureDataValue(PrefKey.DATA_LOCATION_ROUTE, jsonRoutes)
        // changeStateOrder runs first. Any text it puts on the view is then replaced by the next
        // statement with status_order capitalised.
        binding.lytBaseDetailOrder.tvStatusOrderHistory.changeStateOrder(dataOrder.state_order,
            act)
        binding.lytBaseDetailOrder.tvStatusOrderHistory.text =
            getCapitalizeEachWord(dataOrder.status_order)
        binding.lytBaseDetailOrder.tvDateTimeHistory.text = FormatDateTime.parse(
            dataOrder.waktu_order,
            "yyyy-MM-dd HH:mm:ss",
            "dd MMMM yyyy HH.mm"
        )
        binding.lytBaseDetailOrder.tvOrderIdHistory.text = "Order ID : #" + dataOrder.order_id
        if (dataDriver.foto_driver.isNotEmpty()) {
            binding.lytBaseDetailOrder.ivOrderHistory.loadCircle(dataDriver.foto_driver, R.drawable.ic_user_placeholder)
        } else {
            binding.lytBaseDetailOrder.ivOrderHistory.setImageResource(R.drawable.ic_user_placeholder)
        }
        binding.lytBaseDetailOrder.tvNameDriverHistory.text = dataDriver.nama_driver
        binding.lytBaseDetailOrder.tvSpecDriverHistory.text =
            dataDriver.jenis_kendaraan_driver + " | " + dataDriver.nopol_kendaraan_driver
        binding.tvCancelReason.text = dataOrder.alasan_pembatalan_driver

        binding.rvRouteHistory.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
        // Stops are shown sorted by urutan_pengiriman, while the copied list itself keeps the
        // server order.
        orderListLocationAdapter = OrderListLocationAdapter(act, dataRoutes.sortedBy { it.urutan_pengiriman })
        binding.rvRouteHistory.adapter = orderListLocationAdapter

        // The fee shows ongkos_kirim_coret when it is above zero, else ongkos_kirim_final when
        // that is above zero, else the free label. For example, coret 0 and final 15000 shows
        // 15000 formatted.
        if (dataPayment.ongkos_kirim_coret.toInt() > 0) {
            binding.tvFee.text = Locales.moneyNoFraction(dataPayment.ongkos_kirim_coret)
        } else if (dataPayment.ongkos_kirim_final.toInt() > 0) {
            binding.tvFee.text = Locales.moneyNoFraction(dataPayment.ongkos_kirim_final)
        } else {
            binding.tvFee.text = "GRATIS"
        }
        if (dataPayment.grand_total_tagihan.toInt() > 0) {
            binding.tvTotal.text = Locales.moneyNoFraction(dataPayment.grand_total_tagihan)
        } else {
            binding.tvTotal.text = "GRATIS"
        }
        binding.tvFeePlatform.text = Locales.moneyNoFraction(dataPayment.biaya_platform)
        binding.tvFeeService.text = Locales.moneyNoFraction(dataPayment.biaya_layanan.toString())
        // Both promo rows show diskon_nft negated, so 5000 becomes -5000 before formatting. Which
        // row is visible is decided by is_redeem below.
        binding.tvPromoNft.text = Locales.moneyNoFraction((dataPayment.diskon_nft * -1).toString())
        binding.tvPromoPoint.text = Locales.moneyNoFraction((dataPayment.diskon_nft * -1).toString())

        if (dataPayment.biaya_platform.toInt() > 0) {
            binding.lytPlatform.visible()
        } else {
            binding.lytPlatform.gone()
        }

        if (dataPayment.biaya_layanan > 0) {
            binding.lytService.visible()
        } else {
            binding.lytService.gone()
        }

        // With a positive diskon_nft, is_redeem == 1 shows the point row and any other value shows
        // the NFT row. A diskon_nft of zero or less hides both.
        if (dataPayment.diskon_nft > 0) {
            if (dataPayment.is_redeem == 1) {
                binding.lytPromoNft.gone()
                binding.lytPromoPoint.visible()
            } else {
                binding.lytPromoNft.visible()
                binding.lytPromoPoint.gone()
            }
        } else {
            binding.lytPromoNft.gone()
            binding.lytPromoPoint.gone()
        }

        if (dataPayment.grand_total_diskon > 0) {
            val diskon = Locales.moneyNoFraction(dataPayment.grand_total_diskon.toString())
            binding.tvHemat.text = "Selamat, kamu hemat $diskon"
            binding.tvHemat.visible()
        } else {
            binding.tvHemat.gone()
        }

        // expiredAt must be set here, before the startRetryCountdown call at the end of this
        // method, which needs it to decide whether the retry controls stay.
        expiredAt = FormatDateTime.parse(dataPayment.expired_payment, "yyyy-MM-dd HH:mm:ss")
        // PaymentBinder is handed the payment lookup for id_jenis_pembayaran.
        getPaymentObjNoFilter(
            act,
            dataPayment.id_jenis_pembayaran,
            apiHelper,
            PaymentBinder(act, this)
        )
        binding.tvDatetimeExpired.text = FormatDateTime.parse(
            dataPayment.expired_payment,
            "yyyy-MM-dd HH:mm:ss",
            "dd MMMM yyyy, HH.mm"
        )

        startRetryCountdown()
    }

    companion object {
        /**
         * Lives in the companion, so it takes the fragment explicitly. It navigates by deep link
         * and pops the back stack down to the home destination, keeping home itself. Any exception
         * from navigation, such as a link the graph can't match, is printed and recorded in
         * Crashlytics instead of propagating.
         */
        private fun openBalancePage(fragment: OrderDetailCarFragment, view: View) {
            try {
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.navigation_home, false)
                    .build()
                val rootNav = "android-app://com.selrizo.lorneto/saldo/general"
                val deepLink = NavDeepLinkRequest.Builder
                    .fromUri(Uri.parse(rootNav))
                    .build()
                fragment.findNavController().navigate(deepLink, options)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Styles the service-type label for the car service and sends clicks on the back icon and
     * customer-support button to onClick.
     */
    override fun onViewUIInit(act: Activity) {
        binding.lytBaseDetailOrder.mbJenisLayanan.setTextColor(
            ContextCompat.getColor(act, R.color.p_50)
        )

        binding.lytBaseDetailOrder.mbJenisLayanan.backgroundTintList = ContextCompat.getColorStateList(act, R.color.amour)
        binding.lytBaseDetailOrder.mbJenisLayanan.text = "Car"
        binding.lytBaseDetailOrder.mbJenisLayanan.icon = ContextCompat.getDrawable(act, R.drawable.ic_home_car)
        binding.lytBaseDetailOrder.ivBackOrderDetail.setOnClickListener(this)
        binding.mbBtnSendCs.setOnClickListener(this)
    }

    /**
     * Restarts the countdown from expiredAt, so time spent paused is covered by the clock.
     */
    override fun onResume() {
        super.onResume()
        startRetryCountdown()
    }

    override fun onPause() {
        // Cancelled so that no ticks run while the fragment is paused.
        countDownTimer?.cancel()
        super.onPause()
    }

    override fun onDestroyView() {
        // Cancelled and cleared so that no callback writes to the binding of a destroyed view.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when {
            v?.id == R.id.iv_back_order_detail -> {
                // When nothing sits below this screen in the back stack, the back icon navigates
                // home and pops this fragment inclusively, so pressing back from home does not
                // return here. Otherwise the icon acts like a back press.
                if (findNavController().previousBackStackEntry == null) {
                    val options = NavOptions.Builder()
                        .setPopUpTo(R.id.orderDetailCarFragment, true)
                        .build()
                    findNavController().navigate(R.id.action_global_mobile_nav_home, null, options)
                } else {
                    onBackPress()
                }
            }
            v?.id == R.id.mb_btn_send_cs -> {
                baseActivity?.let {
                    // When baseActivity is null the click does nothing. Otherwise
                    // getCustomerSupport gets the activity and a ContactAction built from it.
                    apiHelper.getCustomerSupport(it, ContactAction(it, this))
                }
            }
            else -> {
                super.onClick(v)
            }
        }
    }

    override fun onBackPress() {
        onBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1100 always ends in onBack, whether the result is OK or not. Other codes go
        // to the base class.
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
