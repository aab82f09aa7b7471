/*
 * Handles the answer to a repayment request on the ongoing-courier screen. With status 1, a
 * non-empty link_type picks the route: QR navigates to sharePaymentQris by deep link, and LINK
 * opens the payment page for a result. An empty link_type leads either to the SPEEDCASH webview
 * flow or to a custom-URI webview. Any other status shows deskripsi as a toast, and loading is
 * dismissed at the end.
 */
package com.selrizo.lorneto.ui.order

import android.webkit.URLUtil

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderRepaymentResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataSubOrderItem
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString as mapperToString
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.PaymentType
import com.google.firebase.crashlytics.FirebaseCrashlytics

class RepaymentResponseHandler(
    private val fragment: OrderOngoingCourierFragment,
    private val paymentActivity: BaseActivity,
    private val activity: BaseActivity,
): (DataCreateOrderRepaymentResponse) -> Unit {
    override fun invoke(order: DataCreateOrderRepaymentResponse) {
        handleRepaymentResponse(order)
    }

    private fun handleRepaymentResponse(order: DataCreateOrderRepaymentResponse){
        if (order.status == 1) {
            // A non-empty link_type that matches neither QR nor LINK takes no action in the when,
            // though loading is still dismissed.
            if (order.data.link_type.isNotEmpty()) {
                when (order.data.link_type) {
                    PaymentLinkType.QR.value -> {
                        // The QR data is repackaged as a DataSubOrderItem, with order_id passed
                        // through toJson, so the target screen gets a single JSON order argument.
                        val data = DataSubOrderItem(
                            order.data.order_id.toJson(),
                            order.data.url_action,
                            amount = order.data.amount,
                            order.data.transaction_expired,
                            nmid = order.data.nmid
                        )
                        try {
                            // Uri.encode escapes the JSON, so characters such as & or = cannot
                            // split the query string.
                            val deeplinkUri =
                                "android-app://com.selrizo.lorneto/sharePaymentQris?" +
                                        "paymentType=" +
                                        fragment.payment.id_jenis_pembayaran + "&" +
                                        "serviceId=" +
                                        fragment.dataIDJenisLayanan + "&" +
                                        "order=" + android.net.Uri.encode(data.toJson())
                            val request = NavDeepLinkRequest.Builder
                                .fromUri(deeplinkUri.toUri())
                                .build()
                            fragment.findNavController().navigate(
                                request,
                            )
                        } catch (e: Exception) {
                            // Navigation errors are printed and reported to Crashlytics without
                            // telling the user; the handler then goes on to dismiss loading.
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }



                    }

                    PaymentLinkType.LINK.value -> {
                        if (URLUtil.isValidUrl(order.data.url_action)) {
                            // The result comes back to the fragment tagged with request code 1100.
                            fragment.startActivityForResult(
                                OrderPaymentHelper.intentDetailPayment(
                                    paymentActivity,
                                    order.data.url_action,
                                    fragment.dataIDJenisLayanan,
                                    fragment.payment.id_jenis_pembayaran
                                )
                                , 1100
                            )
                        }
                    }
                }

            } else if (fragment.payment.id_jenis_pembayaran == PaymentType.SPEEDCASH.value) {
                try {
                    // Any exception from the SPEEDCASH webview flow is swallowed, so a failure
                    // here ends with only the loading dismissed.
                    OrderPaymentHelper.handleSCWebviewPayment(
                        activity,
                        fragment.payment.grand_total_tagihan.mapperToString("0"),
                        order.data.order_id.toString(),
                        fragment.dataIDJenisLayanan,
                        fragment.apiHelper
                    )
                } catch (_: Exception) {
                }
            } else {
                // Any other payment type opens url_action as a URI; unlike the LINK branch, it is
                // not checked with isValidUrl first.
                val linkTransaction = order.data.url_action.toUri()
                InternalDeepLink.handleWebviewCustomUri(
                    paymentActivity,
                    fragment.apiHelper
                    , linkTransaction
                )
            }
        } else {
            // When status is not 1, the server's deskripsi text is shown as a toast.
            with(UIExtensions) { UIExtensions.showToast(activity, order.deskripsi) }
        }
        // Reached after every branch that returns without throwing, including the failure branch,
        // so a handled response never leaves loading on screen.
        fragment.dismissLoading()
    }
}
