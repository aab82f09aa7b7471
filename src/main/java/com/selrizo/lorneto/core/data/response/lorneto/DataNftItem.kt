/*
 * Holds an NFT entry's details, claim flag and claimed record.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code for all four properties.
 */
@Parcelize
data class DataNftItem(
    val detail: List<DetailNft> = ArrayList<DetailNft>(),
    val is_claim: Int = 0,
    val claimed_nft: DataClaimNft = DataClaimNft(),
    val id_transaksi_nft: String = "0"
) : Parcelable
