/*
 * Pairs a merchant id, default 0, with its cart forms, default empty.
 */
package com.selrizo.lorneto.core.data.form

data class CheckoutMerchantForm(
    val id_merchant: Int = 0,
    val cart: List<CheckoutCartForm> = emptyList()
)
