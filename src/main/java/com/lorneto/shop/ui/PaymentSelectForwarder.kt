/*
 * Wraps a payment selection callback and passes each selected payment and group list through
 * unchanged. The @JvmSuppressWildcards annotation makes the list type appear without wildcards to
 * Java code, so the signature matches the callback type it implements.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity

internal class PaymentSelectForwarder(
    private val onSelected: (CustomePaymentEntity, List<@JvmSuppressWildcards PaymentListByGroup>) -> Unit
) : (CustomePaymentEntity, List<@JvmSuppressWildcards PaymentListByGroup>) -> Unit {

    fun forwardPayment(pay: CustomePaymentEntity, group: List<PaymentListByGroup>) {
        onSelected(pay, group)
    }

    override fun invoke(
        pay: CustomePaymentEntity,
        group: List<@JvmSuppressWildcards PaymentListByGroup>
    ) {
        forwardPayment(pay, group)
    }
}
