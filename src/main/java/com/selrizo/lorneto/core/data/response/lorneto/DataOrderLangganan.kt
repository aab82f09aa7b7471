/*
 * Holds one subscription order record as plain values, with every field given a default so the
 * class can be built with no arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Money amounts such as grand_total and the discount fields are strings, and starting_point and
 * titik_tujuan default to the text "0,0" rather than an empty string.
 */
data class DataOrderLangganan(
    val id_langganan: Int = 0,
    val id_tarif_langganan: Int = 0,
    val reff_id_user_partner: String = "",
    val total_trip: Int = 0,
    val grand_total: String = "",
    val diskon: String = "",
    val diskon_per_trip: String = "",
    val diskon_total: String = "",
    val id_checkout: Int = 0,
    val id_jenis_layanan: Int = 0,
    val status_langganan: Int = 0,
    val tanggal_awal: String = "",
    val tanggal_akhir: String = "",
    val status_pembayaran: Int = 0,
    val id_jenis_pembayaran: Int = 0,
    val jenis_pembayaran: String = "",
    val tanggal_pembayaran: String = "",
    val nama_tempat_tujuan: String = "",
    val lokasi_origin: String = "",
    val starting_point: String = "0,0",
    val titik_tujuan: String = "0,0"
)
