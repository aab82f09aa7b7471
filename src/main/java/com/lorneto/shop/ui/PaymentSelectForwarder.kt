package com.lorneto.shop.ui

import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity

internal class PaymentSelectForwarder(
    private val onSelected: (CustomePaymentEntity, List<@JvmSuppressWildcards YowPayment>) -> Unit
) : (CustomePaymentEntity, List<@JvmSuppressWildcards YowPayment>) -> Unit {

    fun forwardPayment(pay: CustomePaymentEntity, group: List<YowPayment>) {
        // Forwards both arguments unchanged.
        onSelected(pay, group)
    }

    override fun invoke(
        pay: CustomePaymentEntity,
        group: List<@JvmSuppressWildcards YowPayment>
    ) {
        forwardPayment(pay, group)
    }
}
