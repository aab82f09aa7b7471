/*
 * Turns a locality lookup result into a ride location, keeping its place id, titles and city
 * fields, and hands the new record to the api helper.
 */
package com.selrizo.lorneto.ui

import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.android.gms.maps.model.LatLng

class SaveLocationCallback(private val latLng: LatLng, private val activity: MainActivity) : (ListAddressItem) -> Unit {
    override fun invoke(data: ListAddressItem) {
        saveLocation(data)
    }

    private fun saveLocation(locality: ListAddressItem) {
        val place_id = locality.place_id
        val title_address = locality.title_address
        val address = locality.address
        // Coordinates come from the constructor point, not the locality, and are stored as
        // strings, e.g. -6.2 becomes "-6.2".
        val latitude = latLng.latitude.toString()
        val longitude = latLng.longitude.toString()
        val nama_kota = locality.nama_kota
        val id_kota = locality.id_kota
        // The id is always 0 and the final flag always true in the record built here.
        val data = ListAddressItem(0, place_id, title_address, address, latitude, longitude, "", nama_kota, id_kota, true)
        activity.apiHelper.setLocationRide(true, data)
    }
}
