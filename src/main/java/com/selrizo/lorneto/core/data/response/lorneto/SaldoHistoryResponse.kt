/*
 * Pairs a required SaldoRiwayat in data with the fields inherited from BaseResponse.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class SaldoHistoryResponse(val data: SaldoRiwayat): BaseResponse()
