/*
 * Carries one subscription plan's pricing, trip and origin values, with every property defaulting
 * to zero, empty or "0,0" so that an instance can be built with no arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * The two list properties are val but typed MutableList, so their contents can still change after
 * construction.
 */
data class SubscribeTarifList(
    val id_plan : Int = 0,
    val id_ongkir : Int = 0,
    val nama_plan: String = "",
    val deskripsi_plan: MutableList<String> = arrayListOf(),
    val durasi_plan: String = "0",
    val satuan_durasi_plan: String = "",
    val total_trip: Int= 0,
    val jarak_per_trip: String = "",
    val diskon: Int= 0,
    val max_diskon: Int = 0,

    val grand_total: Int=0,
    val grand_total_coret: Int = 0,
    val grand_total_diskon_trip: Int = 0,
    val total_diskon_per_trip: Int = 0,
    val total_per_trip: Int = 0,

    val origin: String = "0,0",

    val nama_origin: String ="",
    val lokasi_origin:String = "",
    val detail_lokasi:String = "",
    val destination: MutableList<SubscribeDestination> = arrayListOf()
)
