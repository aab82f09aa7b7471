/*
 * Wraps a required DataNftClaimObj under claim_nft, with no default.
 */
package com.selrizo.lorneto.core.data.response.nft

data class ClaimNftResponse(
    val claim_nft: DataNftClaimObj
)
