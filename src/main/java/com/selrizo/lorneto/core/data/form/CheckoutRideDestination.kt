/*
 * Immutable data class for one ride destination; every field has a default, so it can be built
 * with no arguments.
 */
package com.selrizo.lorneto.core.data.form

data class CheckoutRideDestination(
    val titik_tujuan : String = "",
    val nama_tempat_tujuan : String = "",
    val alamat_tujuan : String = "",
    val detail_lokasi_tujuan : String = "",
    val urutan_tujuan : Int = 0,
    val starting_point : String = "",
    val place_id_destination : String = ""
)
