/*
 * Shows a chosen payment method on the order detail screen. It loads the method's image with a
 * cross-fade into both the retry and main payment icons, and sets its name on both matching text
 * views.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ShopPaymentMethodBinder(
    private val activity: Activity,
    private val fragment: OrderDetailShopFragment
) : (CustomePaymentEntity) -> Unit {

    fun bindPaymentMethod(data: CustomePaymentEntity) {
        // Glide.with(activity) ties each load to the activity's lifecycle.
        Glide.with(activity).load(data.image).transition(DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding.ivMethodePayRetry)
        Glide.with(activity).load(data.image).transition(DrawableTransitionOptions.withCrossFade())
            .into(fragment.binding.ivMethodePay)
        fragment.binding.tvMethodePayRetry.text = data.name
        fragment.binding.tvMethodePaymentHistory.text = data.name
    }

    override fun invoke(p1: CustomePaymentEntity) {
        bindPaymentMethod(p1)
    }
}
