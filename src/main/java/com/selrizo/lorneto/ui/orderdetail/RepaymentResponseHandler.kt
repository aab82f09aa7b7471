/*
 * Acts on the server's answer to a repayment request for a courier order. A successful answer
 * picks one payment flow: an in-app QRIS share screen or an external payment page when a link type
 * is given, the SpeedCash web flow, or a custom URI handled in-app. A failed answer shows its
 * description as a toast, and loading is dismissed at the end in every case.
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

class RepaymentResponseHandler(
    private val history: PembayaranHistory,
    private val fragment: OrderDetailCourierFragment,
    private val activity: Activity
) {

    fun handleRepayment(order: DataCreateOrderRepaymentResponse) {

        // Only status 1 counts as success; any other value shows deskripsi instead.
        if (order.status == 1) {

            when {

                // Branches are tried in order, so a non-empty link type wins even for SpeedCash
                // payments. A link type that is neither QR nor LINK matches no inner branch, and
                // no flow starts.
                order.data.link_type.isNotEmpty() -> {

                    when (order.data.link_type) {

                        PaymentLinkType.QR.value -> {
                            // The order id is serialized to JSON, and the whole item is then
                            // JSON-encoded and Uri-encoded into the query so its quotes and commas
                            // survive in the deep link.
                            val dataQris =
                                DataSubOrderItem(
                                    order.data.order_id.toJson(),
                                    order.data.url_action,
                                    order.data.amount,
                                    order.data.transaction_expired,
                                    order.data.nmid
                                )

                            try {
                                val link =
                                    "android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${history.id_jenis_pembayaran}&serviceId=${fragment.dataIDJenisLayanan}&order=${android.net.Uri.encode(dataQris.toJson())}"

                                val request =
                                    NavDeepLinkRequest.Builder.fromUri(link.toUri()).build()
                                // navigate throws IllegalArgumentException if no destination in
                                // the graph matches the deep link; the catch below records that
                                // instead of crashing.
                                fragment.findNavController().navigate(request)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }

                        }

                        PaymentLinkType.LINK.value -> {

                            // An invalid URL is ignored without any message.
                            if (URLUtil.isValidUrl(order.data.url_action)) {
                                val intent = OrderPaymentHelper.intentDetailPayment(
                                    activity,
                                    order.data.url_action,
                                    fragment.dataIDJenisLayanan,
                                    history.id_jenis_pembayaran
                                )

                                // Request code 1100 identifies this result when the payment page
                                // returns.
                                fragment.startActivityForResult(intent, 1100, null)
                            }
                        }
                    }
                }


                // Reached only when link_type is empty.
                history.id_jenis_pembayaran == PaymentType.SPEEDCASH.value -> {
                    // Any exception from the SpeedCash flow is printed and recorded to Crashlytics.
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
                }

                else -> {
                    // Fallback for an empty link type on any non-SpeedCash payment; url_action is
                    // handed over as a URI for in-app handling.
                    val uri = order.data.url_action.toUri()
                    InternalDeepLink.handleWebviewCustomUri(activity, fragment.apiHelper, uri)
                }
            }

        } else {
            with(UIExtensions) { UIExtensions.showToast(activity, order.deskripsi) }
        }

        // Runs after every branch, including the failure toast.
        fragment.dismissLoading()
    }
}
