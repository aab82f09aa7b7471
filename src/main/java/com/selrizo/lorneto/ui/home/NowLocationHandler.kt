/*
 * Callback that receives a LatLng and forwards it unchanged to the fragment's
 * openAddressDialogWithFlags, together with the activity and the three flags captured at
 * construction.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.base.BaseActivity
import com.google.android.gms.maps.model.LatLng

// Passes the current location and flags back to the fragment
class NowLocationHandler(
    private val fragment: HomeFragment,
    private val activity: BaseActivity,
    private val flagWebTrackCourier: Boolean,
    private val flagEcommerceMart: Boolean,
    private val flagEcommerceMartSelected: Boolean,
) : (LatLng) -> Unit {
    override fun invoke(latlng: LatLng) {
        fragment.openAddressDialogWithFlags(
            activity,
            latlng,
            flagWebTrackCourier,
            flagEcommerceMart,
            flagEcommerceMartSelected,
        )
    }
}
