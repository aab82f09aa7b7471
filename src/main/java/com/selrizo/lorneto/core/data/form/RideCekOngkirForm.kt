/*
 * Holds the inputs of one ride request as a single immutable value, grouping origin fields, a
 * nested credential form, the orderer's detail and a list of destinations.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Every property has a default (zero, an empty string, an empty list or a no-argument instance),
 * so the form can be built with no arguments and filled through named arguments or copy().
 */
data class RideCekOngkirForm(
    val primary_credential: BaseForm = BaseForm(),

    val jenis_layanan: Int = 0,
    val origin: String = "",
    val place_id_origin: String = "",
    val nama_origin: String = "",
    val alamat_origin: String = "",
    val detail_lokasi: String = "",

    val data_pengorder: CheckoutRideDetailOrder = CheckoutRideDetailOrder(),
    val destination: List<CheckoutRideDestination> = emptyList(),

    val jenis_pembayaran: Int = 0,
    val reff_id_user_partner: Int = 0,
    val nama_kota: String = "",
    val id_kota: Int = 0,
    val is_refresh: Int = 0,
    val id_transaksi: Int = 0,
    val id_nft: Int = 0,
    val is_redeem: Int = 0,
    val mode_order: Int = 0
)
