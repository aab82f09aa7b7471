/*
 * Carries a cart id and an integer subtotal, each defaulting to zero.
 */
package com.selrizo.lorneto.core.data.form

data class CheckoutCartForm(
    val id_cart: Int = 0,
    val sub_total: Int = 0
)
