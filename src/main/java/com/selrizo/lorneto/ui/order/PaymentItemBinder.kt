/*
 * Shows a CustomePaymentEntity in the fragment's lineMultiple payment row by loading its image and
 * filling in the payment description. It implements the function type, so it can be passed
 * wherever a payment-entity callback is expected.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.utils.PaymentType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PaymentItemBinder(
    private val activity: BaseActivity,
    private val fragment: OrderOngoingRideFragment
) : (CustomePaymentEntity) -> Unit {

    override fun invoke(entity: CustomePaymentEntity) {
        bind(entity)
    }
    private fun bind(entity: CustomePaymentEntity) {
        // Glide ties the image load to the activity's lifecycle and cross-fades the result into
        // ivMethodePay.
        Glide.with(activity).load(entity.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding.lineMultiple.ivMethodePay)
        
        // The cash suffix depends on the fragment's current pembayaran, not on the entity. When
        // id_jenis_pembayaran equals CASH, the second argument is "(Bayar ke driver)"; otherwise
        // it is an empty string. The formatted text is then rendered through setCustomeTextHTML.
        fragment.binding.lineMultiple.tvPayDesc.text = setCustomeTextHTML(
            String.format(
                activity.resources.getString(R.string.app_text_payment_ride),
                entity.name,
                if (fragment.pembayaran.id_jenis_pembayaran == PaymentType.CASH.value) "(Bayar ke driver)" else ""
            )
        )
    }
}
