/*
 * Describes one user's entry in an NFT ranking as a Parcelable value.
 */
package com.selrizo.lorneto.core.data.response.nft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so an entry can be built with no arguments, giving zeros and empty
 * strings.
 */
@Parcelize
data class ListNftRankByOrder(
    val rank: Int = 0,
    val id_user: Int = 0,
    val nama_user: String = "",
    val username: String = "",
    val photo: String = "",
    val transaksi: Int = 0,
    val bonus: Double = 0.0,
    val gabung_sejak: String = ""
) : Parcelable
