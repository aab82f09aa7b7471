/*
 * Holds one item of a response as an immutable data class, with equality, copy and toString
 * generated from its fields.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Every field has a default, so an instance can be built from any subset of values; the three
 * point fields default to the text 0,0 instead of an empty string.
 */
data class DetailOngkosKirimItem(
    val nama_penerima: String = "",
    val no_hp_penerima: String = "",
    val titik_perjalanan: String = "0,0",
    val tipe: String = "",
    val nama_lokasi: String = "",
    val alamat_lokasi: String = "",
    val detail_lokasi: String = "",
    val jarak_tempuh_normal: Int = 0,
    val durasi_tempuh_normal: Int = 0,
    val jenis_barang: String = "",
    val id_perjalanan: Int = 0,
    val starting_point: String = "0,0",
    val catatan_barang: String = "",
    val qty_barang: Int = 0,
    val titik_pengiriman: String = "0,0",
)
