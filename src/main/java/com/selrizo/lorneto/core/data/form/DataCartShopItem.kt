/*
 * Cart destination form holding several string fields, an id_kota number and a list of
 * DataItemShop entries, all with defaults.
 */
package com.selrizo.lorneto.core.data.form

data class DataCartShopItem(
    val alamat_tujuan: String = "",
    val detail_lokasi_tujuan: String = "",
    val nama_tempat_tujuan: String = "",
    val id_kota: Int = 0,
    val starting_point: String = "0,0",
    val titik_tujuan: String = "0,0",
    val urutan_tujuan: Int = 0,
    val place_id_destination:String = "",
    val item: List<DataItemShop> = arrayListOf()
)
