/*
 * Adds a required ClaimNftResponse payload, named data, to BaseResponseV2.
 */
package com.selrizo.lorneto.core.data.response.nft

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class PromoClaimResponse(
    val data: ClaimNftResponse
) : BaseResponseV2()
