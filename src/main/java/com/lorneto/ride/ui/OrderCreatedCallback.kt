/*
 * Handles the create-order reply on the car path that CheckoutResultCallback starts, sending the
 * user to the next payment step. A status of 1 logs a purchase analytics event and clears the
 * stored periodic order, then branches. Cash starts the order splash activity. A QR link type
 * deep-links to the QRIS share screen with the order as JSON. A valid URL link opens payment
 * detail for a result. SpeedCash opens its webview with the fare total. Anything else passes
 * url_action to the custom-URI webview handler. Any other status shows a warning dialog with the
 * reply description.
 */
package com.lorneto.ride.ui

import android.app.Activity
import android.content.Intent
import android.webkit.URLUtil
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.PaymentType
import com.google.firebase.crashlytics.FirebaseCrashlytics

class OrderCreatedCallback(
    private val activity: Activity,
    private val fragment: RideCheckoutFragment,
    private val transportType: Int,
    private val paymentType: Int,
    private val ongkir: RideCekOngkir
) : (DataCreateOrderResponse) -> Unit {
    override fun invoke(orderResponse: DataCreateOrderResponse) {
        if (orderResponse.status == 1) {
            fragment.apiHelper.let {
                // The device info map gets the page name and a fixed purchase_car status before
                // the purchase event is logged.
                val firebaseParams = Device.getDeviceInfoMap(activity)
                firebaseParams["page"] = fragment.pageName
                firebaseParams["status"] = "purchase_car"

                FirebaseHelper.sendLogEventMap(
                    activity,
                    it, "purchase", firebaseParams
                )

                // The stored periodic order data is cleared only on status 1, before any
                // navigation starts.
                fragment.preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
            }

            // is_cash is compared as the string "1"; any other value, including null, takes the
            // non-cash branch.
            if (fragment.apiHelper.dataIDPayment.is_cash == "1") {
                val navigateIntent = Intent().apply {
                    // The target activity is named by package and class strings, so renaming that
                    // class breaks this launch without a compile error.
                    setClassName(
                        "com.selrizo.lorneto",
                        "com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity"
                    )
                    putExtras(
                        OrderPaymentHelper.intentCashToOngoingOrder(
                            orderResponse.data.order_id, paymentType, transportType
                        )
                    )
                }

                activity.startActivity(navigateIntent)
            } else {
                // An empty link_type falls through to the payment-type checks, while a link_type
                // that is neither QR nor LINK with a valid URL does nothing here.
                if (orderResponse.data.link_type.isNotEmpty()) {
                    val linkType = orderResponse.data.link_type

                    if (linkType == PaymentLinkType.QR.value) {
                        try {
                            val order = orderResponse.data.toJson()
                            // The order JSON is URI-encoded so its quotes, braces and ampersands
                            // do not break the query string.
                            val deeplink =
                                "android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${fragment.apiHelper.dataIDPayment.value}&serviceId=$transportType&order=${android.net.Uri.encode(order)}"
                            val request = NavDeepLinkRequest.Builder
                                .fromUri(deeplink.toUri())
                                .build()
                            fragment.findNavController().navigate(request)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    } else if (linkType == PaymentLinkType.LINK.value
                        && URLUtil.isValidUrl(orderResponse.data.url_action)
                    ) {
                        val intent: Intent = OrderPaymentHelper.intentDetailPayment(
                            activity,
                            orderResponse.data.url_action, transportType, paymentType
                        )
                        // The fragment receives this screen's result under request code 1100.
                        fragment.startActivityForResult(intent, 1100, null)
                    }
                } else if (paymentType == PaymentType.SPEEDCASH.value) {
                    try {
                        // The amount comes from the fare's grand_total, not from the order reply;
                        // failures are printed and sent to Crashlytics.
                        OrderPaymentHelper.handleSCWebviewPayment(
                            activity, ongkir.grand_total.toString("0"),
                            orderResponse.data.order_id, transportType, fragment.apiHelper
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else {
                    InternalDeepLink.handleWebviewCustomUri(
                        activity,
                        fragment.apiHelper, orderResponse.data.url_action.toUri()
                    )
                }
            }

            // Loading is dismissed after every success branch, including the ones that start
            // another activity.
            fragment.dismissLoading()
        } else {
            // The reply's deskripsi is the dialog message, and BottomSheetDismissHandler gets the
            // fragment as the dialog callback.
            dialogAlertOneButton(
                activity, R.drawable.ic_ilus_general_warning, "Informasi",
                orderResponse.deskripsi, "Kembali", cancelable = false,
                callback = BottomSheetDismissHandler(
                    fragment
                )
            )

            fragment.dismissLoading()
        }
    }
}
