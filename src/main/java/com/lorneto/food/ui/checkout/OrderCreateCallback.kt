/*
 * Handles the response to the checkout fragment's order-creation request. On status 1 it logs a
 * purchase event, clears the stored periodic order data and sends the user to payment: cash opens
 * an activity in another package, QR links navigate to an in-app deep link, valid web links open a
 * payment screen for result, the SPEEDCASH type opens its webview payment, and anything else goes
 * to a custom-URI handler. Any other status shows a warning dialog whose button returns to the
 * previous screen through WarningDismissCallback. Loading is dismissed on both branches.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil

import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController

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
import com.selrizo.lorneto.utils.Transport
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.R

class OrderCreateCallback(
    private val activity: Activity,
    private val fragment: CheckoutDetailFragment
) : Function1<DataCreateOrderResponse, Unit> {

    override fun invoke(result: DataCreateOrderResponse) {
        handleOrderCreated(result)
    }

    private fun handleOrderCreated(result: DataCreateOrderResponse) {
        result.run {
            // Only status 1 counts as success; every other value shows the warning dialog with the
            // response's deskripsi text.
            if (status == 1) {
                FirebaseHelper.sendLogEventMap(
                    activity,
                    fragment.apiHelper,
                    "purchase",
                    Device.getDeviceInfoMap(activity).apply {
                        put("page", fragment.pageName)
                        put("status", "purchase_food")
                    })

                fragment.preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                // Cash is checked first, so a cash order ignores link_type even if the response
                // carries one.
                if (fragment.apiHelper.dataIDPayment.is_cash == "1") {
                    val intent = Intent()
                    // Targets an activity by explicit package and class name, so startActivity
                    // throws ActivityNotFoundException if that component is not installed.
                    intent.setClassName(
                        "com.selrizo.lorneto",
                        "com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity"
                    )
                    intent.putExtras(
                        OrderPaymentHelper.intentCashToOngoingOrder(
                            data.order_id,
                            fragment.paymentTypeValue,
                            Transport.FOOD.value
                        )
                    )
                    activity.startActivity(intent)
                } else if (this.data.link_type.isNotEmpty()) {
                    val linkType = this.data.link_type
                    if (linkType == PaymentLinkType.QR.value) {
                        try {
                            // The order data is serialised to JSON and URI-encoded so characters
                            // such as & or = inside it cannot break the query parameters.
                            val uri = Uri.parse(
                                "android-app://com.selrizo.lorneto/sharePaymentQris" +
                                        "?paymentType=" + fragment.apiHelper.dataIDPayment.value +
                                        "&serviceId=" + Transport.FOOD.value +
                                        "&order=" + Uri.encode(this.data.toJson())
                            )
                            // Create a deep link request using the `uri`
                            val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                            // Failures here, such as no destination matching the deep link, are
                            // caught and reported to Crashlytics instead of crashing the screen.
                            fragment.findNavController().navigate(deepLinkRequest)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    } else if (linkType == PaymentLinkType.LINK.value && URLUtil.isValidUrl(data.url_action)) {
                        // A LINK type with an invalid url_action opens nothing, though loading is
                        // still dismissed below; request code 1100 labels the result that comes
                        // back to the fragment.
                        fragment.startActivityForResult(
                            OrderPaymentHelper.intentDetailPayment(
                                activity,
                                data.url_action,
                                Transport.FOOD.value,
                                fragment.apiHelper.dataIDPayment.value
                            ),
                            1100,
                            null
                        )
                    }
                } else if (fragment.apiHelper.dataIDPayment.value == PaymentType.SPEEDCASH.value) {
                    try {
                        // Passes the cart's grand total as text together with the new order id;
                        // any exception is logged and reported rather than rethrown.
                        OrderPaymentHelper.handleSCWebviewPayment(
                            activity,
                            fragment.apiHelper.dataCartOrder.grand_total_tagihan.toString("0"),
                            data.order_id,
                            Transport.FOOD.value,
                            fragment.apiHelper
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                } else {
                    // Reached for non-cash orders with an empty link_type whose payment type is
                    // not SPEEDCASH; url_action is parsed as given.
                    InternalDeepLink.handleWebviewCustomUri(
                        activity,
                        fragment.apiHelper,
                        Uri.parse(data.url_action)
                    )
                }

                // Runs after every success route, including those that only start an activity or
                // navigation.
                fragment.dismissLoading()
            } else {
                // The button's callback marks the previous screen and navigates up, leaving
                // checkout after a failed order.
                dialogAlertOneButton(
                    activity,
                    R.drawable.ic_ilus_general_warning,
                    "Informasi",
                    deskripsi,
                    "Kembali",
                    false,
                    false,
                    WarningDismissCallback(fragment)
                )
                fragment.dismissLoading()
            }
        }
    }
}
