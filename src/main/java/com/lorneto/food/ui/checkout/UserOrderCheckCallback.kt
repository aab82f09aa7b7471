/*
 * Handles the result of the user order check, which arrives as a response plus a code. With
 * SUCCESS and a non-null result, it navigates to the otpverifsms deep link for the FOOD transport
 * and shows result.rd. With ACCEPTED, it shows loading and goes straight to checkCreateOrder,
 * passing an OrderCreateCallback. Any other code only shows result.rd, and only when the result is
 * present.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import android.net.Uri

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController

import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transport
import com.google.firebase.crashlytics.FirebaseCrashlytics

class UserOrderCheckCallback(
    private val fragment: CheckoutDetailFragment,
    private val activity: Activity
) : Function2<BaseResponse?, Int, Unit> {

    override fun invoke(result: BaseResponse?, responseCode: Int) {
        handleCheckResponse(result, responseCode)
    }

    private fun handleCheckResponse(result: BaseResponse?, responseCode: Int) {
        if (responseCode == RC().SUCCESS) {
            // A null result on SUCCESS does nothing at all, with no navigation and no message.
            result?.run {
                try {
                    val uri = Uri.parse(
                        "android-app://com.selrizo.lorneto/otpverifsms" +
                                "/" + Transport.FOOD.value
                    )
                    val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                    // If navigation throws, the snackbar is skipped, and the exception is printed
                    // and recorded in Crashlytics rather than propagated.
                    fragment.findNavController().navigate(deepLinkRequest)

                    UIExtensions.showSnackBar(activity, this.rd)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        } else if (responseCode == RC().ACCEPTED) {
            fragment.showLoading()
            fragment.apiHelper.checkCreateOrder(
                activity,
                activity as LifecycleOwner,
                false,
                fragment.apiHelper.dataIDPayment.value,
                fragment.apiHelper.dataCartOrder,
                OrderCreateCallback(activity, fragment)
            )
        } else {
            result?.run { UIExtensions.showSnackBar(activity, this.rd) }
        }
    }
}
