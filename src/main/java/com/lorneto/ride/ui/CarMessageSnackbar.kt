/*
 * Each time it is invoked, it shows the car message from the claimed promo response in a snackbar
 * on the given activity; the Int argument is ignored.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.nft.ClaimCodePromoResponse

class CarMessageSnackbar(
    private val activity: Activity,
    private val response: ClaimCodePromoResponse
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        UIExtensions.showSnackBar(activity, response.data.car.message)
    }
}
