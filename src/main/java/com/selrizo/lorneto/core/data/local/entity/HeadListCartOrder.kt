/*
 * Groups a mutable list of ListCheckoutCart response items under one merchant id.
 */
package com.selrizo.lorneto.core.data.local.entity

import com.selrizo.lorneto.core.data.response.lorneto.ListCheckoutCart

data class HeadListCartOrder(
    val id_merchant: Int = 0,
    val cart: MutableList<ListCheckoutCart> = mutableListOf()
)
