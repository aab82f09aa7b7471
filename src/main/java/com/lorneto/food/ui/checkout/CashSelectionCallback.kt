/*
 * Passes the chosen payment and group list unchanged to the wrapped lambda; PaymentMethodChooser
 * uses it when it falls back to cash.
 */
package com.lorneto.food.ui.checkout

import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup

internal class CashSelectionCallback(private val callback: (CustomePaymentEntity, List<PaymentListByGroup>) -> Unit) :
    (CustomePaymentEntity, List<PaymentListByGroup>) -> Unit {
    override operator fun invoke(pay: CustomePaymentEntity, group: List<PaymentListByGroup>) {
        callback(pay, group)
    }
}
