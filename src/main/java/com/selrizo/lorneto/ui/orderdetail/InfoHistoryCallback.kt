/*
 * Binds an order-detail response onto the views of an `OrderDetailMultirestoFragment` through its
 * `binding`. Before that, it checks the response code and whether the response is null. The order
 * state picks one of two layouts: the retry-payment controls for an order still waiting for
 * payment, or the payment detail, refund and tip rows for any other state. Both layouts then share
 * the same pass over status, driver, route, items, fees and price rows. Helper objects receive the
 * fragment and activity and fill in the refund text, price visibility and payment method. The pass
 * ends by storing the payment deadline on the fragment and then starting its retry countdown,
 * which reads that deadline.
 */
package com.selrizo.lorneto.ui.orderdetail

import com.selrizo.lorneto.core.utils.showCancelPaymentDialog
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.order.OrderListItemAdapter
import com.selrizo.lorneto.adapter.order.OrderListLocationAdapter
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.DataSummaryItem
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.changeStateOrder
import com.selrizo.lorneto.core.utils.getCapitalizeEachWord
import com.selrizo.lorneto.core.utils.getPaymentObjNoFilter
import com.selrizo.lorneto.core.utils.paymentTypeRefund
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.viewDisableDiskon
import com.selrizo.lorneto.core.utils.viewEnableDiskon
import com.selrizo.lorneto.loadCircle
import com.selrizo.lorneto.paintFlags
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.STATE_ORDER
import com.lorneto.food.adapter.checkout.OrderServiceFeeAdapter
import com.lorneto.history.startChatHIstory

/**
 * Is passed as a two-argument function that receives the parsed response and its result code; it
 * holds the target fragment and the activity used for dialogs, formatting and adapters.
 */
class InfoHistoryCallback(
        private val fragment: OrderDetailMultirestoFragment,
        private val activity: Activity
) : Function2<InfoOrderMultirestoResponse?, Int, Unit> {

    /**
     * Each call rewrites the visibility and click listeners of the same views, so the state from a
     * previous call is replaced rather than added to.
     */
    override operator fun invoke(response: InfoOrderMultirestoResponse?, responseCode: Int) {
        // A fresh `RC` instance supplies the success code on each call; any other code goes to the
        // snackbar branch at the end.
        if (responseCode == RC().SUCCESS) {
            /*bind info response*/
            if (response == null) {
                // A success code with a null body returns before any view changes, so the screen
                // keeps whatever the last call bound.
                return
            }
            val infoOrder = response.data.summary_order
            val avatarDriver = infoOrder.image_profil_driver
            val phoneDriver = infoOrder.hp_driver
            val nameDriver = infoOrder.nama_driver
            val infoPayment = response.data.pembayaran
            // Copies the route stops into a new list, which is later sorted with
            // `RouteOrderComparator` before it reaches the adapter.
            val infoRuteList: MutableList<RutePerjalananItem> = java.util.ArrayList()
            for (i in response.data.rute_perjalanan.indices) {
                infoRuteList.add(response.data.rute_perjalanan[i])
            }
            // The driver row and chat button appear only when a driver phone number is present;
            // the chat listener captures this response's driver photo, phone, name and order.
            if (infoOrder.hp_driver.isNotEmpty()) {
                fragment.binding.lineInfoDriver.visible()
                fragment.binding.ivChatDriver.setOnClickListener { view: View? ->
                    startDriverChat(
                            fragment,
                            avatarDriver,
                            phoneDriver,
                            nameDriver,
                            infoOrder,
                            view
                    )
                }
            } else {
                fragment.binding.lineInfoDriver.gone()
            }
            // Waiting-for-payment layout: hides the refund box and payment detail, and shows the
            // retry method, retry time, option button and retry button.
            if (infoOrder.state_order == STATE_ORDER().ON_WAITING_PAYMENT) {
                fragment.binding.lytRefund.clInfoRefund.gone()
                fragment.binding.lineMethodePaymentDetail.gone()
                fragment.binding.lineMethodeRetry.visible()
                fragment.binding.lineTimeRetry.visible()
                fragment.binding.ibPaymentOption.visible()
                fragment.binding.ibPaymentOption.setOnSafeClickListener {
                        // The option button opens the cancel-payment dialog, and
                        // `CancelPaymentDismissHandler` receives the fragment to act on when it is
                        // dismissed.
                        showCancelPaymentDialog(activity, CancelPaymentDismissHandler(fragment))
                }
                fragment.binding.mbBtnSendRetry.visible()
                // The retry handler gets this call's order and payment objects, so a retry always
                // uses the data from the latest bind.
                fragment.binding.mbBtnSendRetry.setOnSafeClickListener(
                        RetryPaymentClickHandler(fragment, infoOrder, activity, infoPayment)
                )
                fragment.binding.mbBtnDownloadBill.gone()
                // Clears the download button's listener as well as hiding it, so a hidden button
                // keeps no handler from an earlier bind.
                fragment.binding.mbBtnDownloadBill.setOnClickListener(null)
            } else {
                fragment.binding.lineMethodePaymentDetail.visible()
                fragment.binding.lineMethodeRetry.gone()
                fragment.binding.lineTimeRetry.gone()
                fragment.binding.mbBtnSendRetry.gone()
                fragment.binding.ibPaymentOption.gone()
                // Removes the retry and option listeners that a waiting-payment bind may have set
                // on these same views.
                fragment.binding.ibPaymentOption.setOnClickListener(null)
                fragment.binding.mbBtnSendRetry.setOnClickListener(null)
                fragment.binding.mbBtnDownloadBill.gone()
                // Outside the waiting state the download button stays hidden but gets a handler
                // that does nothing.
                fragment.binding.mbBtnDownloadBill.setOnSafeClickListener(NoOpClickHandler)
                when (infoOrder.state_order) {
                    // A refund is considered only for orders cancelled by the driver or the user,
                    // or where no driver was found, and only when the payment was made.
                    STATE_ORDER().CANCEL_BY_DRIVER, STATE_ORDER().CANCEL_BY_USER, STATE_ORDER().DRIVER_NOT_FOUND -> {
                        if (infoPayment.status_payment) {
                            // The refund box becomes visible only for a SPEEDCASH or VIUCASH
                            // refund type; `paymentTypeRefund` below still runs for every refund
                            // type.
                            when (infoPayment.id_jenis_pembayaran_refund) {
                                PaymentType.SPEEDCASH.value -> {
                                    fragment.binding.lytRefund.clInfoRefund.visible()
                                }
                                PaymentType.VIUCASH.value -> {
                                    fragment.binding.lytRefund.clInfoRefund.visible()
                                }
                                else -> {
                                    fragment.binding.lytRefund.clInfoRefund.gone()
                                }
                            }
                            // Looks up the refund payment type through `apiHelper`, and
                            // `RefundTextBinder` writes the refund text into the fragment.
                            paymentTypeRefund(
                                    infoPayment.id_jenis_pembayaran_refund,
                                    fragment.apiHelper,
                                    RefundTextBinder(fragment, activity)
                            )
                        } else {
                            fragment.binding.lytRefund.clInfoRefund.gone()
                        }
                    }
                    else -> {
                        fragment.binding.lytRefund.clInfoRefund.gone()
                    }
                }
                // The tip row needs `is_tipped == 1` and a non-empty `tip_driver` other than "0".
                // For example, "5000" shows as a formatted amount, while "0" or "" hides the row.
                // In the waiting-payment branch this row is left as it was.
                if (infoPayment.is_tipped == 1) {
                    if (infoPayment.tip_driver.isNotEmpty() && infoPayment.tip_driver != "0") {
                        fragment.binding.lineInfoTipDriver.visible()
                        fragment.binding.tvNominalTipDriver.text =
                            infoPayment.tip_driver.moneyNoFraction()
                    } else {
                        fragment.binding.lineInfoTipDriver.gone()
                    }
                } else {
                    fragment.binding.lineInfoTipDriver.gone()
                }
            }

            // `PriceInfoVisibilityHandler` receives the result of the NFT preference lookup and
            // uses it to decide which price rows the fragment shows.
            fragment.apiHelper.getNftPref(
                activity,
                PriceInfoVisibilityHandler(fragment, activity)
            )
            /*bind info*/
            fragment.binding.tvStatusOrderHistory.changeStateOrder(infoOrder.state_order,
                activity)
            // The status text comes from `status_order` with each word capitalised;
            // `changeStateOrder` above gets `state_order` for styling.
            fragment.binding.tvStatusOrderHistory.text = infoOrder.status_order.getCapitalizeEachWord()
            // Reformats the order time from the API pattern "yyyy-MM-dd HH:mm:ss" into a day, full
            // month name, year and dotted hour.minute.
            fragment.binding.tvDateTimeHistory.text = FormatDateTime.parse(infoOrder.waktu_order, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy HH.mm")
            fragment.binding.tvOrderIdHistory.text = "Order ID : #${infoOrder.order_id}"
            /*binding driver*/
            if (infoOrder.image_profil_driver.isNotEmpty()) {
                // Loads the driver photo as a circle with the placeholder as fallback; an empty
                // URL sets the placeholder directly instead of loading.
                fragment.binding.ivOrderHistory.loadCircle(
                        infoOrder.image_profil_driver,
                        R.drawable.ic_user_placeholder
                )
            } else {
                fragment.binding.ivOrderHistory.setImageResource(R.drawable.ic_user_placeholder)
            }
            fragment.binding.tvNameDriverHistory.text = infoOrder.nama_driver
            fragment.binding.tvSpecDriverHistory.text =
                "${infoOrder.jenis_kendaraan_driver} | ${infoOrder.nopol_kendaraan_driver}"
            // only the first order item sets the shop mode; an empty list sets none
            response.data.pesanan.firstNotNullOfOrNull { itemPesanan ->
                fragment.bindServiceType(activity, itemPesanan.is_shop)
            }
            // Only the visibility of the reason row depends on the driver's cancellation reason;
            // its text is not set here.
            if (infoOrder.alasan_pembatalan_driver.isNotEmpty()) {
                fragment.binding.lineInfoReason.visible()
            } else {
                fragment.binding.lineInfoReason.gone()
            }
            /*list route*/
            fragment.binding.rvRouteHistory.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
            // The adapter is kept on the fragment as well as attached to the list, so the fragment
            // can reach it later.
            fragment.locationAdapter =
                OrderListLocationAdapter(
                    activity,
                    infoRuteList.sortedWith(RouteOrderComparator())
                )
            fragment.binding.rvRouteHistory.adapter = fragment.locationAdapter
            /*list item*/
            fragment.binding.rvMenuHistory.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Order items go to the adapter in the order the response lists them.
            fragment.itemAdapter = OrderListItemAdapter(activity, response.data.pesanan)
            fragment.binding.rvMenuHistory.adapter = fragment.itemAdapter
            /*list fee*/
            fragment.binding.rvFeeService.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Fee categories from the payment are listed with the fragment's
            // `OrderServiceFeeCallback` for item events.
            fragment.serviceFeeAdapter = OrderServiceFeeAdapter(
                activity,
                infoPayment.kategori_biaya,
                OrderDetailMultirestoFragment.OrderServiceFeeCallback(fragment, activity)
            )
            fragment.binding.rvFeeService.adapter = fragment.serviceFeeAdapter
            /*info fee*/
            fragment.binding.tvTotalHargaUnit.text =
                infoPayment.total_biaya_pesanan.moneyNoFraction()
            // `paintFlags` is applied before the text is set; the struck-through price is
            // converted to a string before formatting.
            fragment.binding.tvStrikePrice.paintFlags()
            fragment.binding.tvStrikePrice.text =
                infoPayment.total_biaya_pesanan_coret.toString()
                    .moneyNoFraction()
            fragment.binding.tvTotal.text = infoPayment.grand_total_tagihan.moneyNoFraction()
            fragment.binding.strikeOngkir.paintFlags()
            fragment.binding.strikeOngkir.text =
                infoPayment.ongkos_kirim_coret.toString().moneyNoFraction()
            // The final delivery fee is turned into an Int to choose the label: 0 shows "GRATIS",
            // and 8000 shows the formatted amount.
            fragment.binding.tvOngkir.text = if (infoPayment.ongkos_kirim_final.toInt() > 0)
                infoPayment.ongkos_kirim_final.moneyNoFraction() else "GRATIS"
            // Discounts are negated before formatting, so a 5000 discount becomes "-5000" and is
            // shown as a deduction.
            fragment.binding.tvPromoPrice.text =
                (infoPayment.total_diskon_potongan_harga.times(-1)).toString().moneyNoFraction()
            fragment.binding.tvFeePlatform.text =
                infoPayment.biaya_platform.moneyNoFraction()
            fragment.binding.tvPromoNft.text =
                (infoPayment.diskon_nft.times(-1)).toString().moneyNoFraction()
            // The point row shows the same `diskon_nft` amount as the NFT row; the `is_redeem`
            // check further down shows at most one of the two.
            fragment.binding.tvPromoPoint.text =
                (infoPayment.diskon_nft.times(-1)).toString().moneyNoFraction()
            // The struck-through item price appears only when the original price is above 0.
            if (infoPayment.total_biaya_pesanan_coret.toInt() > 0) fragment.binding.tvStrikePrice.visible()
            else fragment.binding.tvStrikePrice.gone()
            // A delivery discount shows the struck-through fee and switches the fee label and
            // value to the discount style; with no discount both get the disabled style.
            if (infoPayment.ongkos_kirim_coret.toInt() > 0) {
                fragment.binding.strikeOngkir.visible()
                viewEnableDiskon(activity, fragment.binding.tvLabelOngkir)
                viewEnableDiskon(activity, fragment.binding.tvOngkir)
            } else {
                fragment.binding.strikeOngkir.gone()
                viewDisableDiskon(activity, fragment.binding.tvLabelOngkir)
                viewDisableDiskon(activity, fragment.binding.tvOngkir)
            }
            // The additional-fee notice shows only with more than one order item; for example, 2
            // items show it and 1 item hides it.
            if (response.data.pesanan.size > 1) {
                fragment.binding.infoAdditionalFee.lytAdditionalFee.visible()
            } else {
                fragment.binding.infoAdditionalFee.lytAdditionalFee.gone()
            }
            if (infoPayment.total_diskon_potongan_harga > 0) {
                fragment.binding.lytPromoPrice.visible()
            } else {
                fragment.binding.lytPromoPrice.gone()
            }
            if (infoPayment.biaya_platform.toInt() > 0) {
                fragment.binding.lytPlatform.visible()
            } else {
                fragment.binding.lytPlatform.gone()
            }
            // A positive `diskon_nft` shows the point row when `is_redeem == 1` and the NFT row
            // otherwise; a value of 0 hides both.
            if (infoPayment.diskon_nft > 0) {
                if (infoPayment.is_redeem == 1) {
                    fragment.binding.lytPromoNft.gone()
                    fragment.binding.lytPromoPoint.visible()
                } else {
                    fragment.binding.lytPromoNft.visible()
                    fragment.binding.lytPromoPoint.gone()
                }
            } else {
                fragment.binding.lytPromoNft.gone()
                fragment.binding.lytPromoPoint.gone()
            }
            // The savings line appears only when the total discount is above 0, and then shows the
            // formatted total discount.
            if (infoPayment.grand_total_diskon > 0) {
                val label = "Selamat, kamu hemat ${
                    infoPayment.grand_total_diskon.toString().moneyNoFraction()
                }"
                fragment.binding.tvHemat.text = label
                fragment.binding.tvHemat.visible()
            } else {
                fragment.binding.tvHemat.gone()
            }
            // The deadline must be stored before `updateRetryCountdown` at the end, which runs
            // after it.
            fragment.deadline =
                FormatDateTime.parse(infoPayment.expired_payment, "yyyy-MM-dd HH:mm:ss")
            // Looks up the payment method by its id, and `PaymentHistoryRenderer` draws it into
            // the fragment.
            getPaymentObjNoFilter(
                activity,
                infoPayment.id_jenis_pembayaran,
                fragment.apiHelper,
                PaymentHistoryRenderer(activity, fragment)
            )
            // The retry total and the payment total show the same formatted grand total string.
            infoPayment.grand_total_tagihan.moneyNoFraction().also {
                fragment.binding.tvTotalPayRetry.text = it
                fragment.binding.tvTotalPayment.text = it
            }
            // The expiry time uses the same input pattern as the deadline, displayed with a comma
            // between date and time.
            fragment.binding.tvDatetimeExpired.text =
                FormatDateTime.parse(
                    infoPayment.expired_payment,
                    "yyyy-MM-dd HH:mm:ss",
                    "dd MMMM yyyy, HH.mm"
                )
            // Runs last, after `deadline` and the retry views are in place.
            fragment.updateRetryCountdown()
        } else {
            // On a failed code the message is shown only if a body exists; a null body on failure
            // changes nothing.
            response?.let {
                showSnackBar(activity, response.message)
            }
        }
    }

    companion object {
        /**
         * Opens chat with the driver, passing the user's phone, name and photo, the driver's
         * photo, phone and name, the FCM token, the chat base URL, and the order time parsed from
         * the API pattern as a string. Nothing opens when the fragment has no `baseActivity`.
         */
        private fun startDriverChat(
            fragment: OrderDetailMultirestoFragment,
            driverPhoto: String,
            driverHp: String,
            driverNama: String,
            dataOrder: DataSummaryItem,
            view: View?
        ) {
            // Writes a fixed marker to the error log each time chat is started.
            fragment.logError("Debug Conversation 3")
            fragment.baseActivity?.let {
                startChatHIstory(
                    it,
                    fragment.apiHelper.dataUser.phone,
                    fragment.apiHelper.dataUser.name,
                    fragment.apiHelper.dataUser.photo,
                    driverPhoto,
                    fragment.apiHelper.fcmToken,
                    driverHp,
                    driverNama,
                    fragment.apiHelper.baseUrlChat,
                    FormatDateTime.parse(dataOrder.waktu_order, "yyyy-MM-dd HH:mm:ss").toString()
                )
            }
        }
    }
}
