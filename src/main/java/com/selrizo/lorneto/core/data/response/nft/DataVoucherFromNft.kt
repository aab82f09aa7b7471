/*
 * Holds one voucher record as an immutable-by-default data class that Android can parcel, so a
 * whole voucher can be passed between components through a Bundle or Intent; every field has a
 * default except syarat_ketentuan, which each constructor call must supply.
 */
package com.selrizo.lorneto.core.data.response.nft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties. The flags such as
 * is_available are Int rather than Boolean, and several amounts are Strings defaulting to "0". The
 * two var fields, id_jenis_promo and is_selected, take part in the generated equals and hashCode,
 * so changing them alters equality and the hash of an instance already stored in a hash-based
 * collection.
 */
@Parcelize
data class DataVoucherFromNft(
    val id_promo: Int = 0,
    val id_user: Int = 0,
    val owner_nft: String = "",
    val photo: String = "",
    val asset_banner_url: String = "",
    val title: String = "",
    val code: String = "",
    val discount: Int = 0,
    val discount_belanja: Int = 0,
    val discount_ongkir: Int = 0,
    val min_belanja: Int = 0,
    val min_jarak: Int = 0,
    val max_diskon_belanja: Int = 0,
    val max_diskon_ongkir: Int = 0,
    val is_available: Int = 0,
    val is_filter_promo: Int = 0,
    val is_forever: Int = 0,
    val max_nominal_diskon: String = "0",
    val promo_komisi: String = "0",
    val promo_min_belanja: String = "0",
    val promo_max_belanja: String = "0",
    val promo_max_ongkir: String = "0",
    val promo_max_jarak_tempuh: String = "0",
    val start_period: String = "",
    val usage_nft: Int = 0,
    val rank_nft: Int = 0,
    val max_usage_per_user: Int = 0,
    val skema_diskon_user: String = "",
    val max_usage_all_user: String = "",
    val min_nominal_belanja: String = "",
    val max_nominal_belanja: String = "",
    val max_jarak_tempuh_ride: Int = 0,
    val max_nominal_diskon_ride: String = "0",
    val max_jarak_tempuh_shop: Int = 0,
    val max_nominal_diskon_shop: String = "0",
    val max_jarak_tempuh_kurir: Int = 0,
    val max_nominal_diskon_kurir: String = "0",
    val max_jarak_tempuh_layanan: Int = 0,
    val max_nominal_diskon_layanan: String = "0",
    val skema_diskon: String = "",
    val promo_order_akhir: Int = 0,
    val promo_order_awal: Int = 0,
    val promo_diskon_user: String = "",
    val promo_start_period: String = "",
    val promo_end_period: String = "",
    val promo_new_user: Int = 0,
    val percentage_discount: Int = 0,
    val id_jenis_layanan: Int = 0,
    val jenis_layanan: String = "",
    var id_jenis_promo: Int = 0,
    var is_selected: Boolean = false,
    val end_period: String = "",
    val syarat_ketentuan: ArrayList<String>,
    val payment_method: List<Int> = emptyList(),
) : Parcelable
