/*
 * Groups the values of a checkout form into one immutable data class; since every property has a
 * default, CheckoutCourierForm() builds a complete empty form and copy() changes single fields.
 */
package com.selrizo.lorneto.core.data.form

import com.selrizo.lorneto.core.data.local.entity.CourierDestination

data class CheckoutCourierForm(
    val primary_credential: BaseForm = BaseForm(),
    val origin: String = "0,0",
    val place_id_origin: String = "",
    val titik_penjemputan: String = "0,0",
    val nama_tempat_penjemputan: String = "",
    val alamat_penjemputan: String = "",
    val detail_lokasi_penjemputan: String = "",
    val destination: List<CourierDestination> = arrayListOf(),
    val nama_lokasi: String = "",
    val alamat_lokasi: String = "",
    val detail_lokasi: String = "",
    val id_jenis_layanan: Int = 0,
    val  nama_kota: String = "",
    val id_kota: Int = 0,
    val id_promo: Int = 0,
    val id_transaksi: Int = 0,
    val is_redeem: Int = 0,
    val jenis_pembayaran: Int = 0,
    val nama_pengirim: String = "",
    val no_hp_pengirim: String = "",
    val reff_id_user_partner: String = "",
    val is_smart_routing: Int = 0
)
