/*
 * Shows the detail of one shop order and lets the user act on it. The base fragment supplies
 * apiHelper and preferenceVM and calls getInfoHistory with the order-history response. That method
 * fills the driver, refund, rating, tip, route, item, fee and price views, and for an order
 * waiting for payment it shows a retry-payment panel. It also stores the parsed payment expiry in
 * expiredDate, which startRetryCountdown turns into a one-second CountDownTimer; onResume restarts
 * the timer and onPause cancels it. prepareShopCart turns the order's pickup points and items into
 * cart entries on apiHelper and then opens the free-input shop screen.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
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
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.order.OrderHistoryListItemAdapter
import com.selrizo.lorneto.adapter.order.OrderListLocationAdapter
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.DataCartShopItem
import com.selrizo.lorneto.core.data.form.DataItemShop
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.KategoriBiaya
import com.selrizo.lorneto.core.data.response.lorneto.ListProdukShop
import com.selrizo.lorneto.core.data.response.lorneto.PesananHistoryItem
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
import com.selrizo.lorneto.databinding.FragmentOrderDetailShopBinding
import com.selrizo.lorneto.load
import com.selrizo.lorneto.loadCircle
import com.selrizo.lorneto.paintFlags
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.STATE_ORDER
import com.selrizo.lorneto.utils.Transport
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.adapter.checkout.OrderServiceFeeAdapter
import com.lorneto.history.startChatHIstory
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Behaviour shared by order-detail screens lives in OrderDetailBaseFragment; this subclass
 * supplies the shop-specific ids, layout and bindings, and handles clicks through this fragment as
 * the listener or through handler objects that are given a reference to it.
 */
class OrderDetailShopFragment : OrderDetailBaseFragment() {

    /**
     * Navigation arguments; only orderId is read, through dataOrderId.
     */
    val args: OrderDetailShopFragmentArgs by navArgs()

    /**
     * Fixed at "0" for every shop order, whatever the arguments hold.
     */
    override val dataMerchantId: String get() = "0"

    override val dataOrderId: String get() = args.orderId

    /**
     * Also passed to the route adapter so it knows which service its rows belong to.
     */
    override val dataIDJenisLayanan: Int get() = Transport.SHOP.value

    /**
     * Sent as the "page" value of every dialog log event from logDialogShown.
     */
    private val pageName: String = "order_detail_shop"

    /**
     * The three adapters are built anew on each getInfoHistory call, so reading them before the
     * first call throws UninitializedPropertyAccessException.
     */
    lateinit var orderListLocationAdapter: OrderListLocationAdapter
    lateinit var orderServiceFeeAdapter: OrderServiceFeeAdapter
    lateinit var ordHistoryListItemAdapter: OrderHistoryListItemAdapter
    /**
     * Assigned in getChildLayout; every other method that touches views depends on that having run
     * first.
     */
    lateinit var binding: FragmentOrderDetailShopBinding

    /**
     * Holds at most one running countdown: startRetryCountdown cancels any old timer before it
     * makes a new one, and onPause cancels the current one.
     */
    private var retryTimer: CountDownTimer? = null
    /**
     * Stays null until getInfoHistory parses expired_payment; while it is null,
     * startRetryCountdown only hides the retry controls.
     */
    private var expiredDate: Date? = null

    /**
     * Inflates without attaching to the container and returns the root view for the base fragment
     * to use.
     */
    override fun getChildLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOrderDetailShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both branches label the chip "Shop" and differ only in the text colour, tint and icon chosen
     * by Device.isLorneto(). The back and customer-support buttons report to this fragment's
     * onClick.
     */
    override fun onViewUIInit(act: Activity) {
        if (Device.isLorneto()) {
            binding.lytBaseDetailOrder.mbJenisLayanan.setTextColor(ContextCompat.getColor(act, R.color.teal_green))
            binding.lytBaseDetailOrder.mbJenisLayanan.text = "Shop"
            binding.lytBaseDetailOrder.mbJenisLayanan.backgroundTintList =
                ContextCompat.getColorStateList(act, R.color.light_bluish_green)
            binding.lytBaseDetailOrder.mbJenisLayanan.icon =
                ContextCompat.getDrawable(act, R.drawable.ic_shop_icon)
        } else {
            binding.lytBaseDetailOrder.mbJenisLayanan.setTextColor(ContextCompat.getColor(act, R.color.p_50))
            binding.lytBaseDetailOrder.mbJenisLayanan.text = "Shop"
            binding.lytBaseDetailOrder.mbJenisLayanan.backgroundTintList =
                ContextCompat.getColorStateList(act, R.color.misty_rose)
            binding.lytBaseDetailOrder.mbJenisLayanan.icon =
                ContextCompat.getDrawable(act, R.drawable.ic_home_shop)
        }
        binding.lytBaseDetailOrder.ivBackOrderDetail.setOnClickListener(this)
        binding.mbBtnSendCs.setOnClickListener(this)
    }

    override fun onBundleInit(act: Activity) {
    }

    /**
     * launchWhenResumed holds the navigateUp until the fragment is resumed, so a back request made
     * while it is paused (for example from onActivityResult) still runs later instead of being
     * lost.
     */
    private fun onBack() {
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    override fun onBackPress() {
        onBack()
    }

    /**
     * Rebuilds the timer from the stored expiry time, so the time that passed while the fragment
     * was paused is counted again on return.
     */
    override fun onResume() {
        super.onResume()
        startRetryCountdown()
    }

    /**
     * The timer is cancelled before super.onPause so that no tick writes into views while the
     * fragment is paused.
     */
    override fun onPause() {
        retryTimer?.cancel()
        super.onPause()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_back_order_detail-> {
                // With no earlier back-stack entry, navigating up would have nowhere to go. The
                // code opens home instead and pops this fragment inclusively, so Back from home
                // does not come back here.
                if (findNavController().previousBackStackEntry == null) {
                    val navOpt = NavOptions.Builder()
                        .setPopUpTo(R.id.orderDetailShopFragment, true)
                        .build()
                    findNavController().navigate(
                        R.id.action_global_mobile_nav_home,
                        null,
                        navOpt
                    )
                }
                else {
                    onBackPress()
                }
            }
            R.id.mb_btn_send_cs-> {
                // When baseActivity is null, the tap does nothing.
                this.baseActivity?.let {
                    apiHelper.getCustomerSupport(it, ShopContactActionHandler(it, this))
                }
            }
            else -> {
                super.onClick(v)
            }
        }
    }

    /**
     * Adds the dialog name and this page's name to the device-info map and sends the whole map as
     * a user_show_dialog event.
     */
    private fun logDialogShown(ctx: Context, dialog: String) {
        FirebaseHelper.sendLogEventMap(ctx, apiHelper, "user_show_dialog", Device.getDeviceInfoMap(ctx).apply {
            put("dialog_name", dialog)
            put("page", pageName)
        })
    }

    /**
     * Opens the saldo screen through a deep link and pops back to navigation_home without removing
     * it. Any navigation exception is printed and recorded to Crashlytics instead of crashing the
     * screen.
     */
    private fun openSaldoPage(view: View) {
        try {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.navigation_home, false)
                .build()
            val request = NavDeepLinkRequest.Builder
                .fromUri("android-app://com.selrizo.lorneto/saldo/general".toUri())
                .build()
            findNavController().navigate(request, navOptions)
        }
        catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The address list result goes to LocationDialogHandler, which receives the coordinates and
     * this fragment.
     */
    fun fetchAddressList(act: Activity, latLon: LatLng) {
        apiHelper.getListsAddress(act, callback = LocationDialogHandler(latLon, this))
    }

    /**
     * Closes the loading indicator that prepareShopCart opened. The non-inclusive popUpTo keeps
     * this detail screen under the free-input screen.
     */
    private fun navigateToShopFreeInput() {
        dismissLoading()
        val navOpt = NavOptions.Builder()
            .setPopUpTo(R.id.orderDetailShopFragment, false)
            .build()
        val request = NavDeepLinkRequest.Builder
            .fromUri("android-app://com.selrizo.lorneto/shopFreeInputFragment".toUri())
            .build()
        findNavController().navigate(request, navOpt)
    }

    /**
     * Takes one order-history response and sets up the whole screen from it. The fields used are
     * data_driver, data_order, pembayaran, order_terkait, rute_perjalanan and pesanan. Some views
     * are set more than once: the price-summary visibility set early is overridden by the later
     * checks, so the order of these blocks decides what is finally shown.
     */
    override fun getInfoHistory(
        act: Activity,
        obj: InfoOrderHistoryResponse
    ) {
        logError("Debug Conversation 1")

        val dataDriver = obj.data.data_driver
        val order = obj.data.data_order
        val payment = obj.data.pembayaran
        val orderTerkait = obj.data.order_terkait

        val infoDriverPhoto = obj.data.data_driver.foto_driver
        val infoDriverPhone = obj.data.data_driver.hp_driver
        val infoDriverName = obj.data.data_driver.nama_driver

        // A separate copy of the route, which the route adapter later sorts.
        val locationList = arrayListOf<RutePerjalananItem>()
        obj.data.rute_perjalanan.mapTo(locationList) { it }

        // The driver panel, chat button and cancellation-reason line are only handled when the
        // driver phone is non-empty. With no phone, only the panel is hidden, and lineInfoReason
        // keeps whatever visibility it had before.
        if (dataDriver.hp_driver.isNotEmpty()) {
            logError("Debug Conversation 2")
            binding.lytBaseDetailOrder.lineInfoDriver.visible()
            binding.lytBaseDetailOrder.ivChatDriver.setOnClickListener {
                logError("Debug Conversation 3")
                baseActivity?.let { activity ->
                    val phone = apiHelper.dataUser.phone
                    val name = apiHelper.dataUser.name
                    val photo = apiHelper.dataUser.photo
                    val fcmToken = apiHelper.fcmToken
                    val baseUrlChat = apiHelper.baseUrlChat
                    // The two-argument parse gives the Date that toString() renders in the default
                    // Date format, and that string is what the chat screen receives.
                    val orderTime = FormatDateTime.parse(order.waktu_order, "yyyy-MM-dd HH:mm:ss").toString()
                    startChatHIstory(
                        activity,
                        phone,
                        name,
                        photo,
                        infoDriverPhoto,
                        fcmToken,
                        infoDriverPhone,
                        infoDriverName,
                        baseUrlChat,
                        orderTime
                    )
                }
            }

            if (order.alasan_pembatalan_driver.isNotEmpty()) {
                binding.lineInfoReason.visible()
            }
            else {
                binding.lineInfoReason.gone()
            }
        }
        else {
            binding.lytBaseDetailOrder.lineInfoDriver.gone()
        }

        // An order waiting for payment shows the retry method, the time left, the payment-option
        // button and the retry button, and hides the refund, return, payment detail and reorder
        // views. Both branches set or clear every listener, so running the method again leaves no
        // handler from the other state.
        if (order.state_order == STATE_ORDER().ON_WAITING_PAYMENT) {
            binding.lytRefund.clInfoRefund.gone()
            binding.lytReturn.gone()
            binding.lineMethodePaymentDetail.gone()
            binding.mbBtnOrderAgain.gone()

            binding.lineMethodeRetry.visible()
            binding.lineTimeRetry.visible()
            binding.ibPaymentOption.visible()
            // CancelPaymentClick receives the full response plus the payment and order parts it
            // acts on.
            binding.ibPaymentOption.setOnSafeClickListener(CancelPaymentClick(act, obj, this, payment, order))

            binding.mbBtnSendRetry.visible()
            binding.mbBtnSendRetry.setOnSafeClickListener {
                showLoading()
                // Loading is shown before the retry request. The response goes to
                // ShopRepaymentResponseHandler along with the payment data and this fragment.
                apiHelper.postRetryPayment(order.order_id, act, false, ShopRepaymentResponseHandler(payment, this, act))
            }

            binding.mbBtnDownloadBill.gone()
            binding.mbBtnDownloadBill.setOnClickListener(null)
            binding.mbBtnOrderAgain.setOnClickListener(null)
        }
        else {
            binding.lineMethodePaymentDetail.visible()
            binding.mbBtnOrderAgain.visible()

            binding.lineMethodeRetry.gone()
            binding.lineTimeRetry.gone()
            binding.ibPaymentOption.gone()
            binding.ibPaymentOption.setOnClickListener(null)

            binding.mbBtnSendRetry.gone()
            binding.mbBtnSendRetry.setOnClickListener(null)

            binding.mbBtnDownloadBill.gone()
            // The download button stays hidden here but still gets a click listener,
            // EmptyClickListener.
            binding.mbBtnDownloadBill.setOnSafeClickListener(EmptyClickListener)

            binding.mbBtnOrderAgain.setOnSafeClickListener(ShopOrderButtonHandler(obj, this, act))

            // The block runs at most once. The lambda yields Unit, which is non-null, so the first
            // item ends the scan. An empty pesanan list gives null, and then none of the refund or
            // rating views below are set.
            obj.data.pesanan.firstNotNullOfOrNull { _ ->
                when(order.state_order) {
                    // Refund views appear only for cancelled or no-driver orders whose payment
                    // status is true. SPEEDCASH shows the refund without the bonus-point row.
                    // VIUCASH adds the bonus-point row, which opens the saldo page. Any other
                    // refund type hides both, yet paymentTypeRefund still runs and fills their
                    // texts.
                    STATE_ORDER().CANCEL_BY_DRIVER, STATE_ORDER().CANCEL_BY_USER, STATE_ORDER().DRIVER_NOT_FOUND -> {
                        if (payment.status_payment) {
                            when(payment.id_jenis_pembayaran_refund) {
                                PaymentType.SPEEDCASH.value -> {
                                    binding.lytReturn.visible()
                                    binding.lytRefund.clInfoRefund.visible()
                                    binding.lytRefund.lytBonusPoint.gone()
                                }
                                PaymentType.VIUCASH.value -> {
                                    binding.lytReturn.visible()
                                    binding.lytRefund.clInfoRefund.visible()
                                    binding.lytRefund.lytBonusPoint.visible()
                                    binding.lytRefund.lytBonusPoint.setOnClickListener {
                                        openSaldoPage(it)
                                    }
                                }
                                else -> {
                                    binding.lytReturn.gone()
                                    binding.lytRefund.clInfoRefund.gone()
                                }
                            }
                            paymentTypeRefund(payment.id_jenis_pembayaran_refund, apiHelper) { methodeTitle, methodeIcon ->
                                binding.lytRefund.tvInfoRefund.text = setCustomeTextHTML(act.resources.getString(R.string.label_notice_refund, methodeTitle))
                                binding.lytRefund.tvPaymentRefund.text = setCustomeTextHTML(act.resources.getString(R.string.label_payment_refund, methodeTitle))

                                binding.ivPayReturn.load(act, methodeIcon)
                                binding.tvPayReturn.text = methodeTitle
                            }
                        }
                        else {
                            binding.lytReturn.gone()
                            binding.lytRefund.clInfoRefund.gone()
                        }
                    }
                    else -> {
                        binding.lytReturn.gone()
                        binding.lytRefund.clInfoRefund.gone()
                    }
                }

                // Rating is hidden for cancelled, failed or expired orders, orders with no driver
                // found, and orders still searching for a driver. Otherwise an is_driver_reviewed
                // of 1 picks disableEmoji and any other value picks enableEmoji, and both receive
                // the same rating views.
                when(order.state_order) {
                    STATE_ORDER().CANCEL_BY_DRIVER, STATE_ORDER().PAYMENT_FAILED_OR_EXPIRED, STATE_ORDER().CANCEL_BY_USER, STATE_ORDER().DRIVER_NOT_FOUND, STATE_ORDER().ON_SEARCH_DRIVER -> {
                        binding.lytBaseDetailOrder.lineRateDriver.gone()
                    }
                    else -> {
                        if (dataDriver.is_driver_reviewed == 1) {
                            disableEmoji(act, order.order_id, dataDriver, binding.lytBaseDetailOrder.lineRateDriver, binding.lytBaseDetailOrder.tvTitleDetailRate, binding.lytBaseDetailOrder.rvEmojiRate)
                        }
                        else {
                            enableEmoji(act, order.order_id, dataDriver, binding.lytBaseDetailOrder.lineRateDriver, binding.lytBaseDetailOrder.tvTitleDetailRate, binding.lytBaseDetailOrder.rvEmojiRate)
                        }
                    }
                }
            }

            // START TIP CUSTOMER
            if (payment.is_tipped == 1) {
                // The tip row needs is_tipped == 1 and a tip_driver that is neither empty nor the
                // string "0". For example, "5000" is shown as formatted money and "0" hides the
                // row.
                if (payment.tip_driver.isNotEmpty() && payment.tip_driver != "0") {
                    binding.lineInfoTipDriver.visible()
                    binding.tvNominalTipDriver.text = Locales.moneyNoFraction(payment.tip_driver)
                }
                else {
                    binding.lineInfoTipDriver.gone()
                }
            }
            else {
                binding.lineInfoTipDriver.gone()
            }
            // END TIP CUSTOMER
        }

        // An order with related orders (order_terkait) hides the promo, delivery, total and
        // savings rows here; an order without them shows all of them, and the checks further down
        // may hide some again.
        if (orderTerkait.isNotEmpty()) {
            binding.lytPromoPrice.gone()
            binding.lineOngkirHistory.gone()
            binding.lineTotalHistory.gone()
            binding.tvHemat.gone()
            binding.vCrossLine.gone()
            binding.lineInfoTotalHemat.gone()
        }
        else {
            binding.lytPromoPrice.visible()
            binding.lineOngkirHistory.visible()
            binding.lineTotalHistory.visible()
            binding.tvHemat.visible()
            binding.vCrossLine.visible()
            binding.lineInfoTotalHemat.visible()
        }

        // START SAVE ROUTE LOCATION INFO TO PREF
        preferenceVM.setSecureDataValue(PrefKey.DATA_LOCATION_ROUTE, obj.data.rute_perjalanan.toJson())
        // END SAVE ROUTE LOCATION INFO TO PREF

        ///////////////////////////////////////////////////////////////////////////////////////////
        binding.lytBaseDetailOrder.tvStatusOrderHistory.changeStateOrder(order.state_order, act)
        // This text is set after changeStateOrder, so the capitalised status_order is the text
        // that ends up on screen.
        binding.lytBaseDetailOrder.tvStatusOrderHistory.text = order.status_order.getCapitalizeEachWord()
        // The order time is re-rendered from the server's yyyy-MM-dd HH:mm:ss form to day, month
        // name, year and time with a dot between hour and minute.
        binding.lytBaseDetailOrder.tvDateTimeHistory.text = FormatDateTime.parse(order.waktu_order, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy HH.mm")
        binding.lytBaseDetailOrder.tvOrderIdHistory.text = "Order ID : #${order.order_id}"
        // With no photo URL the placeholder is set directly; with one, it is also used by
        // loadCircle.
        if (dataDriver.foto_driver.isNotEmpty()) {
            binding.lytBaseDetailOrder.ivOrderHistory.loadCircle(dataDriver.foto_driver, R.drawable.ic_user_placeholder)
        }
        else {
            binding.lytBaseDetailOrder.ivOrderHistory.setImageResource(R.drawable.ic_user_placeholder)
        }
        binding.lytBaseDetailOrder.tvNameDriverHistory.text = dataDriver.nama_driver
        binding.lytBaseDetailOrder.tvSpecDriverHistory.text = "${dataDriver.jenis_kendaraan_driver} | ${dataDriver.nopol_kendaraan_driver}"
        binding.lytBaseDetailOrder.mbJenisLayanan.text = "Shop"
        ///////////////////////////////////////////////////////////////////////////////////////////

        binding.tvCancelReason.text = order.alasan_pembatalan_driver

        ///////////////////////////////////////////////////////////////////////////////////////////
        binding.rvRouteHistory.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
        // Route points are shown in ascending urutan_pengiriman; for example, points with order 2,
        // 1, 3 appear as 1, 2, 3.
        orderListLocationAdapter = OrderListLocationAdapter(act, locationList.sortedBy { it.urutan_pengiriman })
        orderListLocationAdapter.setIdLayanan(dataIDJenisLayanan)
        binding.rvRouteHistory.adapter = orderListLocationAdapter
        ///////////////////////////////////////////////////////////////////////////////////////////
        binding.rvMenuHistory.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
        ordHistoryListItemAdapter = OrderHistoryListItemAdapter(act, obj.data.pesanan)
        binding.rvMenuHistory.adapter = ordHistoryListItemAdapter
        ///////////////////////////////////////////////////////////////////////////////////////////
        binding.rvFeeService.layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
        // Tapping a fee category logs a dialog event named after the category and then opens an
        // info dialog with its name and keterangan.
        orderServiceFeeAdapter = OrderServiceFeeAdapter(act, payment.kategori_biaya, object : OrderServiceFeeAdapter.Callback {
            override fun onServiceFee(data: KategoriBiaya) {
                logDialogShown(act, data.nama_kategori_biaya)
                UIExtensions.showInfoDialog(act, data.nama_kategori_biaya, data.keterangan)
            }
        })
        binding.rvFeeService.adapter = orderServiceFeeAdapter
        ///////////////////////////////////////////////////////////////////////////////////////////

        binding.tvTotalHargaUnit.text = if (orderTerkait.isNotEmpty()) {
            Locales.moneyNoFraction(payment.total_biaya_pesanan_per_merchant)
        }
        else {
            // The struck-through subtotal is used when it is above zero and the plain subtotal
            // otherwise; an order with related orders shows the per-merchant subtotal instead.
            if (payment.total_biaya_pesanan_coret.toInt() > 0) {
                Locales.moneyNoFraction(payment.total_biaya_pesanan_coret)
            }
            else {
                Locales.moneyNoFraction(payment.total_biaya_pesanan)
            }
        }
        binding.tvTotal.text = Locales.moneyNoFraction(payment.grand_total_tagihan)
        binding.strikeOngkir.paintFlags()
        binding.strikeOngkir.text = Locales.moneyNoFraction(payment.ongkos_kirim_coret)
        // A delivery fee of zero or less is shown as the word "GRATIS" instead of an amount.
        binding.tvOngkir.text = if (payment.ongkos_kirim.toInt() > 0) {
            Locales.moneyNoFraction(payment.ongkos_kirim)
        }
        else {
            "GRATIS"
        }

        // Discounts are negated before formatting, so a discount of 15000 is shown as -15000 in
        // money format.
        binding.tvPromoPrice.text = Locales.moneyNoFraction((payment.total_diskon_potongan_harga.toInt() * -1).toString())

        binding.tvFeePlatform.text = Locales.moneyNoFraction(payment.biaya_platform)
        // The NFT and point rows both show diskon_nft negated; which of the two rows is visible is
        // decided further down.
        binding.tvPromoNft.text = Locales.moneyNoFraction((payment.diskon_nft * -1).toString())
        binding.tvPromoPoint.text = Locales.moneyNoFraction((payment.diskon_nft * -1).toString())
        ///////////////////////////////////////////////////////////////////////////////////////////

        ///////////////////////////////////////////////////////////////////////////////////////////
        if (payment.total_diskon_potongan_harga.toInt() > 0) {
            binding.lytPromoPrice.visible()
        }
        else {
            binding.lytPromoPrice.gone()
        }

        // A struck-through delivery fee above zero shows the strike view and switches the delivery
        // label and value to the discount style through viewEnableDiskon.
        if (payment.ongkos_kirim_coret.toInt() > 0) {
            binding.strikeOngkir.visible()
            viewEnableDiskon(act, binding.tvLabelOngkir)
            viewEnableDiskon(act, binding.tvOngkir)
        }
        else {
            binding.strikeOngkir.gone()
            viewDisableDiskon(act, binding.tvLabelOngkir)
            viewDisableDiskon(act, binding.tvOngkir)
        }

        // platform fee
        if (orderTerkait.isNotEmpty()) {
            binding.lytPlatform.gone()
        }
        else {
            if (payment.biaya_platform.toInt() > 0) {
                binding.lytPlatform.visible()
            }
            else {
                binding.lytPlatform.gone()
            }
        }

        // service fee using another adapter
        if (orderTerkait.isNotEmpty()) {
            binding.rvFeeService.gone()
        }
        else {
            if (payment.kategori_biaya.isNotEmpty()) {
                binding.rvFeeService.visible()
            }
            else {
                binding.rvFeeService.gone()
            }
        }

        // Without related orders, a positive grand_total_diskon with is_redeem 0 shows the NFT
        // row. A positive diskon_nft with is_redeem 1 shows the point row. Every other case hides
        // both.
        if (orderTerkait.isEmpty() && payment.grand_total_diskon > 0 && payment.is_redeem == 0) {
            binding.lytPromoNft.visible()
            binding.lytPromoPoint.gone()
        }
        else if (orderTerkait.isEmpty() && payment.diskon_nft > 0 && payment.is_redeem == 1) {
            binding.lytPromoNft.gone()
            binding.lytPromoPoint.visible()
        }
        else {
            binding.lytPromoNft.gone()
            binding.lytPromoPoint.gone()
        }

        // The savings line overrides the earlier visibility and appears only without related
        // orders and with a positive grand_total_diskon, for example "Selamat, kamu hemat"
        // followed by 20000 in money format.
        if (orderTerkait.isNotEmpty()) {
            binding.tvHemat.gone()
        }
        else {
            if (payment.grand_total_diskon > 0) {
                binding.tvHemat.text = "Selamat, kamu hemat ${Locales.moneyNoFraction(payment.grand_total_diskon.toString())}"
                binding.tvHemat.visible()
            }
            else {
                binding.tvHemat.gone()
            }
        }

        // Started payment block
        expiredDate = FormatDateTime.parse(payment.expired_payment, "yyyy-MM-dd HH:mm:ss")
        // The payment method views are filled by ShopPaymentMethodBinder once the lookup for
        // id_jenis_pembayaran returns.
        getPaymentObjNoFilter(act, payment.id_jenis_pembayaran, apiHelper, ShopPaymentMethodBinder(act, this))

        // With related orders, the retry panel shows only this merchant's share of the bill;
        // otherwise it shows the full grand total.
        binding.tvTotalPayRetry.text = Locales.moneyNoFraction(if (orderTerkait.isNotEmpty()) {
            payment.grand_total_tagihan_per_merchant.toString()
        }
        else {
            payment.grand_total_tagihan
        })
        binding.tvDatetimeExpired.text = FormatDateTime.parse(payment.expired_payment, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy, HH.mm")

        // Runs for every order state. For orders not waiting for payment, the buttons it may hide
        // are already gone.
        startRetryCountdown()
    }

    /**
     * With a future expiry, any old timer is cancelled and a new one counts down the remaining
     * milliseconds, ticking each second. With no expiry or a past one, only the retry button and
     * payment option are hidden.
     */
    private fun startRetryCountdown() {
        val expired = expiredDate
        if (expired != null && expired.after(Date())) {
            retryTimer?.cancel()
            // Despite the name, this is the time left until expiry, not the time already passed.
            val elapsed = expired.time - Date().time
            retryTimer = object : CountDownTimer(elapsed, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Hours are not wrapped at 24. Minutes are wrapped with % 60 below, and
                    // seconds are the total seconds minus whole minutes. For example, 3,723,000 ms
                    // gives 1 hour, 62 minutes wrapped to 2, and 3723 - 3720 = 3 seconds, shown as
                    // "01", "02", "03".
                    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                    val hoursConvert = String.format(Locale.getDefault(), "%02d", hours)
                    val minutesConvert = String.format(Locale.getDefault(), "%02d", minutes % 60)
                    val secondsConvert = String.format(Locale.getDefault(), "%02d", seconds)

                    binding.tvHoursRetry.text = hoursConvert
                    binding.tvMinutesRetry.text = minutesConvert
                    binding.tvSecondsRetry.text = secondsConvert
                }

                // At expiry only the retry and payment-option buttons are hidden; the method, time
                // and total rows stay on screen.
                override fun onFinish() {
                    binding.mbBtnSendRetry.gone()
                    binding.ibPaymentOption.gone()
                }

            }
            retryTimer?.start()
        }
        else {
            binding.mbBtnSendRetry.gone()
            binding.ibPaymentOption.gone()
        }
    }

    /**
     * Request code 1100 navigates back whether or not the result is RESULT_OK; other codes go to
     * the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            1100-> {
                if (resultCode == Activity.RESULT_OK) {
                    onBack()
                }
                else {
                    onBack()
                }
            }
            else-> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Rebuilds a shop cart from a past order. Route points and items are copied, and only points
     * whose tipe_perjalanan is "pickup" in any letter case are kept. Each kept point becomes one
     * DataCartShopItem carrying the device's current location as "lat,lon". The list is stored
     * with setLocationItemListShop, loading is shown, and the free-input screen opens after a
     * short delay.
     */
    fun prepareShopCart(listRute: List<RutePerjalananItem>, listPesanan: List<PesananHistoryItem>) {
        val currentLatLon = apiHelper.dataLocation

        val locationRoute: MutableList<RutePerjalananItem> = arrayListOf()
        val locationItemShop: MutableList<DataCartShopItem> = arrayListOf()
        val locationItemFromShopList: MutableList<DataItemShop> = arrayListOf()
        val dataPesanan: MutableList<ListProdukShop> = arrayListOf()
        listRute.forEach {
            locationRoute.add(RutePerjalananItem(
                alamat_lokasi = it.alamat_lokasi,
                detail_lokasi_pengiriman = it.detail_lokasi_pengiriman,
                nama_lokasi = it.nama_lokasi,
                id_kota = it.id_kota,
                titik_perjalanan = it.titik_perjalanan,
                urutan_pengiriman = it.urutan_pengiriman,
                tipe_perjalanan = it.tipe_perjalanan,
            ))
        }
        listPesanan.forEach {
            // The unit price comes from integer division of the published line price by the
            // quantity, so 25000 for quantity 3 gives 8333.
            dataPesanan.add(ListProdukShop(
                nama_item = it.nama_produk,
                catatan_item = it.catatan,
                harga_item = (it.harga_publish_produk.toInt() / it.qty.toInt()),
                jumlah_item = it.qty.toInt()
            ))
        }

        val drop : MutableList<RutePerjalananItem> = arrayListOf()
        // Despite its name, drop collects the pickup points.
        locationRoute.filterTo(drop) {
            it.tipe_perjalanan.lowercase() == "pickup"
        }

        dataPesanan.forEach {
            locationItemFromShopList.add(DataItemShop(
                nama_item = it.nama_item,
                catatan_item = it.catatan_item,
                harga_item = it.harga_item,
                jumlah_item = it.jumlah_item
            ))
        }

        // Every cart entry receives the same locationItemFromShopList instance, so each pickup
        // point carries the full item list.
        drop.forEach {
            locationItemShop.add(
                DataCartShopItem(
                    it.alamat_lokasi,
                    it.detail_lokasi_pengiriman,
                    it.nama_lokasi,
                    id_kota = it.id_kota,
                    it.titik_perjalanan,
                    "${currentLatLon.latitude},${currentLatLon.longitude}",
                    it.urutan_pengiriman,
                    item = locationItemFromShopList
                )
            )
        }

        apiHelper.setLocationItemListShop(locationItemShop)

        showLoading()
        // Navigation is posted 300 ms later on the main looper, and navigateToShopFreeInput then
        // closes the loading indicator shown just before.
        Handler(Looper.getMainLooper()).postDelayed({
            navigateToShopFreeInput()
        }, 300)
    }
}
