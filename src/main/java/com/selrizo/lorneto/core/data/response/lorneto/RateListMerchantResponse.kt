/*
 * Extends BaseResponse with a DataRateListMerchant payload; data has no default and must be
 * passed.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class RateListMerchantResponse(
    val data: DataRateListMerchant

): BaseResponse()
