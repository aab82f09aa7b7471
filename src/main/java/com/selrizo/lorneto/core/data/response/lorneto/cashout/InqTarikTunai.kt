/*
 * Wraps one CashoutInqData under cashout_inq, as the data payload of InqTarikTunaiResponse.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

data class InqTarikTunai(
    val cashout_inq: CashoutInqData
)
