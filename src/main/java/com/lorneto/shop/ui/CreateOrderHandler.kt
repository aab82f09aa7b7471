/*
 * Handles the shop create-order response. Status 1 logs a purchase event and clears the stored
 * periodic-order data. It then routes by payment: cash goes to an order-preparation activity, a
 * non-empty link_type leads to a QR deep link or a payment page, SPEEDCASH goes to its webview
 * helper, and anything else opens url_action through InternalDeepLink. Any other status shows a
 * warning dialog whose button leaves checkout through DismissWarningAction.
 */
package com.lorneto.shop.ui

import android.app.Activity
import android.content.Intent
import android.webkit.URLUtil
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.Transport
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class CreateOrderHandler(
    private val activity: Activity,
    private val fragment: ShopCheckoutFreeInputFragment
) : (DataCreateOrderResponse) -> Unit {
    override fun invoke(order: DataCreateOrderResponse) {
        handleOrderResponse(order)
    }

    fun handleOrderResponse(order: DataCreateOrderResponse) {
        // Only status 1 counts as success; any other value, including 0, falls through to the
        // warning dialog.
        if (order.status == 1) {
            // The device info map gains page and status entries before it is logged as the
            // "purchase" event.
            val map = Device.getDeviceInfoMap(activity)
            map["page"] = fragment.pageName
            map["status"] = "purchase_shop"
            FirebaseHelper.sendLogEventMap(activity, fragment.apiHelper, "purchase", map)
            fragment.preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)

            // The cash check runs first, so a cash payment never looks at link_type even if the
            // server filled it in.
            if (fragment.apiHelper.dataIDPayment.is_cash == "1") {
                val intent = Intent()
                    .setClassName("com.selrizo.lorneto", "com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity")
                intent.putExtras(
                    OrderPaymentHelper.intentCashToOngoingOrder(
                        order.data.order_id,
                        fragment.cashOrderData,
                        Transport.SHOP.value
                    )
                )
                activity.startActivity(intent)
            } else if (order.data.link_type.isNotEmpty()) {
                val linkType = order.data.link_type
                if (linkType == PaymentLinkType.QR.value) {
                    try {
                        // The order data is serialised to JSON and URI-encoded so its characters
                        // cannot break the query string of the deep link.
                        val uri = ("android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=" +
                                fragment.apiHelper.dataIDPayment.value + "&serviceId=" +
                                Transport.SHOP.value + "&order=" + android.net.Uri.encode(order.data.toJson())).toUri()
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(uri)
                            .build()
                        fragment.findNavController().navigate(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (linkType == PaymentLinkType.LINK.value &&
                    URLUtil.isValidUrl(order.data.url_action)
                ) {
                    // The result comes back to the fragment under request code 1100, which its
                    // result handling has to match.
                    fragment.startActivityForResult(
                        OrderPaymentHelper.intentDetailPayment(
                            activity,
                            order.data.url_action,
                            Transport.SHOP.value,
                            fragment.apiHelper.dataIDPayment.value
                        ),
                        1100,
                        null
                    )
                }
            } else if (fragment.apiHelper.dataIDPayment.value == PaymentType.SPEEDCASH.value) {
                try {
                    OrderPaymentHelper.handleSCWebviewPayment(
                        activity,
                        fragment.apiHelper.dataCartShopOrder.grand_total.toString("0"),
                        order.data.order_id,
                        Transport.SHOP.value,
                        fragment.apiHelper
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                // This is the fallback for every other payment type: url_action is passed on as a
                // Uri without a validity check here.
                InternalDeepLink.handleWebviewCustomUri(
                    activity,
                    fragment.apiHelper,
                    order.data.url_action.toUri()
                )
            }

            // This runs after every success route, including the ones that launched nothing.
            fragment.dismissLoading()
        } else {
            // The dialog is not cancelable, so the only way out is its button, which navigates up
            // from checkout.
            com.selrizo.lorneto.core.utils.dialogAlertOneButton(
                activity = activity,
                resId = com.selrizo.lorneto.core.R.drawable.ic_ilus_general_warning,
                title = "Informasi",
                subtitle = order.deskripsi,
                textButton = "Kembali",
                cancelable = false,
                callback = DismissWarningAction(fragment)
            )
            fragment.dismissLoading()
        }
    }
}
