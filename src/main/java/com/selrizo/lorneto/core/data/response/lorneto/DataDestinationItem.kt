/*
 * Holds one destination as four string fields, each defaulting to an empty string.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataDestinationItem(
    val alamat: String = "",
    val nama_lokasi: String = "",
    val koordinat: String = "",
    val detail_lokasi: String = "",
)
