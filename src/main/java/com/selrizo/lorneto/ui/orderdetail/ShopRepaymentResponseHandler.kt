/*
 * Reacts to the server's reply to a repayment request for a shop order. On success it picks a
 * payment flow. A QR link type opens the QRIS share screen by deep link, and a LINK type opens a
 * payment page activity. An empty link type runs the SpeedCash webview or a custom-URI webview,
 * depending on the payment type in the history. On failure it shows the server's description as a
 * toast.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.net.Uri
import android.webkit.URLUtil
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderRepaymentResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataSubOrderItem
import com.selrizo.lorneto.core.data.response.lorneto.PembayaranHistory
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.PaymentType
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ShopRepaymentResponseHandler(
    private val history: PembayaranHistory,
    private val fragment: OrderDetailShopFragment,
    private val activity: Activity
) : (DataCreateOrderRepaymentResponse) -> Unit {

    fun handleRepaymentResponse(order: DataCreateOrderRepaymentResponse) {
        // Only status 1 is treated as success; any other value leads to the toast.
        if (order.status == 1) {

            if (order.data.link_type.isNotEmpty()) {
                //QRIS bisa tipe QR atau Link
                when (order.data.link_type) {
                    PaymentLinkType.QR.value -> {
                        // The item bundles the order id (serialised with toJson), action URL,
                        // amount, expiry and nmid, so the QRIS screen gets everything in one JSON
                        // parameter.
                        val item = DataSubOrderItem(
                            order_id = order.data.order_id.toJson(),
                            order.data.url_action,
                            order.data.amount,
                            order.data.transaction_expired,
                            nmid = order.data.nmid
                        )
                        // navigate throws if no destination matches the deep link; such exceptions
                        // are printed and recorded to Crashlytics instead of crashing the screen.
                        try {
                            // The order JSON is URI-encoded so its characters survive in the
                            // query, while paymentType and serviceId are inserted as they are.
                            val directions = Uri.parse(
                                "android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${history.id_jenis_pembayaran}&serviceId=${fragment.dataIDJenisLayanan}&order=${Uri.encode(item.toJson())}"
                            )
                            val navDeepLinkRequest = NavDeepLinkRequest.Builder
                                .fromUri(directions)
                                .build()
                            fragment.findNavController().navigate(navDeepLinkRequest)
                        } catch (e: Exception) {
                            // Log the exception to Firebase Crashlytics
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                    PaymentLinkType.LINK.value -> {
                        // An invalid url_action skips opening the payment page without any
                        // message.
                        if (URLUtil.isValidUrl(order.data.url_action)) {
                            // Request code 1100 identifies this result when the fragment's
                            // activity-result callback fires.
                            fragment.startActivityForResult(
                                OrderPaymentHelper.intentDetailPayment(
                                    activity,
                                    order.data.url_action,
                                    fragment.dataIDJenisLayanan,
                                    history.id_jenis_pembayaran
                                ),
                                1100,
                                null
                            )
                        }
                    }
                }
            } else {
                // SpeedCash uses its own webview flow; its exceptions are printed and recorded to
                // Crashlytics.
                if (history.id_jenis_pembayaran == PaymentType.SPEEDCASH.value) {
                    try {
                        OrderPaymentHelper.handleSCWebviewPayment(
                            activity,
                            history.grand_total_tagihan.toString("0"),
                            order.data.order_id.toString(),
                            fragment.dataIDJenisLayanan,
                            fragment.apiHelper
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else {
                    InternalDeepLink.handleWebviewCustomUri(
                        activity,
                        fragment.apiHelper,
                        order.data.url_action.toUri()
                    )
                }
            }

        } else {
            with(UIExtensions) {
                UIExtensions.showToast(activity, order.deskripsi)
            }
        }
        // Runs after either branch, so the loading indicator is cleared even when no payment flow
        // starts.
        fragment.dismissLoading()
    }

    override fun invoke(p1: DataCreateOrderRepaymentResponse) {
        handleRepaymentResponse(p1)
    }
}
