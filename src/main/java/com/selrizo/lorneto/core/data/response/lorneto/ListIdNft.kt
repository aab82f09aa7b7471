/*
 * Parcelable data class whose fields all default to zero, empty, false or an empty list, so it
 * needs no constructor arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListIdNft(
    val usage_nft: Int = 0,
    val max_usage: Int = 0,
    val id_nft: Int = 0,
    val token_nft: String = "",
    val claimable: Int = 0,
    val name: String = "",
    val photo: String = "",
    val skema_diskon: String = "",
    val id_user: Int = 0,
    val is_upgrade: Boolean = false,
    val cart_id: List<Int> = listOf()
) : Parcelable
