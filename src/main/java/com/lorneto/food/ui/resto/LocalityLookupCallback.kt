/*
 * Gets the current coordinates and asks ApiHelper to resolve them into an address, passing false
 * and the index along. The resolved address then reaches the fragment through
 * AddressSelectedCallback.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.helper.ApiHelper
import com.google.android.gms.maps.model.LatLng

internal class LocalityLookupCallback(
    private val fragment: RestoBaseFragment,
    private val activity: BaseActivity,
    private val index: Int,
) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        val apiHelper: ApiHelper = fragment.apiHelper
        apiHelper.getLocalityLocation(
            activity,
            false,
            index,
            latLng,
            AddressSelectedCallback(fragment, activity),
        )
    }
}
