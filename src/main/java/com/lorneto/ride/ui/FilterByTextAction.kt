/*
 * Action that hands each text it receives to the region adapter's filter object, so the adapter's
 * list is narrowed by that text.
 */
package com.lorneto.ride.ui

import com.lorneto.ride.adapter.location.LocationRideRegionAdapter

internal class FilterByTextAction(private val adapter: LocationRideRegionAdapter) : (String) -> Unit {
    override fun invoke(text: String) {
        adapter.filter.filter(text)
    }

}
