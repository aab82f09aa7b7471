/*
 * Extends BaseResponse with a DataRatingResto payload; data has no default and must be passed.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class RatingRestoResponse(
    val data: DataRatingResto

): BaseResponse()
