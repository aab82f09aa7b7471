/*
 * Shows the chosen payment method on the order detail screen. Its logo loads through Glide with a
 * cross-fade into the fragment's binding, and its name fills the payment text template, which is
 * then rendered as HTML.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PaymentMethodBinder(
    private val activity: Activity,
    private val fragment: OrderDetailCourierFragment
) {

    /**
     * The template takes two arguments; the second is always passed as an empty string.
     */
    fun bindPayment(payment: CustomePaymentEntity) {
        // Logo
        Glide.with(activity)
            .load(payment.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding.ivMethodePay)

        // Text
        fragment.binding.tvMethodePaymentHistory.text = setCustomeTextHTML(
            String.format(
                activity.resources.getString(R.string.app_text_payment_courier),
                payment.name,
                ""
            )
        )
    }
}
