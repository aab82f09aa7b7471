/*
 * Nests the cashout_pay object, which has no default and must be supplied.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

data class DataCashout(
    val cashout_pay: Cashout
)
