/*
 * Switches the region adapter into filter mode and sets its regency flag from the value given at
 * construction.
 */
package com.lorneto.courier.ui.checkout

import com.lorneto.courier.adapter.LocationCourierRegionAdapter

class ApplyRegencyFilter(
    private val adapter: LocationCourierRegionAdapter,
    private val regency: Boolean
) : () -> Unit {
    override fun invoke() {
        adapter.setIsFilter(true)
        adapter.setIsRegency(regency)
    }
}
