/*
 * Receives a picked coordinate and forwards it to the fragment's loadAddressList, together with
 * the activity and the isEdit, isAddList and isAddButton flags fixed at construction.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.base.BaseActivity
import com.google.android.gms.maps.model.LatLng

class LocationPickCallback(
    private val fragment: FoodFragment,
    private val activity: BaseActivity,
    private val isEdit: Boolean,
    private val isAddList: Boolean,
    private val isAddButton: Boolean
) : Function1<LatLng, Unit> {

    override fun invoke(latLon: LatLng) {
        onLocationPicked(latLon)
    }

    private fun onLocationPicked(latLon: LatLng) {
        fragment.loadAddressList(
            activity,
            latLon,
            isEdit,
            isAddList,
            isAddButton
        )
    }
}
