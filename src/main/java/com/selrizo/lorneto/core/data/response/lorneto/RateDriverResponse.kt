/*
 * Extends BaseResponse with a DataRateDriver payload that defaults to DataRateDriver() when not
 * given.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class RateDriverResponse(
    val data: DataRateDriver = DataRateDriver()
): BaseResponse()
