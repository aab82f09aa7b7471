/*
 * Pairs order_id and state_order with a mutable list of HeadListCartOrder entries.
 */
package com.selrizo.lorneto.core.data.local.entity

data class HeadCartOrder(
    val order_id: Int = 0,
    val state_order: String = "",
    val list_merchant: MutableList<HeadListCartOrder> = mutableListOf()
)
