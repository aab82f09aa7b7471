package com.lorneto.food.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup

/**
 * Hides the loading shimmer and renders the payment method list once
 * payment data is loaded.
 */
internal class PaymentSetupHandler(
    private val fragment: CheckoutDetailFragment,
    private val activity: Activity,
) : (CustomePaymentEntity, List<PaymentListByGroup>) -> Unit {

    /**
     * Both arguments are ignored. The shimmer is hidden before the payment view is rendered.
     */
    override fun invoke(
        customePaymentEntity: CustomePaymentEntity,
        listWallet: List<PaymentListByGroup>,
    ) {
        fragment.hideShimmer()
        fragment.setupPaymentView(activity)
    }
}
