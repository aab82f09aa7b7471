/*
 * Feeds each input string to the region adapter's Filter so its shown list narrows.
 */
package com.lorneto.courier.ui.checkout

import com.lorneto.courier.adapter.LocationCourierRegionAdapter

class FilterRegionInput(
    private val adapter: LocationCourierRegionAdapter
) : (String) -> Unit {
    override fun invoke(value: String) {
        adapter.filter.filter(value)
    }
}
