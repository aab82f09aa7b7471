package com.selrizo.lorneto.core.data.response.ride

import android.os.Parcelable
import com.selrizo.lorneto.core.data.response.lorneto.KategoriBiaya
import com.selrizo.lorneto.core.data.response.lorneto.LabelLayanan
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, including the is_selected flag, so a
 * selection survives being passed through a Bundle. Every parameter has a default, so the class
 * can be built with no arguments and absent values stay 0, "" or "0".
 */
@Parcelize
data class RideCekOngkir(
    val id_jenis_layanan: Int = 0,
    val nama_layanan: String = "",
    val ongkos_kirim: Int = 0,
    val ongkos_kirim_spesial: Int = 0,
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
    val id_nft : String = "0",
    val id_transaksi : String = "0",
    val kode_nft: String = "",
    val komisi_nft : Int = 0,
    val diskon_potongan_user : String = "0",
    val biaya_layanan : Int = 0,
    val pendapatan_platform : Int = 0,
    val revenue_bersih : Int = 0,
    val fee_map : Int = 0,
    val id_setting_fee : Int = 0,
    val radius_dispatch : Int = 0,
    val total_komisi : Int = 0,
    val komisi_driver : Int = 0,
    val detail_ongkos_kirim : List<DataOngkir> = arrayListOf(),
    val id_ongkir : Int = 0,
    val bonus_poin : String = "0",
    val is_redeem : Int = 0,
    val mode_order : Int = 0,
    val is_available: IsAvailableItem = IsAvailableItem(),
    val auto_redeem_promo: DataAutoRedeem = DataAutoRedeem(),
    val kategori_biaya: List<KategoriBiaya> = arrayListOf(),
    val label_layanan: List<LabelLayanan> = arrayListOf(),
    var is_selected: Boolean = false,
    val deskripsi: String = "",
): Parcelable
