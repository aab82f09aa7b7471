/*
 * Holds a checkout order record as an immutable value of integer amounts, distances, durations,
 * flags and nested lists. It is Parcelable, so a whole instance can be written into a Bundle or
 * Intent and rebuilt elsewhere.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor parameters, so each nested type here must
 * itself be parcelable. Every parameter has a default, so DataPesanan() gives all zeros, empty
 * lists and default nested objects.
 */
@Parcelize
data class DataPesanan(
    val id_checkout: Int = 0,
    val total_biaya_pesanan: Int = 0,
    val total_biaya_pesanan_coret: Int = 0,
    val ongkos_kirim: Int = 0,
    val ongkos_kirim_normal: Int = 0,
    val ongkos_kirim_coret: Int = 0,
    val diskon_total_harga_merchant: Int = 0,
    val diskon_ongkos_kirim_merchant: Int = 0,
    val grand_total_diskon_ongkos_kirim: Int = 0,
    val grand_total_diskon_total_harga: Int = 0,
    val grand_total_diskon_harga_coret: Int = 0,
    val grand_total_diskon: Int = 0,
    val biaya_extra_platform: Int = 0,
    val biaya_layanan: Int = 0,
    val kategori_biaya: List<KategoriBiaya> = ArrayList(),
    val admin_food_platform: Int = 0,
    val grand_total_tagihan: Int = 0,
    val grand_total_tagihan_coret: Int = 0,
    val grand_total_awal: Int = 0,
    val pesanan: List<DataPesananCheckout> = ArrayList(),
    val rute_perjalanan: List<DataRutePerjalanan> = ArrayList(),
    val nft: DataNftItem = DataNftItem(),
    val diskon_nft: Int = 0,
    val jarak_normal: Int = 0,
    val durasi_normal: Int = 0,
    val jarak_optimal: Int = 0,
    val durasi_optimal: Int = 0,
    val is_redeem: Int = 0,
    val bonus_poin: Int = 0,
    val potongan_bonus_poin: Int = 0,
    val id_ongkir: Int = 0,
    val auto_redeem_promo: DataAutoRedeem = DataAutoRedeem()
) : Parcelable
