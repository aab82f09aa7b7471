/*
 * Groups NFT id and code, two totals kept as Strings defaulting to "0", Int counters, and a
 * nullable usage defaulting to null.
 */
package com.selrizo.lorneto.core.data.response.nft

data class NftDetailV2(
    val id_nft: Int = 0,
    val kode_nft: String = "",
    val rank_nft: Int = 0,
    val claimable: Int = 0,
    val total_viucash: String = "0",
    val total_pendapatan_nft: String = "0",

    val editable: Int = 0,
    val count_visitor: Int = 0,
    val count_registered: Int = 0,
    val count_usaged: Int = 0,

    val usage: NftUsage? = null
)
