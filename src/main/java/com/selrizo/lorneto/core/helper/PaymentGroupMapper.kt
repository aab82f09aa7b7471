/*
 * Adapts a payment-list response into a function that passes only its payment_group to callback,
 * typed as Any?.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqPaymentListData

class PaymentGroupMapper(private val callback: (Any?) -> Unit) :
    (InqPaymentListData) -> Unit {
    override fun invoke(p1: InqPaymentListData) {
        passPaymentGroup(p1)
    }

    fun passPaymentGroup(listByGroup: InqPaymentListData) {
        callback(listByGroup.payment_group)
    }
}
