/*
 * Suspend block that stores the fragment's current location as the ride origin, waits 300 ms and
 * refreshes the text fields. It then proceeds if destination text is present, or otherwise shows
 * the destination input.
 */
package com.lorneto.ride.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProceedRideCoroutine(
    private val fragment: LocationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // store origin
        val origin = fragment.currentLocation
        // The origin flag is set on the current location object itself before it is stored.
        origin.is_location_origin = true
        fragment.apiHelper.setLocationRide(true, origin)
        delay(300)
        fragment.refreshEditTexts()

        if (fragment.binding.etLocationDestination.text.toString().isNotBlank()) {
            fragment.proceedWithLocation(true)
        } else {
            fragment.showDestinationInput()
        }
    }
}
