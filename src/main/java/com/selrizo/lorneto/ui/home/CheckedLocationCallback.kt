/*
 * Decides what follows a location check for an address item: either the fragment opens its
 * saved-address dialog at the item's coordinates, or the user is sent to the location-choosing
 * screen.
 */
package com.selrizo.lorneto.ui.home

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.google.android.gms.maps.model.LatLng

private class CheckedLocationCallback(
    private val fragment: HomeFragment,
    private val activity: BaseActivity,
    private val item: ListAddressItem
) : (Boolean) -> Unit {
    override fun invoke(isSaved: Boolean) {
        if (isSaved) {
            fragment.openSavedAddressDialog(
                activity,
                LatLng(item.latitude.toDouble(), item.longitude.toDouble())
            )
        } else if (fragment.apiHelper.isCheckLocation == "1") {
            fragment.openSavedAddressDialog(
                activity,
                LatLng(item.latitude.toDouble(), item.longitude.toDouble())
            )
        } else {
            // Popping up to navigation_home inclusively removes the home destination from the back
            // stack before showing the location-choosing screen.
            fragment.findNavController().navigateSafeById(
                R.id.action_global_to_locationChoosenFragment,
                null,
                NavOptions.Builder().setPopUpTo(R.id.navigation_home, true).build()
            )
        }
    }
}
