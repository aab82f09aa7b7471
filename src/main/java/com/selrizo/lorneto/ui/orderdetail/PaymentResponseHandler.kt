/*
 * Handles the reply from creating a repayment order and sends the user to the matching payment
 * step. With status 1 and a QR link_type, it opens a QRIS share screen by deep link; with a LINK
 * link_type and a valid URL, it opens an external payment activity. With an empty link_type,
 * SpeedCash goes through OrderPaymentHelper's webview flow and other payment types through
 * InternalDeepLink. Any other status shows deskripsi as a toast, and loading is dismissed at the
 * end of each path that returns normally.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.net.Uri
import android.webkit.URLUtil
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

class PaymentResponseHandler(
    private val history: PembayaranHistory,
    private val fragment: OrderDetailCarFragment,
    private val activity: Activity
) : (DataCreateOrderRepaymentResponse)->Unit{

    override fun invoke(p1: DataCreateOrderRepaymentResponse) {
        handlePaymentResponse(p1)
    }

    fun handlePaymentResponse(response: DataCreateOrderRepaymentResponse){
        if (response.status == 1) {
            if (response.data.link_type.isNotEmpty()) {
                // A link_type matching neither QR nor LINK does nothing beyond dismissing loading.
                when (response.data.link_type) {
                    PaymentLinkType.QR.value -> {
                        // The order id is carried as JSON text together with url_action, amount,
                        // expiry and nmid; the whole item is then JSON-encoded and URI-encoded
                        // into the order query parameter.
                        val dataSubOrderItem = DataSubOrderItem(
                            response.data.order_id.toJson(),
                            response.data.url_action,
                            response.data.amount,
                            response.data.transaction_expired,
                            response.data.nmid
                        )
                        // Navigation errors, such as a deep link with no matching destination, are
                        // caught and recorded to Crashlytics so the method still reaches
                        // dismissLoading.
                        try {
                            val deepLink =
                                Uri.parse("android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${history.id_jenis_pembayaran}&serviceId=${fragment.dataIDJenisLayanan}&order=${Uri.encode(dataSubOrderItem.toJson())}")
                            val request =
                                NavDeepLinkRequest.Builder.fromUri(deepLink).build()
                            fragment.findNavController().navigate(request)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }

                    PaymentLinkType.LINK.value -> {
                        // An invalid url_action opens nothing.
                        if (URLUtil.isValidUrl(response.data.url_action)) {
                            // The payment activity's result returns to the fragment under request
                            // code 1100.
                            fragment.startActivityForResult(
                                OrderPaymentHelper.intentDetailPayment(
                                    activity,
                                    response.data.url_action,
                                    fragment.dataIDJenisLayanan,
                                    history.id_jenis_pembayaran
                                ), 1100, null
                            )
                        }
                    }

                }
            } else {
                if (history.id_jenis_pembayaran == PaymentType.SPEEDCASH.value) {
                    // Exceptions from the SpeedCash flow are printed and recorded to Crashlytics,
                    // so loading is still dismissed.
                    try {
                        OrderPaymentHelper.handleSCWebviewPayment(
                            activity,
                            history.grand_total_tagihan.toString("0"),
                            response.data.order_id.toString(),
                            fragment.dataIDJenisLayanan,
                            fragment.apiHelper
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else {
                    val url =
                        Uri.parse(response.data.url_action)
                    InternalDeepLink.handleWebviewCustomUri(activity, fragment.apiHelper, url)
                }
            }
        } else {
            // Shown for any status other than 1.
            UIExtensions.showToast(activity, response.deskripsi)
        }
        fragment.dismissLoading()
    }

}
