/*
 * Response model extending BaseResponseV2 with one non-null data field of type
 * DataInfoOrderResponse.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class InfoOrderCourierResponse(
    val data: DataInfoOrderResponse
) : BaseResponseV2()
