/*
 * Holds the details of one NFT promo as an immutable value that Android can pass between
 * components in a Bundle or Intent. Every property has a default, so an instance can be built with
 * no arguments. Most amount and limit fields are strings defaulting to "0", the numeric fields are
 * Ints defaulting to 0, and is_upgrade alone is a Boolean.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailNft(
    val usage_nft: Int = 0,
    val max_usage: Int =0,
    val id_promo: Int = 0,
    val code: String = "",
    val discount : Int =0 ,
    val is_available : Int =0,
    val is_filter_promo : Int = 0,
    val is_forever : Int = 0,
    val max_nominal_diskon : String = "0",
    val promo_diskon_user : String = "0",
    val promo_komisi : String = "0",
    val promo_min_belanja : String ="0",
    val promo_max_belanja : String = "0",
    val promo_max_ongkir : String = "0",
    val promo_max_jarak_tempuh : String = "0",
    val max_nominal_diskon_layanan :String = "0",
    val id_jenis_layanan : Int =0,
    val start_period : String = "",
    val end_period : String ="",
    val promo_start_period : String = "",
    val promo_end_period : String = "",
    val id_user : Int = 0,
    val owner_nft : String = "",
    val title : String = "",
    val token_nft : String = "",
    val diskon_user : String ="",
    val claimable : Int = 0,
    val name : String = "",
    val photo : String = "",
    val skema_diskon : String = "",
    val is_upgrade :  Boolean = false,
    val syarat_ketentuan : ArrayList<String> = arrayListOf(),
    val payment_method : ArrayList<Int> = arrayListOf()
) : Parcelable
