/*
 * Holds order_id, no_hp and read, defaulting to zero or empty.
 */
package com.selrizo.lorneto.core.data.form

data class DataRabbitForm(
    val order_id: Int = 0,
    val no_hp: String = "",
    val read: Int = 0
)
