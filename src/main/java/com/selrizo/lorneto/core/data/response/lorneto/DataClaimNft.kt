/*
 * Describes a claimable item with usage counts, owner, token and discount scheme, as a Parcelable
 * so it can be passed between Android components.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Gson fills id_nft from either the id_nft or the id_promo key, and Parcelize generates the parcel
 * code from these constructor properties.
 */
@Parcelize
data class DataClaimNft(
    val usage_nft:Int = 0,
    val max_usage:Int = 0,

    @SerializedName(value = "id_nft", alternate = ["id_promo"])
    val id_nft:Int =0,
    val id_user:Int = 0,
    val token_nft:String = "",
    val claimable:Int = 0,
    val name:String = "",
    val photo:String = "",
    val skema_diskon:String = "",
    val is_upgrade: Boolean = false
): Parcelable
