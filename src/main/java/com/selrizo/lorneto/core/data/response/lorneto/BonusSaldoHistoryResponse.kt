/*
 * Adds one SaldoRiwayat, which has no default and must be supplied, to BaseResponse.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class BonusSaldoHistoryResponse(
    val data: SaldoRiwayat
): BaseResponse()
