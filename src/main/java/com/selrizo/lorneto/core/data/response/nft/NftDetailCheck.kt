/*
 * Holds a single nft_check Boolean, which defaults to false.
 */
package com.selrizo.lorneto.core.data.response.nft

data class NftDetailCheck(
    val nft_check: Boolean = false,
)
