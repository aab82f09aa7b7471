/*
 * Binds one payment method entity to the order detail fragment's views. The same image URL is
 * loaded with a cross-fade into both the retry icon and the current payment-method icon. The
 * entity's name is written to both the retry label and the payment-history label, so the two
 * sections always show the same method.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PaymentHistoryRenderer(
    private val activity: Activity,
    private val fragment: OrderDetailMultirestoFragment
) : (CustomePaymentEntity) -> Unit {
    override fun invoke(pay: CustomePaymentEntity) = with(fragment) {
        // Glide is scoped to the activity, not the fragment, so these loads follow the activity's
        // lifecycle.
        Glide.with(this@PaymentHistoryRenderer.activity)
            .load(pay.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivMethodePayRetry)
        Glide.with(this@PaymentHistoryRenderer.activity)
            .load(pay.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivMethodePay)

        binding.tvMethodePayRetry.text = pay.name
        binding.tvMethodePaymentHistory.text = pay.name
    }
}
