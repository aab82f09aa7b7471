/*
 * Binds a CustomePaymentEntity to the waiting-payment retry row of OrderOngoingShopFragment. Its
 * image goes into ivMethodePayRetry and its name into tvMethodePayRetry.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PaymentMethodBinder(
    private val activity: BaseActivity,
    private val fragment: OrderOngoingShopFragment
) : (CustomePaymentEntity) -> Unit {
    override fun invoke(it: CustomePaymentEntity) {
        // Glide is tied to the activity's lifecycle and cross-fades the loaded image into the
        // view.
        Glide.with(activity)
            .load(it.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding.lineWaitingPayment.ivMethodePayRetry)

        fragment.binding.lineWaitingPayment.tvMethodePayRetry.text = it.name
    }
}
