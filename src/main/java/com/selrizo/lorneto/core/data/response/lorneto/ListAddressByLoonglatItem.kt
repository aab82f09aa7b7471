/*
 * Holds one address result with a nested location; all fields have defaults, and only
 * is_location_origin can be reassigned after construction.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import java.io.Serializable

data class ListAddressByLoonglatItem(
    val place_id : String = "",
    val address : String = "",
    val location : LonglatAddressItem = LonglatAddressItem(),
    val nama_kota : String= "",
    val id_kota : Int = 0,
    val distance : Int = 0,
    var is_location_origin : Boolean = false
):Serializable
