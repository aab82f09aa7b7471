/*
 * Parcelable ranking result; with no arguments, code is 0, message is empty and the
 * ListNftRankByOrder list is empty.
 */
package com.selrizo.lorneto.core.data.response.nft

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NftRankByOrder(
    val code: Int = 0,
    val message: String = "",
    val data: List<ListNftRankByOrder> = ArrayList()
) : Parcelable
