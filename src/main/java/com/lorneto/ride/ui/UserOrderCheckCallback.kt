package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.selrizo.lorneto.core.utils.RemoteCallback

class UserOrderCheckCallback(
    private val fragment: RideCheckoutFragment,
    private val activity: Activity,
    private val serviceId: Int,
    private val vehicleTypeId: Int,
    private val ongkir: RideCekOngkir,
) : RemoteCallback<String> {

    /**
     * statusCode is ignored. The raw response goes to userOrderCheck with the ids and fare
     * captured at construction.
     */
    override fun do_callback(statusCode: Int, response: String) {
        fragment.userOrderCheck(activity, response, serviceId, vehicleTypeId, ongkir)
    }

    /**
     * Every failure, whatever its code or message, just calls onBack.
     */
    override fun failed_callback(errorCode: Int, errorMessage: String) {
        fragment.onBack()
    }
}
