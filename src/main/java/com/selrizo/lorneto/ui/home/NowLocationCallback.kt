/*
 * Forwards a reported current location directly to the fragment's saved-address dialog, using the
 * given activity.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.base.BaseActivity
import com.google.android.gms.maps.model.LatLng

class NowLocationCallback(
    private val fragment: HomeFragment,
    private val activity: BaseActivity
) : (LatLng) -> Unit {
    override fun invoke(latLon: LatLng) {
        fragment.openSavedAddressDialog(activity, latLon)
    }
}
