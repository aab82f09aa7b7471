/*
 * Turns a fare-check response into four fare objects, for ride, ride_spesial, ride_pelajar and
 * car, and passes them to the fragment's updateOngkirData. In its callback it stores the car fare
 * and picks the fare that matches the fragment's current service id. For each group it checks, it
 * shows a toast when that group's auto-redeem promo failed and carries a message. After a 100 ms
 * post on the main looper, the fragment rebuilds its initial data, binds the checkout with the
 * chosen fare and logs the fares.
 */
package com.lorneto.ride.ui

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showToast
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.ride.RideCarCekOngkirResponse
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.Transport
import kotlinx.coroutines.CoroutineScope

class OngkirResponseHandler(
    private val fragment: RideCheckoutFragment,
    private val activity: Activity,
    private val scope: CoroutineScope
) {

    /**
     * isNewCreated is cleared once updateOngkirData returns, whether or not its callback has run yet.
     */
    fun showOngkirOptions(vehicle: RideCarCekOngkirResponse) {
        lateinit var ride: RideCekOngkir
        lateinit var rideSpesial: RideCekOngkir
        lateinit var pelajar: RideCekOngkir
        lateinit var car: RideCekOngkir

        ride = ReturnObj.rideOngkirObj(vehicle.data.ride)
        rideSpesial = ReturnObj.rideOngkirObj(vehicle.data.ride_spesial)
        pelajar = ReturnObj.rideOngkirObj(vehicle.data.ride_pelajar)
        car = ReturnObj.carOngkirObj(vehicle.data.car)

        fragment.updateOngkirData(ride, rideSpesial, pelajar, car) {
            fragment.carOngkir = car

            // A service id that matches none of the four Transport values leaves ongkirData as it
            // was and shows no toast.
            when (fragment.idLayanan) {
                Transport.RIDE.value, Transport.RIDE_SPESIAL.value, Transport.RIDE_PELAJAR.value -> {
                    // If several selected entries share the service id, the last one in the list
                    // wins; if none does, ongkirData keeps its earlier value.
                    fragment.ongkirList.forEach {
                        if (it.is_selected && it.id_jenis_layanan == fragment.idLayanan)
                            fragment.ongkirData = it
                    }

                    // Any ride-type service checks all three ride groups, so up to three toasts
                    // can show at once.
                    if (!vehicle.data.ride.auto_redeem_promo.status) {
                        if (vehicle.data.ride.auto_redeem_promo.message.isNotEmpty()) {
                            activity.showToast(vehicle.data.ride.auto_redeem_promo.message, 1)
                        }
                    }

                    if (!vehicle.data.ride_spesial.auto_redeem_promo.status) {
                        if (vehicle.data.ride_spesial.auto_redeem_promo.message.isNotEmpty()) {
                            activity.showToast(vehicle.data.ride_spesial.auto_redeem_promo.message, 1)
                        }
                    }

                    if (!vehicle.data.ride_pelajar.auto_redeem_promo.status) {
                        if (vehicle.data.ride_pelajar.auto_redeem_promo.message.isNotEmpty()) {
                            activity.showToast(vehicle.data.ride_pelajar.auto_redeem_promo.message, 1)
                        }
                    }
                }

                Transport.CAR.value -> {
                    fragment.ongkirData = car

                    if (!vehicle.data.car.auto_redeem_promo.status) {
                        if (vehicle.data.car.auto_redeem_promo.message.isNotEmpty()) {
                            activity.showToast(vehicle.data.car.auto_redeem_promo.message, 1)
                        }
                    }
                }
            }

            // The posted block reads ongkirList and ongkirData when it runs, not when it is
            // posted, so changes made during the delay are what get bound.
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.parseInitData(activity, fragment.ongkirList, car)
                fragment.bindCheckout(activity, fragment.ongkirData)
                scope.logError("RES RIDE ${ride.toJson()} __ ${fragment.idLayanan}")
                scope.logError("RES CAR ${car.toJson()} __ ${fragment.idLayanan}")
                scope.logError("RES listride ${fragment.ongkirList.toJson()}")
            }, 100)
        }

        fragment.isNewCreated = false
    }
}
