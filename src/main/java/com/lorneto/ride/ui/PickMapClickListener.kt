/*
 * On click, serializes the given address item to JSON and navigates from the location screen to
 * the map picker, passing that JSON as the listAddr argument.
 */
package com.lorneto.ride.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.utils.navigateSafeByDirections
import com.selrizo.lorneto.core.utils.toJson

class PickMapClickListener(private val item: ListAddressItem, private val fragment: LocationFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val directions = LocationFragmentDirections.actionLocationFragmentToLocationPickMapFragment(item.toJson())
        fragment.findNavController().navigateSafeByDirections(directions)
    }
}
