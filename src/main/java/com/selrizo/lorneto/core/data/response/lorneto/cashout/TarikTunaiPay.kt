/*
 * Wraps a single non-null cashout_pay value of type CashoutPayData.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

data class TarikTunaiPay(
    val cashout_pay: CashoutPayData
)
