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

class RepaymentResponseHandler(
    private val fragment: OrderOngoingFragment,
    private val activity: BaseActivity,
    private val hostActivity: BaseActivity
) {
    /**
     * Only status 1 continues to payment; any other status shows deskripsi as a toast.
     */
    fun handleRepaymentResponse(order: DataCreateOrderRepaymentResponse) {
        if (order.status == 1) {
            // A non-empty link_type picks the QR or LINK flow; any other value does nothing beyond
            // dismissing loading.
            if (order.data.link_type.isNotEmpty()) {
                when (order.data.link_type) {
                    PaymentLinkType.QR.value -> {
                        // Repackages the repayment fields into the sub-order shape that the QRIS
                        // share screen receives as JSON in the deep link.
                        val paymentActionData = DataSubOrderItem(
                            order_id = order.data.order_id.toString(),
                            url_action = order.data.url_action,
                            amount = order.data.amount,
                            transaction_expired = order.data.transaction_expired,
                            nmid = order.data.nmid
                        )

                        // Navigation failures are recorded to Crashlytics instead of crashing,
                        // leaving the user on this screen.
                        try {
                            val serviceID = fragment.dataIDJenisLayanan

                            val args =
                                "?paymentType=${fragment.paymentDetail.id_jenis_pembayaran}&serviceId=$serviceID&order=${paymentActionData.toJson()}"
                            val uri = "android-app://com.selrizo.lorneto/sharePaymentQris$args".toUri()
                            val request =
                                NavDeepLinkRequest.Builder
                                    .fromUri(uri)
                                    .build()
                            fragment.findNavController().navigate(request)
                        } catch (e: Exception) {
                            e.printStackTrace()

                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }

                    PaymentLinkType.LINK.value -> {
                        // An invalid url_action opens nothing and shows no message.
                        if (URLUtil.isValidUrl(order.data.url_action)) {
                            val intent = OrderPaymentHelper.intentDetailPayment(
                                activity = activity,
                                url = order.data.url_action,
                                dataIDJenisLayanan = fragment.dataIDJenisLayanan,
                                paymentID = fragment.paymentDetail.id_jenis_pembayaran
                            )
                            // 1100 is the request code the payment screen's result comes back
                            // with.
                            fragment.startActivityForResult(intent, 1100, null)
                        }
                    }
                }
            } else {
                // Without a link_type, SPEEDCASH pays through its own webview flow; every other
                // payment type opens url_action as a custom URI.
                if (fragment.paymentDetail.id_jenis_pembayaran == PaymentType.SPEEDCASH.value) {
                    try {
                        // The total falls back to "0" when grand_total_tagihan cannot be
                        // formatted.
                        OrderPaymentHelper.handleSCWebviewPayment(
                            activity = hostActivity,
                            totalPrice = fragment.paymentDetail.grand_total_tagihan.toString("0"),
                            orderId = order.data.order_id.toString(),
                            dataIDJenisLayanan = fragment.dataIDJenisLayanan,
                            apiHelper = fragment.apiHelper
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    val uri = order.data.url_action.toUri()

                    InternalDeepLink.handleWebviewCustomUri(
                        activity,
                        fragment.apiHelper,
                        uri
                    )
                }
            }
        } else {
            UIExtensions.showToast(hostActivity, order.deskripsi)
        }

        // Runs after every branch, including the failure toast, so loading never stays shown.
        fragment.dismissLoading()
    }
}
