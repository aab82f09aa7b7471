/*
 * Immutable data holder for one response entry, compared and copied by value, carrying integers,
 * strings, a string list and SubscribeDestination items.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Every property has a default, so a no-argument instance holds zeros, empty strings and lists,
 * and origin "0,0".
 */
data class RegisterSubscribeList(
    val id_plan: Int = 0,
    val id_ongkir: Int = 0,
    val nama_plan: String = "",
    val deskripsi_plan: List<String> = arrayListOf(),
    val durasi_plan: String = "",
    val satuan_durasi_plan: String = "",
    val total_trip: Int = 0,
    val jarak_per_trip: String = "",
    val diskon: Int = 0,
    val max_diskon: Int = 0,
    val grand_total: Int = 0,
    val grand_total_coret: Int = 0,
    val grand_total_diskon_trip: Int = 0,
    val total_diskon_per_trip: Int = 0,
    val total_per_trip: Int = 0,
    val origin: String = "0,0",
    val nama_origin: String = "",
    val lokasi_origin: String = "",
    val detail_lokasi: String = "",
    val destination: List<SubscribeDestination> = arrayListOf(),
    val tanggal_awal: String = "",
    val tanggal_akhir: String = "",
    val id_langganan: String = ""
)
