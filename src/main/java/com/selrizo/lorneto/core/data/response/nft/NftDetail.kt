/*
 * Holds id, token, claimable and is_generate, defaulting to zero or empty.
 */
package com.selrizo.lorneto.core.data.response.nft

data class NftDetail(
    val id: Int = 0,
    val token: String = "",
    val claimable: Int = 0,
    val is_generate: Int = 0,
)
