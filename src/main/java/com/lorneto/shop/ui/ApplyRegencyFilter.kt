/*
 * Packages two adapter settings into a no-argument function: invoking it turns filtering on, then
 * applies the stored isRegency flag.
 */
package com.lorneto.shop.ui

import com.lorneto.shop.adapter.LocationShopRegionAdapter

class ApplyRegencyFilter(
    private val adapter: LocationShopRegionAdapter,
    private val isRegency: Boolean
) : () -> Unit {
    override fun invoke() {
        adapter.setIsFilter(true)
        adapter.setIsRegency(isRegency)
    }

}
