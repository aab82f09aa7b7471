/*
 * Nests one NftDetail under nft_edit, which has no default value.
 */
package com.selrizo.lorneto.core.data.response.nft

data class NftDetailEdit(
    val nft_edit: NftDetail
)
