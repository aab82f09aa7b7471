/*
 * Routes the result of a food-order repayment request. On success with a link type, QR opens the
 * in-app QRIS share screen through a navigation deep link, and LINK with a valid URL starts the
 * payment detail activity with request code 1100. With no link type, SpeedCash goes to its webview
 * flow, and every other method goes to the custom-URI webview handler. Any other status shows the
 * response description as a toast. The loading indicator raised by the click handler is dismissed
 * after whichever branch completes normally.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.webkit.URLUtil
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderRepaymentResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataSubOrderItem
import com.selrizo.lorneto.core.data.response.lorneto.Pembayaran
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.Transport
import com.google.firebase.crashlytics.FirebaseCrashlytics

class RetryPaymentResponseHandler(
    private val pembayaran: Pembayaran,
    private val fragment: OrderDetailMultirestoFragment,
    private val activity: Activity
) : (DataCreateOrderRepaymentResponse) -> Unit {
    override fun invoke(order: DataCreateOrderRepaymentResponse) = with(fragment) {
        // Only status 1 counts as success. Any other value falls through to the toast.
        if (order.status == 1) {
            // An empty link_type means no QR or link was returned, so the choice falls back to the
            // selected payment method.
            if (order.data.link_type.isNotEmpty()) {
                if (order.data.link_type == PaymentLinkType.QR.value) {
                    // The sub-order carries only the fields the QRIS screen reads, and the order
                    // id is serialized with toJson.
                    val sub = DataSubOrderItem(
                        order.data.order_id.toJson(),
                        order.data.url_action,
                        order.data.amount,
                        order.data.transaction_expired,
                        order.data.nmid
                    )
                    try {
                        // The whole sub-order is JSON-encoded and then URI-encoded, so it survives
                        // as a single query parameter. paymentType and serviceId identify the
                        // method and the food transport.
                        val navUri = "android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${pembayaran.id_jenis_pembayaran}&serviceId=${Transport.FOOD.value}&order=${android.net.Uri.encode(sub.toJson())}".toUri()
                        val request = NavDeepLinkRequest.Builder.fromUri(navUri).build()
                        findNavController().navigate(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (order.data.link_type == PaymentLinkType.LINK.value) {
                    // An invalid url_action is skipped silently, so no payment screen opens.
                    if (URLUtil.isValidUrl(order.data.url_action))
                        // Request code 1100 lets the fragment's onActivityResult recognise the
                        // payment screen's result.
                        @Suppress("DEPRECATION") startActivityForResult(
                            OrderPaymentHelper.intentDetailPayment(
                                this@RetryPaymentResponseHandler.activity,
                                order.data.url_action,
                                Transport.FOOD.value,
                                pembayaran.id_jenis_pembayaran
                            ), 1100, null
                        )
                }
            } else {
                // Only SpeedCash is special-cased. Every other payment type goes through the
                // generic webview URI handler.
                when (pembayaran.id_jenis_pembayaran) {
                    PaymentType.SPEEDCASH.value -> {
                        // Errors from the SpeedCash webview are printed, sent to Crashlytics and shown
                        // as a toast, not rethrown.
                        try {
                            OrderPaymentHelper.handleSCWebviewPayment(
                                this@RetryPaymentResponseHandler.activity, pembayaran.grand_total_tagihan.toString("0"), order.data.order_id.toString(), Transport.FOOD.value, apiHelper
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                            UIExtensions.showToast(this@RetryPaymentResponseHandler.activity, e.localizedMessage ?: e.toString())
                        }
                    }

                    else -> {
                        InternalDeepLink.handleWebviewCustomUri(this@RetryPaymentResponseHandler.activity, apiHelper, order.data.url_action.toUri())
                    }
                }
            }
        } else {
            with(UIExtensions) {
                // The response's deskripsi is shown unchanged as the failure message.
                UIExtensions.showToast(this@RetryPaymentResponseHandler.activity, order.deskripsi)
            }
        }
        // Runs after each branch that returns normally, and pairs with showLoading in
        // RetryPaymentClickHandler.
        dismissLoading()
    }
}
