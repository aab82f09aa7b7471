/*
 * Holds one payment record as an immutable data class in which every property has a default, so an
 * instance can be built with no arguments. Amount-like fields mix types: several are Strings
 * defaulting to "0" and others are Ints defaulting to 0, so callers must parse the String ones
 * before doing arithmetic.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * As a data class, equals, hashCode, toString and copy are generated from all the constructor
 * properties, and because every field is val, copy is the way to get a changed instance.
 */
data class Pembayaran (
    val expired_payment : String = "",
    val remaining_payment_time : String = "",
    val biaya_platform : String = "0",
    val biaya_layanan : Int = 0,
    val kategori_biaya : List<KategoriBiaya> = ArrayList(),
    val total_biaya_pesanan : String = "0",
    val total_biaya_pesanan_coret : Int = 0,
    val grand_total_tagihan : String = "0",
    val total_diskon : String = "0",
    val ongkos_kirim : String = "0",
    val ongkos_kirim_spesial : String = "0",
    val ongkos_kirim_final : String = "0",
    val ongkos_kirim_normal : String = "0",
    val ongkos_kirim_coret : Int = 0,
    val total_diskon_potongan_harga : Int = 0,
    val grand_total_diskon_harga_coret : Int = 0,
    val grand_total_diskon : Int = 0,
    val id_jenis_pembayaran : Int = 0,
    val jenis_pembayaran : String = "",
    val diskon_nft : Int = 0,
    val id_nft : Int = 0,
    val is_redeem : Int = 0,
    val id_transaksi : Int = 0,
    val diskon_potongan_user : Int = 0,
    val jarak_tempuh : Int = 0,
    val status_payment : Boolean = false,
    val tip_driver : String = "0",
    val is_tipped : Int = 0,
    val id_jenis_pembayaran_refund: Int = 0,
    val is_finditem: Int = 0,
)
