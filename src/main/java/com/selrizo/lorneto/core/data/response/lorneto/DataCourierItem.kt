/*
 * Holds one courier record as an immutable Kotlin data class in which every property has a
 * default, so an instance can be built with no arguments or with any subset of named arguments.
 * Amounts and identifiers are Int, while a few number-like values are kept as strings.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.ride.IsAvailableItem

/**
 * Omitted constructor arguments never become null: counts and amounts fall back to 0,
 * titik_penjemputan to "0,0", bonus_poin and radius_dispatch to "0", the nested items to new
 * default instances and both lists to empty. The generated equals, hashCode and copy cover every
 * property, including the nested items and lists.
 */
data class DataCourierItem (
    val is_available: IsAvailableItem = IsAvailableItem(),
    val nama_pengirim: String = "",
    val no_hp_pengirim: String = "",
    val jarak : Int = 0,
    val titik_penjemputan: String = "0,0",
    val nama_tempat_penjemputan: String = "",
    val alamat_penjemputan: String = "",
    val detail_lokasi_penjemputan: String = "",
    val ongkos_kirim_normal: Int = 0,
    val ongkos_kirim_coret: Int = 0,
    val jarak_tempuh_normal: Int = 0,
    val jarak_tempuh_optimal: Int = 0,
    val waktu_tempuh_normal: Int = 0,
    val waktu_tempuh_optimal: Int = 0,
    val nama_kota: String = "",
    val id_kota: Int = 0,
    val id_promo: Int = 0,
    val id_transaksi: Int = 0,
    val id_ongkir: Int = 0,
    val is_redeem: Int = 0,
    val bonus_poin: String = "0",
    val kode_promo: String = "",
    val komisi_promo: String = "",
    val diskon_potongan_user: Int = 0,
    val total: Int = 0,
    val fee_map : Int = 0,
    val total_komisi: Int = 0,
    val komisi_platform: Int = 0,
    val komisi_driver: Int = 0,
    val pendapatan_kotor: Int = 0,
    val pendapatan_bersih: Int = 0,
    val fee_thread_party: Int = 0,
    val id_setting_fee: Int = 0,
    val radius_dispatch: String = "0",
    val id_jenis_pembayaran : Int = 0,
    val nama_jenis_pembayaran : String = "",
    val id_jenis_layanan : Int = 0,
    val nama_jenis_layanan : String = "",
    val detail_ongkos_kirim: List<DetailOngkosKirimItem> = listOf(),
    val destinations: List<DetailDestinationItem> = listOf(),
    val response: DataRedeem = DataRedeem(),
    val total_destination: Int = 0,
    val error_msg: String = "",
    )
