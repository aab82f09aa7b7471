/*
 * Renders the detail screen of a courier order and keeps its payment countdown running.
 * getInfoHistory takes an InfoOrderHistoryResponse, copies its route stops into
 * rutePerjalananList, picks either the waiting-for-payment layout or the other layout, and fills
 * the fee, refund, rating and tip rows; it then sets expiredDate and starts the countdown. The
 * route toggle, setupHistoryAdapter and the adapter callback share rutePerjalananList, collapsed
 * and adapter, while startRetryCountdown, onResume and onPause share expiredDate and
 * countDownTimer. getChildLayout must run first, since every other method writes through binding.
 * Companion functions hold the driver chat and balance deep-link actions, and they take the
 * fragment as a parameter.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.order.OrderLocationStateCourierAdapter
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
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
import com.selrizo.lorneto.core.utils.viewDisableDiskon
import com.selrizo.lorneto.core.utils.viewEnableDiskon
import com.selrizo.lorneto.databinding.FragmentOrderDetailCourierBinding
import com.selrizo.lorneto.load
import com.selrizo.lorneto.loadCircle
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.STATE_ORDER
import com.selrizo.lorneto.utils.Transport
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.courier.utils.checkEvidencePhoto
import com.lorneto.history.startChatHIstory
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class OrderDetailCourierFragment : OrderDetailBaseFragment() {

    /**
     * Typed navigation arguments; orderId feeds dataOrderId.
     */
    val navArgs: OrderDetailCourierFragmentArgs by navArgs()
    /**
     * Assigned in getChildLayout. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOrderDetailCourierBinding
    /**
     * Replaced with a new instance on each setupHistoryAdapter call, so it always points at the
     * adapter that is currently attached.
     */
    lateinit var adapter: OrderLocationStateCourierAdapter

    /**
     * Parsed from the payment expiry in getInfoHistory. It stays null until data arrives, and
     * startRetryCountdown treats null like a past date.
     */
    private var expiredDate: Date? = null
    /**
     * Holds the stops in server order, not in the sorted display order. The two-stop view takes
     * its first two entries from here.
     */
    private var rutePerjalananList: MutableList<RutePerjalananItem> = mutableListOf()

    override fun onViewUIInit(act: Activity) {
        // Restyles the shared service badge as a courier order: text colour, tint, icon and label
        // are all set here.
        binding.lytBaseDetailOrder.mbJenisLayanan.setTextColor(ContextCompat.getColor(act, R.color.p_50))
        binding.lytBaseDetailOrder.mbJenisLayanan.backgroundTintList =
            ContextCompat.getColorStateList(act, R.color.amour)
        binding.lytBaseDetailOrder.mbJenisLayanan.icon = ContextCompat.getDrawable(act, R.drawable.ic_kurir_delivery)

        binding.lytBaseDetailOrder.mbJenisLayanan.text = "Kurir"
        binding.lytBaseDetailOrder.ivBackOrderDetail.setOnClickListener(this)
        binding.mbBtnSendCs.setOnClickListener(this)
        // Toggles between the first two stops and the full route
        binding.tvRvCollapse.setOnSafeClickListener {
            // Despite its name, collapsed true means the full list is showing, so the next tap
            // shrinks it. The flag starts true, so the first tap shows two stops.
            if (collapsed) {
                // With one stop or none, the tap does nothing and the flag stays unchanged.
                if (rutePerjalananList.size > 1) {
                    // Keeps only indices 0 and 1. Because they are added in order, add(index,
                    // data) never goes out of bounds.
                    val confirmList = arrayListOf<RutePerjalananItem>()
                    rutePerjalananList.forEachIndexed { index, data ->
                        if (index == 0 || index == 1) {
                            confirmList.add(index, data)
                        }
                    }
                    setupHistoryAdapter(confirmList)
                    // The count comes from apiHelper.dataLocationRoute, not from
                    // rutePerjalananList. For example, 5 route entries give the number 3 in the
                    // label.
                    binding.tvRvCollapse.text = "Lihat ${apiHelper.dataLocationRoute.size - 2} penerima lainnya"
                    collapsed = false
                }
            } else {
                // Expanding shows apiHelper.dataLocationRoute as-is, without the taken-first sort
                // used on first display.
                setupHistoryAdapter(apiHelper.dataLocationRoute)
                binding.tvRvCollapse.text = "Sembunyikan"
                collapsed = true
            }
        }
    }

    /**
     * Read and flipped only by the tvRvCollapse click handler.
     */
    private var collapsed = true
    private val callback = object : OrderLocationStateCourierAdapter.Callback {
        override fun onClickEvidence(pos: Int, data: RutePerjalananItem) {
            // Passes the tapped stop and the child fragment manager to checkEvidencePhoto.
            checkEvidencePhoto(data, childFragmentManager)
        }
    }

    override fun onBundleInit(act: Activity) {

    }

    /**
     * Constant overrides that identify this screen as a courier order with merchant "0".
     */
    override val dataIDJenisLayanan: Int get() = Transport.SEND.value

    override val dataMerchantId: String get() = "0"

    /**
     * The order id comes from the navigation arguments, so it is known before any data loads.
     */
    override val dataOrderId: String get() = navArgs.orderId

    private fun onBack() {
        // launchWhenResumed suspends until the fragment is at least RESUMED. This means navigateUp
        // does not run while the fragment is paused, for example during a result callback.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request 1100, both an OK result and any other result leave the screen. Every other
        // request code goes to the superclass.
        when (requestCode) {
            1100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onBack()
                } else {
                    onBack()
                }
            }
            else ->
                super.onActivityResult(requestCode, resultCode, data)
        }

    }

    private val pageName: String = "order_detail_kurir"
    /**
     * Copies the device info map and adds the dialog label and this page name, then sends it as a
     * "user_show_dialog" event.
     */
    fun logDialogShown(ctx: Context, label: String) {
        val data = Device.getDeviceInfoMap(ctx)
        data["dialog_name"] = label
        data["page"] = pageName
        FirebaseHelper.sendLogEventMap(ctx, apiHelper, "user_show_dialog", data)
    }

    override fun getInfoHistory(act: Activity, info: InfoOrderHistoryResponse) {
        val dataDriver = info.data.data_driver
        val driverPhoto = info.data.data_driver.foto_driver
        val phoneDriver = info.data.data_driver.hp_driver
        val driverName = info.data.data_driver.nama_driver
        val order = info.data.data_order
        val data_order = info.data.pembayaran
        // The local list feeds the sorted first display. The field is refilled on every call
        // and backs the two-stop view of the toggle.
        val rutePerjalananList = arrayListOf<RutePerjalananItem>()
        // Cleared before refilling, so repeated calls do not pile up duplicate stops.
        this.rutePerjalananList.clear()
        info.data.rute_perjalanan.forEach {
            rutePerjalananList.add(it)
            this.rutePerjalananList.add(it)
        }

        // The driver row and chat button appear only when a driver phone exists. The cancel-reason
        // row is updated only inside this branch, so without a phone it keeps whatever state it
        // had before.
        if (dataDriver.hp_driver.length > 0) {
            binding.lytBaseDetailOrder.lineInfoDriver.visible()
            binding.lytBaseDetailOrder.ivChatDriver.setOnClickListener {
                startDriverChat(this, driverPhoto, phoneDriver, driverName, order, it)
            }
            if (order.alasan_pembatalan_driver.length > 0) {
                binding.lineInfoReason.visible()
            } else {
                binding.lineInfoReason.gone()
            }
        } else {
            binding.lytBaseDetailOrder.lineInfoDriver.gone()
        }

        // The toggle appears only with three or more stops. With two or fewer, the full list
        // already fits.
        if (info.data.rute_perjalanan.size > 2) {
            binding.tvRvCollapse.visible()
        } else {
            binding.tvRvCollapse.gone()
        }

        // Waiting for payment: refund, return, payment method and order-again rows are hidden,
        // while the countdown row, the payment option button and the retry button are shown.
        if (order.state_order == STATE_ORDER().ON_WAITING_PAYMENT) {
            binding.lytRefund.clInfoRefund.gone()
            binding.lytReturn.gone()
            binding.lineMethodePaymentDetail.gone()
            binding.mbBtnOrderAgain.gone()
            binding.lineTimeRetry.visible()
            binding.ibPaymentOption.visible()
            // The cancel handler gets the activity, full response, fragment, payment and order, so
            // it can act without reading back from the views.
            binding.ibPaymentOption.setOnSafeClickListener(
                CancelPaymentClickListener(
                    act,
                    info,
                    this,
                    data_order,
                    order
                )::onCancelClick
            )
            binding.mbBtnSendRetry.visible()
            binding.mbBtnSendRetry.setOnSafeClickListener {
                // The loader is shown before the request; RepaymentResponseHandler receives the
                // result.
                showLoading()
                apiHelper.postRetryPayment(
                    order.order_id,
                    act,
                    false,
                    RepaymentResponseHandler(
                        data_order,
                        this,
                        act
                    )::handleRepayment
                )
            }
            binding.mbBtnDownloadBill.gone()
            // Clears listeners set by an earlier call of this method, because the same views are
            // reused when the method runs again.
            binding.mbBtnDownloadBill.setOnClickListener(null)
            binding.mbBtnOrderAgain.setOnClickListener(null)
        } else {
            binding.lineMethodePaymentDetail.visible()
            binding.mbBtnOrderAgain.visible()
            binding.lineTimeRetry.gone()
            binding.mbBtnSendRetry.gone()
            binding.ibPaymentOption.gone()
            // Mirror of the other branch: the retry and option buttons are hidden and their
            // listeners removed. startRetryCountdown hides them again later anyway.
            binding.ibPaymentOption.setOnClickListener(null)
            binding.mbBtnSendRetry.setOnClickListener(null)
            binding.mbBtnDownloadBill.gone()
            binding.mbBtnDownloadBill.setOnSafeClickListener { }

            binding.mbBtnOrderAgain.setOnSafeClickListener {
                // Reordering goes through the guest check first; LocationPermissionAction is the
                // follow-up it is given.
                apiHelper.checkAsGuestDialog(
                    act,
                    false,
                    LocationPermissionAction(
                        act,
                        this,
                        info,
                        order
                    )
                )
            }

            // Refund rows appear only for the three cancellation states, and only when the order
            // was paid. The refund payment type then selects the layout.
            if (order.state_order == STATE_ORDER().CANCEL_BY_DRIVER || order.state_order == STATE_ORDER().CANCEL_BY_USER || order.state_order == STATE_ORDER().DRIVER_NOT_FOUND) {
                if (data_order.status_payment) {
                    if (data_order.id_jenis_pembayaran_refund == PaymentType.SPEEDCASH.value) {
                        binding.lytReturn.visible()
                        binding.lytRefund.clInfoRefund.visible()
                        binding.lytRefund.lytBonusPoint.gone()
                    } else if (data_order.id_jenis_pembayaran_refund == PaymentType.VIUCASH.value) {
                        binding.lytReturn.visible()
                        binding.lytRefund.clInfoRefund.visible()
                        binding.lytRefund.lytBonusPoint.visible()
                        binding.lytRefund.lytBonusPoint.setOnClickListener {
                            openBalanceSaldo(
                                this,
                                it
                            )
                        }
                    } else {
                        binding.lytReturn.gone()
                        binding.lytRefund.clInfoRefund.gone()
                    }
                    // Runs for every paid cancellation, including refund types whose rows were
                    // just hidden. The callback fills the notice, payment label, icon and name.
                    paymentTypeRefund(data_order.id_jenis_pembayaran_refund, apiHelper) { namaPayment, img ->
                        binding.lytRefund.tvInfoRefund.text =
                            setCustomeTextHTML(act.resources.getString(R.string.label_notice_refund, namaPayment))
                        binding.lytRefund.tvPaymentRefund.text =
                            setCustomeTextHTML(act.resources.getString(R.string.label_payment_refund, namaPayment))
                        binding.ivPayReturn.load(act, img)
                        binding.tvPayReturn.text = namaPayment
                    }
                } else {
                    binding.lytReturn.gone()
                    binding.lytRefund.clInfoRefund.gone()
                }
            } else {
                binding.lytReturn.gone()
                binding.lytRefund.clInfoRefund.gone()
            }

            // The driver rating row is hidden for cancelled, failed or expired, and
            // still-searching orders. In every other state it is shown through disableEmoji or
            // enableEmoji.
            if (order.state_order == STATE_ORDER().CANCEL_BY_DRIVER
                || order.state_order == STATE_ORDER().PAYMENT_FAILED_OR_EXPIRED
                || order.state_order == STATE_ORDER().CANCEL_BY_USER
                || order.state_order == STATE_ORDER().DRIVER_NOT_FOUND
                || order.state_order == STATE_ORDER().ON_SEARCH_DRIVER
            ) {

                binding.lytBaseDetailOrder.lineRateDriver.gone()
            } else {
                // is_driver_reviewed == 1 selects the read-only rating view, and any other value
                // selects the interactive one.
                if (dataDriver.is_driver_reviewed == 1) {
                    disableEmoji(
                        act,
                        order.order_id,
                        dataDriver,
                        binding.lytBaseDetailOrder.lineRateDriver,
                        binding.lytBaseDetailOrder.tvTitleDetailRate,
                        binding.lytBaseDetailOrder.rvEmojiRate
                    )
                } else {
                    enableEmoji(
                        act,
                        order.order_id,
                        dataDriver,
                        binding.lytBaseDetailOrder.lineRateDriver,
                        binding.lytBaseDetailOrder.tvTitleDetailRate,
                        binding.lytBaseDetailOrder.rvEmojiRate
                    )
                }
            }

            // The tip row needs all three conditions: is_tipped == 1, a non-empty amount, and an
            // amount other than the string "0".
            if (data_order.is_tipped == 1) {
                if (data_order.tip_driver.isNotEmpty() && data_order.tip_driver != "0") {
                    binding.lineInfoTipDriver.visible()
                    binding.tvNominalTipDriver.text =
                        Locales.moneyNoFraction(data_order.tip_driver)
                } else {
                    binding.lineInfoTipDriver.gone()
                }
            } else {
                binding.lineInfoTipDriver.gone()
            }
        }

        // The info icon shows only when the fee info text is non-empty, but the click listener is
        // attached in both cases.
        apiHelper.getNftPref(act) {
            if (it.app_service_fee_info.isNotEmpty()) {
                binding.ivServiceFeeInfo.visible()
            } else {
                binding.ivServiceFeeInfo.gone()
            }
            binding.ivServiceFeeInfo.setOnSafeClickListener(
                ServiceFeeInfoClick(
                    this,
                    act,
                    it
                )
            )
        }


        // Saves the raw route as JSON under DATA_LOCATION_ROUTE in secure preferences.
        preferenceVM.setSecureDataValue(PrefKey.DATA_LOCATION_ROUTE, info.data.rute_perjalanan.toJson())
        binding.lytBaseDetailOrder.tvStatusOrderHistory.changeStateOrder(order.state_order, act)
        binding.lytBaseDetailOrder.tvStatusOrderHistory.text = order.status_order.getCapitalizeEachWord()
        // Reformats the server timestamp from yyyy-MM-dd HH:mm:ss into the dd MMMM yyyy HH.mm
        // display form.
        binding.lytBaseDetailOrder.tvDateTimeHistory.text =
            FormatDateTime.parse(
                order.waktu_order,
                "yyyy-MM-dd HH:mm:ss",
                "dd MMMM yyyy HH.mm"
            )
        binding.lytBaseDetailOrder.tvOrderIdHistory.text = "Order ID : #${order.order_id}"
        // An empty photo URL skips image loading and shows the placeholder directly.
        if (dataDriver.foto_driver.isNotEmpty()) {
            binding.lytBaseDetailOrder.ivOrderHistory.loadCircle(dataDriver.foto_driver, R.drawable.ic_user_placeholder)
        } else {
            binding.lytBaseDetailOrder.ivOrderHistory.setImageResource(R.drawable.ic_user_placeholder)
        }
        binding.lytBaseDetailOrder.tvNameDriverHistory.text = dataDriver.nama_driver
        binding.lytBaseDetailOrder.tvSpecDriverHistory.text =
            "${dataDriver.jenis_kendaraan_driver} | ${dataDriver.nopol_kendaraan_driver}"
        binding.tvCancelReason.text = order.alasan_pembatalan_driver
        // Sort key is urutan_pengiriman plus 0.5 for "taken" stops and 1.0 for the rest. Values 2
        // and 3 give 2.5/3.0 and 3.5/4.0, so stops stay in sequence, and at equal sequence a taken
        // stop comes first.
        setupHistoryAdapter(rutePerjalananList.sortedBy {
            it.urutan_pengiriman + if (it.status_text == "taken") {
                0.5
            } else {
                1.0
            }
        })

        // A crossed-out fee above zero takes priority, then the normal fee. If neither is
        // positive, the fixed "GRATIS" text is shown.
        binding.tvFee.text = if (data_order.ongkos_kirim_coret.toInt() > 0) {
            Locales.moneyNoFraction(data_order.ongkos_kirim_coret)
        } else if (data_order.ongkos_kirim.toInt() > 0) {
            Locales.moneyNoFraction(
                data_order.ongkos_kirim
            )
        } else {
            "GRATIS"
        }

        binding.tvTotal.text = if (data_order.grand_total_tagihan.toInt() > 0) {
            Locales.moneyNoFraction(data_order.grand_total_tagihan)
        } else {
            "GRATIS"
        }

        binding.tvFeeService.text =
            Locales.moneyNoFraction(data_order.biaya_layanan.toString())
        // The discount is negated before formatting, so 5000 is passed as -5000.
        binding.tvBonusPoint.text =
            Locales.moneyNoFraction((data_order.diskon_potongan_user * -1).toString())

        if (data_order.biaya_layanan > 0) {
            binding.lytService.visible()
        } else {
            binding.lytService.gone()
        }
        // A positive discount shows the promo row and applies the discount styling to the delivery
        // fee label and amount. Zero or less removes both.
        if (data_order.diskon_potongan_user > 0) {
            binding.lytPromoPoint.visible()
            viewEnableDiskon(act, binding.tvLabelOngkir)
            viewEnableDiskon(act, binding.tvFee)
        } else {
            binding.lytPromoPoint.gone()
            viewDisableDiskon(act, binding.tvLabelOngkir)
            viewDisableDiskon(act, binding.tvFee)
        }
        // is_redeem == 1 labels the discount as a point discount, and any other value labels it as
        // a promo code.
        if (order.is_redeem == 1) {
            binding.tvTitlePromo.text = act.resources.getString(R.string.label_diskon_poin)
        } else {
            binding.tvTitlePromo.text = act.resources.getString(R.string.label_code_promo)
        }

        // Must be set before startRetryCountdown below; otherwise the countdown would see the old
        // or a null date.
        expiredDate =
            FormatDateTime.parse(data_order.expired_payment, "yyyy-MM-dd HH:mm:ss")
        // The payment method lookup does not filter by availability, and PaymentMethodBinder fills
        // the method row from the result.
        getPaymentObjNoFilter(act, data_order.id_jenis_pembayaran, apiHelper, PaymentMethodBinder(act, this)::bindPayment)
        binding.tvDatetimeExpired.text =
            FormatDateTime.parse(
                data_order.expired_payment,
                "yyyy-MM-dd HH:mm:ss",
                "dd MMMM yyyy, HH.mm"
            )

        // Runs on every data load and replaces any timer from an earlier load.
        startRetryCountdown()
    }

    private fun setupHistoryAdapter(data: List<RutePerjalananItem>) {
        // With no baseActivity, nothing happens and the previous list and adapter stay in place.
        if (baseActivity != null) {
            // A new adapter and layout manager are built on every call, rather than giving the
            // existing adapter new data.
            adapter = OrderLocationStateCourierAdapter(requireContext(), data, callback)
            binding.rvLocationOrderHistory.apply {
                layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
                adapter = this@OrderDetailCourierFragment.adapter
            }
            // Called after the adapter is attached, on the same instance the RecyclerView now
            // holds.
            adapter.setIsHistory(true)
        }
    }

    override fun getChildLayout(inflater: LayoutInflater, viewContainer: ViewGroup?): View {
        // Inflates without attaching to the container; the caller adds the returned root.
        binding = FragmentOrderDetailCourierBinding.inflate(inflater, viewContainer, false)
        return binding.root
    }

    override fun onClick(v: View?) {
        // With no previous back stack entry, for example when the screen is opened directly, this
        // goes to home and pops this fragment inclusively. Otherwise it navigates up.
        if (v?.id == R.id.iv_back_order_detail) {
            val previousEntry = findNavController().previousBackStackEntry
            if (previousEntry == null) {
                val topLevelDestination =
                    NavOptions.Builder().setPopUpTo(R.id.orderDetailCourierFragment, true, false)
                        .build()
                findNavController().navigate(R.id.action_global_mobile_nav_home, null, topLevelDestination)
            } else {
                onBackPress()
            }

        } else if (v?.id == R.id.mb_btn_send_cs) {
            // Customer support is requested only while the fragment is attached to an activity.
            baseActivity?.let { activity ->
                apiHelper.getCustomerSupport(activity, ContactActionHandler(activity, this))
            }
        } else {
            super.onClick(v)
        }

    }

    override fun onBackPress() {
        onBack()
    }

    /**
     * Holds the single running timer, so it can be cancelled on pause and replaced on restart.
     */
    var countDownTimer: CountDownTimer? = null
    override fun onResume() {
        super.onResume()
        // Restarts the countdown from the current time. Before data arrives, expiredDate is null,
        // so this only hides the retry buttons.
        startRetryCountdown()
    }

    override fun onPause() {
        // Stops ticks from writing to the views while the fragment is not visible.
        countDownTimer?.cancel()
        super.onPause()
    }

    private fun startRetryCountdown() {
        // Only a future expiry starts a timer. A past or missing date hides the retry and option
        // buttons at once.
        if (expiredDate != null && expiredDate!!.after(Date())) {
            val remainingMillis = expiredDate?.time?.minus(Date().time)
            // Cancels any earlier timer first, so two timers never update the same views.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(remainingMillis ?: 0, 1000) {
                override fun onTick(millisecond: Long) {
                    // Each unit is a total, and the smaller units subtract the larger ones. For
                    // 3,725,000 ms, hours 1, minutes 62 and seconds 3725 give "01", "02" and "05".
                    val hours: Long = TimeUnit.MILLISECONDS.toHours(millisecond)
                    val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millisecond)
                    val second = TimeUnit.MILLISECONDS.toSeconds(millisecond)
                    val strHours = String.format(Locale.getDefault(), "%02d", hours)
                    val strMinutes = String.format(Locale.getDefault(), "%02d", minutes - TimeUnit.HOURS.toMinutes(hours))
                    val strSeconds = String.format(
                        Locale.getDefault(),
                        "%02d",
                        second - TimeUnit.MINUTES.toSeconds(minutes)
                    )

                    binding.tvHoursRetry.text = strHours
                    binding.tvMinutesRetry.text = strMinutes
                    binding.tvSecondsRetry.text = strSeconds
                }

                // When time runs out, the retry and payment option buttons disappear, but the
                // countdown row stays.
                override fun onFinish() {
                    binding.mbBtnSendRetry.gone()
                    binding.ibPaymentOption.gone()
                }
            }
            countDownTimer?.start()
        } else {
            binding.mbBtnSendRetry.gone()
            binding.ibPaymentOption.gone()
        }
    }

    companion object {
        /**
         * A static helper that takes the fragment as a parameter. It opens the history chat
         * between the signed-in user and the driver.
         */
        fun startDriverChat(
            instance: OrderDetailCourierFragment,
            driverPhoto: String,
            phoneDriver: String,
            driverName: String,
            order: DataOrder,
            it: View?
        ) {
            // Logs a fixed debug message before the activity check.
            instance.logError("Debug Conversation 3")
            // Without an attached activity, no chat is opened.
            instance.baseActivity?.let { activity ->
                startChatHIstory(
                    activity,
                    instance.apiHelper.dataUser.phone,
                    instance.apiHelper.dataUser.name,
                    instance.apiHelper.dataUser.photo,
                    driverPhoto,
                    instance.apiHelper.fcmToken,
                    phoneDriver,
                    driverName,
                    instance.apiHelper.baseUrlChat,
                    FormatDateTime.parse(order.waktu_order, "yyyy-MM-dd HH:mm:ss").toString()
                )
            }
        }

        fun openBalanceSaldo(instance: OrderDetailCourierFragment, it: View) {
            try {
                // Pops back to navigation_home (kept on the stack) and then opens the balance
                // screen through an app deep link.
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.navigation_home, false, false).build()
                val deepLinkRequest =
                    NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/saldo/general".toUri()).build()
                instance.findNavController().navigate(deepLinkRequest, navOptions)
            } catch (ex: Exception) {
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }

    }
}
