/*
 * Carries a DataCreateOrderResponse in data, on top of the BaseResponseV2 base fields.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class CreateOrderResponse(
    val data: DataCreateOrderResponse
) : BaseResponseV2()
