/*
 * Pairs an integer user id with an order id, both defaulting to zero.
 */
package com.selrizo.lorneto.core.data.form

data class ChatRead(
    val user_id: Int =0,
    val order_id: Int =0
)
