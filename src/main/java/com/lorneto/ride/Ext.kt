/*
 * Helpers that name the previous navigation screen as a string and test whether a service id is
 * one of the ride types.
 */
package com.lorneto.ride

import androidx.navigation.NavDestination
import com.selrizo.lorneto.utils.Transport

/**
 * A null destination or an unlisted id yields an empty string.
 */
fun checkDestinationLoc(prevStack: NavDestination?) = when(prevStack?.id) {
    R.id.rideLandingFragment ->  "ride_subscribe"
    R.id.rideFragment -> "ride"
    R.id.locationFragment -> "ride_location"
    else -> ""
}

fun isRides(idLayanan: Int): Boolean {
    return idLayanan == Transport.RIDE.value ||
            idLayanan == Transport.RIDE_SPESIAL.value ||
            idLayanan == Transport.RIDE_PELAJAR.value
}
