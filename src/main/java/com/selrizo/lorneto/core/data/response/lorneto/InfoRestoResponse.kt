/*
 * Response model built on BaseResponse, not BaseResponseV2, carrying one non-null DataInfoResto
 * data field.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class InfoRestoResponse(
    val data: DataInfoResto
) : BaseResponse()
