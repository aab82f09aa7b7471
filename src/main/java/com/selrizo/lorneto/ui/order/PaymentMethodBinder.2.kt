package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PaymentMethodBinder(
    private val activity: BaseActivity,
    private val fragment: OrderOngoingFragment
) {
    /**
     * Shows the chosen method's image, cross-faded in, and its name on the retry row of the
     * waiting-payment section.
     */
    fun bindPaymentMethod(payment: CustomePaymentEntity) {
        Glide.with(activity)
            .load(payment.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding.lineWaitingPayment.ivMethodePayRetry)

        fragment.binding.lineWaitingPayment.tvMethodePayRetry.text = payment.name
    }
}
