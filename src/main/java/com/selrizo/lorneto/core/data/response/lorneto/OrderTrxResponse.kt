/*
 * Wraps a required DataOrderTrx as data, extending BaseResponseV2 rather than the BaseResponse
 * used by OTPResponse.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class OrderTrxResponse(
    val data: DataOrderTrx
) : BaseResponseV2()
