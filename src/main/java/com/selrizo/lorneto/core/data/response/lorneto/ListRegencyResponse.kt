/*
 * Extends BaseResponse with regency data, which defaults to an empty ListRegencyData.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class ListRegencyResponse(
    val data: ListRegencyData = ListRegencyData()
)  :BaseResponse()
