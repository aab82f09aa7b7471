/*
 * Carries a list of ClaimCode items along with whatever fields BaseResponse supplies.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class VoucherRecommendationResponse(
    val data: List<ClaimCode>
) : BaseResponse()
