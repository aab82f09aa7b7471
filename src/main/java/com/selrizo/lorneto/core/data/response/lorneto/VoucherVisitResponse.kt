/*
 * Pairs a required VoucherVisitData payload with the fields inherited from BaseResponse.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class VoucherVisitResponse(
     val data: VoucherVisitData,
): BaseResponse()
