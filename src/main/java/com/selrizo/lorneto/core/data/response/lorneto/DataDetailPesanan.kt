/*
 * Holds three strings, three integers and a DataCartItem list; only detail_lokasi_tujuan is a var,
 * so it alone can be reassigned.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataDetailPesanan(
    val alamat_tujuan: String = "",
    var detail_lokasi_tujuan: String = "",
    val nama_tempat_tujuan: String = "",
    val jarak: Int = 0,
    val total_belanja: Int = 0,
    val durasi: Int = 0,
    val cart: List<DataCartItem> = arrayListOf()
)
