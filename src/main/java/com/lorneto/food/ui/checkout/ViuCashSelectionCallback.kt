package com.lorneto.food.ui.checkout

import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity

/**
 * Pure pass-through used for the ViuCash auto-selection.
 */
internal class ViuCashSelectionCallback(private val callback: (CustomePaymentEntity, List<CustomePaymentEntity>) -> Unit) :
    (CustomePaymentEntity, List<CustomePaymentEntity>) -> Unit {
    override operator fun invoke(pay: CustomePaymentEntity, group: List<CustomePaymentEntity>) {
        callback(pay, group)
    }
}
