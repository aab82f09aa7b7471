/*
 * Parcelable claim result with a transaction id, final total, NFT discount and claimed item;
 * @Parcelize generates the parceling code, and every field has a default.
 */
package com.selrizo.lorneto.core.data.response.nft

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ClaimNftItem(
    val id_transaksi: Int = 0,
    val total_akhir: Int = 0,
    val diskon_nft: Int = 0,
    val claimed_nft: DataListNftItem = DataListNftItem()
) : Parcelable
