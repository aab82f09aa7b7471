/*
 * Wraps a single NftDetail, exposed through the nft_detail property.
 */
package com.selrizo.lorneto.core.data.response.nft

data class NftDetails(
    val nft_detail: NftDetail
)
