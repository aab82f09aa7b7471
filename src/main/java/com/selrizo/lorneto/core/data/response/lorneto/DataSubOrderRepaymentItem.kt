/*
 * Holds one repayment entry for a sub-order. Every field has a default, so an instance can be
 * built with no arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataSubOrderRepaymentItem(
    val order_id: Int = 0,
    val url_action: String = "",
    val amount: Int = 0,
    val transaction_expired: String = "",
    val nmid: String = "",
    val link_type: String = ""
)
