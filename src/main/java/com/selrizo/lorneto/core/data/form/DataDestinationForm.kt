/*
 * Destination form data; koordinat defaults to the comma-separated pair "0,0", other text fields
 * to empty strings.
 */
package com.selrizo.lorneto.core.data.form

data class DataDestinationForm(
    val alamat: String = "",
    val nama_lokasi: String = "",
    val koordinat: String = "0,0",
    val detail_lokasi: String = "",
    val place_id_origin:String = ""
)
