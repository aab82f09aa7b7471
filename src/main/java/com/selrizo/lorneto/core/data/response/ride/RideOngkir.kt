/*
 * Holds one ride service option as a Parcelable data class, with nested IsAvailableItem,
 * DataAutoRedeem, DataOngkir, KategoriBiaya and LabelLayanan values, so the whole object can
 * travel between Android components in a Bundle or Intent.
 */
package com.selrizo.lorneto.core.data.response.ride

import android.os.Parcelable
import com.selrizo.lorneto.core.data.response.lorneto.KategoriBiaya
import com.selrizo.lorneto.core.data.response.lorneto.LabelLayanan
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so the class can be built with no arguments, and any field left
 * unset stays 0, an empty string, a default nested object or an empty list. Only is_selected is a
 * var, so it can change after construction; as a constructor property it still counts in equals,
 * hashCode and copy, and is written to the parcel.
 */
@Parcelize
data class RideOngkir(
    val is_available: IsAvailableItem = IsAvailableItem(),
    val id_jenis_layanan: Int = 0,
    val nama_layanan: String = "",
    val ongkos_kirim: Int = 0,
    val ongkos_kirim_spesial: Int = 0,
    val total_extend: Int = 0,
    val grand_total: Int = 0,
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
    val id_nft: Int = 0,
    val id_transaksi: Int = 0,
    val kode_nft: String = "",
    val komisi_nft: Int = 0,
    val fee_map: Int = 0,
    val total_komisi: Int = 0,
    val komisi_platform: Int = 0,
    val diskon_potongan_user: Int = 0,
    val diskon_ongkir_awal: Int = 0,
    val biaya_layanan: Int = 0,
    val pendapatan_platform: Int = 0,
    val revenue_bersih: Int = 0,
    val komisi_driver: Int = 0,
    val id_setting_fee: Int = 0,
    val id_area: Int = 0,
    val kode_area: String = "",
    val auto_redeem_promo: DataAutoRedeem = DataAutoRedeem(),
    val detail_ongkos_kirim: List<DataOngkir> = arrayListOf(),
    val kategori_biaya: List<KategoriBiaya> = arrayListOf(),
    val bonus_poin: Int = 0,
    val is_redeem: Int = 0,
    val id_ongkir: Int = 0,
    val mode_order: Int = 0,
    val label_layanan: List<LabelLayanan> = arrayListOf(),
    var is_selected: Boolean = false,
) : Parcelable
