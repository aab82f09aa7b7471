/*
 * Wraps the adapter's filter as a string function, passing each value straight to filter().
 */
package com.lorneto.shop.ui

import com.lorneto.shop.adapter.LocationShopRegionAdapter

class RegionFilterAction(
    private val adapter: LocationShopRegionAdapter
) : (String) -> Unit {
    override fun invoke(value: String) {
        adapter.filter.filter(value)
    }
}
