/*
 * Fills the courier fragment's payment row from a CustomePaymentEntity. Glide loads the entity
 * image into the method icon with a cross-fade. The description is built from a resource format
 * string and the entity name, then rendered as HTML.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.utils.PaymentType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class CourierPaymentMethodBinder(
    private val activity: BaseActivity,
    private val fragment: OrderOngoingCourierFragment
) : (CustomePaymentEntity) -> Unit {

    override fun invoke(nft: CustomePaymentEntity) {
        Glide.with(activity)
            .load(nft.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding.lineMultiple.ivMethodePay)

        // The third format argument comes from the fragment's payment, not from the entity: only
        // the cash type adds the extra suffix, and every other type passes an empty string.
        val descriptionText = String.format(
            activity.resources.getString(R.string.app_text_payment_courier),
            nft.name,
            if (fragment.payment.id_jenis_pembayaran == PaymentType.CASH.value) "(Bayar ke driver)" else ""
        )

        fragment.binding.lineMultiple.tvPayDesc.text = setCustomeTextHTML(descriptionText)
    }
}
