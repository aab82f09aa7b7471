/*
 * Routes the server's reply to a payment retry into the matching payment flow. On status 1 it
 * picks by link_type: QR opens the QRIS share screen through a deep link, and LINK opens the
 * payment detail screen for a result. With no link type, it uses the SpeedCash webview when the
 * fragment's payment type is SpeedCash, and otherwise opens url_action as an internal URI. Any
 * other status shows the reply's deskripsi as a toast, and the loading indicator is dismissed
 * after whichever branch runs.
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
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.PaymentType
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * RetryPaymentClickListener passes its arguments crosswise: this class's activity receives the
 * fragment's baseActivity, and its baseActivity receives the listener's activity.
 */
class RetryPaymentResponseHandler(
    private val fragment: OrderOngoingRideFragment,
    private val activity: BaseActivity,
    private val baseActivity: BaseActivity,
    private val nominalOrder: Int
) : (DataCreateOrderRepaymentResponse) -> Unit {

    override fun invoke(response: DataCreateOrderRepaymentResponse) {

        // Only status 1 takes the payment branches; any other value goes to the toast.
        if (response.status == 1) {

            // ----- LINK QR / LINK PAYMENT -----
            if (response.data.link_type.isNotEmpty()) {

                val link_type = response.data.link_type

                // A link_type matching neither QR nor LINK opens nothing, and only the loading is
                // dismissed.
                if (link_type == PaymentLinkType.QR.value) {

                    // The order id is serialized with toJson before being stored, and the whole
                    // item is then JSON-encoded into the deep link.
                    val item = DataSubOrderItem(
                        response.data.order_id.toJson(),
                        response.data.url_action,
                        response.data.amount,
                        response.data.transaction_expired,
                        response.data.nmid
                    )

                    // Navigation failures, such as no destination matching the deep link, are
                    // printed and reported to Crashlytics instead of propagating.
                    try {
                        val idJenisPembayaran = fragment.pembayaran.id_jenis_pembayaran
                        // Uri.encode keeps the item's JSON intact as a single order query
                        // parameter.
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(
                                "android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${idJenisPembayaran}&serviceId=${fragment.getTransportType(fragment.summaryOrder.mode_order)}&order=${android.net.Uri.encode(item.toJson())}".toUri()
                            ).build()
                        fragment.findNavController().navigate(request)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (link_type == PaymentLinkType.LINK.value) {

                    // When url_action is not a valid URL, nothing is opened in this branch.
                    if (URLUtil.isValidUrl(response.data.url_action)) {

                        // The result comes back to the fragment with request code 1100.
                        fragment.startActivityForResult(
                            OrderPaymentHelper.intentDetailPayment(
                                activity,
                                response.data.url_action,
                                fragment.getTransportType(fragment.summaryOrder.mode_order),
                                paymentType = fragment.pembayaran.id_jenis_pembayaran
                            ),
                            1100,
                            null
                        )

                    }
                }

                // ----- SPEED CASH -----
            } else if (fragment.pembayaran.id_jenis_pembayaran == PaymentType.SPEEDCASH.value) {
                try {
                    // nominalOrder is formatted through the toString extension with a "0"
                    // argument, and any exception thrown here is ignored before the loading is
                    // dismissed.
                    OrderPaymentHelper.handleSCWebviewPayment(
                        baseActivity,
                        nominalOrder.toString("0"),
                        response.data.order_id.toString(),
                        fragment.getTransportType(fragment.summaryOrder.mode_order),
                        apiHelper = fragment.apiHelper
                    )
                } catch (e: Exception) {
                }

                // ----- OTHER: open the action URL -----
            } else {

                // For any other payment type, url_action is handed to the internal deep link
                // handler as a URI.
                InternalDeepLink.handleWebviewCustomUri(
                    activity = activity,
                    fragment.apiHelper,
                    response.data.url_action.toUri()
                )
            }

        } else {
            // The reply's deskripsi text is shown unchanged.
            UIExtensions.showToast(baseActivity, response.deskripsi)
        }

        // Closes the loading that RetryPaymentClickListener showed before posting the retry.
        fragment.dismissLoading()
    }
}
