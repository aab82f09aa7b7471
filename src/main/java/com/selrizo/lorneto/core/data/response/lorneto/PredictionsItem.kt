/*
 * Holds one location result; distance comes as a String and a Double, and only is_location_origin
 * can change after construction.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class PredictionsItem(

    val location_name: String = "",

    val address: String = "",

    val distance_km: String = "",

    val location: String = "",

    val distance_m: Double = 0.0,

    val place_id: String = "",

    val nama_kota: String = "",

    val id_kota: Int = 0,

    var is_location_origin: Boolean = false
)
