/*
 * Holds one RutePerjalananItem record as plain data with every field defaulted, so it can be built
 * with no arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * id_lokasi defaults to -1, unlike the other Int fields at 0, so an unset location id stays
 * distinct from zero.
 */
data class RutePerjalananItem(
    val id_lokasi: Int = -1,
    val nama_lokasi: String = "",
    val alamat_lokasi: String = "",
    val nama_kota : String = "",
    val id_kota : Int = 0,
    val detail_lokasi_pengiriman : String = "",
    val tipe : String = "",
    val urutan_pengiriman : Int = 0,
    val titik_perjalanan : String = "",
    val nama : String = "",
    val no_hp : String = "",
    val nama_barang : String = "",
    val status: Int = 0,
    val status_text: String = "",
    val evidence: String = "",
    val alasan : String = "",
    val catatan : String = "",
    val tipe_perjalanan: String = "",
)
