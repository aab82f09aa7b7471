/*
 * Turns a tap on an address-list item into a destination update: invoking it hands the item's
 * address, title, city name and city id to the fragment's setGotoLocation. It also passes an empty
 * string and the fragment's current userLatLng.
 */
package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem

class AddressSelectCallback(private val fragment:RideLandingFragment) : (ListAddressItem) -> Unit {
    override fun invoke(addressItem: ListAddressItem) {
        onAddressSelected(addressItem)
    }

    fun onAddressSelected(addressItem: ListAddressItem) {
        with(fragment){
            setGotoLocation(
                addressItem.address,
                addressItem.title_address,
                addressItem.nama_kota,
                addressItem.id_kota,
                "",
                userLatLng
            )
        }
    }
}
