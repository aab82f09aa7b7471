/*
 * Holds one promo or NFT entry as parsed from JSON by Gson and passed between Android components
 * as a Parcelable. Every parameter has a default, so Kotlin generates a no-argument constructor,
 * and any key missing from the JSON keeps its default value.
 */
package com.selrizo.lorneto.core.data.response.nft

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The token field reads either the "token" or the "token_nft" JSON key. Amounts arrive as strings
 * defaulting to "0", while flags such as is_available are integers rather than booleans. The
 * mutable is_checked and is_search fields also travel through the parcel.
 */
@Parcelize
data class DataListNftItem(
    var id_promo: Int = 0,
    @SerializedName(value = "token", alternate = ["token_nft"]) val token: String = "",
    val code: String = "",
    val discount: Int = 0,
    val discount_belanja: Int = 0,
    val discount_ongkir: Int = 0,
    val is_available: Int = 0,
    val min_nominal_belanja: String = "0",
    val max_nominal_belanja: String = "0",
    val max_usage_all_user: String = "0",
    val max_usage_per_user: Int = 0,
    val max_nominal_diskon: String = "0",
    val promo_diskon_user: String = "0",
    val promo_komisi: String = "0",
    val promo_min_belanja: String = "0",
    val promo_max_belanja: String = "0",
    val promo_max_ongkir: String = "0",
    val promo_max_jarak_tempuh: String = "0",
    val max_nominal_diskon_layanan: String = "0",
    val promo_order_akhir: Int = 0,
    val promo_order_awal: Int = 0,
    val promo_new_user: Int = 0,
    val promo_start_period: String = "",
    val promo_end_period: String = "",
    val id_jenis_layanan: Int = 0,
    val usage_nft: Int = 0,
    val rank_nft: Int = 0,
    val skema: String = "",
    val skema_diskon_user: String = "0",
    val id_user: String = "",
    val owner_nft: String = "",
    val title: String = "",
    val claimable: Int = 0,
    val diskon_user: String = "",
    val min_belanja: Int = 0,
    val min_jarak: Int = 0,
    val max_diskon_belanja: Int = 0,
    val max_diskon_ongkir: Int = 0,
    val nama: String = "",
    val photo: String = "",
    val start_period: String = "",
    val end_period: String = "",
    val is_filter_promo: Int = 0,
    val is_forever:Int = 0,
    var is_checked:Boolean = false,
    var is_search:Boolean = false,
    val syarat_ketentuan: ArrayList<String> = arrayListOf(),
    val payment_method: List<Int> = emptyList()
) : Parcelable
