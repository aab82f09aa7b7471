/*
 * Extends BaseResponse with a non-null data field holding a TarikTunaiPay.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

import com.selrizo.lorneto.core.data.response.BaseResponse

data class TarikTunaiPayResponse(
    val data: TarikTunaiPay
) : BaseResponse()
