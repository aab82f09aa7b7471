/*
 * Extends BaseResponseV2 with RemainingReviewDriver data, which has no default and must be
 * supplied.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class ListRemainReviewDriverResponse(
    val data: RemainingReviewDriver
) : BaseResponseV2()
