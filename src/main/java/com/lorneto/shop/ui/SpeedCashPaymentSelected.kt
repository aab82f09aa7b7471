/*
 * Wraps the payment selection on BalanceCheckCallback's SPEEDCASH path. Before forwarding, it
 * hides the no-cash row and removes its click listener, undoing the retry setup made when no
 * balance was enough.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity

internal class SpeedCashPaymentSelected(
    private val fragment: ShopCheckoutFreeInputFragment,
    private val onSelected: (CustomePaymentEntity, List<@JvmSuppressWildcards PaymentListByGroup>) -> Unit
) :
    (CustomePaymentEntity, List<@JvmSuppressWildcards PaymentListByGroup>) -> Unit {

    fun selectAndForward(pay: CustomePaymentEntity, group: List<PaymentListByGroup>) {
        // Hiding and detaching happen before onSelected, so the row is already cleared when the
        // caller runs, and a stale tap cannot start a retry.
        fragment.binding.layoutPayment.linePaymentNocash.gone()
        fragment.binding.layoutPayment.linePaymentNocash.setOnClickListener(null)
        onSelected(pay, group)
    }

    override fun invoke(
        pay: CustomePaymentEntity,
        group: List<@JvmSuppressWildcards PaymentListByGroup>
    ) {
        selectAndForward(pay, group)
    }
}
