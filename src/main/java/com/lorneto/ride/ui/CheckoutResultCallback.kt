/*
 * Handles the reply to a checkout request by comparing the result code against RC constants. A
 * success code with a non-null response hides loading, navigates by deep link to the otpverifsms
 * destination for the transport type, then shows the reply message. An accepted code shows loading
 * and starts one of three order-creation calls chosen by transport type, each with its own
 * follow-up handler. Any other code shows the reply message if there is one and hides loading.
 */
package com.lorneto.ride.ui

import android.app.Activity
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transport
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CheckoutResultCallback(
    private val fragment: RideCheckoutFragment,
    private val transportType: Int,
    private val activity: Activity,
    private val ongkir: RideCekOngkir,
    private val paymentType: Int
) : (BaseResponse?, Int) -> Unit {
    override fun invoke(response: BaseResponse?, code: Int) {
        // A new RC instance supplies the code constants compared below.
        val codeResponse = RC()

        if (code == codeResponse.SUCCESS) {
            // A success code with a null response does nothing, so the loading state is left as it
            // was.
            if (response != null) {
                fragment.dismissLoading()

                // If navigate throws, the snackbar is skipped and the exception is printed and
                // sent to Crashlytics instead of propagating.
                try {
                    val deeplink = "android-app://com.selrizo.lorneto/otpverifsms/$transportType"
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(deeplink.toUri())
                        .build()
                    fragment.findNavController().navigate(request)
                    UIExtensions.showSnackBar(activity, response.rd)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        } else if (code == codeResponse.ACCEPTED) {
            fragment.showLoading()
            // RIDE_SPESIAL and RIDE_PELAJAR share the same check-and-create call.
            if (transportType == Transport.RIDE_SPESIAL.value
                || transportType == Transport.RIDE_PELAJAR.value
            ) {
                // The activity is cast to LifecycleOwner, so it must implement that interface or
                // this line throws ClassCastException.
                fragment.apiHelper.checkCreateOrderRideSpesial(
                    activity, activity as LifecycleOwner, false,
                    fragment.apiHelper.dataIDPayment.value, ongkir.id_ongkir,
                    ongkir.mode_order, OrderCreateSuccessHandler(
                        fragment, paymentType, transportType, activity
                    )
                )
            } else if (transportType == Transport.RIDE.value) {
                fragment.apiHelper.checkCreateOrderRideHailing(
                    activity, activity as LifecycleOwner, false,
                    fragment.apiHelper.dataIDPayment.value,
                    ongkir.id_ongkir, ongkir.mode_order, OrderCreateSuccessHandlerTwo(
                        fragment, paymentType, transportType, activity
                    )
                )
            } else if (transportType == Transport.CAR.value) {
                // Unlike the ride calls, the car call takes no boolean flag, and its callback also
                // receives the fare data so it can use grand_total.
                fragment.apiHelper.createOrderCar(
                    activity, activity as LifecycleOwner,
                    fragment.apiHelper.dataIDPayment.value,
                    ongkir.id_ongkir, ongkir.mode_order,
                    OrderCreatedCallback(
                        activity, fragment, transportType, paymentType,
                        ongkir
                    )
                )
            }
        } else {
            if (response != null) {
                UIExtensions.showSnackBar(activity, response.rd)
            }

            fragment.dismissLoading()
        }
    }
}
