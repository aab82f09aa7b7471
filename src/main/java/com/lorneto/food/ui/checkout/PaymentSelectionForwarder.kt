package com.lorneto.food.ui.checkout

import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity

/**
 * Passes the chosen payment and its group straight to the wrapped callback, unchanged.
 */
internal class PaymentSelectionForwarder(private val callback: (CustomePaymentEntity, List<CustomePaymentEntity>) -> Unit) :
    (CustomePaymentEntity, List<CustomePaymentEntity>) -> Unit {
    override operator fun invoke(pay: CustomePaymentEntity, group: List<CustomePaymentEntity>) {
        callback(pay, group)
    }
}
