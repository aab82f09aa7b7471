/*
 * Suspend block that marks the fragment's current location as origin and stores it. After a short
 * pause it refreshes the field texts, then either continues to travel or focuses the destination
 * input.
 */
package com.lorneto.ride.ui.subscribe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PickLocationCoroutine(private val fragment: RideSubsLocationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loc = fragment.currentLocation
        loc.is_location_origin = true
        fragment.apiHelper.setLocationRide(true, loc)
        delay(300)
        // The texts are refreshed after the delay, so the destination check below reads the
        // updated field.
        fragment.refreshFieldTexts()
        // A destination of only whitespace counts as empty.
        if (fragment.binding.etLocationDestination.text.toString().isNotBlank()) {
            fragment.continueToTravel()
        } else {
            fragment.focusDestinationInput()
        }
    }
}
