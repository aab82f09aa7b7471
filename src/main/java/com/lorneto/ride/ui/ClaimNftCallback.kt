/*
 * Turns a promo-claim result into fragment updates. On the success code it logs an analytics event
 * and passes the ride and car claim parts to the supplied function. On any other code it passes
 * two default claims instead. When both parts failed, it also shows a message through the
 * service-type dispatcher.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.ClaimCodePromoResponse
import com.selrizo.lorneto.core.data.response.nft.RideCarPromoClaim
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.utils.RC
import com.lorneto.ride.isRides

class ClaimNftCallback(
    private val activity: Activity,
    private val fragment: RideCheckoutFragment,
    private val transportType: Int,
    private val function: Function2<RideCarPromoClaim, RideCarPromoClaim, Unit>
) : Function2<ClaimCodePromoResponse?, Int, Unit> {
    override fun invoke(response: ClaimCodePromoResponse?, id: Int) {
        // Only RC().SUCCESS counts as success; every other id goes to the else branch.
        if (id == RC().SUCCESS) {
            with(fragment) {
                val data = Device.getDeviceInfoMap(this@ClaimNftCallback.activity)
                data["page"] = pageName
                // The status ends in ride or car depending on isRides(transportType), e.g.
                // promo_code_applied_ride.
                data["status"] = "promo_code_applied_${if (isRides(transportType)) "ride" else "car"}"
                FirebaseHelper.sendLogEventMap(
                    this@ClaimNftCallback.activity,
                    apiHelper,
                    "user_apply_setting",
                    data
                )
                // With a null response, the event is still logged but the function is not called.
                response?.data?.let { responseData ->
                    val claim_nft_ride = responseData.ride.claim_nft
                    val claim_nft_car = responseData.car.claim_nft
                    logError("Label ride $claim_nft_ride __ car $claim_nft_car")
                    function.invoke(responseData.ride, responseData.car)
                }
            }
        } else {
            response?.let {
                // A failure first resets both the ride and car claims to empty defaults.
                function.invoke(RideCarPromoClaim(), RideCarPromoClaim())
                // Messages appear only when neither part reports status true; one successful part
                // suppresses them.
                if (!response.data.ride.status && !response.data.car.status) {
                    OrderPaymentHelper.checkIsIdLayanan(fragment.idLayanan,
                        RideMessageSnackbar(activity, response),
                        CarMessageSnackbar(activity, response),
                        NoOpIntConsumerOne,
                        NoOpIntConsumerTwo,
                        NoOpIntConsumerThree)
                }
            }
        }
    }
}
