/*
 * Holds one PembayaranHistory record as an immutable value with a mix of String, Int and Boolean
 * properties and a nested list of KategoriBiaya, and the data class derives equals, hashCode,
 * toString and copy from them.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Every property has a default, so PembayaranHistory() needs no arguments; most String fields
 * start empty, but ongkos_kirim_spesial, ongkos_kirim_coret, ongkos_kirim_final,
 * ongkos_kirim_normal and tip_driver start as "0", and kategori_biaya starts as an empty list.
 */
data class PembayaranHistory(
    val expired_payment: String = "",
    val ongkos_kirim: String = "",
    val total_biaya_pesanan: String = "",
    val total_biaya_pesanan_coret: String = "",
    val total_biaya_pesanan_per_merchant: String = "",
    val total_diskon_potongan_harga: String = "",
    val ongkos_kirim_spesial: String = "0",
    val ongkos_kirim_coret: String = "0",
    val ongkos_kirim_final: String = "0",
    val ongkos_kirim_normal: String = "0",
    val id_jenis_pembayaran: Int = 0,
    val jenis_pembayaran: String = "",
    val grand_total_diskon_harga_coret: Int = 0,
    val grand_total_diskon: Int = 0,
    val grand_total_tagihan: String = "",
    val grand_total_tagihan_per_merchant: Int = 0,
    val biaya_platform: String = "",
    val biaya_layanan: Int = 0,
    val kategori_biaya: List<KategoriBiaya> = ArrayList(),
    val status_payment: Boolean = false,
    val diskon_nft: Int = 0,
    val id_nft: Int = 0,
    val is_redeem: Int = 0,
    val tip_driver: String = "0",
    val is_tipped: Int = 0,
    val id_jenis_pembayaran_refund: Int = 0,
    val diskon_potongan_user: Int = 0
)
