/*
 * Fills the payment row of the ride sheet from a payment entity. Glide loads the method's image
 * into the method icon with a cross-fade. The description is built from the payment-ride string
 * resource and rendered as HTML.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.utils.PaymentType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PaymentInfoBinder(
    private val activity: BaseActivity,
    private val fragment: OrderOngoingCarFragment
) : (CustomePaymentEntity) -> Unit {
    override fun invoke(p: CustomePaymentEntity) {
        activity.run {
            // Because of run, this is the activity, so the Glide request is tied to that
            // activity's lifecycle.
            Glide.with(this)
                .load(p.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(fragment.binding.lineMultiple.ivMethodePay)
            // The cash note "(Bayar ke driver)" depends on fragment.payment, not on p. The note
            // therefore follows the fragment's stored payment type even when p names another
            // method.
            fragment.binding.lineMultiple.tvPayDesc.text =
                setCustomeTextHTML(activity.resources.getString(R.string.app_text_payment_ride).format(
                    p.name,
                    if (fragment.payment.id_jenis_pembayaran == PaymentType.CASH.value)
                        "(Bayar ke driver)" else ""
                ))
        }
    }
}
