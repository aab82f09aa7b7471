/*
 * Extends BaseResponse with a DataRateListDriverRating payload; data has no default and must be
 * passed.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class RateListDriverRatingResponse(
    val data: DataRateListDriverRating
): BaseResponse()
