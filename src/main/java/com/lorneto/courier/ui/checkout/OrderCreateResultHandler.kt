/*
 * Reacts to the result of the courier order request, chosen by the response code. On SUCCESS it
 * deep-links to the SMS OTP screen and shows the response message. On ACCEPTED it creates the
 * courier order through the fragment's API helper. It then routes payment: cash orders go to a
 * prepare activity, a QR link type goes to a QRIS deep link, a URL link opens a payment activity
 * for a result, and the rest go through webview helpers. Any other code only shows the message and
 * hides the loading indicator.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponse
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
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transport
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The class is a function type, so it can be passed directly as a callback. The activity must
 * implement LifecycleOwner, otherwise the cast in the ACCEPTED branch throws a ClassCastException.
 */
class OrderCreateResultHandler(val fragment: CourierCheckoutFragment, val activity: Activity) :
    (BaseResponse?, Int) -> Unit {

    override fun invoke(baseResponse: BaseResponse?, responseCode: Int) {
        handleOrderCreateResult(baseResponse, responseCode)
    }

    private fun handleOrderCreateResult(baseResponse: BaseResponse?, responseCode: Int) {
        if (responseCode == RC().SUCCESS) {
            if (baseResponse != null) {
                fragment.dismissLoading()
                // The deep link's last path segment is Transport.SEND.value. Loading is dismissed
                // before navigating.
                val uri = "android-app://com.selrizo.lorneto/otpverifsms/${Transport.SEND.value}".toUri()
                val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                fragment.findNavController().navigate(request)
                UIExtensions.showSnackBar(activity, baseResponse.rd)
            }
        } else if (responseCode == RC().ACCEPTED) {
            fragment.showLoading()
            // Loading shown above stays visible until one of the dismissLoading calls inside this
            // result lambda runs.
            fragment.apiHelper.createOrderCourier(
                activity, activity as LifecycleOwner,
                false, fragment.apiHelper.dataIDPayment.value,
                fragment.courierItem.id_ongkir, Transport.SEND.value,
                fragment.courierItem.id_kota, fragment.courierItem.nama_kota,
                fragment.courierItem.id_promo
            ) {
                // Only status 1 counts as success. Any other status shows the warning dialog.
                if (it.status == 1) {
                    val map = Device.getDeviceInfoMap(activity)
                    map["page"] = fragment.pageName
                    map["status"] = "purchase_courier"
                    FirebaseHelper.sendLogEventMap(activity, fragment.apiHelper, "purchase", map)
                    fragment.preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                    // is_cash is compared as the string "1", not as a number.
                    if (fragment.apiHelper.dataIDPayment.is_cash == "1") {
                        // This local Intent shadows the activity property, which is why
                        // this.activity is used to start it below.
                        val activity = Intent().setClassName(
                            "com.selrizo.lorneto",
                            "com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity"
                        )
                        activity.putExtras(
                            OrderPaymentHelper.intentCashToOngoingOrder(
                                it.data.order_id, fragment.selectedPayment, Transport.SEND.value
                            )
                        )
                        this.activity.startActivity(activity)
                    } else {
                        // A non-empty link_type selects the QR or LINK route. Any other non-empty
                        // value starts nothing. An empty link_type falls through to the webview
                        // payment paths.
                        if (it.data.link_type.isNotEmpty()) {
                            val link_type = it.data.link_type
                            if (link_type == PaymentLinkType.QR.value) {
                                try {
                                    // The order is serialized to JSON and Uri.encode'd so that it
                                    // survives as a single query value. Failures while building or
                                    // navigating are logged to Crashlytics instead of crashing.
                                    val uri_string = "android-app://com.selrizo.lorneto/sharePaymentQris?" +
                                            "paymentType=${fragment.apiHelper.dataIDPayment.value}" +
                                            "&serviceId=${Transport.SEND.value}" +
                                            "&order=${Uri.encode(toJson(it.data))}"
                                    val uri = uri_string.toUri()
                                    val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                                    fragment.findNavController().navigate(request)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            } else if (link_type == PaymentLinkType.LINK.value) {
                                // If url_action is not a valid URL, nothing is started, but
                                // loading is still dismissed afterwards.
                                if (URLUtil.isValidUrl(it.data.url_action)) {
                                    // The request code 1100 identifies this launch when the result
                                    // comes back to the fragment.
                                    fragment.startActivityForResult(
                                        OrderPaymentHelper.intentDetailPayment(
                                            activity, it.data.url_action, Transport.SEND.value, fragment.selectedPayment
                                        ),
                                        1100,
                                        null
                                    )
                                }
                            }
                        } else {
                            if (fragment.selectedPayment == PaymentType.SPEEDCASH.value) {
                                try {
                                    OrderPaymentHelper.handleSCWebviewPayment(
                                        activity,
                                        toString(fragment.courierItem.total, "0"),
                                        it.data.order_id,
                                        Transport.SEND.value,
                                        fragment.apiHelper
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            } else
                                InternalDeepLink.handleWebviewCustomUri(
                                    activity,
                                    fragment.apiHelper,
                                    it.data.url_action.toUri()
                                )
                        }
                    }
                    // Loading is dismissed on every success route, including ones that started
                    // nothing.
                    fragment.dismissLoading()
                } else {
                    dialogAlertOneButton(activity,
                        R.drawable.ic_ilus_general_warning,
                        "Informasi",
                        it.deskripsi,
                        "Kembali", false
                    ) {
                        fragment.findNavController().navigateUp()
                        it.dismiss()
                    }
                    fragment.dismissLoading()
                }
            }
        } else {
            // The message is shown only when a response exists, but loading is hidden for any
            // other response code.
            baseResponse?.let {
                UIExtensions.showSnackBar(activity, it.rd)
            }
            fragment.dismissLoading()
        }
    }
}
