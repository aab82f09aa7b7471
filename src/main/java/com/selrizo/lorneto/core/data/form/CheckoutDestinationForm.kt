/*
 * Groups a checkout destination's text fields, each with a default: the first is "0,0" and the
 * others are empty.
 */
package com.selrizo.lorneto.core.data.form

data class CheckoutDestinationForm(
    val koordinat: String ="0,0",
    val nama_lokasi: String = "",
    val alamat: String = "",
    val detail_lokasi: String = "",
    val place_id_destination: String = ""
)
