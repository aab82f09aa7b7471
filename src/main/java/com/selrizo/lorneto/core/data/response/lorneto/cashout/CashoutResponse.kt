/*
 * Wraps a required DataCashout payload in a BaseResponse subclass.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

import com.selrizo.lorneto.core.data.response.BaseResponse

data class CashoutResponse(
    val data : DataCashout
) : BaseResponse()
