/*
 * Routes the order-check result by its code. SUCCESS deep-links to SMS OTP verification for the
 * shop transport and shows the response's rd text. ACCEPTED shows loading and creates the shop
 * order, handing the result to CreateOrderHandler. Any other code shows only rd in a snackbar.
 */
package com.lorneto.shop.ui

import android.app.Activity
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transport
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class OrderCheckResponseHandler(
    private val fragment: ShopCheckoutFreeInputFragment,
    private val activity: Activity
) : (BaseResponse?, Int) -> Unit {

    override fun invoke(resp: BaseResponse?, code: Int) {
        handleResponse(resp, code)
    }

    private fun handleResponse(resp: BaseResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            // A null response under SUCCESS does nothing at all: no navigation and no snackbar.
            resp?.let { response ->
                try {
                    val uri =
                        "android-app://com.selrizo.lorneto/otpverifsms/${Transport.SHOP.value}"
                            .toUri()
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()
                    fragment.findNavController().navigate(request)
                    UIExtensions.showSnackBar(activity, response.rd)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        } else if (code == RC().ACCEPTED) {
            fragment.showLoading()
            fragment.apiHelper.createOrderShop(
                activity,
                activity as LifecycleOwner,
                fragment.apiHelper.dataIDPayment.value,
                fragment.apiHelper.dataCartShopOrder.id_checkout.toInt(),
                CreateOrderHandler(activity, fragment)
            )
        } else {
            // For any other code, a null response shows nothing.
            resp?.let {
                UIExtensions.showSnackBar(activity, it.rd)
            }
        }
    }
}
