/*
 * When invoked, it runs the fragment's userOrderCheck with the current token, service id, payment
 * and fare data. isSuccess is ignored.
 */
package com.lorneto.ride.ui

import android.app.Activity

class ProceedAfterConfirm(
    private val fragment: RideCheckoutFragment,
    private val activity: Activity
) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        with(fragment) {
            userOrderCheck(this@ProceedAfterConfirm.activity, apiHelper.accessToken, idLayanan, paymentId, ongkirData)
        }
    }
}
