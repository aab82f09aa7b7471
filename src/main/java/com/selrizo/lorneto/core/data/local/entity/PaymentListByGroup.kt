/*
 * Groups payment entries under one group id and name, with a mutable list.
 */
package com.selrizo.lorneto.core.data.local.entity

data class PaymentListByGroup(
    val group_id: Int=0,
    val group_name: String="",
    val payment_list: MutableList<CustomePaymentEntity> = mutableListOf()
)
