package com.lorneto.food.ui.checkout

import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity

/**
 * Pure pass-through used for the cash fallback.
 */
internal class CashSelectionCallback(private val callback: (CustomePaymentEntity, List<CustomePaymentEntity>) -> Unit) :
    (CustomePaymentEntity, List<CustomePaymentEntity>) -> Unit {
    override operator fun invoke(pay: CustomePaymentEntity, group: List<CustomePaymentEntity>) {
        callback(pay, group)
    }
}
