package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PaymentMethodBinder(
    private val activity: BaseActivity,
    private val fragment: OrderOngoingRideFragment
) : (CustomePaymentEntity) -> Unit {

    /**
     * Fills the retry-payment row with the chosen method's image and name. Glide is bound to the
     * activity, and the image cross-fades in.
     */
    override fun invoke(methodePay: CustomePaymentEntity) {
        Glide.with(activity)
            .load(methodePay.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding.lineWaitingPayment.ivMethodePayRetry)

        fragment.binding.lineWaitingPayment.tvMethodePayRetry.text = methodePay.name
    }
}
