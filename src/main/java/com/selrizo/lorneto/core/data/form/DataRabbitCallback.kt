/*
 * Immutable record of order_id, no_hp and state_order, defaulting to 0 and empty strings.
 */
package com.selrizo.lorneto.core.data.form

data class DataRabbitCallback(
    val order_id: Int = 0,
    val no_hp: String = "",
    val state_order: String = ""
)
