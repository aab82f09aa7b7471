/*
 * Describes one stop of a route, with location text, ids, and distance and duration figures.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * titik_perjalanan and starting_point default to "0,0", two comma-separated values in one string;
 * every Int field defaults to zero.
 */
data class DataListjourney(
    val alamat_lokasi: String = "",
    val titik_perjalanan: String = "0,0",
    val jarak_tempuh_normal: Int = 0,
    val detail_lokasi: String = "",
    val starting_point: String = "0,0",
    val nama_lokasi: String = "",
    val id_destination: Int = 0,
    val id_perjalanan: Int = 0,
    val durasi_tempuh: Int = 0,
    val jarak_tempuh: Int = 0,
    val tipe: String = "",
    val durasi_tempuh_normal: Int = 0,
    val urutan_pengiriman : Int = 0
)
