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
 * Routes a repayment result. Status 1 opens the payment flow chosen by link_type or payment type,
 * and any other status shows deskripsi as a toast.
 */
class RepaymentResponseHandler(
    val fragment: OrderOngoingShopFragment,
    val activity: BaseActivity,
    val toastActivity: BaseActivity
) : (DataCreateOrderRepaymentResponse) -> Unit {
    override fun invoke(order: DataCreateOrderRepaymentResponse) {
        if (order.status == 1) {
            val data = order.data
            // An empty link_type means the flow is picked by the payment method instead of the
            // link kind.
            if (data.link_type.isNotEmpty()) {
                val linkType = data.link_type
                if (linkType == PaymentLinkType.QR.value) {
                    // Repacks the repayment data as a DataSubOrderItem, sent as JSON in the order
                    // query parameter.
                    val response = DataSubOrderItem(
                        data.order_id.toString(),
                        data.url_action,
                        data.amount,
                        data.transaction_expired,
                        data.nmid
                    )
                    // A navigation failure is printed and recorded in Crashlytics instead of
                    // crashing.
                    try {
                        fragment.findNavController().navigate(
                            request = NavDeepLinkRequest.Builder
                                .fromUri(
                                    "android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${fragment.payment.id_jenis_pembayaran}&serviceId=${fragment.dataIDJenisLayanan}&order=${
                                        response.toJson()
                                    }".toUri()
                                )
                                .build()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (linkType == PaymentLinkType.LINK.value) {
                    // An invalid url_action opens nothing and shows no message.
                    if (URLUtil.isValidUrl(order.data.url_action)) {
                        // Request code 1100 tags this payment result when it returns to the
                        // fragment.
                        fragment.startActivityForResult(
                            OrderPaymentHelper.intentDetailPayment(
                                activity,
                                order.data.url_action,
                                fragment.dataIDJenisLayanan,
                                fragment.payment.id_jenis_pembayaran
                            ), 1100, null
                        )
                    }
                }
            } else {
                if (fragment.payment.id_jenis_pembayaran == PaymentType.SPEEDCASH.value) {
                    try {
                        OrderPaymentHelper.handleSCWebviewPayment(
                            toastActivity,
                            fragment.payment.grand_total_tagihan.toString("0"),
                            data.order_id.toString(),
                            fragment.dataIDJenisLayanan,
                            fragment.apiHelper
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    val uri = order.data.url_action.toUri()
                    InternalDeepLink.handleWebviewCustomUri(activity, fragment.apiHelper, uri)
                }
            }
        } else {
            with(UIExtensions) {
                toastActivity.showToast(order.deskripsi)
            }
        }

        // Reached after every branch above, including the toast for a failed status.
        fragment.dismissLoading()
    }
}
