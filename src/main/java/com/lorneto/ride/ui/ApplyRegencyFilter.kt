/*
 * Action that, each time it is invoked, turns on the adapter's filter flag and then passes it the
 * regency flag given at construction.
 */
package com.lorneto.ride.ui

import com.lorneto.ride.adapter.location.LocationRideRegionAdapter

internal class ApplyRegencyFilter(private val adapter: LocationRideRegionAdapter, private val isRegency: Boolean) : () -> Unit {
    override fun invoke() {
        adapter.setIsFilter(true)
        adapter.setIsRegency(isRegency)
    }

}
