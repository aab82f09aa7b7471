/*
 * Holds one recent address with its place id, coordinates and city, implementing Serializable.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import java.io.Serializable

/**
 * Defaults give an empty item with id -1 and coordinates "0.0" stored as strings; only
 * is_location_origin can change after creation.
 */
data class RecentAddressItem(
    val id_address : Int = -1,
    val place_id: String = "",
    val title_address: String = "",
    val address: String = "",
    val latitude : String = "0.0",
    val longitude : String = "0.0",
    val note_address: String = "",
    val nama_kota: String = "",
    val id_kota: Int = 0,

    //untuk cek asal lokasi pengiriman
    var is_location_origin : Boolean = false
) : Serializable
