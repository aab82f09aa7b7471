/*
 * Holds the values for one request as a single immutable value: a credential, origin fields, the
 * ordering party, destinations, city, transaction ids and integer flags.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Every property has a default, so `RideCarCekOngkirForm()` builds an empty form and callers set
 * only the fields they need through named arguments or `copy()`.
 */
data class RideCarCekOngkirForm(
    val primary_credential: BaseForm = BaseForm(),
    val alamat_origin : String = "",
    val data_pengorder: CheckoutRideDetailOrder = CheckoutRideDetailOrder(),
    val destination : List<CheckoutRideDestination> =  emptyList(),
    val detail_lokasi : String = "",
    val id_kota : Int = 0,
    val id_transaksi : List<Int> = arrayListOf(),
    val id_nft : Int = 0,
    val is_refresh : Int = 0,
    val mode_order : Int = 0,
    val is_redeem : Int = 0,
    val jenis_pembayaran: Int = 0,
    val nama_kota : String = "",
    val nama_origin : String = "",
    val origin : String = "",
    val place_id_origin : String = "",
    val reff_id_user_partner : Int = 0
)
