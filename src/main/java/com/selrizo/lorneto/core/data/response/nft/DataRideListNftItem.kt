/*
 * Models one entry of a list response as a Parcelable data class. Every field has a default, so an
 * instance can be built with no arguments and passed between Android components through a Bundle
 * or Intent.
 */
package com.selrizo.lorneto.core.data.response.nft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataRideListNftItem (

    val id_promo: Int = 0,
    val nama_promo: String? = "",
    val id_user: String = "",
    val asset_banner_url: String = "",
    val token: String = "",
    val claimable: Int = 0,
    val discount: Int = 0,
    val skema_diskon: String = "",
    val usage_nft: Int = 0,
    val rank_nft: Int = 0,
    val discount_belanja: Int = 0,
    val discount_ongkir: Int = 0,
    val min_belanja: Int = 0,
    val min_jarak: Int = 0,
    val max_diskon_belanja: Int = 0,
    val max_diskon_ongkir: Int = 0,
    val max_usage_per_user: Int = 0,
    val skema_diskon_user: String = "",
    val max_nominal_diskon: String = "",
    val max_jarak_tempuh_layanan: Int = 0,
    val max_nominal_diskon_layanan: String = "0",
    val max_usage_all_user: String = "",
    val start_period: String = "",
    val end_period: String = "",
    val min_nominal_belanja: String = "",
    val max_nominal_belanja: String = "",
    val is_filter_promo: Int = 0,
    val is_forever: Int = 0,
    val promo_order_awal: Int = 0,
    val promo_order_akhir: Int = 0,
    val promo_komisi: String = "0",
    val promo_diskon_user: String = "0",
    val promo_min_belanja: String = "0",
    val promo_max_belanja: String = "0",
    val promo_start_period: String = "",
    val promo_end_period: String = "",
    val id_jenis_layanan: Int = 0,
    val promo_new_user: Int = 0,
    val syarat_ketentuan: List<String> = emptyList(),
    val payment_method: List<Int> = emptyList(),
    var is_checked: Boolean = false,
    var is_search: Boolean = false

): Parcelable
