/*
 * Holds one priced trip quote: totals, delivery charges in several forms, distances, travel times,
 * city and area, discounts, and lists of cost details, cost categories and service labels.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Every parameter has a default, so an instance can be built with no arguments; numbers default to
 * zero except biaya_layanan, which starts at 10, and the lists start empty.
 */
data class SubscribeTarifData(
    val nama_trip: String = "",
    val grand_total: Int = 0,
    val ongkos_kirim: Int = 0,
    val ongkos_kirim_normal: Int = 0,
    val ongkos_kirim_coret: Int = 0,
    val biaya_payment_gateway: Int = 0,
    val raw_biaya_payment_gateway: Int = 0,
    val jarak_tempuh_normal: Int = 0,
    val jarak_tempuh_optimal: Int = 0,
    val waktu_tempuh_normal: Int = 0,
    val waktu_tempuh_optimal: Int = 0,
    val nama_kota: String = "",
    val id_kota: Int = 0,
    val diskon_potongan_user: Int = 0,
    val diskon_ongkir_awal: Int = 0,
    val biaya_layanan: Int = 10,
    val kode_area: String = "",

    val detail_ongkos_kirim: List<SubscribeDetailOngkir> = ArrayList(),
    val kategori_biaya: List<SubscribeKategoriBiaya> = ArrayList(),
    val label_layanan: List<SubscribeLabelLayanan> = ArrayList(),

    val id_ongkir: Int = 0
)
