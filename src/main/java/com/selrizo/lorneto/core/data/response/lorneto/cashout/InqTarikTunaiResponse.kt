/*
 * Pairs the BaseResponse fields with an InqTarikTunai payload, which has no default and must be
 * supplied.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

import com.selrizo.lorneto.core.data.response.BaseResponse

data class InqTarikTunaiResponse(
    val data: InqTarikTunai
): BaseResponse()
