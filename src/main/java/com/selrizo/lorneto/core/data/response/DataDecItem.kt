/*
 * Plain holder of phone, order_id and amount, where missing numbers default to zero and phone to
 * empty.
 */
package com.selrizo.lorneto.core.data.response

data class DataDecItem(
    val phone: String = "",
    val order_id: Int = 0,
    val amount: Int = 0

)
