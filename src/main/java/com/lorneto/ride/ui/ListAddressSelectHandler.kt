/*
 * Turns a selected address list item into the ride fragment's destination by forwarding its place
 * id, address, title, city name and city id to setGotoLocation.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem

class ListAddressSelectHandler(
    private val fragment: RideFragment
) : (ListAddressItem) -> Unit {

    override fun invoke(p1: ListAddressItem) = onItemSelected(p1)

    private fun onItemSelected(data: ListAddressItem) {
        fragment.apply {
            // lastLatLng is read from the fragment at the moment the item is selected.
            setGotoLocation(
                data.place_id,
                data.address,
                data.title_address,
                data.nama_kota,
                data.id_kota,
                "",
                lastLatLng)
        }
    }
}
