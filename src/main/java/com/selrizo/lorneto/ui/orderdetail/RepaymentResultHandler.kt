/*
 * Routes the outcome of a repayment request. Status 1 with a non-empty link type chooses QR or
 * payment-link handling. Status 1 with an empty link type chooses SpeedCash or a custom webview
 * URI, depending on the history's payment type. Any other status shows the server's description as
 * a toast. Paths that do not throw end at dismissLoading. The QR and SpeedCash steps catch their
 * exceptions and record them to Crashlytics, so failures there still reach that call.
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
import com.selrizo.lorneto.core.data.response.lorneto.PembayaranHistory
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.PaymentType
import com.google.firebase.crashlytics.FirebaseCrashlytics

// Menangani hasil pembuatan pembayaran ulang: QRIS, tautan pembayaran, SpeedCash, atau webview.
class RepaymentResultHandler(
    private val history: PembayaranHistory,
    private val fragment: OrderDetailFragment,
    private val activity: Activity
) : (DataCreateOrderRepaymentResponse) -> Unit {
    override fun invoke(order: DataCreateOrderRepaymentResponse) {
        if (order.status == 1) {
            // A link type that matches neither QR nor LINK does nothing except dismiss loading.
            if (order.data.link_type.length > 0) {
                if (order.data.link_type == PaymentLinkType.QR.value) {

                    // The order id is passed through toJson before being packed with the action
                    // URL, amount, expiry and nmid for the QR screen.
                    val stringQrParams = DataSubOrderItem(
                        order.data.order_id.toJson(),
                        order.data.url_action,
                        order.data.amount,
                        order.data.transaction_expired,
                        order.data.nmid
                    )
                    try {
                        // The whole item is serialized to JSON and URI-encoded into a single order
                        // parameter, so its quotes and braces survive the deep link.
                        val uri =
                            "android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${history.id_jenis_pembayaran}&serviceId=${fragment.dataIDJenisLayanan}&order=${android.net.Uri.encode(stringQrParams.toJson())}".toUri()
                        val directions = NavDeepLinkRequest.Builder
                            .fromUri(uri)
                            .build()
                        fragment.findNavController().navigate(directions)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (order.data.link_type == PaymentLinkType.LINK.value) {
                    // An invalid URL is skipped without any message; only loading is dismissed.
                    if (URLUtil.isValidUrl(order.data.url_action)) {
                        // The payment screen's result returns to the fragment under request code
                        // 1100.
                        fragment.startActivityForResult(
                            OrderPaymentHelper.intentDetailPayment(
                                activity,
                                order.data.url_action,
                                fragment.dataIDJenisLayanan,
                                history.id_jenis_pembayaran
                            ), 1100, null
                        )
                    }
                }
            } else {
                //Jika id_jenis_pembayaran itu speedcash
                if (history.id_jenis_pembayaran == PaymentType.SPEEDCASH.value) {
                    // Any exception here is printed and recorded to Crashlytics, so loading is still dismissed.
                    try {
                        // The SpeedCash flow receives the bill total and order id as strings,
                        // along with the service id and the API helper.
                        OrderPaymentHelper.handleSCWebviewPayment(
                            activity,
                            history.grand_total_tagihan.toString("0"),
                            "${order.data.order_id}",
                            fragment.dataIDJenisLayanan,
                            fragment.apiHelper
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else {
                    // For non-SpeedCash types, the action URL is handed to the internal deep-link
                    // handler as a URI, with no validity check here.
                    InternalDeepLink.handleWebviewCustomUri(
                        activity,
                        fragment.apiHelper,
                        order.data.url_action.toUri()
                    )
                }

            }
        } else {
            // Any status other than 1 ends here, showing the server's description and then
            // dismissing loading.
            UIExtensions.showToast(activity, order.deskripsi)
        }
        fragment.dismissLoading()
    }
}
