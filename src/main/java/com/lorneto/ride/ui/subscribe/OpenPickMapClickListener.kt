/*
 * Click handler that serializes the address item to JSON and navigates to the pick-map screen,
 * with that JSON as the argument.
 */
package com.lorneto.ride.ui.subscribe

import android.view.View
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.utils.toJson

class OpenPickMapClickListener(private val item: ListAddressItem, private val fragment: RideSubsLocationFragment) : (View) -> Unit {
    override fun invoke(it: View) { onClick(it) }

    fun onClick(it: View) {
        // The item travels as a JSON string, so the receiving screen has to parse it back.
        val v = RideSubsLocationFragmentDirections.actionRideSubsLocationFragmentToRideLocationPickMapFragment(toJson(item))
        fragment.findNavController().navigate(v)
    }
}
