/*
 * Wraps a single NftDetailV2, exposed through the detail_nft property.
 */
package com.selrizo.lorneto.core.data.response.nft

data class NftDetailsV2(
    val detail_nft: NftDetailV2
)
