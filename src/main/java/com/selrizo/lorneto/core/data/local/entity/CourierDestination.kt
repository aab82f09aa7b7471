/*
 * Holds one delivery stop as an immutable value, with a default for every property so that an
 * instance can be built with no arguments.
 */
package com.selrizo.lorneto.core.data.local.entity

/**
 * Both point properties default to the text "0,0" rather than a numeric pair, and jarak_tempuh is
 * text while urutan_pengiriman and waktu_tempuh are integers defaulting to 0.
 */
data class CourierDestination(
    val nama_penerima: String = "",
    val no_telp: String = "",
    val titik_pengiriman: String = "0,0",
    val nama_tempat_pengiriman: String = "",
    val alamat_pengiriman: String = "",
    val detail_lokasi_pengiriman: String = "",
    val deskripsi_barang: String = "",
    val urutan_pengiriman: Int = 0,
    val starting_point: String = "0,0",
    val jarak_tempuh: String = "0",
    val waktu_tempuh: Int = 0,
    val jenis_barang: String = "",
    val catatan_barang: String = "",
    val qty_barang: Int = 0,
    val place_id_destination: String = ""
)
