/*
 * Extends BaseResponse with a DataRateListDriver payload; data has no default and must be passed.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class RateListDriverResponse(
    val data: DataRateListDriver
): BaseResponse()
