package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Shows the chosen payment method's icon and name on the waiting-payment retry row.
 */
class PaymentMethodBinder(
    private val activity: BaseActivity,
    private val fragment: OrderOngoingCourierFragment,
) : (CustomePaymentEntity) -> Unit {
    override fun invoke(payment: CustomePaymentEntity) {
        showPaymentMethod(payment)
    }

    private fun showPaymentMethod(it: CustomePaymentEntity){
        // Glide is bound to the activity, so the load is dropped when that activity is destroyed.
        Glide.with(activity)
            .load(it.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding.lineWaitingPayment.ivMethodePayRetry)
        fragment.binding.lineWaitingPayment.tvMethodePayRetry.setText(it.name)
    }

}
