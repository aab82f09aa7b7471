/*
 * Pairs one non-null ClaimVoucher payload with the fields inherited from BaseResponseV2.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class ClaimVoucherResponse(val data: ClaimVoucher) : BaseResponseV2()
