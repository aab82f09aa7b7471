package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

/**
 * Extends BaseResponse, not BaseResponseV2 like most lorneto responses; data must be supplied.
 */
data class BankResponse(
    val data: ListDataBank
) : BaseResponse()
